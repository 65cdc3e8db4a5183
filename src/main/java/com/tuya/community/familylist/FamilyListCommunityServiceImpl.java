/*
 * Shows the community app's home-switching dialog and handles homes whose audit was denied. A
 * single HomeFuncManager is built lazily and reused until onDestroy releases it. A denied home
 * gets a confirm dialog, and confirming removes that home through the family service.
 */
package com.tuya.community.familylist;

import android.app.Activity;
import android.content.Context;

import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.familylist.api.AbsFamilyListService;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

import unnamed.R;
import unnamed.ServiceLocator;

public class FamilyListCommunityServiceImpl extends AbsFamilyListService {
    private HomeFuncManager homeFuncManager;
    @Override
    public void onDestroy() {
        // The null check lets onDestroy run before any dialog was shown, or twice. Clearing the
        // field makes the next showHomeFuncDialog build a fresh manager.
        if(homeFuncManager != null){
            homeFuncManager.destroy();
            homeFuncManager = null;
        }
    }

    @Override
    public void showHomeFuncDialog(Context context, Activity activity) {
        // The manager is created once and reused, so later calls keep the Context and Activity
        // from the first call.
        if (homeFuncManager == null) {
            homeFuncManager = new HomeFuncManager(context, activity);
        }
        homeFuncManager.start();
    }

    @Override
    public void showDenyStatusDialog(Activity activity, String name, final long familyId) {
        FamilyDialogUtils.showConfirmAndCancelDialog(activity,
                activity.getString(R.string.ty_family_community_home_deny_status_dialog_title),
                activity.getString(R.string.ty_family_community_home_deny_status_dialog_tip, name), new FamilyDialogUtils.ConfirmListener() {
                    @Override
                    public void onConfirmClick() {
                        ((AbsFamilyService) ServiceLocator.getInstance().findService(AbsFamilyService.class.getName()))
                                .removeFamily(familyId, null);
                    }
                });
    }
}
