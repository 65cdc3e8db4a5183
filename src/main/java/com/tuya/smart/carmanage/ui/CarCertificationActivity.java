/*
 * Plate entry step of adding a car, driven through CarCertPresenter. onCreate wires the presenter
 * with this view, the project id and, when present, the resident vehicle id, and it prefills the
 * plate. The next button trims and checks the plate before the presenter verifies it.
 * onVerifyCarNumResult then either moves on through the presenter or toasts the reason.
 */
package com.tuya.smart.carmanage.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.tuya.smart.carmanage.entity.VerifyCarNumResultBean;
import com.tuya.smart.carmanage.view.ICarCertificationView;

import unnamed.BaseActivity;
import unnamed.CarCertPresenter;
import unnamed.R;
import unnamed.ToastUtils;

/**
 * Add a car: type the plate, have it verified, then go on to owner certification.
 * Extras: projectId, and for a resubmission carNum and residentVehicleId.
 */
public class CarCertificationActivity extends BaseActivity implements ICarCertificationView {
    private CarCertPresenter presenter;
    private EditText carNumView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.car_certification_activity);
        initToolbar();
        setDisplayHomeAsUpEnabled();
        setTitle(R.string.car_add_title);
        presenter = new CarCertPresenter(this);
        presenter.setView(this);
        presenter.setProjectId(getIntent().getStringExtra("projectId"));
        String residentVehicleId = getIntent().getStringExtra("residentVehicleId");
        // Set only when the extra exists, so a first submission leaves the presenter's own value
        // untouched.
        if (residentVehicleId != null) {
            presenter.setResidentVehicleId(residentVehicleId);
        }
        carNumView = findViewById(R.id.et_car_num);
        carNumView.setText(getIntent().getStringExtra("carNum"));
        findViewById(R.id.btn_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String carNum = carNumView.getText().toString().trim();
                // Whitespace-only input trims to empty and is refused here before any request is
                // made.
                if (TextUtils.isEmpty(carNum)) {
                    ToastUtils.showToast(CarCertificationActivity.this, getString(R.string.car_num_empty));
                    return;
                }
                // setCarNum must come first, because submitVerify takes no arguments and works
                // from the values stored on the presenter.
                presenter.setCarNum(carNum);
                presenter.submitVerify();
            }
        });
    }

    @Override
    public void onVerifyCarNumResult(VerifyCarNumResultBean result) {
        if (result != null && result.isPass()) {
            presenter.openCertificationPage();
        } else {
            // A null result, or one with an empty msg, falls back to the car_num_invalid text; for
            // example, pass false with an empty msg shows that default.
            ToastUtils.showToast(this, result != null && !TextUtils.isEmpty(result.getMsg())
                    ? result.getMsg() : getString(R.string.car_num_invalid));
        }
    }
}
