package com.tuya.smart.android.device.bean;

/**
 * Stand-in for the vendor SDK's device data-point schema entry (a device's "schema" in the cloud).
 */
public class SchemaBean {
    private String id;
    private String code;
    private String type;
}
