package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.community.common.widget.CommunityLoopView;
import com.tuya.smart.community.workorder.bean.CategoryBean;
import com.tuya.smart.community.workorder.bean.CategoryResponseBean;
import com.tuya.smart.community.workorder.view.viewinterface.IDataChooseCallBack;
import com.tuya.smart.community.workorder.view.viewinterface.IViewProvider;
import com.weigan.loopview.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 维修类型选择器: loads the categories of the presenter's region on every show.
 */
public class CategoryPickerView implements IViewProvider<CategoryBean> {
    private final View rootView;
    private final CommunityLoopView loopView;
    private IDataChooseCallBack<CategoryBean> callback;
    private final List<CategoryBean> categories = new ArrayList<>();
    private int index;

    public CategoryPickerView(Context context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.include_category_picker, null);
        loopView = rootView.findViewById(R.id.loop_view_category);
        loopView.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int i) {
                index = i;
            }
        });
        rootView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                if (callback != null) {
                    callback.onChoose(index < categories.size() ? categories.get(index) : null);
                }
            }
        });
        rootView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });
    }

    @Override
    public View getView() {
        return rootView;
    }

    @Override
    public void setCallback(IDataChooseCallBack<CategoryBean> callBack) {
        this.callback = callBack;
    }

    @Override
    public void onDialogShow(BasePresenter presenter) {
        ((CreateWorkOrderPresenter) presenter).loadCategories(new Business.ResultListener<CategoryResponseBean>() {
            @Override
            public void onFailure(BusinessResponse response, CategoryResponseBean bean, String apiName) {
                ToastUtils.showToast(rootView.getContext(), response.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse response, CategoryResponseBean bean, String apiName) {
                categories.clear();
                List<String> names = new ArrayList<>();
                if (bean != null && bean.getList() != null) {
                    categories.addAll(bean.getList());
                }
                for (CategoryBean category : categories) {
                    names.add(category.getParentName() + "/" + category.getName());
                }
                index = 0;
                loopView.setItems(names);
            }
        });
    }
}
