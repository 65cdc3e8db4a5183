/*
 * Forwards a member certification submission to HouseCertifyBusiness and turns the messages that
 * come back into view callbacks. Message 80 reports a failure with the result's error text, and 81
 * reports a success.
 */
package unnamed;

import android.app.Activity;
import android.os.Message;

import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.community.family.house.certification.view.IAuthenticatedUserView;

public class AuthenticatedUserPresenter extends BasePresenter {

    private HouseCertifyBusiness business;

    private Activity activity;
    private IAuthenticatedUserView view;

    public AuthenticatedUserPresenter(Activity activity, IAuthenticatedUserView view) {
        this.activity = activity;
        this.view = view;
        // The business is given mHandler so that its replies arrive in handleMessage below.
        business = new HouseCertifyBusiness(activity, mHandler);
    }

    public void submitCertification(String memberType, String name, String certificationId) {
        business.submitCertification(memberType, name, certificationId);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // msg.obj is cast to Result before the switch, so any message reaching this handler has to
        // carry one.
        Result result = (Result) msg.obj;
        switch (msg.what) {
            case 80:
                view.onSubmitError(result.error);
                break;
            case 81:
                view.onSubmitSuccess();
                break;
        }
        return super.handleMessage(msg);
    }
}
