/*
 * Inflates a picker layout with no parent and wires its tv_confirm and tv_cancel buttons to the
 * IDataChooseCallBack given through setCallback. Subclasses supply only chosen(), whose value
 * confirm passes to onChoose. Each tap is reported to ViewTrackerAgent first, and does nothing
 * more while no callback is set.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.community.workorder.view.viewinterface.IDataChooseCallBack;
import com.tuya.smart.community.workorder.view.viewinterface.IViewProvider;

/**
 * A chooser view whose tv_confirm hands the callback what is chosen and whose tv_cancel cancels.
 */
abstract class ChoosePickerView<T> implements IViewProvider<T> {
    protected final View rootView;
    private IDataChooseCallBack<T> callback;

    ChoosePickerView(Context context, int layoutId) {
        // With no parent, the layout params of the XML root are not applied until a host adds the
        // view.
        rootView = LayoutInflater.from(context).inflate(layoutId, null);
        rootView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                if (callback != null) {
                    // chosen() is read at tap time, so it reflects the latest selection and may be
                    // null.
                    callback.onChoose(chosen());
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

    protected abstract T chosen();

    @Override
    public View getView() {
        return rootView;
    }

    @Override
    public void setCallback(IDataChooseCallBack<T> callBack) {
        this.callback = callBack;
    }
}
