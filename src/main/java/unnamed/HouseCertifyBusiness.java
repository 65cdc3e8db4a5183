/*
 * Submits the resident's real-name certification (member type, name and certification id) in a
 * session-bound request. The outcome comes back as a handler message rather than a callback, so
 * the caller handles it on the handler's thread.
 */
package unnamed;

import android.app.Activity;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.android.base.ApiParams;

/**
 * Real-name certification request: posts 81 on success and 80 (error in Result.error) on failure,
 * both carrying a Result, to the presenter's handler.
 */
public class HouseCertifyBusiness extends Business {
    private final SafeHandler handler;

    /**
     * The activity is not kept; only the handler is needed.
     */
    public HouseCertifyBusiness(Activity activity, SafeHandler handler) {
        this.handler = handler;
    }

    public void submitCertification(String memberType, String name, String certificationId) {
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.realname.submit", "1.0");
        apiParams.putPostData("memberType", memberType);
        apiParams.putPostData("name", name);
        apiParams.putPostData("certificationId", certificationId);
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, Boolean.class, new ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse response, Boolean data, String apiName) {
                // A failure Result carries only the error code and message, and obj stays unset.
                Result result = new Result();
                result.errorCode = response.getErrorCode();
                result.error = response.getErrorMsg();
                handler.sendMessage(MessageFactory.getMessage(80, result));
            }

            @Override
            public void onSuccess(BusinessResponse response, Boolean data, String apiName) {
                Result result = new Result();
                // On success, obj holds the Boolean that the server returned.
                result.obj = data;
                handler.sendMessage(MessageFactory.getMessage(81, result));
            }
        });
    }
}
