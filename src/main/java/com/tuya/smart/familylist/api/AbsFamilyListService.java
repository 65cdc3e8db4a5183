package com.tuya.smart.familylist.api;

import android.app.Activity;
import android.content.Context;

import unnamed.AbsFamilyServiceBase;

/**
 * The house switcher dialog and the "audit denied" dialog.
 */
public abstract class AbsFamilyListService extends AbsFamilyServiceBase {
    public abstract void showHomeFuncDialog(Context context, Activity activity);

    public abstract void showDenyStatusDialog(Activity activity, String name, long familyId);
}
