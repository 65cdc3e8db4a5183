package com.tuya.smart.community.family.house.certification.model.impl;

/** The identities a room offers, and the house request. */
public interface IChooseIdentifyModel {
    void loadMemberTypes(String roomId);

    void submitHouse(String name, String roomId, String userType, String expireDate);
}
