package com.tuya.smart.home.sdk.bean;

import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;

import java.util.List;

/**
 * Stand-in for the vendor home SDK's home (a resident's house), filled from the in-memory cloud's
 * answer. role -1 means no identity; auditStatus 0 waiting, 1 passed, 2 denied.
 */
public class HomeBean {
    private long homeId;
    private String name;
    private boolean admin;
    private int auditStatus;
    private String background;
    private String communityId;
    private String communityName;
    private List<DeviceBean> deviceList;
    private String geoName;
    private List<GroupBean> groupList;
    private boolean guestHouse;
    private int homeStatus;
    private String houseAddress;
    private String houseName;
    private String inviteName;
    private double lat;
    private double lon;
    private List<Object> meshList;
    private List<Object> sigMeshList;
    private String projectId;
    private int role;
    private List<DeviceBean> sharedDeviceList;
    private List<GroupBean> sharedGroupList;
    private String spaceTreeId;
    private List<Object> rooms;
    private String userTypeName;

    public long getHomeId() { return homeId; }
    public String getName() { return name; }
    public boolean isAdmin() { return admin; }
    public int getAuditStatus() { return auditStatus; }
    public String getBackground() { return background; }
    public String getCommunityId() { return communityId; }
    public String getCommunityName() { return communityName; }
    public List<DeviceBean> getDeviceList() { return deviceList; }
    public String getGeoName() { return geoName; }
    public List<GroupBean> getGroupList() { return groupList; }
    public boolean isGuestHouse() { return guestHouse; }
    public int getHomeStatus() { return homeStatus; }
    public String getHouseAddress() { return houseAddress; }
    public String getHouseName() { return houseName; }
    public String getInviteName() { return inviteName; }
    public double getLat() { return lat; }
    public double getLon() { return lon; }
    public List<Object> getMeshList() { return meshList; }
    public List<Object> getSigMeshList() { return sigMeshList; }
    public String getProjectId() { return projectId; }
    public int getRole() { return role; }
    public List<DeviceBean> getSharedDeviceList() { return sharedDeviceList; }
    public List<GroupBean> getSharedGroupList() { return sharedGroupList; }
    public String getSpaceTreeId() { return spaceTreeId; }
    public List<Object> getRooms() { return rooms; }
    public String getUserTypeName() { return userTypeName; }
    public void setHomeId(long homeId) { this.homeId = homeId; }
    public void setName(String name) { this.name = name; }
    public void setAdmin(boolean admin) { this.admin = admin; }
    public void setAuditStatus(int auditStatus) { this.auditStatus = auditStatus; }
    public void setBackground(String background) { this.background = background; }
    public void setCommunityId(String communityId) { this.communityId = communityId; }
    public void setCommunityName(String communityName) { this.communityName = communityName; }
    public void setDeviceList(List<DeviceBean> deviceList) { this.deviceList = deviceList; }
    public void setGeoName(String geoName) { this.geoName = geoName; }
    public void setGroupList(List<GroupBean> groupList) { this.groupList = groupList; }
    public void setGuestHouse(boolean guestHouse) { this.guestHouse = guestHouse; }
    public void setHomeStatus(int homeStatus) { this.homeStatus = homeStatus; }
    public void setHouseAddress(String houseAddress) { this.houseAddress = houseAddress; }
    public void setHouseName(String houseName) { this.houseName = houseName; }
    public void setInviteName(String inviteName) { this.inviteName = inviteName; }
    public void setLat(double lat) { this.lat = lat; }
    public void setLon(double lon) { this.lon = lon; }
    public void setMeshList(List<Object> meshList) { this.meshList = meshList; }
    public void setSigMeshList(List<Object> sigMeshList) { this.sigMeshList = sigMeshList; }
    public void setProjectId(String projectId) { this.projectId = projectId; }
    public void setRole(int role) { this.role = role; }
    public void setSharedDeviceList(List<DeviceBean> sharedDeviceList) { this.sharedDeviceList = sharedDeviceList; }
    public void setSharedGroupList(List<GroupBean> sharedGroupList) { this.sharedGroupList = sharedGroupList; }
    public void setSpaceTreeId(String spaceTreeId) { this.spaceTreeId = spaceTreeId; }
    public void setRooms(List<Object> rooms) { this.rooms = rooms; }
    public void setUserTypeName(String userTypeName) { this.userTypeName = userTypeName; }
}
