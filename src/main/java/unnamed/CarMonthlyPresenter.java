/*
 * Pages through one vehicle's monthly-card payments and keeps them in a single list for the view,
 * with an add-card row always kept last. setIds must be called first, because loadMore and
 * openPayPage send residentVehicleId and projectId, which start out null. loadMore(false) restarts
 * at page 1 and rebuilds the list; loadMore(true) fetches the next page and inserts it before the
 * add-card row. openPayPage asks the server whether a pay page exists, then opens its URL or shows
 * a message.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.carmanage.entity.CarMonthlyListBean;
import com.tuya.smart.carmanage.entity.CarMonthlyPaymentBean;
import com.tuya.smart.carmanage.view.ICarMonthlyView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CarMonthlyPresenter extends BasePresenter {
    /**
     * Page last requested. loadMore(true) increments before it asks, so the first call should be a
     * refresh, or page 2 would be requested first.
     */
    int page = 1;
    /**
     * Comes from the last successful response. Only load-more checks it; a refresh is always sent.
     */
    boolean hasMore = true;
    Activity activity;
    List<CarMonthlyPaymentBean> items;
    ICarMonthlyView view;
    CarApi carApi;
    private String residentVehicleId;
    private String projectId;

    public CarMonthlyPresenter(Activity activity) {
        this.activity = activity;
        this.items = new ArrayList<>();
        carApi = new CarApi();
    }

    public void setView(ICarMonthlyView view) {
        this.view = view;
    }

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
        carApi.queryMonthlyCards(residentVehicleId, projectId, page, new Business.ResultListener<CarMonthlyListBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, CarMonthlyListBean carMonthlyListBean, String s) {
                // The failed page is asked for again by the next load-more: the list ends its
                // load with its rows unchanged.
                if (loadMore) {
                    page--;
                    if (view != null) {
                        view.showPayments(items, true);
                    }
                }
                if (businessResponse != null) {
                    ToastUtils.showErrorToast(activity, businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, CarMonthlyListBean carMonthlyListBean, String s) {
                // hasMore is updated even when no view is set, but the rows are only changed while
                // a view exists.
                hasMore = carMonthlyListBean.isHasMore();
                if (view != null) {
                    if (loadMore) {
                        // The insert index is just before the last element, the add-card row. For
                        // example, with 5 payments plus that row (size 6), the new page goes in at
                        // index 5. An empty list gives index 0.
                        items.addAll(Math.max(items.size() - 1, 0), carMonthlyListBean.getData());
                    } else {
                        items.clear();
                        items.addAll(carMonthlyListBean.getData());
                        // The add-card row stays last, so load-more inserts before it.
                        CarMonthlyPaymentBean addCard = new CarMonthlyPaymentBean();
                        addCard.setAddCard(true);
                        items.add(addCard);
                    }
                    // The second argument tells the view whether this result was an append or a
                    // full reload.
                    view.showPayments(items, loadMore);
                    view.setHasMore(hasMore);
                }
            }
        });
    }

    public void setIds(String residentVehicleId, String projectId) {
        this.residentVehicleId = residentVehicleId;
        this.projectId = projectId;
    }

    public void openPayPage() {
        carApi.requestPayPage(projectId, residentVehicleId, new Business.ResultListener<Map<String, String>>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Map<String, String> map, String s) {
                if (businessResponse != null) {
                    ToastUtils.showErrorToast(activity, businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Map<String, String> map, String s) {
                if (map == null) {
                    return;
                }
                // Unlike the manage screen, there is no monthlyCardData branch here: only payPage
                // "1" opens the URL, built from projectId and then residentVehicleId.
                String payPage = map.get("payPage");
                if (TextUtils.equals("1", payPage)) {
                    String payUrl = String.format(LocaleUtil.getPayUrlFormat(activity), projectId, residentVehicleId);
                    Router.openUrl(activity, payUrl);
                } else {
                    MessageHelper.show(activity, activity.getString(R.string.ty_no_monthly_card));
                }
            }
        });
    }
}
