/*
 * Owner-certification screen that leaves the work to CarOwnerCertificationPresenter. onCreate
 * passes the intent's project id, plate and resident vehicle id to it, shows the plate, and wires
 * the pick and submit buttons to pickImage and submit. The presenter answers through
 * onImageUploaded, which shows the photo and enables submit, and through onSubmitResult, which
 * opens the car list and closes this page. Activity and permission results are forwarded so that
 * the presenter can finish the pick it started.
 */
package com.tuya.smart.carmanage.ui;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tuya.smart.carmanage.view.ICarOwnerCertificationView;

import java.util.Map;

import unnamed.BaseActivity;
import unnamed.CarOwnerCertificationPresenter;
import unnamed.R;

/**
 * Owner certification: pick and upload a driving-licence photo, then submit (or resubmit when
 * residentVehicleId is given) and return to the car list. Extras: projectId, carNum,
 * residentVehicleId.
 */
public class CarOwnerCertificationActivity extends BaseActivity implements ICarOwnerCertificationView {
    private CarOwnerCertificationPresenter presenter;
    private ImageView licenseView;
    private View submitButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.car_owner_certification_activity);
        initToolbar();
        setDisplayHomeAsUpEnabled();
        setTitle(R.string.car_owner_certification);
        presenter = new CarOwnerCertificationPresenter(this);
        presenter.setView(this);
        Intent intent = getIntent();
        // Each value is set only when its extra exists, so an absent one leaves the presenter's
        // default in place.
        if (intent.getStringExtra("projectId") != null) {
            presenter.setProjectId(intent.getStringExtra("projectId"));
        }
        if (intent.getStringExtra("carNum") != null) {
            presenter.setCarNum(intent.getStringExtra("carNum"));
        }
        if (intent.getStringExtra("residentVehicleId") != null) {
            presenter.setResidentVehicleId(intent.getStringExtra("residentVehicleId"));
        }
        ((TextView) findViewById(R.id.tv_owner_car_num)).setText(intent.getStringExtra("carNum"));
        licenseView = findViewById(R.id.iv_license);
        submitButton = findViewById(R.id.btn_submit);
        findViewById(R.id.btn_pick_license).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.pickImage();
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.submit();
            }
        });
    }

    @Override
    public void onImageUploaded(String path, String tmpFileId) {
        // The preview is decoded from the local file path, not fetched by tmpFileId; a path that
        // cannot be decoded gives a null bitmap and an empty image.
        licenseView.setImageBitmap(BitmapFactory.decodeFile(path));
        // Submit becomes usable only after a photo upload is reported; its starting state comes
        // from the layout.
        submitButton.setEnabled(true);
    }

    @Override
    public void onSubmitResult(Map<String, String> result) {
        presenter.openCarManage();
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first so that the base class still sees the result before the presenter
        // handles it.
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        presenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
