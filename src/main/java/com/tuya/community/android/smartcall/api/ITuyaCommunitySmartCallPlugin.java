/*
 * Gives out the community SDK's smart call object through its single getter.
 */
package com.tuya.community.android.smartcall.api;

public interface ITuyaCommunitySmartCallPlugin {
    ITuyaCommunitySmartCall getTuyaCommunitySmartCallInstance();
}
