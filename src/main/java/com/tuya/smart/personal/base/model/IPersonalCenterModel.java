package com.tuya.smart.personal.base.model;

import com.tuyasmart.stencil.bean.MenuBean;

import java.util.ArrayList;

/**
 * Data of the "Me" tab: my info in the current house, the face photo, the signed-in user, its
 * account name, and the menu.
 */
public interface IPersonalCenterModel {
    void loadMyInfo();

    void loadFacePhoto(long familyId);

    void reloadUser();

    String getUserName();

    ArrayList<MenuBean> getMenuList();

    void onDestroy();
}
