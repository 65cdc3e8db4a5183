/*
 * Holds one page of orders; hasMore is false and data is null on a fresh instance until the
 * setters run.
 */
package com.tuya.smart.community.workorder.bean;

import java.util.List;

/**
 * One page of work orders.
 */
public class WorkOrderBeanList {
    private boolean hasMore;
    private List<WorkOrderBean> data;

    public boolean isHasMore() { return hasMore; }
    public void setHasMore(boolean hasMore) { this.hasMore = hasMore; }
    public List<WorkOrderBean> getData() { return data; }
    public void setData(List<WorkOrderBean> data) { this.data = data; }
}
