package com.tuya.community.house.certification.api.bean;

/** Receives HouseManageModel from the event bus. */
public interface FamilyAddEvent {
    void onEvent(HouseManageModel event);
}
