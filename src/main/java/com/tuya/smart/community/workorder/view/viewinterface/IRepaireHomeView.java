package com.tuya.smart.community.workorder.view.viewinterface;

/**
 * The repair entry page; shows the resident's contact line.
 */
public interface IRepaireHomeView {
    void showContactInfo(String contact);
}
