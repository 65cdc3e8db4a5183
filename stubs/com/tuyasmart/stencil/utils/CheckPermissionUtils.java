package com.tuyasmart.stencil.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

/**
 * Stand-in for the vendor app kit's runtime permission check: answers whether a permission is
 * granted, and asks for it (result in the activity's onRequestPermissionsResult) when it is not.
 */
public class CheckPermissionUtils {
    private final Activity activity;

    public CheckPermissionUtils(Activity activity) {
        this.activity = activity;
    }

    public boolean checkSinglePermission(String permission, int requestCode) {
        if (activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        activity.requestPermissions(new String[]{permission}, requestCode);
        return false;
    }
}
