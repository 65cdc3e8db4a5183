package com.tuya.smart.community.face.service.api;

import android.app.Activity;

import unnamed.AbsFamilyServiceBase;

/** Opens a room user's face photo: its detail when one is uploaded, else the collection. */
public abstract class FaceService extends AbsFamilyServiceBase {
    public abstract void openFaceDetail(Activity activity, String roomUserId, boolean familyMember, boolean uploaded, boolean fromMine);

    public abstract void openFaceCollection(Activity activity, String roomUserId, boolean familyMember, boolean fromMine);
}
