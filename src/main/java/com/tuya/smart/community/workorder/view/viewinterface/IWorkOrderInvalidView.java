package com.tuya.smart.community.workorder.view.viewinterface;

/**
 * How discarding an order ended: failure with a code and message, or success with a flag.
 */
public interface IWorkOrderInvalidView {
    void onInvalidFailure(String code, String msg);

    void onInvalidSuccess(boolean result);
}
