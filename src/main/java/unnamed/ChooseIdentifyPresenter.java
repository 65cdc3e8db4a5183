/*
 * Drives the screen where a user picks an identity for a room and submits a house, with load and
 * submit results arriving from ChooseIdentifyModel as handler messages. Types coded owner_code,
 * tenant or family are shown directly. Every other type is collected into memberTypes and replaced
 * in the shown list by one synthetic "other" entry, and showTypeDialog later offers that saved
 * collection as a second-level choice. noneSelected records whether no non-owner type came back
 * selected and is passed to the view along with the list. The date dialog rejects a limit date
 * earlier than the current time.
 */
package unnamed;

import android.app.Activity;
import android.os.Message;

import com.tuya.community.android.home.bean.MemberTypeBean;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.community.family.house.certification.model.impl.IChooseIdentifyModel;
import com.tuya.smart.community.family.house.certification.view.IChooseIdentifyView;
import com.tuya.smart.community.family.house.certification.widget.CommunityDialogUtils;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.uispecs.community.picker.DatePicker;
import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ChooseIdentifyPresenter extends BasePresenter {

    private IChooseIdentifyModel model;
    private IChooseIdentifyView view;

    /**
     * Holds the types grouped under the synthetic "other" entry. Each filterMemberTypes call
     * rebuilds it and showTypeDialog reads it, so the dialog reflects the most recent load.
     */
    private List<MemberTypeBean> memberTypes = new ArrayList<>();
    Activity activity;

    /**
     * Set by filterMemberTypes; it stays false until the first member-type load.
     */
    boolean noneSelected = false;

    public ChooseIdentifyPresenter(Activity activity, IChooseIdentifyView view) {
        super(activity);
        this.activity = activity;
        this.view = view;
        model = new ChooseIdentifyModel(activity, mHandler);
    }

    public void loadMemberTypes(String roomId) {
        model.loadMemberTypes(roomId);
    }

    public void submitHouse(String name, String roomId, String userType, String expireDate) {
        model.submitHouse(name, roomId, userType, expireDate);
    }

    @Override
    public boolean handleMessage(Message msg) {
        Result result = (Result) msg.obj;
        switch (msg.what) {
            case 16:
                // Java evaluates arguments left to right, so filterMemberTypes updates
                // noneSelected before it is read as the second argument, and the flag matches this
                // list.
                view.showMemberTypes(filterMemberTypes((List<MemberTypeBean>) result.obj), noneSelected);
                break;
            case 17:
                view.showErrorToast(result.errorCode, result.error);
                break;
            case 32:
                view.onSubmitSuccess((HomeBean) result.obj);
                break;
            case 33:
                // A submit failure goes to a confirm dialog, while a load failure (17) only gets a
                // toast.
                view.showConfirmDialog(result.errorCode, result.error);
                break;
        }
        return super.handleMessage(msg);
    }

    private List<MemberTypeBean> filterMemberTypes(List<MemberTypeBean> typeBeans) {
        List<MemberTypeBean> list = new ArrayList<>();
        // memberTypes is reset before the loop so types from an earlier load do not leak into the
        // second-level dialog.
        memberTypes = new ArrayList<>();
        MemberTypeBean bean;
        boolean hasOtherSelect = false;
        for (int i = 0; i < typeBeans.size(); i++) {
            bean = typeBeans.get(i);
            if (bean.getDictTypeCode().equals("owner_code")) {
                //如果是业主，则直接显示
                list.add(bean);
            } else if (bean.getDictTypeCode().equals("tenant") || bean.getDictTypeCode().equals("family")) {
                //如果是租客或者家人，则直接显示
                list.add(bean);
                // A selected owner does not set the flag; only tenant, family or grouped types do.
                if (bean.isSelect()) hasOtherSelect = true;
            } else {
                if (bean.isSelect()) hasOtherSelect = true;
                memberTypes.add(bean);
            }
        }
        // For example, codes owner_code, tenant, x and y, with y selected, give a shown list of
        // owner_code, tenant and other (marked selected), memberTypes [x, y], and noneSelected
        // false.
        if (memberTypes.size() > 0) {
            //如果有“其他”项，则添加一个自定义其他项，用来展示二级列表
            bean = new MemberTypeBean();
            // The empty dict id and the other_code code mark the synthetic entry, which is always
            // appended after the server types.
            bean.setDictId("");
            bean.setDictTypeCode("other_code");
            bean.setDictName(activity.getResources().getString(R.string.ty_community_identify_type_others));
            bean.setSelect(hasOtherSelect);
            list.add(bean);
        }
        //业主以外的身份都没有选中时为 true
        noneSelected = !hasOtherSelect;
        return list;
    }

    /**
     * 展示日期选择控件
     */
    public void showDatePicker(final MemberTypeBean memberType, long date, final int position) {
        // A date of 0 or less means none chosen yet, so the picker starts one year from now;
        // otherwise it starts at the given millisecond time.
        final DatePicker picker = new DatePicker(activity);
        if(date > 0){
            picker.setTime(date);
        } else {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.YEAR, 1);
            picker.setTime(calendar.getTimeInMillis());
        }

        FamilyDialogUtils.showCustomDialog(activity,
                activity.getString(R.string.ty_community_family_choose_limit_date),
                picker.getView(),
                activity.getString(R.string.cancel),
                activity.getString(R.string.save), new BooleanConfirmAndCancelListener() {
                    @Override
                    public boolean onConfirm(Object o) {
                        if (view != null) {
                            // Returning false after the toast keeps the dialog open so another
                            // date can be picked.
                            if (picker.getTime() < System.currentTimeMillis()) {
                                ToastUtils.showToast(activity, activity.getResources().getString(R.string.ty_community_family_limit_date_after_today));
                                return false;
                            }
                            // memberType and position are passed back unchanged so the view can
                            // tell which row opened the picker.
                            view.onTenantDateSelected(memberType, picker.getTime(), position);
                            return true;
                        }
                        // With no view attached, the dialog just closes without reporting a date.
                        return true;
                    }

                    @Override
                    public boolean onCancel(Object o) {
                        return true;
                    }
                }
        );
    }

    /**
     * 展示会员身份二级选择框
     */
    public void showTypeDialog(final int position) {
        // Nothing is shown when the last load produced no grouped types.
        if (memberTypes != null && memberTypes.size() > 0) {
            String[] strings = new String[memberTypes.size()];
            for (int i = 0; i < memberTypes.size(); i++)
                strings[i] = memberTypes.get(i).getDictName();

            // The title and message are empty. The choice labels are the dict names in memberTypes
            // order, so choice index i maps back to memberTypes.get(i).
            CommunityDialogUtils.showSingleChooseDialog(activity, "", "", strings,
                    new CommunityDialogUtils.SingleChooseListener() {
                        @Override
                        public void onChoose(int i) {
                            // memberTypes is read when the choice is made, so a reload between
                            // opening and choosing changes which type index i refers to.
                            view.onOtherSelected(memberTypes.get(i), position);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
        }
    }
}
