package unnamed;

import android.util.Log;

/**
 * Debug log line under a tag.
 */
public class LogUtil {
    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
