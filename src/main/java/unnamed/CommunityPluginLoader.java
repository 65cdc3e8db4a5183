/*
 * Keeps a process-wide registry from interface class to service object, filled by the plugins
 * named in a fixed list of class names. On class initialization, each named class is loaded by
 * reflection, instantiated, and configure() is called on it. A plugin can call registerService to
 * fill the map that getService reads. initPlugins is a separate pass that creates a new instance
 * of each plugin and hands it the Application.
 */
package unnamed;

import android.app.Application;

import java.util.HashMap;

public class CommunityPluginLoader {

    private static String[] pluginClassNames = {
            "com.tuya.community.internal.sdk.android.user.plugin.CommunityUserPlugin",
            "com.tuya.community.internal.sdk.android.home.plugin.CommunityHomePlugin",
            "com.tuya.community.internal.sdk.android.device.plugin.CommunityDevicePulgin",
            "com.tuya.community.internal.sdk.android.smartcall.plugin.CommunitySmartCallPlugin",
            "com.tuya.community.internal.sdk.android.visualspeak.plugin.CommunityVisualSpeakPlugin",
            "com.tuya.community.internal.sdk.android.scene.plugin.CommunityScenePlugin",
            "com.tuya.community.internal.sdk.android.push.plugin.CommunityPushPlugin",
            "com.tuya.community.internal.sdk.android.communityservice.plugin.CommunityServicePlugin",
            "com.tuya.community.internal.sdk.android.car.plugin.CommunityCarPlugin",
            "com.tuya.community.internal.sdk.android.common.plugin.CommunityCommonPlugin",
            "com.tuya.community.internal.sdk.android.publicmonitor.plugin.CommunityPublicMonitorPlugin",
            "com.tuya.community.internal.sdk.android.faceservice.plugin.CommunityFaceService",
            "com.tuya.community.internal.sdk.android.workorder.plugin.CommunityWorkOrderPlugin",
            "com.tuya.community.internal.sdk.android.commonmobile.plugin.CommunityCommonMobilePlugin",
            "com.tuya.community.internal.sdk.android.homebanner.plugin.CommunityHomeBannerPlugin",
            "com.tuya.community.internal.sdk.android.visitor.plugin.CommunityVisitorPlugin",
            "com.tuya.community.internal.sdk.android.housesecurity.plugin.CommunityHouseSecurityPlugin",
            "com.tuya.smart.community.internal.sdk.android.neighbor.plugin.CommunityNeighborPlugin",
    };

    private final static HashMap<Class, Object> services = new HashMap<>(pluginClassNames.length);

    static {
        // Runs during class initialization, so the registry is filled before the first getService
        // call returns.
        configurePlugins();
    }

    public static <T> T getService(Class<T> classType) {
        // Lookup is by exact Class key and returns null when nothing was registered; the cast is
        // unchecked, so the stored object must really implement classType.
        return (T) services.get(classType);
    }

    private static void configurePlugins() {
        for (String className : pluginClassNames) {
            try {
                Class<?> clazz = Class.forName(className);
                // Each pass builds its own instance with the no-argument constructor, so state set
                // in configure() is not on the instance that later gets initApplication().
                Plugin plugin = (Plugin) clazz.newInstance();
                plugin.configure();
            } catch (ClassNotFoundException e) {
                // plugins missing from the build are skipped
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (Exception e) {
                // Any other exception is printed and the loop moves on to the next plugin name.
                e.printStackTrace();
            }
        }
    }

    /**
     * Call once the Application exists; unlike configurePlugins, a missing plugin class here is
     * printed rather than skipped silently.
     */
    public static void initPlugins(Application application) {
        for (String className : pluginClassNames) {
            try {
                Class<?> clazz = Class.forName(className);
                Plugin plugin = (Plugin) clazz.newInstance();
                plugin.initApplication(application);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static abstract class Plugin {

        public abstract void initApplication(Application context);

        protected abstract void dependency();

        public <T> void dependsOn(T dependency) {
        }

        protected abstract void configure();

        protected abstract void execute();

        /**
         * Writes into the shared services map; a second registration for the same type replaces
         * the first.
         */
        protected static void registerService(Class type, Object service) {
            services.put(type, service);
        }
    }

}
