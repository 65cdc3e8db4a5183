/*
 * Plain data holder for the resident's info in a house: the display name and the real-name status
 * as an int, with getters and setters and no validation.
 */
package com.tuya.smart.personalcenter.api.bean;

/**
 * The signed-in resident's info in a house.
 */
public class GetMyInfoBean {
    private String name;
    private int isRealName;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public int getIsRealName() { return isRealName; }
    public void setIsRealName(int isRealName) { this.isRealName = isRealName; }
}
