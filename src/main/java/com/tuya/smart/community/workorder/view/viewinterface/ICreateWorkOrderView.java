package com.tuya.smart.community.workorder.view.viewinterface;

/**
 * The new-order form as CreateWorkOrderPresenter reads it.
 */
public interface ICreateWorkOrderView {
    String getContent();

    String getPicTmpFileIds();

    void onSubmitSuccess(String result);
}
