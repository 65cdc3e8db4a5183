package com.tuya.smart.community.workorder.view.viewinterface;

import android.view.View;

import com.tuya.smart.android.mvp.presenter.BasePresenter;

/**
 * The content of a chooser dialog. onDialogShow runs on every show with the dialog's presenter.
 */
public interface IViewProvider<T> {
    View getView();

    void setCallback(IDataChooseCallBack<T> callBack);

    void onDialogShow(BasePresenter presenter);
}
