/*
 * Serializable page of pass records carrying a request id, a total count and a has-more flag. Each
 * value is stored as set, with no helper for checking emptiness.
 */
package com.tuya.community.android.car.bean;

import java.io.Serializable;
import java.util.List;

public class PassRecordListBean implements Serializable {

    /**
     * 通行记录
     */
    private List<PassRecordBean> data;
    private String requestId;
    /**
     * Set separately from data, so it need not equal data.size(). For example, a page of 10
     * records may report a total of 37.
     */
    private int totalRecord;
    /**
     * Not derived from totalRecord or the page size here; callers read whatever was set.
     */
    private boolean hasMore;

    public void setData(List<PassRecordBean> data) {
        this.data = data;
    }

    public List<PassRecordBean> getData() {
        return data;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getRequestId() {
        return requestId;
    }


    public void setTotalRecord(int totalRecord) {
        this.totalRecord = totalRecord;
    }

    public int getTotalRecord() {
        return totalRecord;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public boolean isHasMore() {
        return hasMore;
    }
}
