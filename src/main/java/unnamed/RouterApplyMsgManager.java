/*
 * Opens a talk page by starting the configured class from the current activity, passing the bundle
 * through unchanged.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.tuya.smart.community.visual.manager.IVisualTalkApplyMsgManager;

public class RouterApplyMsgManager implements IVisualTalkApplyMsgManager {
    private final Class<?> targetClass;

    public RouterApplyMsgManager(Class<?> targetClass) {
        this.targetClass = targetClass;
    }

    @Override
    public void openTalkPage(Context context, Bundle bundle, int requestCode) {
        // The context and requestCode arguments are not used. Without a current activity or a
        // target class, nothing opens.
        Activity activity = ActivityStack.getCurrentActivity();
        if (activity != null && this.targetClass != null) {
            ActivityNavigator.start(activity, this.targetClass, bundle);
        }
    }
}
