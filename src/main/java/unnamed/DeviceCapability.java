package unnamed;

import android.content.Context;

/**
 * What this phone offers to the smart-home header. Speech control is the vendor's voice panel,
 * which this app does not have, so it is not offered.
 */
public class DeviceCapability {
    public static DeviceCapability from(Context context) {
        return new DeviceCapability();
    }

    public boolean isSupportSpeech() {
        return false;
    }
}
