/*
 * Serializable page of monthly-card payment entries, with a has-more flag and the request id.
 */
package com.tuya.community.android.car.bean;

import java.io.Serializable;
import java.util.List;

public class CarMonthlyListBean implements Serializable {

    /**
     * 车辆包月列表数据
     */
    private List<CarMonthlyPaymentBean> data;
    /**
     * 是否有更多数据
     */
    private boolean hasMore;
    /**
     * 请求id
     */
    private String requestId;


    public void setData(List<CarMonthlyPaymentBean> data) {
        this.data = data;
    }

    public List<CarMonthlyPaymentBean> getData() {
        return data;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getRequestId() {
        return requestId;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    /**
     * True only when data is non-null and holds at least one entry. An unset list and an empty
     * list both read as false, so callers need no separate null check.
     */
    public boolean isMonthlyCardExist() {
        return data != null && data.size() > 0;
    }
}
