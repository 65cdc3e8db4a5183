package com.tuya.smart.community.family.house.certification.view;

/** The real-name certification form. */
public interface IAuthenticatedUserView {
    void onSubmitError(String error);

    void onSubmitSuccess();
}
