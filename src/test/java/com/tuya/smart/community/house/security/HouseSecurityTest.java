/*
 * Opens the house security screens through Router and checks each result both on screen and in the
 * security object of Cloud.state(). Screens are chained: next reads an activity's next started
 * intent, and start builds the activity that intent names, with the intent, then idles. After each
 * action, idle runs the main looper's pending work before the cloud or the views are read. The
 * alarm test builds MainActivity first; an alarm raised in the cloud then starts the records
 * screen, and its intent is read from the application rather than from an activity.
 */
package com.tuya.smart.community.house.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.privirel.shequ.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cloud.Cloud;
import cloud.SecurityHandlers;
import unnamed.H5UrlBuilder;
import unnamed.R;
import unnamed.Router;

/**
 * House security from its route: status and arming, zones (detail, rename, delete), and an alarm
 * raised in the cloud opening the alarm records, where it is ignored and deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class HouseSecurityTest {

    @Before
    public void setUp() {
        // The reset comes before any screen is built, so each test starts from the same security
        // state.
        Cloud.reset();
        idle();
    }

    @Test
    public void armAndDisarm() {
        Activity home = openSecurity();
        assertEquals("Disarmed", text(home, R.id.tv_security_status));
        // Arm away, then disarm. The cloud records two commands, both for mode m1, with enable 1
        // and then 0; they are joined into one string so a single assertion checks their order and
        // values.
        home.findViewById(R.id.btn_arm_away).performClick();
        idle();
        assertEquals("Armed (away)", text(home, R.id.tv_security_status));
        home.findViewById(R.id.btn_disarm).performClick();
        idle();
        assertEquals("Disarmed", text(home, R.id.tv_security_status));
        JSONArray commands = security().getJSONArray("commands");
        assertEquals("m1 1, m1 0", commands.getJSONObject(0).getString("defenceZoneModeId") + " "
                + commands.getJSONObject(0).get("enable") + ", " + commands.getJSONObject(1).getString("defenceZoneModeId")
                + " " + commands.getJSONObject(1).get("enable"));
    }

    @Test
    public void zonesRenameAndDelete() {
        Activity home = openSecurity();
        home.findViewById(R.id.btn_zones).performClick();
        Activity zones = next(home);
        // Two zones. performItemClick passes no row view and picks the row by position, so
        // position 0 opens the first zone, whose devices read Door sensor.
        ListView list = zones.findViewById(R.id.lv_zones);
        assertEquals(2, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);
        Activity zone = next(zones);
        assertEquals("Door sensor", text(zone, R.id.tv_zone_devices));
        ((TextView) zone.findViewById(R.id.et_zone_name)).setText("Main door");
        zone.findViewById(R.id.btn_zone_save).performClick();
        idle();
        // Saving writes the new name to zone 0 in the cloud.
        assertEquals("Main door", security().getJSONArray("zones").getJSONObject(0).getString("name"));

        list.performItemClick(null, 1, 1);
        Activity second = next(zones);
        // Delete asks for confirmation, and the positive button removes the second zone, leaving
        // one.
        second.findViewById(R.id.btn_zone_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(1, security().getJSONArray("zones").size());
    }

    @Test
    public void alarmOpensRecordsToIgnoreAndDelete() {
        // MainActivity is built but never used here; the intent is then read from the
        // application's shadow.
        Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        JSONObject alarm = SecurityHandlers.raiseAlarm("sd1", "Door opened");
        idle();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The intent carries the raised alarm's record id, so the records screen opens on that
        // alarm.
        assertEquals(alarm.getString("alarmRecordId"), opened.getStringExtra("alarmRecordId"));
        Activity records = start(opened);
        RecyclerView list = records.findViewById(R.id.rv_security_list);
        // Two records: the raised alarm and one already in the security state.
        assertEquals(2, list.getAdapter().getItemCount());

        records.findViewById(R.id.btn_ignore_alarm).performClick();
        idle();
        // Ignoring the alarm sets its status to 1 in the cloud.
        assertEquals(1, alarm(alarm.getString("alarmRecordId")).getIntValue("status"));

        // The long click needs laid-out rows, so the window is measured and laid out first.
        layout(records);
        list.getChildAt(0).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // Confirming the long-click prompt removes the raised alarm, which shows row 0 is that
        // alarm; one row is left.
        assertNull(alarm(alarm.getString("alarmRecordId")));
        assertEquals(1, list.getAdapter().getItemCount());
    }

    /**
     * The bare Activity only serves as the builder's context, so the route's started intent is
     * read from its shadow.
     */
    private static Activity openSecurity() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Router.open(new H5UrlBuilder(host, "community_house_security"));
        return next(host);
    }

    private static Activity next(Activity from) {
        return start(shadowOf(from).getNextStartedActivity());
    }

    /**
     * Loads the class named by the intent's component, builds it with that intent through setup
     * and idles. An unknown class name fails the test with an AssertionError.
     */
    private static Activity start(Intent intent) {
        try {
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Lays out the whole window at 720 by 1280 pixels so the RecyclerView's rows exist for
     * getChildAt.
     */
    private static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static JSONObject security() {
        return Cloud.state().getJSONObject("security");
    }

    /**
     * Searches the alarms array by alarmRecordId and returns null once the record is gone, which
     * the delete check relies on.
     */
    private static JSONObject alarm(String id) {
        for (Object o : security().getJSONArray("alarms")) {
            if (id.equals(((JSONObject) o).getString("alarmRecordId"))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /**
     * Runs only the tasks already due on the main looper, without moving its clock.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
