/*
 * Static helpers that open a screen with optional extras and that finish a talk page only when its
 * intent's msgId matches the given one.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

public class ActivityNavigator {
    public static void start(Activity activity, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(activity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivity(intent);
    }

    /** Closes the talk page that was opened for the call msgId. */
    public static void closeTalkPage(Activity activity, String msgId) {
        // TextUtils.equals treats two nulls as equal, so a page started without a msgId closes
        // when null is passed.
        if (TextUtils.equals(activity.getIntent().getStringExtra("msgId"), msgId)) {
            activity.finish();
        }
    }
}
