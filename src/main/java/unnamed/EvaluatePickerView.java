package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.community.workorder.bean.WorkOrderEvaluateRequestBean;
import com.tuya.smart.community.workorder.view.viewinterface.IDataChooseCallBack;
import com.tuya.smart.community.workorder.view.viewinterface.IViewProvider;

/**
 * 评价选择器: stars (starting at the presenter's starRating, or 5 when it is not positive) and an
 * optional text.
 */
public class EvaluatePickerView implements IViewProvider<WorkOrderEvaluateRequestBean> {
    private final View rootView;
    private final RatingBar ratingBar;
    private final EditText contentText;
    private IDataChooseCallBack<WorkOrderEvaluateRequestBean> callback;

    public EvaluatePickerView(Context context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.include_evaluate_picker, null);
        ratingBar = rootView.findViewById(R.id.rb_evaluate);
        contentText = rootView.findViewById(R.id.et_evaluate);
        rootView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                if (callback != null) {
                    WorkOrderEvaluateRequestBean bean = new WorkOrderEvaluateRequestBean();
                    bean.setServiceEvaluate(Math.round(ratingBar.getRating()));
                    bean.setContent(contentText.getText().toString().trim());
                    callback.onChoose(bean);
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
    public void setCallback(IDataChooseCallBack<WorkOrderEvaluateRequestBean> callBack) {
        this.callback = callBack;
    }

    @Override
    public void onDialogShow(BasePresenter presenter) {
        int stars = ((WorkOrderEvaluatePresenter) presenter).starRating;
        ratingBar.setRating(stars > 0 ? stars : 5);
    }
}
