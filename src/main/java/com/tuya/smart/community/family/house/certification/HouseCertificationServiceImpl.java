/*
 * Opens the house screens: the "my houses" list from any context, and the community list for
 * adding a house.
 */
package com.tuya.smart.community.family.house.certification;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tuya.community.house.certification.api.AbsHouseCertificationService;
import com.tuya.smart.community.family.house.certification.activity.CommunityListActivity;
import com.tuya.smart.community.family.house.certification.activity.MyHouseListActivity;

/**
 * Certification is "my houses"; adding a house starts from the community list, which may go back.
 */
public class HouseCertificationServiceImpl extends AbsHouseCertificationService {

    @Override
    public void openCertificationPage(Context context) {
        Intent intent = new Intent(context, MyHouseListActivity.class);
        // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void openAddHouse(Context context) {
        Bundle bundle = new Bundle();
        // Sets page_can_back to true. The router path gives the list only what the caller's bundle
        // holds.
        bundle.putBoolean("page_can_back", true);
        // Needs an Activity context, because the cast throws for any other kind.
        CommunityListActivity.start((Activity) context, bundle);
    }
}
