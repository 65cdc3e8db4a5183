package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The app's one registry: services (Abs*Service implementations, keyed by their abstract class
 * name) and route modules (ModuleApp, keyed by route path). Filled by the Application.
 */
public class ServiceLocator {
    private static final ServiceLocator INSTANCE = new ServiceLocator();
    private static final Map<String, Object> services = new HashMap<>();
    private static final Map<String, ModuleApp> routes = new HashMap<>();
    private static final Set<ModuleApp> modules = new LinkedHashSet<>();
    private static Application application;

    public static ServiceLocator getInstance() {
        return INSTANCE;
    }

    public static ServiceLocator getServiceManager() {
        return INSTANCE;
    }

    public static void setApplication(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }

    public static Context getContext() {
        return application;
    }

    public static Context getAppContext() {
        return application;
    }

    public static void register(String name, Object impl) {
        services.put(name, impl);
    }

    public static Object getService(String name) {
        return services.get(name);
    }

    public static Object findService(String name) {
        return services.get(name);
    }

    public static Object findServiceByInterface(String name) {
        return services.get(name);
    }

    public static Object findServiceByName(String name) {
        return services.get(name);
    }

    /** The module serves these route paths and receives the global events. */
    public static void registerModule(ModuleApp module, String... paths) {
        modules.add(module);
        for (String path : paths) {
            routes.put(path, module);
        }
    }

    public static ModuleApp getModule(String path) {
        return routes.get(path);
    }

    /** Hands a global event (e.g. global_user_event) to every registered module. */
    public static void sendEvent(String event, Bundle bundle) {
        for (ModuleApp module : new ArrayList<>(modules)) {
            module.invokeEvent(event, bundle);
        }
    }

    static List<ModuleApp> getModules() {
        return new ArrayList<>(modules);
    }
}
