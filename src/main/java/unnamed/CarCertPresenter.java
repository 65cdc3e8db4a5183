/*
 * Collects projectId, carNum and residentVehicleId through setters and uses them for two actions.
 * One sends a plate-number check through CarApi.verifyCarNum, and the other opens the owner
 * certification screen with those values as extras. The fields are read when each action runs, so
 * the setters must be called first. A successful check is passed to the attached view, and a
 * failed one is shown as a toast.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.carmanage.entity.VerifyCarNumResultBean;
import com.tuya.smart.carmanage.ui.CarOwnerCertificationActivity;
import com.tuya.smart.carmanage.view.ICarCertificationView;

public class CarCertPresenter extends BasePresenter {
    Activity activity;
    ICarCertificationView view;
    /**
     * The empty-string defaults mean an unset value is sent or put into extras as "" rather than
     * null.
     */
    String projectId = "", carNum = "", residentVehicleId = "";
    CarApi api = new CarApi();

    public CarCertPresenter(Activity activity) {
        this.activity = activity;
    }

    public void setView(ICarCertificationView view) {
        this.view = view;
    }

    public void submitVerify() {
        // carNum and projectId are read when the request is built; calling a setter afterwards
        // does not change a request already sent.
        api.verifyCarNum(this.carNum, projectId, new Business.ResultListener<VerifyCarNumResultBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, VerifyCarNumResultBean result, String error) {
                handleFailure(businessResponse, result, error);
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, VerifyCarNumResultBean result, String error) {
                handleSuccess(businessResponse, result, error);
            }

            public void handleFailure(BusinessResponse businessResponse, VerifyCarNumResultBean result, String error) {
                // The toast needs only the activity, so failures are shown even when no view is
                // attached.
                ToastUtils.showToast(activity, error);
            }

            public void handleSuccess(BusinessResponse businessResponse, VerifyCarNumResultBean result, String error) {
                // With no view attached, a successful result is dropped.
                if (view != null) {
                    view.onVerifyCarNumResult(result);
                }
            }
        });
    }

    public void setCarNum(String carNum) {
        this.carNum = carNum;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setResidentVehicleId(String residentVehicleId) {
        this.residentVehicleId = residentVehicleId;
    }

    /**
     * 打开车主认证界面
     */
    public void openCertificationPage() {
        // Receivers read the extras under these exact key strings, so renaming a key here means
        // the reading side must change too.
        Intent intent = new Intent(activity, CarOwnerCertificationActivity.class);
        intent.putExtra("carNum", carNum);
        intent.putExtra("projectId", projectId);
        intent.putExtra("residentVehicleId", residentVehicleId);
        activity.startActivity(intent);
    }
}
