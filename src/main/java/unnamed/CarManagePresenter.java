/*
 * Drives the vehicle-management screen: loadCommunityInfo looks up the current home's community,
 * and only when its audit status is PASS, WAITING or DENY does it fetch that community's vehicles,
 * turn them into list rows and hand them to the view. The fetched CarManageInfoBean and the built
 * row list are kept as state. onMonthlyCardClick checks bind status against the cached vehicles,
 * and confirmDelete resolves a tapped position against the cached rows. setView should be called
 * before the fetch returns, because rows are built and shown only when a view is set. The
 * monthly-card, certification and pass-record actions open other screens and pass them the
 * community id, or projectId, which is copied from it when the car list loads.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.carmanage.entity.CarBean;
import com.tuya.smart.carmanage.entity.CarManageInfoBean;
import com.tuya.smart.carmanage.entity.CarManageItemUIBean;
import com.tuya.smart.carmanage.ui.CarCertificationActivity;
import com.tuya.smart.carmanage.ui.PassRecordActivity;
import com.tuya.smart.carmanage.view.ICarInfoView;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.community.family.api.AbsCommunityFamilyService;
import com.tuya.community.family.api.bean.CommunityInfoBean;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CarManagePresenter extends BasePresenter {
    Activity activity;
    ICarInfoView view;
    /**
     * Set by a successful community lookup. Until then getCommunityId returns an empty string and
     * loadCarList does nothing.
     */
    CommunityInfoBean communityInfo;
    CarApi carApi;
    /**
     * Last successful vehicle query result, cached even when no view is set. onMonthlyCardClick
     * searches its vehicle list, so before the first query returns, no bind-status check can
     * happen.
     */
    CarManageInfoBean carManageInfo;
    /**
     * Copied from the community id each time loadCarList runs and empty before that.
     * openCertification and the auth-failed dialog send it as it stands, while the other screens
     * read getCommunityId directly.
     */
    String projectId = "";
    /**
     * The vehicle of the last onMonthlyCardClick, or null when its id was not found.
     */
    CarBean selectedCar = null;

    /**
     * Rows last shown by the view, replaced on each successful query while a view is set.
     * confirmDelete reads a row by position and removes from this same list in place. It is null
     * until rows are first built.
     */
    List<CarManageItemUIBean> itemList;

    AbsCommunityFamilyService communityFamilyService;

    public CarManagePresenter(Activity activity) {
        this.activity = activity;
        carApi = new CarApi();
        // When no community family service is registered this is null, and loadCommunityInfo does
        // nothing.
        communityFamilyService = (AbsCommunityFamilyService) ServiceLocator.getInstance().findService(AbsCommunityFamilyService.class.getName());
    }

    public void setView(ICarInfoView view) {
        this.view = view;
    }

    public void loadCommunityInfo() {
        if (communityFamilyService != null) {
            // The current home id decides which community is looked up.
            long familyId = ((AbsFamilyService) ServiceLocator.getInstance().getService(AbsFamilyService.class.getName())).getCurrentHomeId();
            communityFamilyService.getCommunityInfo(familyId, new Business.ResultListener<CommunityInfoBean>() {
                @Override
                public void onFailure(BusinessResponse businessResponse, CommunityInfoBean communityInfoBean, String s) {
                    // A failure with no response object is silent, and communityInfo keeps
                    // whatever value it had before.
                    if (businessResponse != null) {
                        ToastUtils.showErrorToast(activity, businessResponse.getErrorMsg());
                    }
                }

                @Override
                public void onSuccess(BusinessResponse businessResponse, CommunityInfoBean communityInfoBean, String s) {
                    CarManagePresenter.this.communityInfo = communityInfoBean;
                    // Any other audit status still stores the community but loads no vehicles, so
                    // the list stays as it was.
                    switch (communityInfoBean.getAuditStatus()) {
                        case PASS:
                        case WAITING:
                        case DENY:
                            loadCarList();
                            break;
                        default:
                            break;
                    }
                }
            });
        }
    }

    /**
     * Returns an empty string rather than null before the community loads, so callers can put the
     * result straight into extras and request parameters.
     */
    public String getCommunityId() {
        if (communityInfo != null) {
            return communityInfo.getCommunityId();
        }
        return "";
    }

    private void loadCarList() {
        if (communityInfo == null) {
            return;
        }
        projectId = communityInfo.getCommunityId();
        carApi.queryCarInfo(projectId, new Business.ResultListener<CarManageInfoBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, CarManageInfoBean carManageInfoBean, String s) {
                if (businessResponse != null) {
                    ToastUtils.showErrorToast(activity, businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, CarManageInfoBean carManageInfoBean, String s) {
                // The result is cached even without a view so that bind checks still work. The
                // rows themselves are only built and shown when a view exists.
                carManageInfo = carManageInfoBean;
                if (view != null) {
                    itemList = buildItems(carManageInfoBean);
                    view.showCarList(itemList);
                }
            }
        });
    }

    private List<CarManageItemUIBean> buildItems(CarManageInfoBean carManageInfoBean) {
        List<CarManageItemUIBean> list = new ArrayList<>();
        // A missing or empty vehicle list yields exactly one placeholder row of type 3. Vehicle
        // rows are type 1.
        if (carManageInfoBean.getVehicleInfos() == null || carManageInfoBean.getVehicleInfos().size() <= 0) {
            list.add(emptyItem(3));
        } else {
            for (CarBean carBean : carManageInfoBean.getVehicleInfos()) {
                CarManageItemUIBean itemUIBean = new CarManageItemUIBean();
                itemUIBean.setTitle(carBean.getCarNum());
                itemUIBean.setType(1);
                itemUIBean.setResidentVehicleId(carBean.getResidentVehicleId());
                // The review status is mapped once and used for the subtitle text, the row status
                // and the choice of comments below.
                AuthState authState = AuthState.convert(carBean.getReviewStatus());
                itemUIBean.setSubTitle(authState.getDesc());
                itemUIBean.setStatus(authState);
                // Denied vehicles show the review comments. Every other status puts the parking
                // info in the same field.
                if (authState == AuthState.DENY) {
                    itemUIBean.setComments(carBean.getComments());
                } else {
                    itemUIBean.setComments(carBean.getCarParkInfo());
                }
                // Property-right-park and free-fleet vehicles never get a monthly-card line. For
                // the others there are three cases: monthCard 1 with expired 2 shows the expired
                // text; monthCard 1 with any other expired value shows the end date; any other
                // monthCard value leaves the line unset.
                if (carBean.getBindStatus() != BindType.PROPERTY_RIGHT_PARK.getValue() && carBean.getBindStatus() != BindType.FREE_FLEET.getValue()) {
                    if (carBean.getMonthCard() == 1 && carBean.getExpired() == 2) {
                        itemUIBean.setMonthCardTime(activity.getString(R.string.ty_car_monthly_card_expired));
                    } else if (carBean.getMonthCard() == 1) {
                        String mCardTime = UiUtil.formatTime(carBean.getMonthCardTime(), "yyyy-MM-dd");
                        // The yyyy-MM-dd time is put in by plain text replacement of every %s in
                        // the string resource, not by String.format.
                        itemUIBean.setMonthCardTime(activity.getString(R.string.ty_car_monthly_parking_expire_date).replace("%s", mCardTime));
                    }
                }
                list.add(itemUIBean);
            }
        }
        return list;
    }

    private CarManageItemUIBean emptyItem(int type) {
        CarManageItemUIBean item = new CarManageItemUIBean();
        item.setType(type);
        return item;
    }

    public void openCertification() {
        Intent intent = new Intent(activity, CarCertificationActivity.class);
        intent.putExtra("projectId", projectId);
        activity.startActivity(intent);
    }

    /**
     * Opens a web page by route name, passing the vehicle id and the community id as bundle
     * parameters. It is reached only when the pay-page query reports monthlyCardData as "1".
     */
    private void openMonthlyCard(String residentVehicleId) {
        H5UrlBuilder builder = new H5UrlBuilder(activity, "ty_sq_monthly_card_list");
        Bundle bundle = new Bundle();
        bundle.putString("residentVehicleId", residentVehicleId);
        bundle.putString("projectId", getCommunityId());
        builder.params = bundle;
        Router.open(builder);
    }

    public void openPassRecords() {
        Intent intent = new Intent(activity, PassRecordActivity.class);
        intent.putExtra("projectId", getCommunityId());
        activity.startActivity(intent);
    }

    /**
     * The loop does not stop at the first match, so if two cached vehicles share the id, the later
     * one is used. When the id is not cached, or nothing is cached yet, the bind checks are
     * skipped and the pay-page request is still sent.
     */
    public void onMonthlyCardClick(String residentVehicleId) {
        selectedCar = null;
        if (carManageInfo != null) {
            List<CarBean> beans = carManageInfo.getVehicleInfos();
            if (beans != null) {
                for (CarBean carBean : beans) {
                    if (TextUtils.equals(carBean.getResidentVehicleId(), residentVehicleId)) {
                        selectedCar = carBean;
                    }
                }
            }
        }
        if (selectedCar != null) {
            // Property-right and free-fleet bindings end here with a notice, and no network
            // request is sent.
            if (selectedCar.getBindStatus() == BindType.PROPERTY_RIGHT_PARK.getValue()) {
                ToastUtils.showToast(activity, activity.getString(R.string.ty_property_right_parking_space_bound));
                return;
            }
            if (selectedCar.getBindStatus() == BindType.FREE_FLEET.getValue()) {
                ToastUtils.showToast(activity, activity.getString(R.string.ty_free_fleet_bound));
                return;
            }
        }

        carApi.requestPayPage(getCommunityId(), residentVehicleId, new Business.ResultListener<Map<String, String>>() {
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
                handleMonthlyPayPage(residentVehicleId, map);

            }
        });
    }

    /**
     * monthlyCardData takes priority: when it is "1", the monthly-card page opens whatever payPage
     * says. Otherwise payPage "1" opens the locale's pay URL, filled with the community id and
     * then the vehicle id. Any other payPage value, including a missing key, shows the
     * no-monthly-card message.
     */
    private void handleMonthlyPayPage(String residentVehicleId, Map<String, String> map) {
        String monthlyCardData = map.get("monthlyCardData");
        String payPage = map.get("payPage");
        if (TextUtils.equals("1", monthlyCardData)) {
            openMonthlyCard(residentVehicleId);
            return;
        }

        if (TextUtils.equals("1", payPage)) {
            String payUrl = String.format(LocaleUtil.getPayUrlFormat(activity), getCommunityId(), residentVehicleId);
            Router.openUrl(activity, payUrl);
        } else {
            MessageHelper.show(activity, activity.getString(R.string.ty_no_monthly_card));
        }
    }

    /**
     * Confirming opens certification with the plate and vehicle id in addition to the projectId
     * that openCertification sends. Cancelling does nothing.
     */
    public void showAuthFailedDialog(final String residentVehicleId, final String carNum) {
        FamilyDialogUtils.showConfirmAndCancelDialog(activity, "", activity.getString(R.string.ty_vehicle_info_auth_failed_title), new FamilyDialogUtils.ConfirmAndCancelListener() {
            @Override
            public void onConfirmClick() {
                Intent intent = new Intent(activity, CarCertificationActivity.class);
                intent.putExtra("projectId", projectId);
                intent.putExtra("carNum", carNum);
                intent.putExtra("residentVehicleId", residentVehicleId);
                activity.startActivity(intent);
            }

            @Override
            public void onCancelClick() {

            }
        });
    }

    /**
     * position is looked up in itemList when Confirm is tapped, not when the dialog opens. A null
     * list or a position at or past its size ends silently with no request.
     */
    public void confirmDelete(final int position) {
        FamilyDialogUtils.showConfirmAndCancelDialog(activity, "", activity.getString(R.string.car_manage_delete_confirm), new FamilyDialogUtils.ConfirmAndCancelListener() {
            @Override
            public void onConfirmClick() {
                CarManageItemUIBean itemUIBean = null;
                if (itemList != null && position < itemList.size()) {
                    itemUIBean = itemList.get(position);
                }
                if (itemUIBean == null) {
                    return;
                }
                final CarManageItemUIBean deleted = itemUIBean;
                carApi.deleteVehicle(getCommunityId(), itemUIBean.getResidentVehicleId(), new Business.ResultListener<Map<String, String>>() {
                    @Override
                    public void onFailure(BusinessResponse businessResponse, Map<String, String> map, String s) {
                        if (businessResponse != null) {
                            ToastUtils.showErrorToast(activity, businessResponse.getErrorMsg());
                        }
                    }

                    @Override
                    public void onSuccess(BusinessResponse businessResponse, Map<String, String> map, String s) {
                        // A null map ends silently. Deletion counts only when the "success" key
                        // holds the text "true". A "success" key with any other value shows
                        // nothing, and errMsg is shown only when "success" is absent.
                        if (map == null) {
                            return;
                        }
                        if (map.containsKey("success")) {
                            if (TextUtils.equals(map.get("success"), "true")) {
                                // Removes this car's row wherever it is now, as the list may
                                // have changed while the request was pending.
                                itemList.remove(deleted);
                                if (view != null) {
                                    view.showCarList(itemList);
                                    view.refreshList();
                                }
                            }
                        } else if (map.containsKey("errMsg")) {
                            ToastUtils.showToast(activity, map.get("errMsg"));
                        }
                    }
                });
            }

            @Override
            public void onCancelClick() {
                // Cancel leaves itemList untouched and only asks the view to redraw its list.
                if (view != null) {
                    view.refreshList();
                }
            }
        });
    }
}
