/*
 * Hosts the call screen and passes each tap to a VisualTalkPresenter, which reports back through
 * onTalking, onDoorOpened, onActionFailed and close. onCreate builds the presenter from the
 * intent's device id, sn and project_id, then registers on the SDK event bus; onDestroy
 * unregisters and ends the talk. A SessionEvent for the same device ends the talk and closes the
 * screen, playing the hang-up sound only for a CLOSE action.
 */
package com.tuya.smart.community.visual.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.privirel.shequ.R;
import com.tuya.smart.community.visual.presenter.VisualTalkPresenter;
import com.tuya.smart.sdk.TuyaSdk;

import unnamed.BaseActivity;
import unnamed.SessionEvent;

/**
 * The answer screen of a door-station call. It is opened by IntentApplyMsgManager (device id as
 * extra_camera_uuid) or RouterApplyMsgManager (the route bundle, device id as devId). The video is
 * a plain stand-in view; the device's stream is not rendered.
 */
public class VisualTalkActivity extends BaseActivity implements VisualTalkPresenter.View, View.OnClickListener {

    private VisualTalkPresenter presenter;
    private TextView statusView;
    private Button answerButton;
    private Button rejectButton;

    @Override
    public String getPageName() {
        return getClass().getSimpleName();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visual_talk);
        statusView = findViewById(R.id.visual_talk_status);
        answerButton = findViewById(R.id.visual_talk_answer);
        rejectButton = findViewById(R.id.visual_talk_reject);
        answerButton.setOnClickListener(this);
        rejectButton.setOnClickListener(this);
        findViewById(R.id.visual_talk_open_door).setOnClickListener(this);
        // extra_camera_uuid is tried first; an empty or missing value falls back to devId, so
        // either launch path yields the device id.
        String devId = getIntent().getStringExtra("extra_camera_uuid");
        if (TextUtils.isEmpty(devId)) {
            devId = getIntent().getStringExtra("devId");
        }
        presenter = new VisualTalkPresenter(this, this, devId, getIntent().getStringExtra("sn"), getIntent().getStringExtra("project_id"));
        // Registered only after the presenter is built, because onEventMainThread reads it.
        TuyaSdk.getEventBus().register(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.visual_talk_answer) {
            presenter.answer();
        } else if (v.getId() == R.id.visual_talk_reject) {
            presenter.rejectOrHangUp();
        } else if (v.getId() == R.id.visual_talk_open_door) {
            presenter.openDoor();
        }
    }

    /**
     * The station hung up, or the call was answered elsewhere (posted by VisualTalkApp).
     */
    public void onEventMainThread(SessionEvent event) {
        // A null session info gives a null devId, which matches only when the presenter's devId is
        // also null, since TextUtils.equals treats two nulls as equal.
        String devId = event.getSessionInfo() == null ? null : event.getSessionInfo().getDevId();
        if (TextUtils.equals(devId, presenter.getDevId())) {
            presenter.endTalk(event.getAction() == SessionEvent.SessionAction.CLOSE);
            finish();
        }
    }

    @Override
    public void onTalking() {
        statusView.setText(R.string.visual_talk_talking);
        // Once talking, the answer button is hidden and reject turns into hang up, in line with
        // rejectOrHangUp's TALKING branch.
        answerButton.setVisibility(View.GONE);
        rejectButton.setText(R.string.visual_talk_hang_up);
    }

    @Override
    public void onDoorOpened() {
        statusView.setText(R.string.visual_talk_door_opened);
    }

    @Override
    public void onActionFailed(String errorMsg) {
        // An empty server message falls back to the generic failure text.
        statusView.setText(TextUtils.isEmpty(errorMsg) ? getString(R.string.visual_talk_failed) : errorMsg);
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    protected void onDestroy() {
        TuyaSdk.getEventBus().unregister(this);
        // Runs without the hang-up sound; if endTalk already ran through a tap or a SessionEvent,
        // this call returns at once.
        presenter.endTalk(false);
        super.onDestroy();
    }
}
