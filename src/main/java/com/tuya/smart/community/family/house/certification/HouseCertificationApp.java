/*
 * Router entry that opens the community list with the caller's bundle, whatever path is asked for.
 */
package com.tuya.smart.community.family.house.certification;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.tuya.smart.community.family.house.certification.activity.CommunityListActivity;

import unnamed.ModuleApp;

/** Serves the route "tysh_family_certification_choose_community": the community list. */
public class HouseCertificationApp extends ModuleApp {
    @Override
    public void route(Context context, String path, Bundle bundle, int requestCode) {
        // The context is cast to Activity, so a non-Activity context throws ClassCastException
        // here.
        CommunityListActivity.start((Activity) context, bundle);
    }
}
