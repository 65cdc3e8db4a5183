package com.tuya.smart.community.workorder.view.viewinterface;

/**
 * How an evaluation ended: success, or failure with a code and message.
 */
public interface IWorkOrderEvaluateView {
    void onEvaluateFailure(String code, String msg);

    void onEvaluateSuccess();
}
