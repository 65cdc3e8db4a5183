/*
 * Drives one call from ring to record. The constructor marks the app as talking, registers itself
 * in TalkInfoHolder, starts the call ringtone and fetches the community to fill projectId and
 * roomId. answer, rejectOrHangUp and openDoor each send one VisualTalkBusiness request and report
 * the outcome to the View. endTalk is the single exit, and it saves a TalkRecordSaveBody. The
 * community lookup is asynchronous, so a request sent before it returns carries the intent's
 * projectId and a null roomId.
 */
package com.tuya.smart.community.visual.presenter;

import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.text.TextUtils;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.community.visual.bean.TalkRecordSaveBody;
import com.tuya.community.family.api.bean.CommunityInfoBean;

import unnamed.CommunityManager;
import unnamed.RingtoneType;
import unnamed.TalkInfoHolder;
import unnamed.TalkStage;
import unnamed.TalkState;
import unnamed.VisualTalkBusiness;

/**
 * One incoming door-station call: rings, answers (cloudtalk.callVideoNumber), rejects, opens the
 * door and saves the call record when it ends. While it lives the app counts as talking, so
 * another station's call is not shown.
 */
public class VisualTalkPresenter implements IVisualTalkInfo {
    /** TalkRecordSaveBody.direction of a call from a door station to the app. */
    static final int DIRECTION_DEVICE_TO_APP = 1;

    public interface View {
        void onTalking();

        void onDoorOpened();

        void onActionFailed(String errorMsg);

        void close();
    }

    private final Context context;
    private final View view;
    private final VisualTalkBusiness business = new VisualTalkBusiness();
    private final String devId;
    private final String sn;
    private String projectId;
    private String roomId;
    /**
     * Starts at APPLYING, and only a successful answer moves it to TALKING. That decides both the
     * branch rejectOrHangUp takes and whether endTalk counts talk time.
     */
    private TalkStage stage = TalkStage.APPLYING;
    /**
     * Set at construction and saved as the record's callTime.
     */
    private final long callTime = System.currentTimeMillis();
    /**
     * Stays 0 until answer succeeds; endTalk reads it only in the TALKING stage, so an unset 0 is
     * never subtracted.
     */
    private long answerTime;
    /**
     * Guards endTalk so the record is saved and the shared state reset once, even though the
     * activity's tap, event and destroy paths can each call it.
     */
    private boolean ended;
    /**
     * The sound now playing, if any; play and stopRing keep at most one alive.
     */
    private Ringtone ringtone;

    public VisualTalkPresenter(Context context, View view, String devId, String sn, String projectId) {
        this.context = context;
        this.view = view;
        this.devId = devId;
        this.sn = sn;
        this.projectId = projectId;
        TalkState.getInstance().setTalking(true);
        TalkInfoHolder.getInstance().setTalkInfo(this);
        play(RingtoneType.CALL);
        // On failure nothing changes, leaving the intent's projectId and a null roomId.
        new CommunityManager().getCommunityBusiness().queryCommunityInfo(new Business.ResultListener<CommunityInfoBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, CommunityInfoBean bean, String s) {
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, CommunityInfoBean bean, String s) {
                if (bean != null) {
                    // The intent's projectId takes precedence, and the community id is used only
                    // when the intent gave none or an empty one; roomId is taken from any non-null
                    // reply.
                    if (TextUtils.isEmpty(VisualTalkPresenter.this.projectId)) {
                        VisualTalkPresenter.this.projectId = bean.getCommunityId();
                    }
                    roomId = bean.getRoomId();
                }
            }
        });
    }

    public String getDevId() {
        return devId;
    }

    public TalkStage getStage() {
        return stage;
    }

    public void answer() {
        business.startVideoCall(devId, projectId, roomId, new Business.ResultListener<Object>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Object o, String s) {
                view.onActionFailed(businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Object o, String s) {
                // The ring stops only once the server accepts the answer; on failure it keeps
                // ringing and stage stays APPLYING.
                stopRing();
                stage = TalkStage.TALKING;
                answerTime = System.currentTimeMillis();
                view.onTalking();
            }
        });
    }

    /** Before the answer this rejects the call; once talking it hangs up. */
    public void rejectOrHangUp() {
        // In TALKING no request is sent: the call ends locally with the hang-up sound and the
        // screen closes.
        if (stage == TalkStage.TALKING) {
            endTalk(true);
            view.close();
            return;
        }
        business.rejectCall(projectId, roomId, devId, sn, new Business.ResultListener<String>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, String o, String s) {
                view.onActionFailed(businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, String o, String s) {
                // The call ends only after the server accepts the reject; on failure the screen
                // stays open, so the user can try again.
                endTalk(true);
                view.close();
            }
        });
    }

    public void openDoor() {
        business.openDoor(devId, projectId, roomId, new Business.ResultListener<Object>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Object o, String s) {
                view.onActionFailed(businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Object o, String s) {
                view.onDoorOpened();
            }
        });
    }

    /**
     * Ends the call once: stops the ring, plays the hang-up sound when asked, saves the record and
     * frees the talking state.
     */
    public void endTalk(boolean hangupSound) {
        if (ended) {
            return;
        }
        ended = true;
        stopRing();
        if (hangupSound) {
            play(RingtoneType.HANGUP);
        }
        // For example, a call answered at 10 000 ms and ended at 25 000 ms gives a talkTime of 15
        // 000; a call never answered stays in APPLYING and records 0.
        long talkTime = stage == TalkStage.TALKING ? System.currentTimeMillis() - answerTime : 0;
        // No listener is given, so nothing here reacts to the outcome of the save, and the reset
        // below runs either way.
        business.saveTalkRecord(new TalkRecordSaveBody(projectId, roomId, devId, callTime, talkTime, DIRECTION_DEVICE_TO_APP), null);
        TalkState.getInstance().reset();
        TalkInfoHolder.getInstance().clear();
    }

    private void play(RingtoneType type) {
        // Stopping first keeps at most one ringtone playing, so the HANGUP sound replaces a CALL
        // ring that is still running.
        stopRing();
        ringtone = RingtoneManager.getRingtone(context, Uri.parse(type.getMediaResourcePath()));
        // RingtoneManager.getRingtone returns null when the uri cannot be opened, and then no
        // sound plays.
        if (ringtone != null) {
            ringtone.play();
        }
    }

    private void stopRing() {
        if (ringtone != null) {
            // Nulling the field turns a second stopRing into a no-op.
            ringtone.stop();
            ringtone = null;
        }
    }
}
