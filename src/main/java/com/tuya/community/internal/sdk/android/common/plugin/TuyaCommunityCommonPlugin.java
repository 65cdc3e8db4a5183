/*
 * Acts as both the plugin and the common service it returns. getFileUploadToken asks for a token,
 * then post sends the file with OkHttp, and deliver hands the outcome to the callback through a
 * main-looper Handler. A token failure skips deliver and calls the callback straight from the
 * token listener. No per-upload state is kept in fields, so uploads may run side by side.
 */
package com.tuya.community.internal.sdk.android.common.plugin;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.common.api.ITuyaCommunityCommon;
import com.tuya.community.android.common.api.ITuyaCommunityCommonPlugin;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.community.common.bean.TokenInfoBean;
import com.tuya.smart.community.common.bean.UploadFileResultBean;
import com.tuya.smart.android.network.TuyaSmartNetWork;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * File upload: a token for the business type (tuya.industry.estate.file.upload.token), then a POST
 * of the file to the URL it names; the callback gets the uploaded file's id on the main thread.
 */
public class TuyaCommunityCommonPlugin implements ITuyaCommunityCommonPlugin, ITuyaCommunityCommon {
    /**
     * Bound to the main looper at construction, so deliver may be called from OkHttp's worker
     * threads.
     */
    private final Handler main = new Handler(Looper.getMainLooper());

    @Override
    public ITuyaCommunityCommon getCommunityCommonInstance() {
        return this;
    }

    @Override
    public void getFileUploadToken(String bizType, final String filePath, final ITuyaCommunityResultCallback<String> callback) {
        // A fresh TokenBusiness is made for each call; the path is not checked until the upload
        // reads the file.
        new TokenBusiness().requestToken(bizType, new Business.ResultListener<TokenInfoBean>() {
            @Override
            public void onFailure(BusinessResponse response, TokenInfoBean token, String apiName) {
                // Reports the server's code and message. The callback is used without a null check
                // here and in deliver, so it must not be null.
                callback.onFailure(response.getErrorCode(), response.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse response, TokenInfoBean token, String apiName) {
                post(token, new File(filePath), callback);
            }
        });
    }

    private void post(TokenInfoBean token, File file, final ITuyaCommunityResultCallback<String> callback) {
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file)).build();
        // The URL and the file_upload_token header both come from the token answer.
        Request request = new Request.Builder().url(token.getUploadUrl()).post(body)
                .addHeader("file_upload_token", token.getToken()).build();
        TuyaSmartNetWork.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The IOException is dropped, and the callback gets the generic UPLOAD_FAILED
                // error.
                deliver(callback, null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                UploadFileResultBean result = null;
                try {
                    // The body is parsed whatever the HTTP status, so only its JSON shape decides
                    // success.
                    result = JSON.parseObject(response.body().string(), UploadFileResultBean.class);
                } catch (RuntimeException e) {
                    // not JSON: a failed upload
                }
                // Any null link fails: no parse, no result object or no tmp_file_id each give null
                // and so UPLOAD_FAILED.
                deliver(callback, result == null || result.getResult() == null ? null : result.getResult().getTmp_file_id());
            }
        });
    }

    private void deliver(final ITuyaCommunityResultCallback<String> callback, final String fileId) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (fileId == null) {
                    callback.onFailure("UPLOAD_FAILED", "the file was not uploaded");
                } else {
                    callback.onSuccess(fileId);
                }
            }
        });
    }

    private static class TokenBusiness extends Business {
        /**
         * subjectType carries bizType, and the request needs the signed-in session.
         */
        void requestToken(String bizType, ResultListener<TokenInfoBean> listener) {
            ApiParams params = new ApiParams("tuya.industry.estate.file.upload.token", "1.0");
            params.putPostData("subjectType", bizType);
            params.setSessionRequire(true);
            asyncRequest(params, TokenInfoBean.class, listener);
        }
    }
}
