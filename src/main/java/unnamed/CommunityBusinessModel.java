/*
 * Holds a HouseBusiness for as long as its owner keeps the model and releases it in onDestroy; it
 * makes no requests of its own.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;

public class CommunityBusinessModel extends BaseModel {

    private HouseBusiness business = new HouseBusiness();

    public CommunityBusinessModel(Context context, SafeHandler uiHandler) {
        super(context, uiHandler);
    }

    @Override
    public void onDestroy() {
        if (business != null) business.onDestroy();
    }
}
