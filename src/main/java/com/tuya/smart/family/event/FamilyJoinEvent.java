package com.tuya.smart.family.event;

import unnamed.FamilyJoinModel;

/** Receives FamilyJoinModel from the event bus. */
public interface FamilyJoinEvent {
    void onEvent(FamilyJoinModel event);
}
