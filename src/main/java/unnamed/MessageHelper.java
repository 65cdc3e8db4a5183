/*
 * Shows a short custom toast with the given text, inflated from a warning layout, unless the
 * activity is finishing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

public class MessageHelper {
    public static void show(Activity activity, String message) {
        if (activity.isFinishing()) {
            return;
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.car_view_warn_toast, null);
        TextView tvSuc = view.findViewById(R.id.tv_suc);
        tvSuc.setText(message);
        Toast toast = new Toast(activity);
        ToastCompat.hook(toast);
        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            // The y offset puts the toast's top 120 dp above the screen's middle. For example, on
            // a 1920 px display where 120 dp is 360 px, it is 960 − 360 = 600 px. Without a window
            // manager, nothing is shown.
            toast.setGravity(Gravity.TOP, 0, windowManager.getDefaultDisplay().getHeight() / 2 - DisplayUtils.dip2px(activity, 120f));
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(view);
            toast.show();
        }
    }
}
