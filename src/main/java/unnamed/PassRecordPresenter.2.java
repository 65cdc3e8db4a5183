package unnamed;

import android.app.Activity;

import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.carmanage.entity.PassRecordListBean;
import com.tuya.smart.carmanage.view.IPassRecordView;

/**
 * Presenter for one vehicle's paged pass records.
 */
public class PassRecordPresenter extends BasePresenter {
    int page = 1;
    boolean hasMore = true;
    Activity activity;
    IPassRecordView view;
    CarApi carApi;
    private String projectId;
    private String residentVehicleId;

    public PassRecordPresenter(Activity activity) {
        this.activity = activity;
        carApi = new CarApi();
    }

    public void setView(IPassRecordView view) {
        this.view = view;
    }

    /**
     * Paging follows the same rules as the monthly payment list: pages start at 1, a refresh
     * resets, and load-more is blocked after the last page.
     */
    public void loadMore(final boolean loadMore) {
        if (hasMore == false && loadMore == true) {
            // 上拉加载, 数据加载完成
            return;
        }
        if (loadMore) {
            page++;
        } else {
            page = 1;
        }
        carApi.queryPassRecords(projectId, residentVehicleId, page, new Business.ResultListener<PassRecordListBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, PassRecordListBean passRecordListBean, String s) {
                if (businessResponse != null) {
                    ToastUtils.showErrorToast(activity, businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, PassRecordListBean passRecordListBean, String s) {
                hasMore = passRecordListBean.isHasMore();
                if (view != null) {
                    // Rows are passed on as received. The view uses the loadMore flag to decide
                    // whether to append or replace.
                    view.showRecords(passRecordListBean.getData(), loadMore);
                    view.setHasMore(hasMore);
                    // The empty state appears only when a refresh returns no rows. An empty
                    // load-more page leaves the earlier rows visible.
                    if (!loadMore && (passRecordListBean.getData() == null || passRecordListBean.getData().size() == 0)) {
                        view.showEmpty(true);
                    } else {
                        view.showEmpty(false);
                    }
                }
            }
        });
    }

    public void setIds(String projectId, String residentVehicleId) {
        this.projectId = projectId;
        this.residentVehicleId = residentVehicleId;
    }
}
