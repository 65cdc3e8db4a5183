package com.tuya.smart.community.home.entity;

/**
 * A house's audit state changed; roomId names the house.
 */
public class HomeCheckStateEventModel {
    public String roomId;
}
