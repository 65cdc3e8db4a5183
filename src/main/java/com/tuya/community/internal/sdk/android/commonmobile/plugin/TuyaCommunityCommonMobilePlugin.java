/*
 * Service registered by the common-mobile plugin. Each call returns whatever
 * CommonMobileApi.getInstance gives, exposed as the common-mobile interface.
 */
package com.tuya.community.internal.sdk.android.commonmobile.plugin;

import com.tuya.community.android.commonmobile.api.ITuyaCommunityCommonMobile;
import com.tuya.community.android.commonmobile.api.ITuyaCommunityCommonMobilePlugin;

import unnamed.CommonMobileApi;

public class TuyaCommunityCommonMobilePlugin implements ITuyaCommunityCommonMobilePlugin {

    @Override
    public ITuyaCommunityCommonMobile getTuyaCommunityCommonMobileInstance() {
        return CommonMobileApi.getInstance();
    }
}
