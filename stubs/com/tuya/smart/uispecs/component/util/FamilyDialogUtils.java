package com.tuya.smart.uispecs.component.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;

/**
 * Stand-in for the vendor UI kit's dialogs, built on the platform AlertDialog: confirm/cancel
 * dialogs (an empty or null button text leaves that button out), a bottom list to choose one item
 * from, and a dialog around a custom view.
 */
public class FamilyDialogUtils {

    public interface ConfirmListener {
        void onConfirmClick();
    }

    public interface ConfirmAndCancelListener extends ConfirmListener {
        void onCancelClick();
    }

    public interface SingleChooseListener {
        void onChoose(int which);

        void onCancelClick();
    }

    /**
     * OK and Cancel; a ConfirmAndCancelListener also hears the cancel.
     */
    public static void showConfirmAndCancelDialog(Context context, String title, String message, final ConfirmListener listener) {
        showConfirmAndCancelDialog(context, title, message, context.getString(android.R.string.ok),
                context.getString(android.R.string.cancel), true, new BooleanConfirmAndCancelListener() {
                    @Override
                    public boolean onConfirm(Object dialog) {
                        listener.onConfirmClick();
                        return true;
                    }

                    @Override
                    public boolean onCancel(Object dialog) {
                        if (listener instanceof ConfirmAndCancelListener) {
                            ((ConfirmAndCancelListener) listener).onCancelClick();
                        }
                        return true;
                    }
                });
    }

    public static void showConfirmAndCancelDialog(Context context, String title, String message, String confirmText,
                                                  String cancelText, BooleanConfirmAndCancelListener listener) {
        showConfirmAndCancelDialog(context, title, message, confirmText, cancelText, true, listener);
    }

    public static void showConfirmAndCancelDialog(Context context, String title, String message, String confirmText,
                                                  String cancelText, boolean cancelable, BooleanConfirmAndCancelListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage(message);
        show(builder, title, confirmText, cancelText, cancelable, listener);
    }

    public static void showCustomDialog(Activity activity, String title, View content, String cancelText,
                                        String confirmText, BooleanConfirmAndCancelListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setView(content);
        show(builder, title, confirmText, cancelText, true, listener);
    }

    /**
     * A list at the bottom of the screen under the title and message; tapping an item chooses it.
     */
    public static void showBottomChooseDialog(Context context, String title, String message, String[] items,
                                              final SingleChooseListener listener) {
        String heading = TextUtils.isEmpty(title) ? message : TextUtils.isEmpty(message) ? title : title + "\n" + message;
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(heading)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onChoose(which);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        listener.onCancelClick();
                    }
                })
                .create();
        if (dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
        }
        dialog.show();
    }

    private static void show(AlertDialog.Builder builder, String title, String confirmText, String cancelText,
                             boolean cancelable, final BooleanConfirmAndCancelListener listener) {
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        if (!TextUtils.isEmpty(confirmText)) {
            builder.setPositiveButton(confirmText, null);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            builder.setNegativeButton(cancelText, null);
        }
        final AlertDialog dialog = builder.setCancelable(cancelable).create();
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                listener.onCancel(dialog);
            }
        });
        dialog.show();
        // Set after show so that a listener returning false keeps the dialog open.
        if (dialog.getButton(AlertDialog.BUTTON_POSITIVE) != null) {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener.onConfirm(dialog)) {
                        dialog.dismiss();
                    }
                }
            });
        }
        if (dialog.getButton(AlertDialog.BUTTON_NEGATIVE) != null) {
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener.onCancel(dialog)) {
                        dialog.dismiss();
                    }
                }
            });
        }
    }
}
