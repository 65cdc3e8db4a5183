/*
 * One page of comments, as returned by requestCommentList.
 */
package com.tuya.community.android.neighbor.bean;

import java.util.List;

public class TuyaCommunityCommentResponseBean {
    /**
     * False until set, so a page whose flag never arrives reads as the last one.
     */
    private boolean hasMore;
    /**
     * Null until set; check it before iterating.
     */
    private List<TuyaCommunityCommentBean> data;

    public boolean getHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public List<TuyaCommunityCommentBean> getData() {
        return data;
    }

    public void setData(List<TuyaCommunityCommentBean> data) {
        this.data = data;
    }
}
