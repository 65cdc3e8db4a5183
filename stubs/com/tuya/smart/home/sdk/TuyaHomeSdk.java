package com.tuya.smart.home.sdk;

import android.app.Application;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.parser.Feature;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.device.bean.SchemaBean;
import com.tuya.smart.android.mqtt.TuyaMqttChannel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.bean.ApiBean;
import com.tuya.smart.android.network.bean.ApiResponeBean;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.api.ITuyaHome;
import com.tuya.smart.home.sdk.api.ITuyaHomeChangeListener;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.MemberWrapperBean;
import com.tuya.smart.home.sdk.callback.ITuyaGetHomeListCallback;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.modify.runnable.IHomeDetailResponseInterceptor;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.api.ITuyaGateway;
import com.tuya.smart.sdk.api.ITuyaOta;
import com.tuya.smart.sdk.api.ITuyaSmartRequest;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cloud.Cloud;
import unnamed.NetworkInterceptorRegistry;

/**
 * Stand-in for the vendor home SDK. Homes come from the in-memory cloud (stubs/cloud) through
 * Business requests: the home list as "tuya.m.location.list" and a home's detail as a
 * "tuya.m.api.batch.invoke" batch holding "tuya.m.location.get", which the app's registered
 * interceptors (NetworkInterceptorRegistry) turn into the estate APIs. Loaded homes are cached for
 * newHomeInstance(id).getHomeBean(), and their device lists are the device cache. Sign-in is a
 * plain stand-in: the user is the cloud's "user".
 * Device control (devices, gateways, OTA, requests) is not rebuilt: those handles are empty.
 */
public class TuyaHomeSdk {
    private static final Map<Long, HomeBean> HOMES = new LinkedHashMap<>();
    private static final HomeManager HOME_MANAGER = new HomeManager();

    /**
     * The application argument is ignored and nothing is kept from it; this only calls
     * Cloud.state(), where the real SDK's init sets the SDK up with the application.
     */
    public static void init(Application application) {
        Cloud.state();
    }

    /**
     * appKey and appSecret are ignored in this stub, while the real SDK uses them to identify the
     * app to the Tuya cloud.
     */
    public static void init(Application application, String appKey, String appSecret) {
        init(application);
    }

    /**
     * The body is empty, so the flag changes nothing here, unlike the real SDK, where it switches
     * its log output on or off.
     */
    public static void setDebugMode(boolean debug) {
    }

    public static void onDestroy() {
        HOMES.clear();
    }

    public static HomeManager getHomeManagerInstance() {
        return HOME_MANAGER;
    }

    public static ITuyaHome newHomeInstance(final long homeId) {
        return new ITuyaHome() {
            @Override
            public HomeBean getHomeBean() {
                return HOMES.get(homeId);
            }

            @Override
            public void getHomeDetail(ITuyaHomeResultCallback callback) {
                new HomeBusiness().detail(homeId, callback);
            }
        };
    }

    public static MemberManager getMemberInstance() {
        return new MemberManager();
    }

    public static TuyaMqttChannel getMqttChannelInstance() {
        return TuyaMqttChannel.getInstance();
    }

    public static DataManager getDataInstance() {
        return new DataManager();
    }

    public static UserManager getUserInstance() {
        return new UserManager();
    }

    /**
     * Like the device, OTA and gateway handles below, this returns an object with no methods,
     * where the real SDK's handles send requests to the cloud and control the devices.
     */
    public static ITuyaSmartRequest getRequestInstance() {
        return new ITuyaSmartRequest() {
        };
    }

    public static ITuyaDevice newDeviceInstance(String devId) {
        return new ITuyaDevice() {
        };
    }

    public static ITuyaOta newOTAInstance(String devId) {
        return new ITuyaOta() {
        };
    }

    public static ITuyaOta newOTAInstance(String devId, String iotId, String category) {
        return newOTAInstance(devId);
    }

    public static ITuyaGateway newGatewayInstance(String devId) {
        return new ITuyaGateway() {
        };
    }

    public static class HomeManager {
        private final List<ITuyaHomeChangeListener> listeners = new ArrayList<>();
        private boolean loaded;

        public void queryHomeList(ITuyaGetHomeListCallback callback) {
            new HomeBusiness().list(callback);
        }

        public void registerTuyaHomeChangeListener(ITuyaHomeChangeListener listener) {
            listeners.add(listener);
        }

        public void unRegisterTuyaHomeChangeListener(ITuyaHomeChangeListener listener) {
            listeners.remove(listener);
        }

        /** Caches a fresh home list and tells the listeners which homes came and went since the last one. */
        void update(List<HomeBean> homes) {
            Map<Long, HomeBean> before = new HashMap<>(HOMES);
            HOMES.clear();
            for (HomeBean home : homes) {
                HOMES.put(home.getHomeId(), home);
            }
            for (ITuyaHomeChangeListener listener : loaded ? new ArrayList<>(listeners) : new ArrayList<ITuyaHomeChangeListener>()) {
                for (HomeBean home : homes) {
                    if (!before.containsKey(home.getHomeId())) {
                        listener.onHomeAdded(home.getHomeId());
                    }
                }
                for (Long homeId : before.keySet()) {
                    if (!HOMES.containsKey(homeId)) {
                        listener.onHomeRemoved(homeId);
                    }
                }
            }
            loaded = true;
        }
    }

    public static class MemberManager {
        public void updateMember(MemberWrapperBean bean, IResultCallback callback) {
            new HomeBusiness().updateMember(bean, callback);
        }
    }

    /** The device cache: the devices of the signed-in resident's own homes, as their answers list them. */
    public static class DataManager {
        public DeviceBean getDeviceBean(String devId) {
            for (HomeBean home : HOMES.values()) {
                for (int i = 0; home.getDeviceList() != null && i < home.getDeviceList().size(); i++) {
                    if (home.getDeviceList().get(i).getDevId().equals(devId)) {
                        return home.getDeviceList().get(i);
                    }
                }
            }
            return null;
        }

        public GroupBean getGroupBean(long groupId) {
            JSONObject group = Cloud.find("groups", "id", groupId);
            return group == null ? null : JSON.parseObject(group.toJSONString(), GroupBean.class, Feature.SupportNonPublicField);
        }

        public Map<String, SchemaBean> getSchema(String devId) {
            JSONObject device = Cloud.find("devices", "devId", devId);
            return device == null || device.get("schema") == null ? null : JSON.parseObject(device.getString("schema"),
                    new TypeReference<Map<String, SchemaBean>>() {}.getType(), Feature.SupportNonPublicField);
        }
    }

    public static class UserManager {
        public User getUser() {
            return JSON.parseObject(Cloud.user().toJSONString(), User.class, Feature.SupportNonPublicField);
        }
    }

    private static class HomeBusiness extends Business {
        void list(final ITuyaGetHomeListCallback callback) {
            asyncArrayList(new ApiParams("tuya.m.location.list", "1.0"), HomeBean.class, new ResultListener<ArrayList<HomeBean>>() {
                @Override
                public void onFailure(BusinessResponse response, ArrayList<HomeBean> homes, String apiName) {
                    callback.onError(response.getErrorCode(), response.getErrorMsg());
                }

                @Override
                public void onSuccess(BusinessResponse response, ArrayList<HomeBean> homes, String apiName) {
                    HOME_MANAGER.update(homes);
                    callback.onSuccess(homes);
                }
            });
        }

        void detail(final long homeId, final ITuyaHomeResultCallback callback) {
            ApiParams location = new ApiParams("tuya.m.location.get", "3.0");
            location.putPostData("gid", homeId);
            ArrayList<ApiBean> apis = new ArrayList<>();
            apis.add(new ApiBean(location));
            ApiParams batch = new ApiParams("tuya.m.api.batch.invoke", "1.0");
            batch.putPostData("apis", apis);
            asyncArrayList(batch, ApiResponeBean.class, new ResultListener<ArrayList<ApiResponeBean>>() {
                @Override
                public void onFailure(BusinessResponse response, ArrayList<ApiResponeBean> answers, String apiName) {
                    callback.onError(response.getErrorCode(), response.getErrorMsg());
                }

                @Override
                public void onSuccess(BusinessResponse response, ArrayList<ApiResponeBean> answers, String apiName) {
                    IHomeDetailResponseInterceptor interceptor = NetworkInterceptorRegistry.homeDetailResponseInterceptor;
                    if (interceptor != null) {
                        answers = interceptor.a(homeId, answers);
                    }
                    for (ApiResponeBean answer : answers) {
                        if ("tuya.m.location.get".equals(answer.getA())) {
                            if (answer.getResult() == null) {
                                callback.onError(answer.getErrorCode(), "home detail failed");
                                return;
                            }
                            HomeBean home = JSON.parseObject(JSON.toJSONString(answer.getResult()), HomeBean.class,
                                    Feature.SupportNonPublicField);
                            HOMES.put(homeId, home);
                            callback.onSuccess(home);
                            return;
                        }
                    }
                    callback.onError("API_NOT_FOUND", "no answer for tuya.m.location.get");
                }
            });
        }

        void updateMember(MemberWrapperBean bean, final IResultCallback callback) {
            ApiParams params = new ApiParams("tuya.m.member.update", "1.0");
            params.putPostData("memberId", bean.memberId);
            params.putPostData("role", bean.role);
            params.putPostData("admin", bean.admin);
            asyncRequest(params, Boolean.class, new ResultListener<Boolean>() {
                @Override
                public void onFailure(BusinessResponse response, Boolean ok, String apiName) {
                    callback.onError(response.getErrorCode(), response.getErrorMsg());
                }

                @Override
                public void onSuccess(BusinessResponse response, Boolean ok, String apiName) {
                    callback.onSuccess();
                }
            });
        }
    }
}
