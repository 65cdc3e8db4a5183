/*
 * A single callback telling the detail page its order has changed.
 */
package com.tuya.smart.community.workorder.view.viewinterface;

public interface IWorkOrderDetailView {
    void onOrderEvaluated();
}
