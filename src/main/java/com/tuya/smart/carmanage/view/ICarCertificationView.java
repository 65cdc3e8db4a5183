/*
 * Callback through which a car number check hands its result to the screen.
 */
package com.tuya.smart.carmanage.view;

import com.tuya.smart.carmanage.entity.VerifyCarNumResultBean;

public interface ICarCertificationView {
    void onVerifyCarNumResult(VerifyCarNumResultBean result);
}
