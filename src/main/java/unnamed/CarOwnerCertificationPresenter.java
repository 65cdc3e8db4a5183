/*
 * Collects what a vehicle certification needs, a picked photo and the plate, and then submits it.
 * pickImage hands off to ChoosePicManager, whose activity and permission results must be forwarded
 * through onActivityResult and onRequestPermissionsResult. A chosen file triggers uploadImage,
 * which first fetches an upload token and then posts the file to the returned URL with OkHttp. The
 * server's temporary file id is stored and reported to the view. submit sends that id with the
 * project id and plate, adding a new vehicle when residentVehicleId is empty and recommitting the
 * existing one otherwise.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.TuyaSmartNetWork;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.carmanage.CarManageMainActivity;
import com.tuya.smart.carmanage.view.ICarOwnerCertificationView;
import com.tuya.smart.community.common.bean.TokenInfoBean;
import com.tuya.smart.community.common.bean.UploadFileResultBean;
import com.tuya.smart.community.common.model.choose_pic.ChoosePicManager;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class CarOwnerCertificationPresenter extends BasePresenter {
    Activity activity;
    ICarOwnerCertificationView view;
    CarApi carApi;
    ChoosePicManager choosePicManager;
    /**
     * The file last chosen. uploadImage reads this field when the token arrives, not at the moment
     * the pick happened.
     */
    File imageFile;
    String projectId = "";
    /**
     * Empty until an upload succeeds. submit sends whatever is stored here, so submitting before
     * any upload sends an empty id.
     */
    String tmpFileId = "";
    String carNum = "";
    /**
     * An empty value makes submit call addVehicle; any other value makes it call recommitVehicle.
     */
    String residentVehicleId = "";
    public static final String ESTATE_PATH = File.separator + "estate";

    public CarOwnerCertificationPresenter(Activity activity) {
        this.activity = activity;
        carApi = new CarApi();
        choosePicManager = new ChoosePicManager(activity);
    }

    public void setView(ICarOwnerCertificationView view) {
        this.view = view;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setCarNum(String carNum) {
        this.carNum = carNum;
    }

    public void setResidentVehicleId(String residentVehicleId) {
        this.residentVehicleId = residentVehicleId;
    }

    public void pickImage() {
        choosePicManager.choosePic(new ChoosePicManager.ChoosePicResultListener() {
            @Override
            public void onPicChosen(File file) {
                imageFile = file;
                uploadImage();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * The loading dialog shown here is dismissed by the token failure handler, the upload failure
     * path or the upload success path.
     */
    public void uploadImage() {
        LoadingDialogHelper.show(activity);
        carApi.requestUploadToken(new Business.ResultListener<TokenInfoBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, TokenInfoBean tokenInfoBean, String s) {
                LoadingDialogHelper.dismiss();
                if (businessResponse != null) {
                    ToastUtils.showToast(activity, businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, TokenInfoBean tokenInfoBean, String s) {
                uploadFile(tokenInfoBean, imageFile);
            }
        });
    }

    private void uploadFile(TokenInfoBean tokenInfoBean, final File file) {
        // The body is always labelled image/png and ".png" is appended to the file name, so
        // photo.jpg is sent as photo.jpg.png.
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/png"), file);
        RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName() + ".png", fileBody)
                .build();
        // Both the upload URL and the header token come from the same token response.
        Request request = new Request.Builder().url(tokenInfoBean.getUploadUrl())
                .post(requestBody)
                .addHeader("file_upload_token", tokenInfoBean.getToken())
                .build();
        // OkHttp runs these callbacks off the main thread, so every UI step below is posted to the
        // main thread.
        TuyaSmartNetWork.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onUploadFailed();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                UploadFileResultBean resultBean = null;
                try {
                    // Reading the body and parsing it are both inside the try. A read error or
                    // malformed JSON reaches the catch and reports failure in the same way as a
                    // null result.
                    String content = response.body().string();
                    resultBean = JSON.parseObject(content, UploadFileResultBean.class);
                    if (resultBean == null || resultBean.getResult() == null) {
                        onUploadFailed();
                    } else {
                        final UploadFileResultBean finalResultBean = resultBean;
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadingDialogHelper.dismiss();
                                // Set on the main thread before the view shows the image, so submit
                                // sends this file id.
                                tmpFileId = finalResultBean.getResult().getTmp_file_id();
                                if (view != null) {
                                    view.onImageUploaded(file.getAbsolutePath(), finalResultBean.getResult().getTmp_file_id());
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    onUploadFailed();
                }
            }
        });
    }

    /**
     * Posts to the main thread because it is called from OkHttp callbacks.
     */
    private void onUploadFailed() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadingDialogHelper.dismiss();
                ToastUtils.showErrorToast(activity, R.string.image_load_failure);
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        choosePicManager.onActivityResult(requestCode, resultCode, data);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        choosePicManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void submit() {
        L.d("apiparams", "result:" + projectId + " " + carNum + " " + tmpFileId + " residentVehicleId=" + residentVehicleId);
        if (TextUtils.isEmpty(residentVehicleId)) {
            carApi.addVehicle(projectId, carNum, tmpFileId, new Business.ResultListener<Map<String, String>>() {
                @Override
                public void onFailure(BusinessResponse businessResponse, Map<String, String> stringStringMap, String s) {
                    if (businessResponse != null) {
                        ToastUtils.showErrorToast(activity, businessResponse.getErrorMsg());
                    }
                }

                @Override
                public void onSuccess(BusinessResponse businessResponse, Map<String, String> stringStringMap, String s) {
                    // Both branches hand the raw result map to the view. Failures only show a
                    // toast and never reach the view.
                    if (view != null) {
                        view.onSubmitResult(stringStringMap);
                    }
                }
            });
        } else {
            carApi.recommitVehicle(projectId, carNum, tmpFileId, residentVehicleId, new Business.ResultListener<Map<String, String>>() {
                @Override
                public void onFailure(BusinessResponse businessResponse, Map<String, String> stringStringMap, String s) {
                    if (businessResponse != null) {
                        ToastUtils.showErrorToast(activity, businessResponse.getErrorMsg());
                    }
                }

                @Override
                public void onSuccess(BusinessResponse businessResponse, Map<String, String> stringStringMap, String s) {
                    if (view != null) {
                        view.onSubmitResult(stringStringMap);
                    }
                }
            });
        }
    }

    public void openCarManage() {
        Intent intent = new Intent(activity, CarManageMainActivity.class);
        ActivityStarter.start(activity, intent, 1, true);
    }
}
