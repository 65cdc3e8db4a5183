/*
 * Gives out the visual speak manager through its single getter.
 */
package com.tuya.community.android.visualspeak.api;

public interface ITuyaCommunityVisualSpeakPlugin {
    ITuyaCommunityVisualSpeakManager getTuyaCommunityVisualSpeakManager();
}
