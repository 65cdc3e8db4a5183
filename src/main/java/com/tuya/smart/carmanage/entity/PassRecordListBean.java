/*
 * Holds one page of pass records with the request id, the total record count and a flag for
 * whether more records remain; the values are stored as given, with no check that totalRecord
 * matches the list size.
 */
package com.tuya.smart.carmanage.entity;

import java.io.Serializable;
import java.util.List;

public class PassRecordListBean implements Serializable {
    /**
     * Pass community record list.
     */
    private List<PassRecordBean> data;
    /**
     * Request id.
     */
    private String requestId;
    /**
     * Pass record total num.
     */
    private int totalRecord;
    /**
     * If has more pass record by serverside.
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

    /**
     * An unset hasMore keeps the Java default of false, so the page reads as the last one.
     */
    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public boolean isHasMore() {
        return hasMore;
    }
}
