/*
 * Holds a home's community, room, address and property company, plus the raw audit number and the
 * default flag. The two derived getters turn audit into an AuditStatus.
 */
package com.tuya.community.family.api.bean;

/**
 * The community and room of a home, as answered by "family.room.info".
 */
public class CommunityInfoBean {
    private String communityId;
    private String roomId;
    private String houseAddress;
    private String propertyCompanyName;
    /**
     * A raw number from the server, read through getAuditStatus rather than directly.
     */
    private int audit;
    /**
     * false unless the data sets it.
     */
    private boolean defaultCommunity;

    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getHouseAddress() {
        return houseAddress;
    }

    public void setHouseAddress(String houseAddress) {
        this.houseAddress = houseAddress;
    }

    public String getPropertyCompanyName() {
        return propertyCompanyName;
    }

    public void setPropertyCompanyName(String propertyCompanyName) {
        this.propertyCompanyName = propertyCompanyName;
    }

    public int getAudit() {
        return audit;
    }

    public void setAudit(int audit) {
        this.audit = audit;
    }

    public boolean isDefaultCommunity() {
        return defaultCommunity;
    }

    public void setDefaultCommunity(boolean defaultCommunity) {
        this.defaultCommunity = defaultCommunity;
    }

    public AuditStatus getAuditStatus() {
        return AuditStatus.convert(audit);
    }

    /**
     * Only PASS counts. CommunityFamilyServiceImpl.loadCurrentCommunity treats any other status,
     * like a default community, as not bound and shows a prompt instead of answering.
     */
    public boolean isAuditStatusOk() {
        return getAuditStatus() == AuditStatus.PASS;
    }
}
