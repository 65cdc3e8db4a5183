/*
 * Loads one level of child spaces under a parent id through SpaceTreeModel and hands the outcome
 * to the view. Message 16 carries the list of SimpleItemBean built by the model, and 17 carries an
 * error code and message. onDestroy releases the model before the base presenter.
 */
package unnamed;

import android.app.Activity;
import android.os.Message;

import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.community.family.bean.SimpleItemBean;
import com.tuya.smart.community.family.house.certification.model.impl.IChoiceListModel;
import com.tuya.smart.community.family.house.certification.view.IChoiceListView;

import java.util.List;

public class ChoiceListPresenter extends BasePresenter {

    private IChoiceListModel model;
    private IChoiceListView view;

    public ChoiceListPresenter(Activity activity, IChoiceListView view) {
        super(activity);
        this.view = view;
        // The model is built with mHandler, so its success and error results come back as messages
        // to handleMessage.
        model = new SpaceTreeModel(activity, mHandler);
    }

    public void loadChoices(String parentId) {
        model.loadSpaceTree(parentId);
    }

    @Override
    public boolean handleMessage(Message msg) {
        Result result = (Result) msg.obj;
        switch (msg.what) {
            case 16:
                // This unchecked cast relies on SpaceTreeModel putting a List<SimpleItemBean> in
                // the result for message 16.
                List<SimpleItemBean> list = (List<SimpleItemBean>) result.obj;
                view.showChoices(list);
                break;
            case 17:
                view.showError(result.errorCode, result.error);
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
