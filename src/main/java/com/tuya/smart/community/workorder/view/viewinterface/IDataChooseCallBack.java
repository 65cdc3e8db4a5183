package com.tuya.smart.community.workorder.view.viewinterface;

/**
 * Result of a bottom chooser dialog.
 */
public interface IDataChooseCallBack<T> {
    void onChoose(T bean);

    void onCancel();
}
