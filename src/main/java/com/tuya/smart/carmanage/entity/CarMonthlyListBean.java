/*
 * Carries one page of monthly-card results: the cards, the request id and whether more pages
 * exist.
 */
package com.tuya.smart.carmanage.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Monthly payment list.
 */
public class CarMonthlyListBean implements Serializable {
    /**
     * Car monthly payment list.
     */
    private List<CarMonthlyPaymentBean> data;

    /**
     * requestId
     */
    private String requestId;

    /**
     * If has more car monthly payment data or not.
     */
    private boolean hasMore;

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
     * True only when data is non-null and holds at least one card; a null list and an empty list
     * both give false.
     */
    public boolean isMonthlyCardExist() {
        return data != null && data.size() > 0;
    }
}
