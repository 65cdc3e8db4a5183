/*
 * Drives the pass-record screen and the navigation that follows it. loadMore pages records through
 * CarApi.queryPassRecords, keeping page and hasMore as state between calls and pushing the rows,
 * the more flag and the empty state to the view. queryPayPage reads two flags from
 * requestPayPage's reply and then opens the web monthly-card list, opens a formatted pay URL, or
 * shows a message. The ids must be set through setParams or setIds before any request or
 * navigation, because each call reads them when it runs.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.carmanage.entity.PassRecordListBean;
import com.tuya.smart.carmanage.ui.PassRecordActivity;
import com.tuya.smart.carmanage.view.IPassRecordView;

import java.util.Map;

public class PassRecordPresenter extends BasePresenter {
    /**
     * Starts at 1 and is reset to 1 by a refresh; load-more adds one before the request, and a
     * failed load-more takes that one back off.
     */
    int page = 1;
    /**
     * Updated by each successful load; only load-more checks it, so a refresh always sends a
     * request.
     */
    boolean hasMore = true;
    IPassRecordView view;
    Activity activity;
    CarApi api;
    private String residentVehicleId;
    private String projectId;

    public PassRecordPresenter(Activity activity) {
        this.activity = activity;
        this.api = new CarApi();
    }

    /**
     * Only the first two arguments are stored.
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
        api.requestPayPage(projectId, residentVehicleId, new Business.ResultListener<Map<String, String>>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Map<String, String> result, String error) {
                handleFailure(businessResponse, result, error);
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Map<String, String> result, String error) {
                handleSuccess(businessResponse, result, error);
            }

            public void handleFailure(BusinessResponse businessResponse, Map<String, String> result, String error) {
                if (businessResponse != null) {
                    ToastUtils.showErrorToast(activity, businessResponse.getErrorMsg());
                }
            }

            public void handleSuccess(BusinessResponse businessResponse, Map<String, String> result, String error) {
                if (result == null) {
                    return;
                }
                // A missing key gives null, and TextUtils.equals treats null as unequal to "1", so
                // the reply then falls through to the message.
                String monthlyPage = result.get("monthlyCardData");
                String payPage = result.get("payPage");
                // The card-list flag is checked first, so when both flags are "1" the card list
                // opens and the pay page does not.
                if (TextUtils.equals("1", monthlyPage)) {
                    openMonthlyCardList();
                } else if (TextUtils.equals("1", payPage)) {
                    // The locale's format string is filled with projectId first and
                    // residentVehicleId second.
                    String url = String.format(
                            LocaleUtil.getPayUrlFormat(activity), projectId, residentVehicleId);
                    Router.openUrl(activity, url);
                } else {
                    // Reached when neither flag equals "1".
                    MessageHelper.show(activity, activity.getString(
                            R.string.ty_no_monthly_card));
                }
            }
        });
    }

    /**
     * 打开月卡列表
     */
    private void openMonthlyCardList() {
        // The ids travel as a Bundle on the builder's params field, which Router.open reads when
        // it opens the page.
        H5UrlBuilder builder = new H5UrlBuilder(activity,"ty_sq_monthly_card_list");
        Bundle bundle = new Bundle();
        bundle.putString("residentVehicleId", residentVehicleId);
        bundle.putString("projectId", projectId);
        builder.params = bundle;
        Router.open(builder);
    }

    public void setView(IPassRecordView view) {
        this.view = view;
    }

    public void loadMore(final boolean loadMore) {
        // When the last page reported no more rows, load-more returns without a request and
        // without changing page.
        if (hasMore == false && loadMore == true) {
            // 上拉加载, 数据加载完成
            return;
        }
        // For example, with page at 2, load-more sends page 3; if that request fails, page goes
        // back to 2, so the next load-more asks for 3 again.
        if (loadMore) {
            page++;
        } else {
            page = 1;
        }
        api.queryPassRecords(residentVehicleId, projectId, page, new Business.ResultListener<PassRecordListBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, PassRecordListBean passRecordListBean, String s) {
                // The failed page is asked for again by the next load-more: the list ends its
                // load with no rows added.
                if (loadMore) {
                    // A failed refresh is not rolled back: page stays at 1 and only the toast is
                    // shown.
                    page--;
                    if (view != null) {
                        view.showRecords(null, true);
                    }
                }
                if (businessResponse != null) {
                    ToastUtils.showErrorToast(activity, businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, PassRecordListBean passRecordListBean, String s) {
                // hasMore is stored even with no view attached, so the next load-more is still
                // blocked or allowed correctly.
                hasMore = passRecordListBean.isHasMore();
                if (view != null) {
                    view.showRecords(passRecordListBean.getData(), loadMore);
                    view.setHasMore(hasMore);
                    // The empty state is shown only when a refresh returns null or no rows; a
                    // load-more that returns no rows keeps the rows already shown.
                    if (!loadMore && (passRecordListBean.getData() == null || passRecordListBean.getData().size() == 0)) {
                        view.showEmpty(true);
                    } else {
                        view.showEmpty(false);
                    }
                }
            }
        });
    }

    /**
     * The argument order here is projectId first, the reverse of setParams.
     */
    public void setIds(String projectId, String residentVehicleId) {
        this.projectId = projectId;
        this.residentVehicleId = residentVehicleId;
    }
}
