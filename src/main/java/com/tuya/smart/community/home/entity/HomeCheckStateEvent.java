package com.tuya.smart.community.home.entity;

/**
 * Subscriber of a house's changed audit state (posted on the SDK event bus).
 */
public interface HomeCheckStateEvent {
    void onEvent(HomeCheckStateEventModel model);
}
