/*
 * Both entry points start FaceCollectionActivity through one helper. The helper puts the room user
 * id, the family-member flag and the uploaded flag into the intent as extras.
 */
package com.tuya.smart.community.face.service;

import android.app.Activity;
import android.content.Intent;

import com.tuya.smart.community.face.service.api.FaceService;

/** Both the face detail and the collection open the face screen of the room user. */
public class FaceServiceImpl extends FaceService {
    @Override
    public void openFaceDetail(Activity activity, String roomUserId, boolean familyMember, boolean uploaded, boolean fromMine) {
        // The detail passes its uploaded flag on, and the screen shows it as the open or not-open
        // status.
        open(activity, roomUserId, familyMember, uploaded);
    }

    @Override
    public void openFaceCollection(Activity activity, String roomUserId, boolean familyMember, boolean fromMine) {
        // Collection always passes uploaded = false, so the screen shows the not-open status.
        open(activity, roomUserId, familyMember, false);
    }

    private static void open(Activity activity, String roomUserId, boolean familyMember, boolean uploaded) {
        Intent intent = new Intent(activity, FaceCollectionActivity.class);
        // A null id makes FaceCollectionActivity upload the user's own photo instead of a
        // member's.
        intent.putExtra("room_user_id", roomUserId);
        intent.putExtra("family_member", familyMember);
        intent.putExtra("uploaded", uploaded);
        // Started from an Activity, so no new-task flag is needed.
        activity.startActivity(intent);
    }
}
