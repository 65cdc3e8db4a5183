package com.tuya.smart.personal.base.model;

import com.tuyasmart.stencil.bean.MenuBean;

import java.util.ArrayList;

/**
 * Data of the "Me" tab: a() loads my info in the current house, a(familyId) the face photo,
 * b() reloads the signed-in user, c() is the account name, d() the menu.
 */
public interface IPersonalCenterModel {
    void a();

    void a(long familyId);

    void b();

    String c();

    ArrayList<MenuBean> d();

    void onDestroy();
}
