package com.tuya.smart.sdk.bean;

/**
 * Stand-in for the vendor SDK's device group record (filled from the in-memory cloud's "groups").
 */
public class GroupBean {
    private long id;
    private String name;
}
