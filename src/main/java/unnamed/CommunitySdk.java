/*
 * Acts as a static facade over the community SDK. Initialization starts the base TuyaHomeSdk,
 * loads the community plugins, registers location interceptors and tags the environment. After
 * that, each getter looks up its plugin interface through CommunityPluginLoader and returns the
 * object that plugin hands out. The class keeps no state of its own; shared state lives in the
 * loader and the base SDK. Getters are only useful after one of the two initialize methods has
 * run, and each returns null when its plugin is not found. Several getters share one plugin type.
 */
package unnamed;

import android.app.Application;

import com.tuya.community.android.commonmobile.api.ITuyaCommunityCommonMobile;
import com.tuya.community.android.commonmobile.api.ITuyaCommunityCommonMobilePlugin;
import com.tuya.community.android.communityservice.api.ITuyaCommunityH5Link;
import com.tuya.community.android.communityservice.api.ITuyaCommunityProperty;
import com.tuya.community.android.communityservice.api.ITuyaCommunityServiceConfigurationList;
import com.tuya.community.android.communityservice.api.ITuyaCommunityServiceDomain;
import com.tuya.community.android.communityservice.api.ITuyaCommunityServicePlugin;
import com.tuya.community.android.device.api.ITuyaCommunityDataManager;
import com.tuya.community.android.device.api.ITuyaCommunityDevice;
import com.tuya.community.android.device.api.ITuyaCommunityDevicePlugin;
import com.tuya.community.android.faceservice.api.ITuyaCommunityFaceService;
import com.tuya.community.android.faceservice.api.ITuyaCommunityFaceServicePlugin;
import com.tuya.community.android.home.api.ITuyaCommunityHome;
import com.tuya.community.android.home.api.ITuyaCommunityHomeManager;
import com.tuya.community.android.home.api.ITuyaCommunityHomePlugin;
import com.tuya.community.android.home.api.ITuyaCommunityMember;
import com.tuya.community.android.neighbor.api.ITuyaCommunityNeighborPlugin;
import com.tuya.community.android.neighbor.api.ITuyaCommunityNeighborService;
import com.tuya.community.android.publicmonitor.api.ITuyaCommunityPublicMonitor;
import com.tuya.community.android.publicmonitor.api.ITuyaCommunityPublicMonitorPlugin;
import com.tuya.community.android.push.api.ITuyaCommunityPush;
import com.tuya.community.android.push.api.ITuyaCommunityPushPlugin;
import com.tuya.community.android.scene.api.ITuyaCommunityScene;
import com.tuya.community.android.scene.api.ITuyaCommunitySceneManager;
import com.tuya.community.android.scene.api.ITuyaCommunityScenePlugin;
import com.tuya.community.android.smartcall.api.ITuyaCommunitySmartCall;
import com.tuya.community.android.smartcall.api.ITuyaCommunitySmartCallPlugin;
import com.tuya.community.android.user.api.ITuyaCommunityUser;
import com.tuya.community.android.user.api.ITuyaCommunityUserPlugin;
import com.tuya.community.android.visitor.api.ITuyaCommunityVisitor;
import com.tuya.community.android.visitor.api.ITuyaCommunityVisitorPlugin;
import com.tuya.community.android.visualspeak.api.ITuyaCommunityVisualSpeakManager;
import com.tuya.community.android.visualspeak.api.ITuyaCommunityVisualSpeakPlugin;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.ITuyaSmartRequest;

public class CommunitySdk {


    /**
     * 初始化SDK
     */
    public static void initialize(Application context, String areaName) {
        // Order matters here. The base SDK is set up first, and plugins must be loaded before
        // setEnvironment looks up the service plugin. If the service plugin is missing, the area
        // name is dropped without any error.
        TuyaHomeSdk.init(context);//Tuya基础sdk初始化
        CommunityPluginLoader.initPlugins(context);
        LocationApiInterceptors.registerInterceptors();
        setEnvironment(areaName);//设置环境
    }

    /**
     * 使用 appKey、appSecret 初始化SDK
     */
    public static void initializeWithAppKey(Application context, String appKey, String appSecret, String areaName) {
        // Same sequence as initialize, except that the app key and secret go to the three-argument
        // base init instead of the one-argument form.
        TuyaHomeSdk.init(context, appKey, appSecret);//手动设置APP_KEY APP_SECRET
        CommunityPluginLoader.initPlugins(context);
        LocationApiInterceptors.registerInterceptors();
        setEnvironment(areaName);//设置环境
    }

    public static void setDebugMode(boolean isOpen) {
        // Only forwards the flag to the base SDK; this class keeps no debug state of its own.
        TuyaHomeSdk.setDebugMode(isOpen);
    }

    /**
     * 释放SDK资源
     */
    public static void destroy() {
        // Tears down only the base SDK; nothing here unloads the plugins or clears the environment
        // tag set during initialization.
        TuyaHomeSdk.onDestroy();
    }

    private static void setEnvironment(String areaName) {
        // Writes the area name as the environment tag through the internal domain instance, not
        // the one getServiceDomain returns. areaName is passed through unchecked, so a null or
        // empty value reaches the plugin as given.
        ITuyaCommunityServicePlugin servicePlugin = CommunityPluginLoader.getService(ITuyaCommunityServicePlugin.class);
        if (servicePlugin != null) {
            servicePlugin.getServiceDomainInternalInstance().setEnvironmentTag(areaName);
        }
    }

    /*==================================================================================
     * 用户接口
     * ==================================================================================*/
    public static ITuyaCommunityUser getUser() {
        // Every getter below follows this pattern: look up the plugin by its interface class,
        // return null if none is registered, otherwise return what the plugin provides. Callers
        // must null-check every result.
        ITuyaCommunityUserPlugin plugin = CommunityPluginLoader.getService(ITuyaCommunityUserPlugin.class);
        if (plugin == null) {
            return null;
        }
        return plugin.getTuyaCommunityUserInstance();
    }

    /*==================================================================================
     * 家庭接口
     * ==================================================================================*/
    public static ITuyaCommunityHomeManager getHomeManager() {
        // The home manager, per-home instances and member access all come from the same home
        // plugin, so a missing home plugin makes all three return null.
        ITuyaCommunityHomePlugin plugin = CommunityPluginLoader.getService(ITuyaCommunityHomePlugin.class);
        if (plugin == null) {
            return null;
        }
        return plugin.getCommunityHomeManager();
    }

    /**
     * 通过 homeId 获取家庭类实例
     */
    public static ITuyaCommunityHome getHome(long homeId) {
        ITuyaCommunityHomePlugin plugin = CommunityPluginLoader.getService(ITuyaCommunityHomePlugin.class);
        if (plugin == null) {
            return null;
        }
        // homeId is forwarded unchanged and the plugin is asked for an instance on each call;
        // nothing is cached in this class.
        return plugin.newCommunityHomeInstance(homeId);
    }

    /*==================================================================================
     * 设备接口
     * ==================================================================================*/
    public static ITuyaCommunityDevice getDevice() {
        // The device plugin also backs getDataManager and getRequest, so a missing device plugin
        // makes all three return null.
        ITuyaCommunityDevicePlugin plugin = CommunityPluginLoader.getService(ITuyaCommunityDevicePlugin.class);
        if (plugin == null) {
            return null;
        }
        return plugin.getTuyaCommunityDeviceInstance();
    }

    public static ITuyaCommunityDataManager getDataManager() {
        ITuyaCommunityDevicePlugin plugin = CommunityPluginLoader.getService(ITuyaCommunityDevicePlugin.class);
        if (plugin == null) {
            return null;
        }
        return plugin.getDataInstance();
    }

    /*==================================================================================
     * 场景接口
     * ==================================================================================*/
    public static ITuyaCommunityScene getScene(String sceneId) {
        // sceneId is passed through as given; each call asks the plugin again, with no caching in
        // this class.
        ITuyaCommunityScenePlugin plugin = CommunityPluginLoader.getService(ITuyaCommunityScenePlugin.class);
        if (plugin == null) {
            return null;
        }
        return plugin.newSceneInstance(sceneId);
    }

    public static ITuyaCommunitySceneManager getSceneManager() {
        ITuyaCommunityScenePlugin plugin = CommunityPluginLoader.getService(ITuyaCommunityScenePlugin.class);
        if (plugin == null) {
            return null;
        }
        return plugin.getCommunitySceneManager();
    }

    /*==================================================================================
     * 物业接口
     * ==================================================================================*/
    public static ITuyaCommunityProperty getProperty() {
        // Property, H5 link, configuration list and service domain access all depend on the
        // service plugin, the same one setEnvironment uses.
        ITuyaCommunityServicePlugin plugin = CommunityPluginLoader.getService(ITuyaCommunityServicePlugin.class);
        if (plugin == null) {
            return null;
        }
        return plugin.getTuyaCommunityPropertyInstance();
    }

    /*==================================================================================
     * 智能呼叫接口
     * ==================================================================================*/
    public static ITuyaCommunitySmartCall getSmartCall() {
        ITuyaCommunitySmartCallPlugin plugin = CommunityPluginLoader.getService(ITuyaCommunitySmartCallPlugin.class);
        if (plugin == null) {
            return null;
        }
        return plugin.getTuyaCommunitySmartCallInstance();
    }

    /*==================================================================================
     * 可视对讲接口
     * ==================================================================================*/
    public static ITuyaCommunityVisualSpeakManager getVisualSpeakManager() {
        ITuyaCommunityVisualSpeakPlugin plugin = CommunityPluginLoader.getService(ITuyaCommunityVisualSpeakPlugin.class);
        if (plugin == null) {
            return null;
        }
        return plugin.getTuyaCommunityVisualSpeakManager();
    }


    /*==================================================================================
     * 推送接口
     * ==================================================================================*/
    public static ITuyaCommunityPush getPush() {
        // Push access has its own plugin; as with the rest, null here means CommunityPluginLoader
        // did not find it.
        ITuyaCommunityPushPlugin plugin = CommunityPluginLoader.getService(ITuyaCommunityPushPlugin.class);
        if (plugin == null) {
            return null;
        }
        return plugin.getCommunityPushInstance();
    }

    /*==================================================================================
     * 通用接口
     * ==================================================================================*/
    public static ITuyaSmartRequest getRequest() {
        // The generic request object comes from the device plugin, not from the base SDK, so it is
        // unavailable whenever the device plugin is missing.
        ITuyaCommunityDevicePlugin plugin = CommunityPluginLoader.getService(ITuyaCommunityDevicePlugin.class);
        if (plugin == null) {
            return null;
        }
        return plugin.getRequestInstance();
    }

    /*==================================================================================
     * 服务接口
     * ==================================================================================*/
    public static ITuyaCommunityH5Link getH5Link() {
        ITuyaCommunityServicePlugin plugin = CommunityPluginLoader.getService(ITuyaCommunityServicePlugin.class);
        if (plugin == null) {
            return null;
        }
        return plugin.getCommunityH5LinkInstance();
    }

    public static ITuyaCommunityServiceConfigurationList getServiceConfigurationList() {
        ITuyaCommunityServicePlugin plugin = CommunityPluginLoader.getService(ITuyaCommunityServicePlugin.class);
        if (plugin == null) {
            return null;
        }
        return plugin.getServiceConfigurationListInstance();
    }

    public static ITuyaCommunityServiceDomain getServiceDomain() {
        ITuyaCommunityServicePlugin plugin = CommunityPluginLoader.getService(ITuyaCommunityServicePlugin.class);
        if (plugin == null) {
            return null;
        }
        // Returns the public domain instance, while setEnvironment writes through a separate
        // internal instance from the same plugin.
        return plugin.getServiceDomainInstance();
    }

    public static ITuyaCommunityMember getMember() {
        ITuyaCommunityHomePlugin plugin = CommunityPluginLoader.getService(ITuyaCommunityHomePlugin.class);
        // Same null-on-missing-plugin rule as the other getters, only written without braces.
        if (plugin == null)
            return null;
        return plugin.getCommunityMemberInstance();
    }

    public static ITuyaCommunityPublicMonitor getPublicMonitor() {
        ITuyaCommunityPublicMonitorPlugin plugin = CommunityPluginLoader.getService(ITuyaCommunityPublicMonitorPlugin.class);
        if (plugin == null) {
            return null;
        }
        return plugin.getTuyaCommunityPublicMonitorInstance();
    }

    public static ITuyaCommunityFaceService getFaceService() {
        ITuyaCommunityFaceServicePlugin plugin = CommunityPluginLoader.getService(ITuyaCommunityFaceServicePlugin.class);
        if (plugin == null) {
            return null;
        }
        return plugin.getTuyaCommunityFaceServiceInstance();
    }

    public static ITuyaCommunityCommonMobile getCommonMobile() {
        ITuyaCommunityCommonMobilePlugin plugin = CommunityPluginLoader.getService(ITuyaCommunityCommonMobilePlugin.class);
        if (plugin == null) {
            return null;
        }
        return plugin.getTuyaCommunityCommonMobileInstance();
    }

    public static ITuyaCommunityVisitor getVisitor() {
        ITuyaCommunityVisitorPlugin plugin = CommunityPluginLoader.getService(ITuyaCommunityVisitorPlugin.class);
        if (plugin == null) {
            return null;
        }
        return plugin.getTuyaCommunityVisitorInstance();
    }

    public static ITuyaCommunityNeighborService getNeighborService(String groupUuid, String areaUuid) {
        ITuyaCommunityNeighborPlugin plugin = CommunityPluginLoader.getService(ITuyaCommunityNeighborPlugin.class);
        if (plugin == null) {
            return null;
        }
        // Both identifiers are forwarded unchanged; this class neither validates them nor caches
        // the returned service.
        return plugin.getCommunityNeighborInstance(groupUuid, areaUuid);
    }


}
