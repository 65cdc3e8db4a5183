/*
 * Runs the video intercom under Robolectric from a fresh app start. Each test resets the Cloud
 * state and the TalkState singleton and starts MainActivity, then fires door station events
 * through VisualTalkHandlers.stationEvent. It checks the answer screen, the TalkState talk flag,
 * and the commands and records the Cloud keeps under "visualTalk". ring() is the shared entry
 * point: it fires a call, drains the main looper and builds the answer screen from the intent
 * MainActivity started. It also registers that screen's controller so tearDown can destroy it.
 * Other tests go through the push parser and RouterActivity, and through the SDK's visual speak
 * manager callbacks.
 */
package com.tuya.smart.community.visual;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.privirel.shequ.MainActivity;
import com.privirel.shequ.R;
import com.privirel.shequ.RouterActivity;
import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.visualspeak.bean.DeviceMessageType;
import com.tuya.community.android.visualspeak.bean.VisualSpeakDeviceBean;
import com.tuya.smart.api.PushCenterService;
import com.tuya.smart.community.visual.activity.VisualTalkActivity;
import com.tuya.smart.pushcenter.bean.PushCenterBean;
import com.tuya.smart.pushcenter.meta.CommonMeta;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import cloud.Cloud;
import cloud.VisualTalkHandlers;
import unnamed.ActivityStack;
import unnamed.CommunitySdk;
import unnamed.ServiceLocator;
import unnamed.TalkState;

/**
 * Video intercom from the app's start: a door station's call opens the answer screen, the resident
 * answers, opens the door, rejects or is hung up on; the push path and the SDK's device list.
 */
@RunWith(RobolectricTestRunner.class)
public class VisualTalkTest {
    /**
     * Activity whose started intents ring() reads; it must stay alive so a station call has a
     * screen to start the answer activity from.
     */
    private Activity main;
    /**
     * Controllers of every answer screen ring() built in the current test, in creation order;
     * tearDown destroys each one.
     */
    private final List<ActivityController<VisualTalkActivity>> screens = new ArrayList<>();

    @Before
    public void setUp() {
        // Both resets are needed: a talk flag left set by an earlier test would make ring() drop
        // the call, as the dropped-call test shows for a call during a talk.
        Cloud.reset();
        TalkState.getInstance().reset();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drains startup work, such as loading the device cache, before the test fires any station
        // event.
        idle();
    }

    /** The answer screens leave the event bus, as the system would destroy them. */
    @After
    public void tearDown() {
        for (ActivityController<VisualTalkActivity> screen : screens) {
            screen.destroy();
        }
    }

    private static void idle() {
        // Runs every task already queued on the main looper without advancing the clock, so only
        // work posted for "now" is done.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static JSONArray cloud(String key) {
        // Reads one array of the Cloud's "visualTalk" object, for example "commands" (in the order
        // sent) or "records" (one per ended call).
        return Cloud.state().getJSONObject("visualTalk").getJSONArray(key);
    }

    /** The station rings the room; returns the answer screen that the app opened, or null. */
    private VisualTalkActivity ring(String devId, String room) {
        VisualTalkHandlers.stationEvent(devId, room, VisualTalkHandlers.DEVICE_CALL);
        idle();
        // getNextStartedActivity removes the intent it returns, so each ring() sees only the start
        // caused by its own call; null means the app dropped the call.
        Intent next = shadowOf(main).getNextStartedActivity();
        if (next == null) {
            return null;
        }
        assertEquals(VisualTalkActivity.class.getName(), next.getComponent().getClassName());
        // Builds the screen from the started intent so its extras (device and room) reach
        // VisualTalkActivity.
        ActivityController<VisualTalkActivity> talk = Robolectric.buildActivity(VisualTalkActivity.class, next).setup();
        screens.add(talk);
        idle();
        return talk.get();
    }

    private static String status(Activity talk) {
        return ((TextView) talk.findViewById(R.id.visual_talk_status)).getText().toString();
    }

    @Test
    public void residentAnswersOpensTheDoorAndTheStationHangsUp() {
        VisualTalkActivity talk = ring("door1", "r101");
        // The talk flag is already set while the screen only rings, before the resident answers.
        assertTrue(TalkState.getInstance().isTalking());

        talk.findViewById(R.id.visual_talk_answer).performClick();
        idle();
        assertEquals(talk.getString(R.string.visual_talk_talking), status(talk));
        talk.findViewById(R.id.visual_talk_open_door).performClick();
        idle();
        assertEquals(talk.getString(R.string.visual_talk_door_opened), status(talk));
        // Commands are kept in send order: index 0 is the answer, index 1 the door opening with
        // device and room.
        assertEquals("answer", cloud("commands").getJSONObject(0).getString("command"));
        JSONObject open = cloud("commands").getJSONObject(1);
        assertEquals("openDoor", open.getString("command"));
        assertEquals("door1", open.getString("deviceId"));
        assertEquals("r101", open.getString("roomId"));

        // A hang-up from the station closes the screen, clears the talk flag and saves exactly one
        // record for the device.
        VisualTalkHandlers.stationEvent("door1", "r101", VisualTalkHandlers.DEVICE_HANGUP_DRIVE);
        idle();
        assertTrue(talk.isFinishing());
        assertFalse(TalkState.getInstance().isTalking());
        assertEquals(1, cloud("records").size());
        assertEquals("door1", cloud("records").getJSONObject(0).getString("deviceId"));
    }

    @Test
    public void rejectSavesAnUnansweredRecord() {
        VisualTalkActivity talk = ring("door1", "r101");
        talk.findViewById(R.id.visual_talk_reject).performClick();
        idle();
        assertTrue(talk.isFinishing());
        assertEquals("reject", cloud("commands").getJSONObject(0).getString("command"));
        // A rejected call is saved with a talk time of 0.
        assertEquals(0L, cloud("records").getJSONObject(0).getLongValue("talkTime"));
        // the call is over: the station may ring again
        assertFalse(TalkState.getInstance().isTalking());
    }

    @Test
    public void callsForAnotherHouseAnUnknownDeviceOrDuringATalkAreDropped() {
        // Room r201 is not the resident's room, and doorX is not a known device; neither start a
        // screen.
        assertNull(ring("door1", "r201"));
        assertNull(ring("doorX", "r101"));
        // a station of another resident's home is not in the resident's device cache
        Cloud.state().getJSONArray("devices").add(JSONObject.parseObject("{devId:'door9',homeId:1009,communityId:'c1'}"));
        // door9 exists in the cloud but belongs to home 1009, so the call is still dropped.
        assertNull(ring("door9", "r101"));
        // This call starts a talk, so the identical call after it is dropped while the talk lasts.
        ring("door1", "r101");
        assertNull(ring("door1", "r101"));
    }

    @Test
    public void pushOpensTheAnswerScreenWhenTheAppIsExited() {
        // Simulates leaving the app: main finishes and each activity ActivityStack tracks is
        // reported stopped and destroyed, so the app sees no screen in front.
        main.finish();
        for (Activity activity : ActivityStack.getActivityList()) {
            ActivityStack.CALLBACKS.onActivityStopped(activity);
            ActivityStack.CALLBACKS.onActivityDestroyed(activity);
        }
        // A call push carries the device in "devId" and the calling room in "targetAddress"; the
        // timestamp is taken from the current time.
        PushCenterBean push = new PushCenterBean();
        push.setMsgType("callingcloudvideo");
        push.setMsgId("m1");
        push.setTimestamp(String.valueOf(System.currentTimeMillis()));
        push.getExtra().put("devId", "door1");
        push.getExtra().put("targetAddress", "r101");
        CommonMeta meta = ((PushCenterService) ServiceLocator.getService(PushCenterService.class.getName())).parse(push);
        // The parsed meta carries the route URL as the "url" extra, which RouterActivity turns
        // into the answer screen.
        assertEquals("tuyaSmart://community_visual_talk", meta.getIntent().getStringExtra("url"));

        Activity router = Robolectric.buildActivity(RouterActivity.class, meta.getIntent()).setup().get();
        Intent next = shadowOf(router).getNextStartedActivity();
        assertEquals(VisualTalkActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("door1", next.getStringExtra("devId"));

        // The same push stamped 12 s in the past parses to null, so a late push opens no screen.
        push.setTimestamp(String.valueOf(System.currentTimeMillis() - 12000));
        assertNull(((PushCenterService) ServiceLocator.getService(PushCenterService.class.getName())).parse(push));
    }

    @Test
    public void sdkListsTheHousesDoorStationsAndTheCallStatus() {
        // Callback results are appended in arrival order: first the list answer, then the status
        // answer.
        final List<Object> got = new ArrayList<>();
        CommunitySdk.getVisualSpeakManager().getVisualSpeakDeviceList("c1", "r101", new ITuyaCommunityResultCallback<ArrayList<VisualSpeakDeviceBean>>() {
            public void onSuccess(ArrayList<VisualSpeakDeviceBean> result) {
                // Records "deviceId size" of the list, e.g. "door1 1" when the room has a single
                // door station.
                got.add(result.get(0).getDeviceId() + " " + result.size());
            }

            public void onFailure(String code, String msg) {
                got.add(code);
            }
        });
        // Puts door1 in the calling state, which the status query then reports.
        VisualTalkHandlers.stationEvent("door1", "r101", VisualTalkHandlers.DEVICE_CALL);
        idle();
        CommunitySdk.getVisualSpeakManager().getVisualSpeakDeviceStatus("door1", "c1", "r101", "", new ITuyaCommunityResultCallback<DeviceMessageType>() {
            public void onSuccess(DeviceMessageType result) {
                got.add(result);
            }

            public void onFailure(String code, String msg) {
                got.add(code);
            }
        });
        // Drains the looper so both callbacks have run before the checks.
        idle();
        assertEquals("door1 1", got.get(0));
        assertEquals(DeviceMessageType.DEVICE_CALL, got.get(1));
    }
}
