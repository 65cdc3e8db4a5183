/*
 * Three factory methods, each wrapping one IViewProvider in a plain Dialog. Each one creates the
 * provider, attaches the callback when given, and sets the provider's view as content. It then
 * styles the window to be transparent, bottom-aligned, full width and dialogHeight pixels tall,
 * and hooks the show event so the provider's onDialogShow(presenter) runs on every show. Only the
 * evaluate dialog turns off dismiss on outside touch.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.community.workorder.bean.AppointmentTimeBean;
import com.tuya.smart.community.workorder.bean.CategoryBean;
import com.tuya.smart.community.workorder.bean.WorkOrderEvaluateRequestBean;
import com.tuya.smart.community.workorder.view.viewinterface.IDataChooseCallBack;
import com.tuya.smart.community.workorder.view.viewinterface.IViewProvider;

// Bottom-anchored dialogs that host the chooser views.
public final class DataChooseDialogs {
    /**
     * 创建选择维修类型窗口
     */
    public static Dialog createCategoryDialog(Context context, int dialogHeight, IDataChooseCallBack<CategoryBean> callBack, final BasePresenter presenter) {
        // The provider is created per dialog, so each returned Dialog owns its own provider and
        // view.
        final Dialog dialog = new Dialog(context);
        final IViewProvider<CategoryBean> provider = new CategoryPickerView(context);
        // With a null callBack, setCallback is not called and the provider keeps whatever callback
        // it already had.
        if (callBack != null) {
            provider.setCallback(callBack);
        }
        dialog.setContentView(provider.getView());
        Window window = dialog.getWindow();
        // A transparent window background means only the provider's layout is drawn, without the
        // default dialog background.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        // setLayout takes pixels, so callers convert, as WorkOrderEvaluatePresenter does with
        // dip2px.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, dialogHeight);
        // OnShowListener fires on each show(), not only the first, so a reused dialog still lets
        // the provider refresh its data.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                provider.onDialogShow(presenter);
            }
        });
        return dialog;
    }

    /**
     * Parameter order differs from createCategoryDialog: here the presenter comes before the
     * callback.
     */
    public static Dialog createAppointmentDialog(Context context, int dialogHeight, final BasePresenter presenter, IDataChooseCallBack<AppointmentTimeBean> callBack) {
        final Dialog dialog = new Dialog(context);
        final IViewProvider<AppointmentTimeBean> provider = new AppointmentTimePickerProvider(context);
        if (callBack != null) {
            provider.setCallback(callBack);
        }
        dialog.setContentView(provider.getView());
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, dialogHeight);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                provider.onDialogShow(presenter);
            }
        });
        return dialog;
    }


    public static Dialog createEvaluateDialog(Context context, int dialogHeight, final BasePresenter presenter, IDataChooseCallBack<WorkOrderEvaluateRequestBean> callBack) {
        final Dialog dialog = new Dialog(context);
        final IViewProvider<WorkOrderEvaluateRequestBean> provider = new EvaluatePickerView(context);
        if (callBack != null) {
            provider.setCallback(callBack);
        }
        dialog.setContentView(provider.getView());
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, dialogHeight);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                provider.onDialogShow(presenter);
            }
        });
        // Touches outside the window no longer cancel it; the back key still can, because Dialog
        // stays cancelable by default.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
