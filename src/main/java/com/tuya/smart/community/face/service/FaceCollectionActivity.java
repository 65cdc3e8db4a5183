/*
 * Shows whether a face photo is stored and lets the user pick a new one through ChoosePicManager.
 * The activity forwards onActivityResult to the manager, and that is how a picked file reaches
 * upload. upload sends the file to the community face service for the current home, either as the
 * user's own photo or as a member's. The Done callback closes the screen and notifies the event
 * bus on success, or keeps the screen open with a toast on failure.
 */
package com.tuya.smart.community.face.service;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.privirel.shequ.R;
import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.faceservice.api.ITuyaCommunityFaceService;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.community.common.model.choose_pic.ChoosePicManager;
import com.tuya.smart.community.face.service.api.bean.FaceDetectionSuccessModel;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.sdk.TuyaSdk;

import java.io.File;

import unnamed.BaseActivity;
import unnamed.CommunitySdk;
import unnamed.LoadingDialogHelper;
import unnamed.ServiceLocator;
import unnamed.ToastUtils;

/**
 * A face photo: whether one is stored, and choosing a new one. The photo goes to the current
 * house: the user's own one from the personal centre, a member's one from the member detail.
 * Success is posted as FaceDetectionSuccessModel.
 */
public class FaceCollectionActivity extends BaseActivity {
    /**
     * Created in onCreate and used both by the click handler and by onActivityResult.
     */
    private ChoosePicManager choosePicManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.face_activity_collection);
        initToolbar();
        setTitle(R.string.family_member_face);
        setDisplayHomeAsUpEnabled();
        ((TextView) findViewById(R.id.tv_face_status)).setText(getIntent().getBooleanExtra("uploaded", false)
                ? R.string.ty_community_member_face_open_success : R.string.ty_community_member_face_not_open);
        choosePicManager = new ChoosePicManager(this);
        findViewById(R.id.tv_choose_face).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap starts a new pick with a fresh listener. A cancel does nothing, so the
                // screen simply stays open.
                choosePicManager.choosePic(new ChoosePicManager.ChoosePicResultListener() {
                    @Override
                    public void onPicChosen(File file) {
                        upload(file);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
            }
        });
    }

    private void upload(File file) {
        // The family service supplies the current home id, and the home SDK supplies that home's
        // bean.
        AbsFamilyService familyService = (AbsFamilyService) ServiceLocator.getService(AbsFamilyService.class.getName());
        HomeBean home = TuyaHomeSdk.newHomeInstance(familyService.getCurrentHomeId()).getHomeBean();
        ITuyaCommunityFaceService faceService = CommunitySdk.getFaceService();
        // When the home bean or the face service is missing, upload returns before the loading
        // dialog is shown, so no dialog is left open.
        if (home == null || faceService == null) {
            return;
        }
        LoadingDialogHelper.showLoading(this);
        // the resident's own photo comes without a room user id, a member's with the member's
        String roomUserId = getIntent().getStringExtra("room_user_id");
        // Null and "" are both treated as no id, so an intent without room_user_id takes the
        // own-photo branch.
        if (TextUtils.isEmpty(roomUserId)) {
            // The user's own photo is keyed by the home's space tree id.
            faceService.AddUserFace(file.getPath(), home.getSpaceTreeId(), new Done<>());
        } else {
            // A member's photo is keyed by the project id and that member's room user id.
            faceService.addMemberFacePic(home.getProjectId(), roomUserId, file.getPath(), new Done<>());
        }
    }

    /**
     * One callback type serves both calls. Its result value is ignored, and both outcomes hide the
     * loading dialog.
     */
    private class Done<T> implements ITuyaCommunityResultCallback<T> {
        @Override
        public void onSuccess(T result) {
            LoadingDialogHelper.hideLoading();
            // Posted before finish so that receivers of FaceDetectionSuccessModel can refresh
            // their face status.
            TuyaSdk.getEventBus().post(new FaceDetectionSuccessModel());
            ToastUtils.showToast(FaceCollectionActivity.this, getString(R.string.family_face_saved));
            finish();
        }

        @Override
        public void onFailure(String errorCode, String errorMessage) {
            LoadingDialogHelper.hideLoading();
            // On failure the screen stays open with the server message, so the user can pick
            // again.
            ToastUtils.showToast(FaceCollectionActivity.this, errorMessage);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forwarding the chosen picture never reaches upload.
        choosePicManager.onActivityResult(requestCode, resultCode, data);
    }
}
