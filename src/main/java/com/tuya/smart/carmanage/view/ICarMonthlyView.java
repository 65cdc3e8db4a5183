/*
 * View contract for monthly payments: a page of items with its loadMore flag, and whether further
 * pages exist.
 */
package com.tuya.smart.carmanage.view;

import com.tuya.smart.carmanage.entity.CarMonthlyPaymentBean;

import java.util.List;

public interface ICarMonthlyView {
    void showPayments(List<CarMonthlyPaymentBean> items, boolean loadMore);

    void setHasMore(boolean hasMore);
}
