/*
 * Builds and shows an AlertDialog that lists the given items. A tap reports the chosen index to
 * the listener, and cancelling the dialog with back or an outside touch reports onCancel instead.
 */
package com.tuya.smart.community.family.house.certification.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;

/** A list dialog to choose one entry. */
public class CommunityDialogUtils {
    public interface SingleChooseListener {
        void onChoose(int which);

        void onCancel();
    }

    public static void showSingleChooseDialog(Activity activity, String title, String message, String[] items,
                                              final SingleChooseListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the index into items; a list tap dismisses the dialog without
                        // cancelling it, so onCancel does not follow a choice.
                        listener.onChoose(which);
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        listener.onCancel();
                    }
                });
        // A null or empty title leaves the dialog with no title.
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.show();
    }
}
