/*
 * Collects a work-order evaluation from a star bar and a text box in the include_evaluate_picker
 * layout. onDialogShow sets the starting stars from the presenter, and chosen() reads both widgets
 * back into a WorkOrderEvaluateRequestBean.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RatingBar;

import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.community.workorder.bean.WorkOrderEvaluateRequestBean;

/**
 * 评价选择器: stars (starting at the presenter's starRating, or 5 when it is not positive) and an
 * optional text.
 */
public class EvaluatePickerView extends ChoosePickerView<WorkOrderEvaluateRequestBean> {
    private final RatingBar ratingBar;
    private final EditText contentText;

    public EvaluatePickerView(Context context) {
        super(context, R.layout.include_evaluate_picker);
        ratingBar = rootView.findViewById(R.id.rb_evaluate);
        contentText = rootView.findViewById(R.id.et_evaluate);
    }

    @Override
    protected WorkOrderEvaluateRequestBean chosen() {
        WorkOrderEvaluateRequestBean bean = new WorkOrderEvaluateRequestBean();
        // The rating is rounded to whole stars, so 3.5 becomes 4.
        bean.setServiceEvaluate(Math.round(ratingBar.getRating()));
        // The text is trimmed, so input made only of spaces is sent as an empty string.
        bean.setContent(contentText.getText().toString().trim());
        return bean;
    }

    @Override
    public void onDialogShow(BasePresenter presenter) {
        // The presenter passed in must be a WorkOrderEvaluatePresenter, or this cast throws
        // ClassCastException.
        int stars = ((WorkOrderEvaluatePresenter) presenter).starRating;
        ratingBar.setRating(stars > 0 ? stars : 5);
    }
}
