/*
 * Queries the user's homes from TuyaHomeSdk and forwards the outcome to the view through this
 * presenter's own handler. Message 97 carries the home list and 96 carries the error message. A
 * loading dialog is shown before the query starts.
 */
package unnamed;

import android.app.Activity;
import android.os.Message;

import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.community.family.house.certification.view.IMyHouseListView;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaGetHomeListCallback;

import java.util.List;

public class MyHouseListPresenter extends BasePresenter {

    private CommunityBusinessModel model;
    private IMyHouseListView view;

    private Activity activity;

    public MyHouseListPresenter(Activity activity, IMyHouseListView view) {
        this.activity = activity;
        this.view = view;
        model = new CommunityBusinessModel(activity, mHandler);
    }


    public void loadHomes() {
        LoadingDialogHelper.showLoading(activity);
        TuyaHomeSdk.getHomeManagerInstance().queryHomeList(new ITuyaGetHomeListCallback() {
            @Override
            public void onSuccess(List<HomeBean> list) {
                // The SDK callback posts to mHandler instead of calling the view directly, so the
                // view update runs in handleMessage on the handler's thread.
                Message msg = MessageFactory.getMessage(97, list);
                mHandler.sendMessage(msg);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                // Only the error message text is forwarded; the error code is dropped.
                mHandler.sendMessage(MessageFactory.getMessage(96, errorMsg));
            }
        });
    }

    @Override
    public boolean handleMessage(Message msg) {

        // Here msg.obj is the raw list or string, not a Result, because these messages are built
        // with MessageFactory rather than by a model.
        switch (msg.what) {
            case 97:
                view.showHomeList((List<HomeBean>) msg.obj);
                break;
            case 96:
                view.showError((String) msg.obj);
                break;
        }
        return super.handleMessage(msg);
    }
}
