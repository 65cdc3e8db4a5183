package com.tuyasmart.stencil.event;

import unnamed.UserInfoUpdateEvent;

/**
 * Stand-in for the vendor app kit's event-bus subscriber type for profile changes.
 */
public interface PersonalInfoEvent {
    void onEvent(UserInfoUpdateEvent event);
}
