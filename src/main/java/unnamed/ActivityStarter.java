/*
 * Sends every overload to startActivityForResult. That method starts the intent and then, if
 * asked, finishes the calling activity. The overloads differ only in how they build the intent and
 * which request code they pass.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

/**
 * Starts and finishes screens. The int before the flag is the transition kind (only the default
 * transition is used); the flag finishes the calling activity.
 */
public class ActivityStarter {
    public static void startActivity(Activity activity, Intent intent, int anim, boolean finish) {
        // A negative request code makes the platform do a plain start with no onActivityResult
        // callback.
        startActivityForResult(activity, intent, -1, anim, finish);
    }

    public static void startActivity(Activity activity, Class<?> cls, int anim, boolean finish) {
        startActivity(activity, new Intent(activity, cls), anim, finish);
    }

    public static void startActivityWithIntent(Activity activity, Intent intent, int anim, boolean finish) {
        startActivity(activity, intent, anim, finish);
    }

    public static void start(Activity activity, Intent intent, int anim, boolean finish) {
        startActivity(activity, intent, anim, finish);
    }

    public static void startForResult(Activity activity, Intent intent, int requestCode, int anim, boolean finish) {
        startActivityForResult(activity, intent, requestCode, anim, finish);
    }

    public static void startForResult(Activity activity, Intent intent, int requestCode, boolean finish) {
        // Passes 0 as the transition kind.
        startActivityForResult(activity, intent, requestCode, 0, finish);
    }

    public static void startActivityForResult(Activity activity, Intent intent, int requestCode, int anim, boolean finish) {
        activity.startActivityForResult(intent, requestCode);
        // The finish comes after the start call, so the new screen has already been requested when
        // the caller closes.
        if (finish) {
            activity.finish();
        }
    }

    public static void finishActivity(Activity activity, int anim) {
        activity.finish();
    }
}
