/*
 * Connects the house switcher view to a HomeFuncModel and the family service. loadHomeList hands
 * off to the model, whose results come back through handleMessage: message 10102 passes the
 * model's home items to the view and opens the dialog, and message 10103 hides the loading and
 * toasts the error text of the Result in msg.obj. chooseHome switches the family service to the
 * picked home and then fetches that home's detail, hiding the loading either way. loadHomeList and
 * handleMessage dereference model, so it must be set before they run; onDestroy allows it to be
 * null.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.familylist.view.IHomeFuncView;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;

import java.util.ArrayList;

/**
 * The house switcher's presenter: loads the houses through model and shows them; choosing another
 * house makes it the current one (the loading shown meanwhile is hidden once it is loaded).
 */
public class BaseHomeFuncPresenter extends BasePresenter implements HomeFuncActions {
    protected final Context context;
    protected final IHomeFuncView view;
    protected HomeFuncModel model;

    public BaseHomeFuncPresenter(Context context, IHomeFuncView view) {
        super(context);
        this.context = context;
        this.view = view;
    }

    @Override
    public void loadHomeList() {
        model.loadHomeList();
    }

    @Override
    public boolean chooseHome(FamilyFuncItem item) {
        // Returns false without switching when no family service is registered or the item is
        // already the checked home, so the caller can tell whether a switch began.
        AbsFamilyService familyService = (AbsFamilyService) ServiceLocator.getService(AbsFamilyService.class.getName());
        if (familyService == null || item.isChecked()) {
            return false;
        }
        // The switch happens before the detail fetch, and its callbacks do nothing but hide the
        // loading and, on error, toast the message.
        familyService.switchHome(item.getHomeId(), item.getName());
        TuyaHomeSdk.newHomeInstance(item.getHomeId()).getHomeDetail(new ITuyaHomeResultCallback() {
            @Override
            public void onSuccess(HomeBean bean) {
                LoadingDialogHelper.hideLoading();
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                LoadingDialogHelper.hideLoading();
                ToastUtils.showToast(context, errorMsg);
            }
        });
        return true;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 10102) {
            // The view gets a new list holding the model's items, not the model's own list object.
            view.updateFuncItems(new ArrayList<>(model.getHomeItems()));
            view.showFuncDialog();
        } else if (msg.what == 10103) {
            LoadingDialogHelper.hideLoading();
            ToastUtils.showToast(context, ((Result) msg.obj).error);
        }
        // Every message, handled here or not, is also passed to the base presenter.
        return super.handleMessage(msg);
    }

    @Override
    public void onDestroy() {
        if (model != null) {
            model.onDestroy();
        }
        super.onDestroy();
    }
}
