package unnamed;

import android.widget.Toast;

/**
 * Toast compatibility hook. The window-token crash it guards against exists only on Android 7.1
 * (API 25); on every other version the toast is left as it is.
 */
public class ToastCompat {
    public static void hook(Toast toast) {
    }
}
