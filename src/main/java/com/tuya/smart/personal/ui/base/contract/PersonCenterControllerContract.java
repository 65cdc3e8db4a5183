package com.tuya.smart.personal.ui.base.contract;

import com.tuyasmart.stencil.bean.MenuBean;

import java.util.ArrayList;

/**
 * The "Me" tab: its presenter (a = menu item at a position, b = settings, d = reload the menu,
 * e = personal info) and its view.
 */
public interface PersonCenterControllerContract {
    interface Presenter {
        void a(int position);

        void b();

        ArrayList<MenuBean> d();

        void e();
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
