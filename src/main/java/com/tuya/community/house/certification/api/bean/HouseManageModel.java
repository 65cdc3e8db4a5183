package com.tuya.community.house.certification.api.bean;

/** Posted on the event bus when a house was added or its request submitted. */
public class HouseManageModel {
}
