package unnamed;

import android.content.Context;

/**
 * What this phone offers to the smart-home header. The phone supports speech, so the header's
 * own credential check (DeviceFeatureCheck and the bundled "credential" raw resource) decides
 * whether the voice button shows; no credential is bundled, so it stays hidden.
 */
public class DeviceCapability {
    public static DeviceCapability from(Context context) {
        return new DeviceCapability();
    }

    public boolean isSupportSpeech() {
        return true;
    }
}
