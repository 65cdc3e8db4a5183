/*
 * Defines the contract for community family services: fetching community info for a given home id,
 * or for the current home with a UI context. Results are delivered to a Business.ResultListener.
 */
package com.tuya.community.family.api;

import android.content.Context;

import com.tuya.community.family.api.bean.CommunityInfoBean;
import com.tuya.smart.android.network.Business;

import unnamed.AbsFamilyServiceBase;

public abstract class AbsCommunityFamilyService extends AbsFamilyServiceBase {

    public abstract void getCommunityInfo(long homeId, Business.ResultListener<CommunityInfoBean> listener);

    public abstract void loadCurrentCommunity(Context context, Business.ResultListener<CommunityInfoBean> resultListener);
}
