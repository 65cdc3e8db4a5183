package com.tuya.smart.community.family.house.certification.model.impl;

/** The identities a room offers, and the house request. */
public interface IChooseIdentifyModel {
    void loadMemberTypes(String memberType);

    void submitHouse(String memberType, String name, String certificationId, String houseType);
}
