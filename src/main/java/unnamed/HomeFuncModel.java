/*
 * Fetches the user's home list from the home SDK and hands it to the subclass's convertHomeBeans,
 * while a failed query goes to resultError with code 10103. The subclass fills the shared
 * homeItems list, and getHomeItems returns that same list rather than a copy.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.familylist.adapter.item.IHomeFuncItem;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaGetHomeListCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the user's houses for the house switcher; the subclass turns them into homeItems and
 * posts 10102.
 */
public abstract class HomeFuncModel extends BaseModel {
    protected final AbsFamilyService homeManager;
    protected final List<IHomeFuncItem> homeItems = new ArrayList<>();

    public HomeFuncModel(Context context, SafeHandler handler) {
        super(context, handler);
        // The family service is looked up once, at construction, and is null if none is
        // registered.
        homeManager = (AbsFamilyService) ServiceLocator.getService(AbsFamilyService.class.getName());
    }

    public void loadHomeList() {
        TuyaHomeSdk.getHomeManagerInstance().queryHomeList(new ITuyaGetHomeListCallback() {
            @Override
            public void onSuccess(List<HomeBean> homeBeans) {
                // Runs in the SDK callback, and the subclass decides how homeItems is rebuilt from
                // these beans.
                convertHomeBeans(homeBeans);
            }

            @Override
            public void onError(String errorCode, String error) {
                resultError(10103, errorCode, error);
            }
        });
    }

    public List<IHomeFuncItem> getHomeItems() {
        return homeItems;
    }

    @Override
    public void onDestroy() {
    }

    protected abstract void convertHomeBeans(List<HomeBean> homeBeans);
}
