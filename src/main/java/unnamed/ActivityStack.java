/*
 * Tracks activities through lifecycle callbacks that must be registered on the Application.
 * Creation appends to a static list and destruction removes the entry, so the last entry is the
 * most recently created live activity. Resume sets TopActivityHolder.top, and stop or destroy
 * clear it only while it still points at that activity.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's live activities, oldest first, fed by the Application's lifecycle callbacks; the
 * callbacks also keep TopActivityHolder's resumed activity.
 */
public class ActivityStack {
    private static final List<Activity> activities = new ArrayList<>();

    public static Activity getCurrentActivity() {
        // Returns null on an empty list. The result is the newest created activity, which is not
        // necessarily the resumed one.
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public static List<Activity> getActivityList() {
        // Returns a copy, so callers can finish activities while looping over it even though the
        // destroy callback removes entries from the real list.
        return new ArrayList<>(activities);
    }

    public static final Application.ActivityLifecycleCallbacks CALLBACKS = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            activities.add(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            TopActivityHolder.top = activity;
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // The identity check keeps a newer top from being cleared. If B resumes before A
            // stops, top stays B when A's stop arrives.
            if (TopActivityHolder.top == activity) {
                TopActivityHolder.top = null;
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            activities.remove(activity);
            if (TopActivityHolder.top == activity) {
                TopActivityHolder.top = null;
            }
        }
    };
}
