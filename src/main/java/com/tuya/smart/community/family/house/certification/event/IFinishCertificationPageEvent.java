package com.tuya.smart.community.family.house.certification.event;

import unnamed.HouseSelectedEvent;

/** A certification page that closes when a house has been chosen or added. */
public interface IFinishCertificationPageEvent {
    void onEvent(HouseSelectedEvent event);
}
