/*
 * Wraps every server request in one generic listener that turns the outcome into either
 * callback.onSuccess with the parsed result or callback.onError with a code and a message. Each
 * public method passes its arguments as given, plus a fresh listener, to the single
 * HouseSecurityBusiness this instance owns. Nothing is cached, defaulted or validated on the way.
 * The use case impls pass their communityId in as projectId. Instances are independent of each
 * other, so release() on one does not touch the business object of another.
 */
package unnamed;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.community.house.security.domain.bean.CommunitySecurityModeSettingBean;
import com.tuya.smart.community.house.security.domain.bean.CommunitySecurityPlaceConfigBean;
import com.tuya.smart.community.house.security.domain.bean.CommunitySecurityPlaceDetailBean;
import com.tuya.smart.community.house.security.domain.bean.HouseSecurityAlarmRecordResponseBean;
import com.tuya.smart.community.house.security.domain.bean.HouseSecurityDefenceDeviceItemBean;
import com.tuya.smart.community.house.security.domain.bean.HouseSecurityHomeBean;
import com.tuya.smart.community.house.security.domain.bean.MemberWrapResponseBean;
import com.tuya.smart.community.house.security.domain.callback.ICommunityHouseSecurityResultCallback;

import java.util.ArrayList;

/**
 * The house security use cases' access to the server: each call goes to HouseSecurityBusiness and
 * its answer to the callback. release() drops answers still on their way.
 */
public class HouseSecurityUseCase {
    /**
     * Created with the instance and never replaced, so every request of this instance and its
     * release() act on the same object.
     */
    private final HouseSecurityBusiness business = new HouseSecurityBusiness();

    /**
     * A new listener is built for each call. A null callback is allowed, and then the result is
     * dropped in both the success and the failure branch.
     */
    private static <T> Business.ResultListener<T> listener(final ICommunityHouseSecurityResultCallback<T> callback) {
        return new Business.ResultListener<T>() {
            @Override
            public void onFailure(BusinessResponse response, T t, String error) {
                if (callback != null) {
                    // With no response object, the error code is null and the listener's own error
                    // string becomes the message. With a response, its code and message are used
                    // and that error string is ignored.
                    callback.onError(response == null ? null : response.getErrorCode(), response == null ? error : response.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse response, T t, String api) {
                if (callback != null) {
                    // Only the parsed result is passed on. The response object and the api name
                    // are dropped.
                    callback.onSuccess(t);
                }
            }
        };
    }

    public void queryHome(String projectId, String roomId, ICommunityHouseSecurityResultCallback<HouseSecurityHomeBean> callback) {
        business.getHomeData(projectId, roomId, listener(callback));
    }

    public void queryAlarmRecords(String projectId, String roomId, String alarmRecordId, int pageSize, ICommunityHouseSecurityResultCallback<HouseSecurityAlarmRecordResponseBean> callback) {
        // The arguments go to listAlarmRecords in the same order, with no default for a null
        // alarmRecordId or a zero pageSize.
        business.listAlarmRecords(projectId, roomId, alarmRecordId, pageSize, listener(callback));
    }

    public void deleteAlarmRecord(String projectId, String alarmRecordId, ICommunityHouseSecurityResultCallback<String> callback) {
        business.deleteAlarmRecord(projectId, alarmRecordId, listener(callback));
    }

    public void ignoreAlarm(String projectId, String alarmRecordId, int operateType, ICommunityHouseSecurityResultCallback<String> callback) {
        business.ignoreAlarm(projectId, alarmRecordId, operateType, listener(callback));
    }

    public void setDefenceMode(String projectId, String defenceZoneModeId, int operateType, ICommunityHouseSecurityResultCallback<Long> callback) {
        business.setDefenceMode(projectId, defenceZoneModeId, operateType, listener(callback));
    }

    public void queryModeList(String projectId, String roomId, ICommunityHouseSecurityResultCallback<ArrayList<CommunitySecurityModeSettingBean>> callback) {
        business.listDefenceModes(projectId, roomId, listener(callback));
    }

    public void queryMemberList(String projectId, String roomId, ICommunityHouseSecurityResultCallback<MemberWrapResponseBean> callback) {
        business.listMembers(projectId, roomId, listener(callback));
    }

    /**
     * The callback is a raw type here, so the listener is raw and the result reaches the callback
     * unchecked. The same holds for the three modify methods below.
     */
    public void modifyModeUsers(String projectId, String defenceZoneModeId, String userIds, ICommunityHouseSecurityResultCallback callback) {
        business.modifyModeUsers(projectId, defenceZoneModeId, userIds, listener(callback));
    }

    public void modifyModeNotify(String projectId, String defenceZoneModeId, int notifyProperty, ICommunityHouseSecurityResultCallback callback) {
        business.modifyModeNotify(projectId, defenceZoneModeId, notifyProperty, listener(callback));
    }

    public void modifyModeDelaySet(String projectId, String defenceZoneModeId, int delaySetTime, ICommunityHouseSecurityResultCallback callback) {
        business.modifyModeDelaySet(projectId, defenceZoneModeId, delaySetTime, listener(callback));
    }

    public void modifyModeDelayAlarm(String projectId, String defenceZoneModeId, int delayAlarmTime, ICommunityHouseSecurityResultCallback callback) {
        business.modifyModeDelayAlarm(projectId, defenceZoneModeId, delayAlarmTime, listener(callback));
    }

    public void queryZoneList(String projectId, String defenceZoneModeId, ICommunityHouseSecurityResultCallback<ArrayList<CommunitySecurityPlaceConfigBean>> callback) {
        // This list is keyed by a mode id, while queryZoneDetail below is keyed by a config id.
        business.listDefenceConfigs(projectId, defenceZoneModeId, listener(callback));
    }

    public void queryZoneDetail(String projectId, String defenceZoneConfigId, ICommunityHouseSecurityResultCallback<CommunitySecurityPlaceDetailBean> callback) {
        business.getDefenceConfigDetail(projectId, defenceZoneConfigId, listener(callback));
    }

    public void createZone(String projectId, String defenceZoneModeId, String name, String deviceIds, ICommunityHouseSecurityResultCallback<String> callback) {
        // deviceIds is a single string rather than a list, so the caller must join several ids
        // into it before calling.
        business.createDefenceConfig(projectId, defenceZoneModeId, name, deviceIds, listener(callback));
    }

    public void modifyZone(String projectId, String defenceZoneModeId, String defenceZoneConfigId, String name, int enable, String deviceIds, ICommunityHouseSecurityResultCallback<Boolean> callback) {
        // enable is an int passed on as given, together with the new name and the device ids.
        business.modifyDefenceConfig(projectId, defenceZoneModeId, defenceZoneConfigId, name, enable, deviceIds, listener(callback));
    }

    public void deleteZone(String projectId, String defenceZoneModeId, String defenceZoneConfigId, ICommunityHouseSecurityResultCallback<String> callback) {
        business.deleteDefenceConfig(projectId, defenceZoneModeId, defenceZoneConfigId, listener(callback));
    }

    public void queryDevices(String projectId, String roomId, String defenceZoneConfigId, Long communityRoomId, ICommunityHouseSecurityResultCallback<ArrayList<HouseSecurityDefenceDeviceItemBean>> callback) {
        // communityRoomId is a boxed Long and is passed on unchanged, null included.
        business.listDefenceDevices(projectId, roomId, defenceZoneConfigId, communityRoomId, listener(callback));
    }

    public void release() {
        // Each impl that owns one of these use cases forwards its own release() here.
        business.onDestroy();
    }
}
