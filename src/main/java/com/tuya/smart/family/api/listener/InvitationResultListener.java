package com.tuya.smart.family.api.listener;

/** The outcome of a house invitation the user answered. */
public interface InvitationResultListener {
    void onAcceptSuccess(long homeId);

    void onRejectSuccess(long homeId);
}
