package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.carmanage.ui.PassRecordActivity;

import java.util.Map;

public class PassRecordPresenter extends BasePresenter {

    Activity activity;
    CarApi api;
    private String residentVehicleId;
    private String projectId;

    public PassRecordPresenter(Activity activity) {
        this.activity = activity;
        this.api = new CarApi();
    }

    /**
     * Only the first two arguments are stored. The third is not kept.
     */
    public void setParams(String residentVehicleId, String projectId, String left) {
        this.residentVehicleId = residentVehicleId;
        this.projectId = projectId;
    }

    /**
     * 打开通行记录页面
     */
    public void openPassRecords() {
        Intent intent = new Intent(activity, PassRecordActivity.class);
        intent.putExtra("residentVehicleId", residentVehicleId);
        intent.putExtra("projectId", projectId);
        activity.startActivity(intent);
    }

    public void queryPayPage() {
        // projectId and residentVehicleId stay null until setParams has been called.
        api.requestPayPage(projectId, residentVehicleId, new Business.ResultListener<Map<String, String>>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Map<String, String> result, String error) {
                handleFailure(businessResponse, result, error);
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Map<String, String> result, String error) {
                handleSuccess(businessResponse, result, error);
            }

            // Failures are ignored, so the user gets no feedback.
            public void handleFailure(BusinessResponse businessResponse, Map<String, String> result, String error) {
            }

            public void handleSuccess(BusinessResponse businessResponse, Map<String, String> result, String error) {
                // A null map ends the handling without any message.
                if (result == null) {
                    return;
                }
                String monthlyPage = result.get("monthlyCardData");
                String payPage = result.get("payPage");
                // monthlyCardData takes precedence, so when both flags are "1" the card list
                // opens. TextUtils.equals accepts null, so a missing key counts as not "1".
                if (TextUtils.equals("1", monthlyPage)) {
                    openMonthlyCardList();
                } else if (TextUtils.equals("1", payPage)) {
                    String url = String.format(
                            LocaleUtil.getLocale(activity), projectId, residentVehicleId);
                    Router.open(activity, url);
                } else {
                    // Neither flag is "1", so the user is warned that there is no monthly card.
                    MessageHelper.showWarning(activity, activity.getString(
                            AppResources.StringRes.ty_no_monthly_card));
                }
            }
        });
    }

    /**
     * 打开月卡列表
     */
    private void openMonthlyCardList() {
        // Opens the H5 page keyed ty_sq_monthly_card_list. The vehicle id and project id are
        // passed in a bundle.
        H5UrlBuilder builder = new H5UrlBuilder(activity,"ty_sq_monthly_card_list");
        Bundle bundle = new Bundle();
        bundle.putString("residentVehicleId", residentVehicleId);
        bundle.putString("projectId", projectId);
        builder.bundle = bundle;
        Router.open(builder);
    }

}
