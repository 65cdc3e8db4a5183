/*
 * Fills a CommunityLoopView with the categories that CreateWorkOrderPresenter loads each time the
 * dialog shows, and returns the scrolled-to category on confirm. Each load replaces the
 * categories, shows them as "parent/name" labels in the same order, and puts the index back on the
 * first row. Scrolling only records the index.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.community.common.widget.CommunityLoopView;
import com.tuya.smart.community.workorder.bean.CategoryBean;
import com.tuya.smart.community.workorder.bean.CategoryResponseBean;
import com.weigan.loopview.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 维修类型选择器: loads the categories of the presenter's region on every show.
 */
public class CategoryPickerView extends ChoosePickerView<CategoryBean> {
    private final CommunityLoopView loopView;
    private final List<CategoryBean> categories = new ArrayList<>();
    private int index;

    public CategoryPickerView(Context context) {
        super(context, R.layout.include_category_picker);
        loopView = rootView.findViewById(R.id.loop_view_category);
        loopView.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int i) {
                index = i;
            }
        });
    }

    @Override
    protected CategoryBean chosen() {
        // Covers an empty or not yet loaded list: with index 0 and no categories, the result is
        // null instead of an exception.
        return index < categories.size() ? categories.get(index) : null;
    }

    /**
     * The presenter passed in must be a CreateWorkOrderPresenter, or the cast throws.
     */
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
                // A null bean or list leaves categories empty, so the wheel shows no rows and
                // chosen() gives null.
                if (bean != null && bean.getList() != null) {
                    categories.addAll(bean.getList());
                }
                for (CategoryBean category : categories) {
                    names.add(category.getParentName() + "/" + category.getName());
                }
                // The listener fires only on scrolling, so the index is reset here to make
                // chosen() match the first row until the user scrolls.
                index = 0;
                loopView.setItems(names);
            }
        });
    }
}
