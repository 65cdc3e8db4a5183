/*
 * Keeps at most one dialog, in a static field. Each show first dismisses the previous dialog, and
 * every hide variant ends in the same dismiss. The toast methods also dismiss first, so a result
 * message replaces the spinner.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ProgressBar;
import android.widget.Toast;

/**
 * One app-wide loading dialog (a spinner over the current screen), and short result toasts.
 */
public class LoadingDialogHelper {
    /**
     * Shared across all screens. It keeps the dialog, and through it the dialog's context, until
     * dismiss clears it.
     */
    private static Dialog dialog;

    public static void show(Context context) {
        // Dismissing first means a second show replaces the earlier spinner instead of stacking on
        // it. A show on a finishing activity still clears the old spinner.
        dismiss();
        // A dialog needs a live activity window.
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        dialog = new Dialog(context);
        dialog.setContentView(new ProgressBar(context));
        dialog.setCanceledOnTouchOutside(false);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();
    }

    public static void showLoading(Context context) {
        show(context);
    }

    public static void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            Context context = dialog.getContext();
            // The dismiss call is skipped when the owning activity is already destroyed. The
            // reference is cleared in every case.
            if (!(context instanceof Activity) || !((Activity) context).isDestroyed()) {
                dialog.dismiss();
            }
        }
        dialog = null;
    }

    public static void hide() {
        dismiss();
    }

    public static void hideLoading() {
        dismiss();
    }

    public static void dismissLoading() {
        dismiss();
    }

    public static void showSuccess(Context context, int textRes, int durationMs) {
        showToast(context, textRes, durationMs);
    }

    public static void showToast(Context context, int textRes, int durationMs) {
        dismiss();
        // Any duration above 2000 ms gives a long toast and anything else a short one. For
        // example, 1500 gives LENGTH_SHORT and 3000 gives LENGTH_LONG. The exact value is used for
        // nothing else.
        Toast.makeText(context, textRes, durationMs > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
