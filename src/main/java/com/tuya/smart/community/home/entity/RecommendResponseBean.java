/*
 * One page of a paged recommendation feed: data holds that page's items, and hasMore tells whether
 * to request another.
 */
package com.tuya.smart.community.home.entity;

import java.util.List;

/**
 * One page of recommendations and whether more follow.
 */
public class RecommendResponseBean {
    /**
     * The getter keeps the bean name isHasMore.
     */
    private boolean hasMore;
    private List<RecommendBean> data;

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public List<RecommendBean> getData() {
        return data;
    }

    public void setData(List<RecommendBean> data) {
        this.data = data;
    }
}
