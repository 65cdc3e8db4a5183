/*
 * Builds a top-anchored dialog that lists the user's homes and serves as the view for a
 * HomeFuncPresenter. start shows a loading indicator and asks the presenter to load homes.
 * updateFuncItems and showFuncDialog are the view callbacks: they fill the adapter, hide the
 * loading indicator and show the dialog. Tapping a row routes by the row item's audit status.
 * Waiting or approved homes go to the presenter to switch to, and denied homes open the deny
 * dialog through the family-list service. The views, adapter and dialog are created once and
 * reused on every showing.
 */
package com.tuya.community.familylist;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.community.family.api.bean.AuditStatus;
import com.tuya.community.house.certification.api.AbsHouseCertificationService;
import com.tuya.smart.familylist.adapter.item.IHomeFuncItem;
import com.tuya.smart.familylist.api.AbsFamilyListService;
import com.tuya.smart.familylist.view.IHomeFuncView;
import com.tuya.smart.familylist.widget.PHRecyclerView;

import java.util.List;

import unnamed.R;
import unnamed.FamilyFuncItem;
import unnamed.FuncDialog;
import unnamed.HomeFuncActions;
import unnamed.FamilyListAdapter;
import unnamed.HomeFuncPresenter;
import unnamed.EventTracker;
import unnamed.LoadingDialogHelper;
import unnamed.ClickHelper;
import unnamed.ServiceLocator;

public class HomeFuncManager implements IHomeFuncView {

    private final Context context;
    private PHRecyclerView recyclerView;
    private FamilyListAdapter adapter;
    /**
     * Created lazily in showFuncDialog and kept for later showings.
     */
    private Dialog dialog;
    /**
     * Set in initViews and never cleared. Its instance has no methods, and the row handler only
     * checks it for null before routing a click.
     */
    private OnFuncChooseListener chooseListener;
    private OnFuncAddHomeListener addHomeListener;
    /**
     * Inflated once with no parent. The same view becomes the dialog content each time it is
     * shown.
     */
    private View contentView;
    private TextView addHomeText;
    private Activity activity;
    /**
     * Built as a HomeFuncPresenter in initList. start, dispatchItem and destroy all delegate to
     * it.
     */
    private HomeFuncActions presenter;
    /**
     * Looked up from the service locator in the constructor and used only to show the deny dialog.
     */
    private AbsFamilyListService familyListService;
    public interface OnFuncChooseListener {
    }

    public HomeFuncManager(Context context, Activity activity){
        this.context = context;
        this.activity = activity;
        familyListService = (AbsFamilyListService)ServiceLocator.getInstance().findService(AbsFamilyListService.class.getName());
        // initViews must run first, because initList attaches the adapter to the recycler view
        // that initViews finds.
        initViews(context);
        initList();
    }

    private void initViews(Context context) {
        contentView = LayoutInflater.from(context).inflate(R.layout.homepage_dialog_family_shift, null);
        recyclerView = contentView.findViewById(R.id.rv_func);
        addHomeText = contentView.findViewById(R.id.tv_add_home);
        // 选择家庭
        chooseListener = new OnFuncChooseListener() {};
        addHomeListener = new OnFuncAddHomeListener() {
            @Override
            public void onAddHomeClick() {
                // The certification service may not be registered. A null lookup simply makes the
                // add-home tap do nothing.
                AbsHouseCertificationService homeCertificationService = (AbsHouseCertificationService) ServiceLocator.findService(AbsHouseCertificationService.class.getName());
                if (homeCertificationService != null) {
                    homeCertificationService.openAddHouse(context);
                }
            };
        };
        //添加一个家庭
        ClickHelper.setOnClickListener(addHomeText, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                if (addHomeListener != null) {
                    addHomeListener.onAddHomeClick();
                }
            }
        });

    }


    private void initList() {
        adapter = new FamilyListAdapter(context, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                // Rows carry their FamilyFuncItem as the view tag. Any other tag skips routing but
                // is still tracked and still closes the dialog.
                Object object = v.getTag();
                if (chooseListener != null && object instanceof FamilyFuncItem) {
                    FamilyFuncItem item = (FamilyFuncItem) object;

                    AuditStatus auditStatus = AuditStatus.convert(item.getAuditStatus());
                    // Any audit status other than the three listed takes no action here.
                    switch (auditStatus) {
                        case WAITING:
                        case PASS:
                            // The loading indicator appears only when the presenter reports that
                            // it accepted the chosen home.
                            if (dispatchItem(item)) {
                                LoadingDialogHelper.showLoading(context);
                            }
                            break;
                        case DENY:
                            showDenyDialog(item.getName(), item.getHomeId());
                            break;
                    }
                }
                // Every row click is tracked and closes the dialog, whatever the tag or status.
                EventTracker.trackEvent("4nkLHIXlRlUwpXPzZ8euM");
                dialog.dismiss();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        // The presenter receives this manager as its view, so its results arrive through
        // updateFuncItems and showFuncDialog.
        presenter = new HomeFuncPresenter(context, this);
    }

    @Override
    public void updateFuncItems(List<IHomeFuncItem> list) {
        // Replaces the whole list and redraws every row, rather than applying item-level changes.
        adapter.setItems(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showFuncDialog() {
        // Hides the indicator that start or a row choice turned on.
        LoadingDialogHelper.hideLoading();
        // Asks for a fresh layout of the reused content view before it is shown again.
        contentView.forceLayout();
        if (dialog == null) {
            dialog = new FuncDialog(context);
        }
        // Window settings and content are reapplied on every showing, not only when the dialog is
        // first built.
        setupDialog(dialog, contentView);
        dialog.show();
    }

    private boolean dispatchItem(FamilyFuncItem item){
        return presenter.chooseHome(item);
    }
    public void start(){
        // The loading indicator stays visible until showFuncDialog hides it.
        LoadingDialogHelper.showLoading(context);
        presenter.loadHomeList();
    }

    /**
     * 显示审核不通过的Dialog.
     */
    private void showDenyDialog(String homeName, final long homeId) {
        familyListService.showDenyStatusDialog((Activity) context, homeName, homeId);
    }

    // 页面跳转
    public interface OnFuncAddHomeListener{
        void onAddHomeClick();
    }
    public void destroy(){
        // Releases only the presenter. The views and the dialog are left as they are.
        presenter.onDestroy();
    }

    private static void setupDialog(Dialog dialog, View contentView) {
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Pins the dialog to the top of the screen, at full width and as tall as its content.
        attributes.gravity = Gravity.TOP;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setAttributes(attributes);
        dialog.setCanceledOnTouchOutside(false);

        dialog.setCancelable(true);
        // The last call wins, so both outside taps and the back key dismiss the dialog.
        dialog.setCanceledOnTouchOutside(true);

        contentView.setBackgroundResource(R.drawable.community_familylist_add_bg);

        // Attaches the same content view again on each showing.
        dialog.setContentView(contentView);
    }
}
