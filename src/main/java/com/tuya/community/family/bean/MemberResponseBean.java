/*
 * Public-field record for one member as a response carries it. It has no methods, so callers read
 * and set fields directly, and its primitives default to 0 or false.
 */
package com.tuya.community.family.bean;

public class MemberResponseBean {

    public int role;
    public boolean upload;
    public boolean uploaded;
    public String mobile;
    public boolean admin;
    public String headPic;
    public String userTypeCode;
    public String uid;
    public String userDisplay;
    public boolean activeStatus;
    public String countryCode;
    public int audit;
    public String userTypeName;
    public long id;
    public String roomUserId;
    public long homeId;
    public String account;
}
