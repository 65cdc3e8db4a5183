/*
 * Declares both sides of the "Me" tab's presenter–view pair. The presenter handles menu clicks,
 * opens settings and personal info, and loads the menu. The view shows the names, the head picture
 * and the menu rows.
 */
package com.tuya.smart.personal.ui.base.contract;

import com.tuyasmart.stencil.bean.MenuBean;

import java.util.ArrayList;

/**
 * The "Me" tab: its presenter and its view.
 */
public interface PersonCenterControllerContract {
    interface Presenter {
        void onMenuItemClick(int position);

        void openSettings();

        ArrayList<MenuBean> loadMenu();

        void openPersonalInfo();
    }

    interface View {
        void setPresenter(Presenter presenter);

        void setUserName(String name);

        void setNickName(String name);

        String getNickName();

        void updateHeadPic();

        void updateViewWithAdapter(ArrayList<MenuBean> topRow, ArrayList<MenuBean> menu);
    }
}
