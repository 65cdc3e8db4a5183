/*
 * Maps a home SDK HomeBean onto a new CommunityHomeBean for callers that need the community type.
 * Each property is copied through its getter and the matching setter.
 */
package unnamed;

import com.tuya.community.android.home.bean.CommunityHomeBean;
import com.tuya.smart.home.sdk.bean.HomeBean;

/**
 * Cloud Home 转为 Community Home
 */
public class HomeBeanConverter {


    /**
     * bean must not be null, because its getters are called without a check; any HomeBean property
     * not copied here is left at CommunityHomeBean's default.
     */
    public static CommunityHomeBean toCommunityHome(HomeBean bean) {
        CommunityHomeBean individual = new CommunityHomeBean();
       individual.setName(bean.getName());
        individual.setAdmin(bean.isAdmin());
        individual.setAuditStatus(bean.getAuditStatus());
        individual.setBackground(bean.getBackground());
        individual.setCommunityId(bean.getCommunityId());
        individual.setCommunityName(bean.getCommunityName());
        individual.setDeviceList(bean.getDeviceList());
        individual.setGeoName(bean.getGeoName());
        individual.setGroupList(bean.getGroupList());
        individual.setGuestHouse(bean.isGuestHouse());
        individual.setHomeId(bean.getHomeId());
        individual.setHomeStatus(bean.getHomeStatus());
        individual.setHouseAddress(bean.getHouseAddress());
        individual.setHouseName(bean.getHouseName());
        individual.setInviteName(bean.getInviteName());
        individual.setLat(bean.getLat());
        individual.setLon(bean.getLon());
        individual.setMeshList(bean.getMeshList());
        individual.setProjectId(bean.getProjectId());
        individual.setRole(bean.getRole());
        individual.setSigMeshList(bean.getSigMeshList());
        individual.setSharedDeviceList(bean.getSharedDeviceList());
        individual.setSharedGroupList(bean.getSharedGroupList());
        // The one renamed mapping: the source's space tree id becomes the community bean's house
        // id.
        individual.setHouseId(bean.getSpaceTreeId());
        individual.setRooms(bean.getRooms());
        individual.setUserTypeName(bean.getUserTypeName());
        return individual;
    }
}
