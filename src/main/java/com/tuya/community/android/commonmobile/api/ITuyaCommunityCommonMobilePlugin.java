/*
 * Entry point that hands out the common mobile service instance.
 */
package com.tuya.community.android.commonmobile.api;

public interface ITuyaCommunityCommonMobilePlugin {
    ITuyaCommunityCommonMobile getTuyaCommunityCommonMobileInstance();
}
