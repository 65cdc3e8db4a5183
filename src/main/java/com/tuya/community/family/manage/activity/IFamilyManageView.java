/*
 * Callbacks a presenter uses to drive the family-manage screen: delivering houses and members,
 * reporting load or join errors, starting an invitation, showing messages and closing the screen.
 */
package com.tuya.community.family.manage.activity;

import com.tuya.community.family.bean.HouseBean;
import com.tuya.community.family.bean.MemberBean;

import java.util.List;

public interface IFamilyManageView {

    void onHouseListLoaded(List<HouseBean> houseList, int selectPosition);

    void showError(String errorCode, String errorMsg);

    void showMemberList(List<MemberBean> members, HouseBean currentHouse);

    void showJoinError(String errorCode, String errorMsg);

    void startInvitation(HouseBean houseBean);

    void finishView();

    void showToast(String errorCode, String toastStr);
}
