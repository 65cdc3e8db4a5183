/*
 * Closes the app by finishing each activity in a copy of ActivityStack's list.
 */
package unnamed;

import android.app.Activity;

public class AppExitHelper {
    /** Finishes every live activity. */
    public static void exitApp() {
        for (Activity activity : ActivityStack.getActivityList()) {
            activity.finish();
        }
    }
}
