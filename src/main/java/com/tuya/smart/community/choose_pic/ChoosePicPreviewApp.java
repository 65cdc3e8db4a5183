/*
 * Module router entry that opens the picture preview for its single path and ignores all other
 * paths.
 */
package com.tuya.smart.community.choose_pic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import unnamed.ModuleApp;

/**
 * Route community_choose_pic_preview: the pictures of data_preview_data, full screen.
 */
public class ChoosePicPreviewApp extends ModuleApp {

    @Override
    public void route(Context context, String path, Bundle bundle, int requestCode) {
        if ("community_choose_pic_preview".equals(path)) {
            Intent intent = new Intent(context, ChoosePicPreviewActivity.class);
            // The caller's bundle becomes the extras, which is how data_preview_data and the other
            // keys reach the activity.
            intent.putExtras(bundle);
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
