/*
 * Provider behind ITuyaCommunityVisualSpeakPlugin, holding no state of its own:
 * getTuyaCommunityVisualSpeakManager returns whatever VisualSpeakManager.getInstance gives at the
 * time of each call.
 */
package com.tuya.community.internal.sdk.android.visualspeak.plugin;

import com.tuya.community.android.visualspeak.api.ITuyaCommunityVisualSpeakManager;
import com.tuya.community.android.visualspeak.api.ITuyaCommunityVisualSpeakPlugin;

import unnamed.VisualSpeakManager;

public class TuyaCommunityVisualSpeakPlugin implements ITuyaCommunityVisualSpeakPlugin {

    @Override
    public ITuyaCommunityVisualSpeakManager getTuyaCommunityVisualSpeakManager() {
        return VisualSpeakManager.getInstance();
    }
}
