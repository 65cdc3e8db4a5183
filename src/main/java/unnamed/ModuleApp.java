package unnamed;

import android.content.Context;
import android.os.Bundle;

/**
 * Base of a module: opens its screens for the route paths it is registered for, and receives
 * global events.
 */
public abstract class ModuleApp {
    public abstract void route(Context context, String path, Bundle bundle, int requestCode);

    public void invokeEvent(String event, Bundle bundle) {
    }
}
