package com.tuya.smart.community.family.house.certification.model.impl;

/** The children of a space (community, building, unit). */
public interface IChoiceListModel {
    void loadSpaceTree(String parentId);
}
