/*
 * Exposes three community queries backed by CommunityListModel and maps each result code to its
 * own view call. Codes 32/33 pass the full list to appendCommunities or report its failure, 48/49
 * show the nearby list or its error, and 16/17 show search results or a search error. The model is
 * created with this presenter's handler and destroyed before the base presenter.
 */
package unnamed;

import android.app.Activity;
import android.os.Message;

import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.community.family.bean.SimpleItemBean;
import com.tuya.smart.community.family.house.certification.model.impl.ICommunityListModel;
import com.tuya.smart.community.family.house.certification.view.ICommunityListView;

import java.util.List;

public class CommunityListPresenter extends BasePresenter {

    private ICommunityListModel model;
    private ICommunityListView view;

    public CommunityListPresenter(Activity activity, ICommunityListView view) {
        super(activity);
        this.view = view;
        model = new CommunityListModel(activity, mHandler);
    }


    /**
     * 获取所有社区数据
     */
    public void loadAllCommunities() {
        // The empty string is sent as the city name together with zero coordinates.
        model.loadCommunities("");
    }

    /**
     * 获取附近社区数据
     */
    public void loadNearbyCommunities(Double lat, Double lng) {
        model.loadNearbyCommunities(lat, lng);
    }

    /**
     * 搜索社区
     */
    public void searchCommunities(String name) {
        // An empty name makes no request; the model answers at once with an empty list under code
        // 16.
        model.searchCommunities(name);
    }

    @Override
    public boolean handleMessage(Message msg) {
        Result result = (Result) msg.obj;
        switch (msg.what) {
            case 32:
                // Each code pair is fixed by CommunityListModel, so changing a code there requires
                // the matching case here.
                view.appendCommunities((List<SimpleItemBean>) result.obj);
                break;

            case 33:
                view.showLoadError(result.errorCode, result.error);
                break;

            case 17:
                view.showSearchError(result.errorCode, result.error);
                break;
            case 16:
                view.showSearchResults((List<SimpleItemBean>) result.obj);
                break;
            case 48:
                view.showCommunities((List<SimpleItemBean>) result.obj);
                break;
            case 49:
                view.showRequestError(result.errorCode, result.error);
                break;
        }
        return super.handleMessage(msg);
    }

    @Override
    public void onDestroy() {
        // The model is held by its interface type, so it is cast to BaseModel to reach onDestroy.
        if (model != null) ((BaseModel) model).onDestroy();
        super.onDestroy();
    }
}
