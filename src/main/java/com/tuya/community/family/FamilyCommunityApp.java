/*
 * Routes family-related URIs. "family_manage" opens the family management screen and passes the
 * bundle along as extras. A "familyAction" whose action is "no_family" opens house certification,
 * unless FamilyGuard blocks it. Other URIs and actions do nothing, and family events are not
 * handled.
 */
package com.tuya.community.family;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tuya.community.family.manage.activity.FamilyManageActivity;
import com.tuya.community.house.certification.api.AbsHouseCertificationService;
import com.tuya.smart.family.service.AbsFamilyRouterService;

import unnamed.ActivityStarter;
import unnamed.FamilyGuard;
import unnamed.ServiceLocator;

public class FamilyCommunityApp extends AbsFamilyRouterService {

        private static final String TAG = FamilyCommunityApp.class.getSimpleName();

        @Override
        public void routeFamilyAction(Context context, String uri, Bundle bundle, int reqCode) {
            if (TextUtils.equals(uri, "family_manage")) {
                Intent intent = new Intent(context, FamilyManageActivity.class);
                intent.putExtras(bundle);
                // context is cast to Activity, so callers must pass an Activity for this URI.
                // reqCode is not used; 0 is passed instead.
                ActivityStarter.startActivity((Activity) context, intent, 0, false);
            } else if (TextUtils.equals(uri, "familyAction")) {
                // bundle must be non-null on this path, because it is read without a check.
                String action = bundle.getString("action");
                if (TextUtils.equals(action, "no_family")) {
                    if (FamilyGuard.isBlocked(context)){
                        return;
                    }
                    // The certification service is looked up at call time; if it is not
                    // registered, nothing opens.
                    AbsHouseCertificationService service = (AbsHouseCertificationService) ServiceLocator
                            .findService(AbsHouseCertificationService.class.getName());
                    if (service != null) {
                        service.openCertificationPage(context);
                    }
                }
            }
        }

        @Override
        public void onFamilyEvent(String key, Bundle object) {

        }
}
