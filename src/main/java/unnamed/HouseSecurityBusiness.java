/*
 * Builds and sends the house security network requests. Each method fills an ApiParams with an API
 * name, a version and post fields taken from its arguments, then hands it to the inherited
 * asyncRequest with the expected response class, or to asyncArrayList when the response is a list.
 * Results reach the caller only through the ResultListener passed in, and the class keeps no state
 * of its own. Ten of the seventeen request methods call setSessionRequire(true); the rest leave
 * that flag at its ApiParams default. The four modify-mode methods share one endpoint and differ
 * only in which field carries the caller's value.
 */
package unnamed;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.community.house.security.domain.bean.CommunitySecurityModeSettingBean;
import com.tuya.smart.community.house.security.domain.bean.CommunitySecurityPlaceConfigBean;
import com.tuya.smart.community.house.security.domain.bean.CommunitySecurityPlaceDetailBean;
import com.tuya.smart.community.house.security.domain.bean.HouseSecurityAlarmRecordResponseBean;
import com.tuya.smart.community.house.security.domain.bean.HouseSecurityDefenceDeviceItemBean;
import com.tuya.smart.community.house.security.domain.bean.HouseSecurityHomeBean;
import com.tuya.smart.community.house.security.domain.bean.MemberWrapResponseBean;

import java.util.ArrayList;

public class HouseSecurityBusiness extends Business {
    public HouseSecurityBusiness() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Posts projectId and defenceZoneModeId and expects a list, so the listener receives an
     * ArrayList of CommunitySecurityPlaceConfigBean; no session requirement is set on this
     * request.
     */
    public void listDefenceConfigs(String projectId, String defenceZoneModeId, ResultListener<ArrayList<CommunitySecurityPlaceConfigBean>> listener) {
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.defence.config.list", "1.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("defenceZoneModeId", defenceZoneModeId);
        this.asyncArrayList(apiParams, CommunitySecurityPlaceConfigBean.class, listener);
    }

    /**
     * The roomId argument is posted under the key houseId, not roomId, so renaming either side
     * breaks the request; the response is one MemberWrapResponseBean, not a list.
     */
    public void listMembers(String projectId, String roomId, ResultListener<MemberWrapResponseBean> listener) {
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.member.list", "1.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("houseId", roomId);
        apiParams.setSessionRequire(true);
        this.asyncRequest(apiParams, MemberWrapResponseBean.class, listener);
    }

    /**
     * Requests the initial defence data for one room; the response is parsed into a single
     * HouseSecurityHomeBean.
     */
    public void getHomeData(String projectId, String roomId, ResultListener<HouseSecurityHomeBean> listener) {
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.defence.init.data", "1.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("roomId", roomId);
        apiParams.setSessionRequire(true);
        this.asyncRequest(apiParams, HouseSecurityHomeBean.class, listener);
    }

    /**
     * alarmRecordId is posted as given and pageSize as an int; the listener receives one
     * HouseSecurityAlarmRecordResponseBean that wraps the page rather than a raw list.
     */
    public void listAlarmRecords(String projectId, String roomId, String alarmRecordId, int pageSize, ResultListener<HouseSecurityAlarmRecordResponseBean> listener) {
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.defence.alarm.list", "1.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("roomId", roomId);
        apiParams.putPostData("alarmRecordId", alarmRecordId);
        apiParams.putPostData("pageSize", pageSize);
        apiParams.setSessionRequire(true);
        this.asyncRequest(apiParams, HouseSecurityAlarmRecordResponseBean.class, listener);
    }

    /**
     * Deletes one alarm record by id within a project; whatever the server returns is delivered to
     * the listener parsed as a String.
     */
    public void deleteAlarmRecord(String projectId, String alarmRecordId, ResultListener<String> listener) {
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.defence.alarm.del", "1.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("alarmRecordId", alarmRecordId);
        apiParams.setSessionRequire(true);
        this.asyncRequest(apiParams, String.class, listener);
    }

    /**
     * Shares the mode-modify endpoint with the three methods below. Here only userIds carries a
     * caller value, while delaySetTime, delayAlarmTime and notifyProperty are sent as -1. Example:
     * modifyModeUsers(p, m, ids, l) posts userIds=ids, delaySetTime=-1, delayAlarmTime=-1,
     * notifyProperty=-1. The listener is a raw ResultListener and the reply is parsed as a String.
     */
    public void modifyModeUsers(String projectId, String defenceZoneModeId, String userIds, ResultListener listener) {
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.defence.mode.modify", "1.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("defenceZoneModeId", defenceZoneModeId);
        apiParams.putPostData("userIds", userIds);
        apiParams.putPostData("delaySetTime", -1);
        apiParams.putPostData("delayAlarmTime", -1);
        apiParams.putPostData("notifyProperty", -1);
        apiParams.setSessionRequire(true);
        this.asyncRequest(apiParams, String.class, listener);
    }

    /**
     * Sends the caller's delayAlarmTime and fills the other settings with -1 and an empty userIds,
     * so exactly one setting in the request comes from the caller. Example: delayAlarmTime 30
     * posts delayAlarmTime=30, delaySetTime=-1, notifyProperty=-1, userIds empty.
     */
    public void modifyModeDelayAlarm(String projectId, String defenceZoneModeId, int delayAlarmTime, ResultListener listener) {
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.defence.mode.modify", "1.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("defenceZoneModeId", defenceZoneModeId);
        apiParams.putPostData("delayAlarmTime", delayAlarmTime);
        apiParams.putPostData("delaySetTime", -1);
        apiParams.putPostData("notifyProperty", -1);
        apiParams.putPostData("userIds", "");
        apiParams.setSessionRequire(true);
        this.asyncRequest(apiParams, String.class, listener);
    }

    /**
     * Same shape as modifyModeDelayAlarm, with delaySetTime as the one caller-supplied setting;
     * delayAlarmTime and notifyProperty go as -1 and userIds as an empty string.
     */
    public void modifyModeDelaySet(String projectId, String defenceZoneModeId, int delaySetTime, ResultListener listener) {
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.defence.mode.modify", "1.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("defenceZoneModeId", defenceZoneModeId);
        apiParams.putPostData("delaySetTime", delaySetTime);
        apiParams.putPostData("delayAlarmTime", -1);
        apiParams.putPostData("notifyProperty", -1);
        apiParams.putPostData("userIds", "");
        apiParams.setSessionRequire(true);
        this.asyncRequest(apiParams, String.class, listener);
    }

    /**
     * Same shape again, with notifyProperty as the one caller-supplied setting and the other three
     * filled with -1 or an empty string.
     */
    public void modifyModeNotify(String projectId, String defenceZoneModeId, int notifyProperty, ResultListener listener) {
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.defence.mode.modify", "1.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("defenceZoneModeId", defenceZoneModeId);
        apiParams.putPostData("notifyProperty", notifyProperty);
        apiParams.putPostData("delaySetTime", -1);
        apiParams.putPostData("delayAlarmTime", -1);
        apiParams.putPostData("userIds", "");
        apiParams.setSessionRequire(true);
        this.asyncRequest(apiParams, String.class, listener);
    }

    /**
     * Fetches one zone config by defenceZoneConfigId; the listener receives a single
     * CommunitySecurityPlaceDetailBean.
     */
    public void getDefenceConfigDetail(String projectId, String defenceZoneConfigId, ResultListener<CommunitySecurityPlaceDetailBean> listener) {
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.defence.config.detail", "1.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("defenceZoneConfigId", defenceZoneConfigId);
        apiParams.setSessionRequire(true);
        this.asyncRequest(apiParams, CommunitySecurityPlaceDetailBean.class, listener);
    }

    /**
     * The only request in this class sent at API version 2.0. It posts mode id, config id, name,
     * the int enable and the deviceIds string exactly as given, and the listener receives the
     * reply parsed as a Boolean.
     */
    public void modifyDefenceConfig(String projectId, String defenceZoneModeId, String defenceZoneConfigId, String name, int enable, String deviceIds, ResultListener<Boolean> listener) {
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.defence.config.modify", "2.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("defenceZoneModeId", defenceZoneModeId);
        apiParams.putPostData("defenceZoneConfigId", defenceZoneConfigId);
        apiParams.putPostData("name", name);
        apiParams.putPostData("enable", enable);
        apiParams.putPostData("deviceIds", deviceIds);
        apiParams.setSessionRequire(true);
        this.asyncRequest(apiParams, Boolean.class, listener);
    }

    /**
     * Lists the defence modes of one room; asyncArrayList delivers them as an ArrayList of
     * CommunitySecurityModeSettingBean, and no session requirement is set.
     */
    public void listDefenceModes(String projectId, String roomId, ResultListener<ArrayList<CommunitySecurityModeSettingBean>> listener) {
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.defence.mode.list", "1.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("roomId", roomId);
        this.asyncArrayList(apiParams, CommunitySecurityModeSettingBean.class, listener);
    }

    /**
     * operateType is posted under the key enable, not operateType, and the reply is parsed as a
     * Long.
     */
    public void setDefenceMode(String projectId, String defenceZoneModeId, int operateType, ResultListener<Long> listener) {
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.defence.mode.set", "1.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("defenceZoneModeId", defenceZoneModeId);
        apiParams.putPostData("enable", operateType);
        this.asyncRequest(apiParams, Long.class, listener);
    }

    /**
     * Unlike setDefenceMode, operateType is posted here under its own name; the reply is parsed as
     * a String.
     */
    public void ignoreAlarm(String projectId, String alarmRecordId, int operateType, ResultListener<String> listener) {
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.defence.alarm.ignore", "1.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("alarmRecordId", alarmRecordId);
        apiParams.putPostData("operateType", operateType);
        this.asyncRequest(apiParams, String.class, listener);
    }

    /**
     * communityRoomId is a boxed Long and is posted as given alongside the project, room and
     * config ids; the listener receives an ArrayList of HouseSecurityDefenceDeviceItemBean.
     */
    public void listDefenceDevices(String projectId, String roomId, String defenceZoneConfigId, Long communityRoomId, ResultListener<ArrayList<HouseSecurityDefenceDeviceItemBean>> listener) {
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.defence.device.list", "1.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("defenceZoneConfigId", defenceZoneConfigId);
        apiParams.putPostData("roomId", roomId);
        apiParams.putPostData("communityRoomId", communityRoomId);
        this.asyncArrayList(apiParams, HouseSecurityDefenceDeviceItemBean.class, listener);
    }

    /**
     * Creates a zone config under one mode from a name and a deviceIds string; the reply reaches
     * the listener as a String.
     */
    public void createDefenceConfig(String projectId, String defenceZoneModeId, String name, String deviceIds, ResultListener<String> listener) {
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.defence.config.create", "1.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("defenceZoneModeId", defenceZoneModeId);
        apiParams.putPostData("name", name);
        apiParams.putPostData("deviceIds", deviceIds);
        this.asyncRequest(apiParams, String.class, listener);
    }

    /**
     * Sends both the mode id and the config id alongside projectId; the reply is parsed as a
     * String.
     */
    public void deleteDefenceConfig(String projectId, String defenceZoneModeId, String defenceZoneConfigId, ResultListener<String> listener) {
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.defence.config.del", "1.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("defenceZoneModeId", defenceZoneModeId);
        apiParams.putPostData("defenceZoneConfigId", defenceZoneConfigId);
        this.asyncRequest(apiParams, String.class, listener);
    }
}
