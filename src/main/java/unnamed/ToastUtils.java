/*
 * Shows short toasts. Every text overload funnels into showToast(Context, String), and every
 * resource overload into showToast(Context, int). With a null context nothing is shown.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts for messages and errors, from a text or a string resource.
 */
public class ToastUtils {
    public static void showToast(Context context, String text) {
        if (context != null) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The null check comes before getString, so a null context returns quietly instead of failing
     * on the resource lookup.
     */
    public static void showToast(Context context, int textRes) {
        if (context != null) {
            showToast(context, context.getString(textRes));
        }
    }

    /**
     * This method and the four after it are aliases. Each shows the same short toast, with no
     * difference in duration or styling for errors.
     */
    public static void show(Context context, String text) {
        showToast(context, text);
    }

    public static void showShortToast(Context context, String text) {
        showToast(context, text);
    }

    public static void showMessage(Context context, String text) {
        showToast(context, text);
    }

    public static void showError(Context context, String text) {
        showToast(context, text);
    }

    public static void showErrorToast(Context context, String text) {
        showToast(context, text);
    }

    public static void showErrorToast(Context context, int textRes) {
        showToast(context, textRes);
    }
}
