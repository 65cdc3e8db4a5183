package com.tuya.smart.community.family.house.certification.view;

import com.tuya.community.family.bean.SimpleItemBean;

import java.util.List;

/** One level of a community's buildings, units and rooms. */
public interface IChoiceListView {
    void showChoices(List<SimpleItemBean> choices);

    void showError(String errorCode, String errorMsg);
}
