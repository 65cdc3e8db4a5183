/*
 * Builds and submits a new work order from a form with a content box, a category picker, an
 * optional appointment-time picker, an area radio group and up to three pictures. onCreate must
 * call initViews before loadHomeAddress, because initViews creates the presenter and finds
 * tvAddress, and both are used there. Edits, category choices and appointment choices all call
 * checkSubmitEnabled, which keeps the submit button in step with the shared fields categoryId and
 * expireStartTime. After a successful submit the activity opens the order list and clears the form
 * so the screen can be reused.
 */
package com.tuya.smart.community.workorder.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.community.workorder.bean.AppointmentTimeBean;
import com.tuya.smart.community.workorder.bean.CategoryBean;
import com.tuya.smart.community.workorder.bean.WorkOrderRequestBean;
import com.tuya.smart.community.workorder.view.viewinterface.ICreateWorkOrderView;
import com.tuya.smart.community.workorder.view.viewinterface.IDataChooseCallBack;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;

import java.util.Date;

import unnamed.ServiceLocator;
import unnamed.ChoosePicConfig;
import unnamed.ChoosePicHelper;
import unnamed.DisplayUtils;
import unnamed.R;
import unnamed.CreateWorkOrderPresenter;
import unnamed.DataChooseDialogs;
import unnamed.LoadingDialogHelper;
import unnamed.ClickHelper;
import unnamed.ToastUtils;
import unnamed.BaseActivity;
import unnamed.ActivityStarter;

/**
 * 创建工单
 */
public class CreateWorkOrderActivity extends BaseActivity implements View.OnClickListener, ICreateWorkOrderView {

    /**
     * Holds the chosen pictures. getPicTmpFileIds reads from it, and activity results and
     * permission results are forwarded to it so it can receive picked images.
     */
    private ChoosePicHelper picSelector;
    TextView tvAddress;
    EditText etOrderContent;
    TextView tvInputLength;
    RecyclerView rvSelectedPics;
    RelativeLayout rlAppointmentTime;
    TextView tvAppointmentTimeTip;
    TextView tvAppointmentTime;
    TextView tvSubmit;
    RadioGroup rgArea;
    CreateWorkOrderPresenter presenter;

    private Dialog categoryDialog;
    private Dialog appointmentDialog;
    TextView tvCategoryPickTip;
    TextView tvCategoryPick;
    ConstraintLayout cslCategoryPick;
    /**
     * Start and end of the chosen appointment slot. They are 0 before any choice and -1 after a
     * clear, and checkSubmitEnabled only applies its time check when the start is above 0, so the
     * appointment stays optional.
     */
    private long expireStartTime;
    private long expireEndTime;
    /**
     * Null before the first pick and "" after a reset; TextUtils.isEmpty treats both as no
     * category. On submit it is parsed with Long.valueOf, so a chosen id must be numeric.
     */
    private String categoryId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_work_order);
        initViews();
        loadHomeAddress();
        setListeners();
    }

    private void initViews() {
        // Toolbar
        initToolbar();
        // The title comes from the category_title extra, which RepairHomeActivity fills with the
        // tapped tile's label.
        setTitle(getIntent().getStringExtra("category_title"));
        setDisplayHomeAsUpEnabled();
        hideTitleBarLine();
        TextView recordTextView = setDisplayRightBlackText(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewTrackerAgent.onClick(view);
                // The record button only opens the order list once the presenter exists, and it
                // forwards the presenter's project and room ids.
                if(presenter != null) {
                    Intent intent = new Intent(CreateWorkOrderActivity.this, WorkOrderMainActivity.class);
                    intent.putExtra("project_id", presenter.projectId);
                    intent.putExtra("room_id", presenter.roomId);
                    ActivityStarter.startActivity(CreateWorkOrderActivity.this, intent, 0, false);
                }
            }
        });
        if(recordTextView != null) {
            recordTextView.setText(R.string.work_order_record);
            recordTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }

        // 界面元素
        tvAddress = findViewById(R.id.tv_address);
        etOrderContent = findViewById(R.id.et_order_content);
        tvCategoryPick = findViewById(R.id.tv_category_pick);
        tvCategoryPickTip = findViewById(R.id.tv_category_pick_tip);
        tvInputLength = findViewById(R.id.tv_input_length);
        rvSelectedPics = findViewById(R.id.rv_selected_pics);
        rlAppointmentTime = findViewById(R.id.rl_appointment_time);
        tvAppointmentTimeTip = findViewById(R.id.tv_appointment_time_tip);
        tvAppointmentTime = findViewById(R.id.tv_appointment_time);
        rgArea = findViewById(R.id.rg_area);
        tvSubmit = findViewById(R.id.tv_submit);
        // Submit starts disabled because the content and the category are both still empty.
        tvSubmit.setEnabled(false);
        cslCategoryPick = findViewById(R.id.csl_category_pick);

        // 监听器
        ClickHelper.setOnClickListener(tvSubmit, this);
        ClickHelper.setOnClickListener(rlAppointmentTime, this);
        ClickHelper.setOnClickListener(cslCategoryPick, this);

        // 图片选择控件
        ChoosePicConfig config = new ChoosePicConfig.Builder()
                .setMaxCount(3)
                .setBizType("estate_serviceOrderImg")
                .setItemSize(DisplayUtils.dip2px(this, 80))
                .setDeleteIconSize(DisplayUtils.dip2px(this, 20))
                .setItemMargin(DisplayUtils.dip2px(this, 4))
                .setCornerRadius(DisplayUtils.dip2px(this, 3))
                .setAddIcon(R.drawable.community_work_order_add_pic)
                .setDeleteIcon(R.drawable.ic_choose_pic_delete)
                .setAddEnabled(true)
                .setDeleteEnabled(true)
                .build();
        picSelector = new ChoosePicHelper(rvSelectedPics, this, config);

        // Presenter
        presenter = new CreateWorkOrderPresenter(this, this);

        // While the finger is down, the parent is asked not to intercept touches, so the
        // multi-line content box can scroll inside a scrolling layout. On ACTION_UP interception
        // is handed back. Returning false lets the EditText still handle the event itself.
        etOrderContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }
                return false;
            }
        });
    }

    /**
     * If the family service or the home bean is missing, the address keeps its layout default. The
     * launching intent is passed to the presenter in every case.
     */
    private void loadHomeAddress() {
        AbsFamilyService familyService = (AbsFamilyService) ServiceLocator.getInstance().findService(AbsFamilyService.class.getName());
        if(familyService != null) {
            HomeBean homeBean = TuyaHomeSdk.newHomeInstance(familyService.getCurrentHomeId()).getHomeBean();
            if(homeBean != null) {
                tvAddress.setText(homeBean.getHouseAddress());
            }
        }
        presenter.handleIntent(getIntent());
    }

    private void setListeners() {
        etOrderContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The counter shows the raw length, for example 57 characters gives "57/200".
                // checkSubmitEnabled, called next, trims the text, so spaces alone count here but
                // still leave submit disabled.
                tvInputLength.setText(charSequence.length() + "/200");
                checkSubmitEnabled();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        rgArea.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                ViewTrackerAgent.onCheckedChanged(group, checkedId);
                // Changing the area clears the chosen category. The submit button is not refreshed
                // here, but a later click re-runs checkSubmitEnabled, which blocks the submit
                // while categoryId is empty.
                resetCategory();
                if(presenter == null){
                    return;
                }
                // Indoor maps to region 3 and public maps to region 1. Any other id leaves the
                // presenter's region unchanged.
                if(checkedId == R.id.rb_area_indoor) {
                    presenter.setRegion(3);
                } else if(checkedId == R.id.rb_area_public) {
                    presenter.setRegion(1);
                }
            }
        });
    }

    private void resetCategory() {
        tvCategoryPickTip.setVisibility(View.VISIBLE);
        tvCategoryPick.setVisibility(View.GONE);
        categoryId = "";
    }

    @Override
    public void onClick(View v) {
        ViewTrackerAgent.onClick(v);
        if (v.getId() == R.id.rl_appointment_time) {
            showAppointmentPicker();
        } else if (v.getId() == R.id.tv_submit) {
            // The check runs again at click time because the appointment start may have passed
            // since the button was enabled. In that case a toast is shown and nothing is sent.
            if (!checkSubmitEnabled()) {
                return;
            }
            // The request bean set up here carries only the time window and the category. If no
            // appointment was chosen, both times are still 0 or -1.
            WorkOrderRequestBean bean = new WorkOrderRequestBean();
            bean.setExpireStartDate(expireStartTime);
            bean.setExpireEndDate(expireEndTime);
            // Long.valueOf throws NumberFormatException if categoryId is not a number.
            bean.setCategoryId(Long.valueOf(categoryId));
            presenter.submitOrder(bean);
        }else if (v.getId() == R.id.csl_category_pick){
            showCategoryPicker();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        picSelector.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        picSelector.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public String getContent() {
        return etOrderContent.getText().toString().trim();
    }

    /**
     * Joins the temporary file ids with commas and no trailing comma. Ids a, b and c give "a,b,c",
     * a single picture gives "a", and a null or empty list gives "".
     */
    @Override
    public String getPicTmpFileIds() {
        String picTmpFileIds = "";
        if (picSelector != null) {
            if (picSelector.getSelectedPics() != null && picSelector.getSelectedPics().size() > 0) {
                for (int j = 0; j < picSelector.getSelectedPics().size(); j++) {
                    if (j == picSelector.getSelectedPics().size() - 1) {
                        picTmpFileIds += picSelector.getSelectedPics().get(j).getPicTmpFileId();
                    } else {
                        picTmpFileIds += picSelector.getSelectedPics().get(j).getPicTmpFileId() + ",";
                    }
                }
            }
        }
        return picTmpFileIds;

    }

    @Override
    public void onSubmitSuccess(String result) {
        //跳我的工单
        LoadingDialogHelper.showSuccess(this, R.string.ty_community_work_order_submit_success, 1500);
        // The delayed task runs on the main thread. It opens the order list and then calls
        // resetForm, so the form is empty if the user comes back.
        etOrderContent.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(CreateWorkOrderActivity.this, WorkOrderMainActivity.class);
                intent.putExtra("project_id", presenter.projectId);
                intent.putExtra("room_id", presenter.roomId);
                ActivityStarter.startActivity(CreateWorkOrderActivity.this, intent, 0, false);
                resetForm();
            }
        }, 2000);
    }

    private void showCategoryPicker(){
        // The dialog is built once and reused, so it keeps its state between openings. The
        // presenter is passed to it as well.
        if (categoryDialog == null){
            categoryDialog = DataChooseDialogs.createCategoryDialog(this, DisplayUtils.dip2px(this,450), new IDataChooseCallBack<CategoryBean>() {
                @Override
                public void onChoose(CategoryBean bean) {
                    // A null choice is ignored, which keeps the previous category and leaves the
                    // dialog open.
                    if (bean == null){
                        return;
                    }
                    if (tvCategoryPickTip.getVisibility() == View.VISIBLE){
                        tvCategoryPickTip.setVisibility(View.GONE);
                    }
                    categoryId = bean.getId();
                    tvCategoryPick.setVisibility(View.VISIBLE);
                    // Shows "Parent/Name", or only the name when the parent name is empty.
                    tvCategoryPick.setText(TextUtils.isEmpty(bean.getParentName()) ? bean.getName() : bean.getParentName() + "/" + bean.getName());
                    checkSubmitEnabled();
                    categoryDialog.dismiss();
                }

                @Override
                public void onCancel() {
                    // A cancel keeps the earlier category but still refreshes the submit state.
                    checkSubmitEnabled();
                    categoryDialog.dismiss();
                }
            },presenter);
        }
        categoryDialog.show();
    }

    private void showAppointmentPicker() {
        // The appointment dialog is cached too, but resetForm sets it to null, so the first
        // opening after a submit builds a fresh one.
        if (appointmentDialog == null) {
            appointmentDialog = DataChooseDialogs.createAppointmentDialog(this, DisplayUtils.dip2px(this,340), presenter, new IDataChooseCallBack<AppointmentTimeBean>() {
                @Override
                public void onChoose(AppointmentTimeBean bean) {
                    if(bean != null) {
                        if(tvAppointmentTimeTip.getVisibility() == View.VISIBLE) {
                            tvAppointmentTimeTip.setVisibility(View.GONE);
                        }
                        expireStartTime = bean.getStartTime();
                        expireEndTime = bean.getEndTime();
                        tvAppointmentTime.setVisibility(View.VISIBLE);
                        tvAppointmentTime.setText(bean.getDisplayInfo());
                        appointmentDialog.dismiss();
                        checkSubmitEnabled();
                    } else {
                        // A null choice clears the window to -1 but leaves the dialog open and
                        // does not refresh the submit button.
                        expireStartTime = -1;
                        expireEndTime = -1;
                    }
                }

                @Override
                public void onCancel() {
                    appointmentDialog.dismiss();
                }
            });
        }
        appointmentDialog.show();
    }

    /**
     * Returns true only when the trimmed content is non-empty, categoryId is non-empty and the
     * appointment start, if one is set, has not passed. For example, with a start of 10:00 and a
     * current time of 10:05, it shows a toast and returns false before setEnabled runs, so the
     * button keeps its previous state. Because every keystroke calls this method, the toast
     * repeats while the slot stays expired.
     */
    private boolean checkSubmitEnabled() {
        boolean timeOutOfDate = false;
        // 校验是否超过预约时间
        if (expireStartTime > 0) {
            long currentTime = new Date().getTime();
            timeOutOfDate = expireStartTime < currentTime;
            if (timeOutOfDate) {
                // 开始时间小于当前时间，说明超过预约时间
                ToastUtils.showToast(this, getResources().getString(R.string.ty_community_work_order_reserved_time_over));
                return false;
            }
        }
        boolean enable = etOrderContent.getText().toString().trim().length() > 0 && !TextUtils.isEmpty(categoryId) && !timeOutOfDate;
        tvSubmit.setEnabled(enable);
        return enable;
    }

    /**
     * Clears all inputs and the cached appointment dialog, while the category dialog is kept.
     * rgArea.check only fires the area listener if public was selected, and then the presenter's
     * region is set to 3. The final check disables submit because the content and the category are
     * now empty.
     */
    void resetForm() {
        appointmentDialog = null;
        expireStartTime = -1;
        expireEndTime = -1;
        tvCategoryPickTip.setVisibility(View.VISIBLE);
        tvCategoryPick.setVisibility(View.GONE);
        tvAppointmentTimeTip.setVisibility(View.VISIBLE);
        tvAppointmentTime.setVisibility(View.GONE);
        categoryId = "";
        etOrderContent.setText("");
        etOrderContent.setHint(R.string.ty_community_work_order_content_placeholder);
        rgArea.check(R.id.rb_area_indoor);
        picSelector.clear();
        checkSubmitEnabled();
    }

}
