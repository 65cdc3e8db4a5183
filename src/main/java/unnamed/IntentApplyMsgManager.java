/*
 * Opens a talk page by starting an explicit intent for the configured activity class from the
 * current top activity. It copies the talk details from the bundle into the intent extras.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tuya.smart.community.visual.manager.IVisualTalkApplyMsgManager;

public class IntentApplyMsgManager implements IVisualTalkApplyMsgManager {
    private final Class<?> targetActivity;

    public IntentApplyMsgManager(Class<?> targetActivity) {
        this.targetActivity = targetActivity;
    }

    @Override
    public void openTalkPage(Context context, Bundle bundle, int requestCode) {
        // The passed context and requestCode are ignored. If there is no top activity, or it is
        // finishing, nothing starts.
        if (TopActivityHolder.getTopActivity() == null || TopActivityHolder.getTopActivity().isFinishing()) {
            return;
        }
        Context activity = TopActivityHolder.getTopActivity();
        if (activity != null && this.targetActivity != null) {
            Intent intent = new Intent(activity, this.targetActivity);
            // The device id is sent under a different key, extra_camera_uuid. The bundle must be
            // non-null or these reads throw. Missing string keys give null extras, and a missing
            // from_mqtt gives false.
            intent.putExtra("extra_camera_uuid", bundle.getString("devId"));
            intent.putExtra("sn", bundle.getString("sn"));
            intent.putExtra("project_id", bundle.getString("project_id"));
            intent.putExtra("targetAddress", bundle.getString("targetAddress"));
            intent.putExtra("from_mqtt", bundle.getBoolean("from_mqtt"));
            activity.startActivity(intent);
        }
    }
}
