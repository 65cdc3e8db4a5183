/*
 * Declares loading of houses and a house's members, removal of a family, and leaving a home.
 */
package com.tuya.community.family.manage.model;

import com.tuya.community.family.bean.HouseBean;

public interface IFamilyManageModel {
    void loadHouseList();
    void loadMembersOfHouse(HouseBean house);
    void removeFamily(String homeId);
    void leaveHome(String homeId, String projectId, String roomUserId);
}
