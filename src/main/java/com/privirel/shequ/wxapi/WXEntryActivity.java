/*
 * Receives the WeChat SDK's callbacks after a share or an authorization request returns to the
 * app. On creation, and again on each new intent, the activity hands its intent to the SDK, which
 * then calls onResp with the result. A share result is forwarded through the router to the
 * "mall_action" target with its error code, and the activity closes. An authorization result
 * either shows a toast and closes on failure, or passes the auth code to a lazily created
 * LoginHelper on success.
 */
package com.privirel.shequ.wxapi;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.widget.Toast;

import com.privirel.shequ.R;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import unnamed.BaseActivity;
import unnamed.LoginHelper;
import unnamed.RouteBuilder;
import unnamed.Router;

/**
 * 微信接入回调，处理分享和登录回调事件
 */
public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {


    /**
     * Created in initWxApi during onCreate, so it is set before onNewIntent can use it.
     */
    private IWXAPI wxApi;
    /**
     * Stays null until the first successful auth response asks getLoginHelper for it.
     */
    private LoginHelper loginHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWxApi();
    }

    private void initWxApi() {
        // The app key comes from the wechat_app_key attribute of the theme applied to this
        // activity, so that theme must define it. The TypedArray is recycled right after the read
        // because it is a pooled object.
        TypedArray a = this.obtainStyledAttributes(new int[]{R.attr.wechat_app_key});
        String appKey = a.getString(0);
        a.recycle();
        wxApi = WXAPIFactory.createWXAPI(this, appKey,false);
        wxApi.registerApp(appKey);
        // Handling the launching intent here is what triggers onResp for the response that started
        // this activity.
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        switch (baseResp.getType()) {
            //分享
            case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                //分享结果回调
                sendShareResponse(baseResp);
                // A share response always closes the activity at once. An auth response closes it
                // only on failure, inside handleAuthResponse.
                finish();
                break;
            //登录
            case ConstantsAPI.COMMAND_SENDAUTH:
                handleAuthResponse(baseResp);
                break;
        }
    }

    private void sendShareResponse(BaseResp baseResp) {
        RouteBuilder targetBuilder = new RouteBuilder(getApplicationContext(), "mall_action");
        Bundle bundle = new Bundle();
        bundle.putString("action", "response_wx_share");
        // The raw SDK errCode is passed on unchanged, so the receiving route decides what each
        // value means.
        bundle.putInt("share_data", baseResp.errCode);
        targetBuilder.putExtras(bundle);
        Router.navigate(targetBuilder);
    }

    private void handleAuthResponse(BaseResp baseResp) {
        String result;
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                result = getString(R.string.errcode_cancel);
                break;
            case BaseResp.ErrCode.ERR_OK:
                result = getString(R.string.share_success);
                break;
            default:
                result = getString(R.string.errcode_unknown);
                break;
        }

        // Any code other than ERR_OK, cancel included, shows the chosen message and finishes. On
        // success no message is shown.
        if (baseResp.errCode != BaseResp.ErrCode.ERR_OK) {
            Toast.makeText(this, result, Toast.LENGTH_LONG).show();
            finish();
        } else {
            // The class is compared exactly, so a subclass of SendAuth.Resp is not handled. The
            // state must equal "airtake_login_auth", or the code is dropped.
            if (baseResp.getClass().equals(SendAuth.Resp.class)) {
                SendAuth.Resp resp = (SendAuth.Resp) baseResp;
                if (resp.state.equals("airtake_login_auth")) {
                    getLoginHelper().login(this, resp.code);
                }
            }
        }
    }

    private LoginHelper getLoginHelper() {
        if (loginHelper == null) {
            loginHelper = LoginHelper.create(this, this.getApplicationContext(), null);
        }
        return loginHelper;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() in step with the newest delivery before the SDK parses it
        // and calls onResp again.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public String getPageName() {
        return "WXEntryActivity";
    }

    @Override
    public boolean isDefaultScreenOrientation() {
        return false;
    }

    @Override
    public boolean needLogin() {
        return false;
    }

}
