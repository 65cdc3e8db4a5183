/*
 * Robolectric tests of the car screens opened through the ty_sq_car_info_module_binding_car_list
 * route, against a reset cloud state whose cars section they read and change. openCarList starts
 * the route from a plain activity and builds the list. next() then builds whichever activity was
 * started last, found by class name, so tests follow each flow without naming screens. layout()
 * forces a 720 by 1280 pass before rows are read, and touch() sends MotionEvents through
 * dispatchTouchEvent so taps and swipes go through the views' own touch handling.
 */
package com.tuya.smart.carmanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import cloud.Cloud;
import unnamed.H5UrlBuilder;
import unnamed.R;
import unnamed.Router;

/**
 * The car jobs from the personal centre's route: add and certify a car, its monthly cards and
 * pay page, the pass records, and swipe-to-delete.
 */
@RunWith(RobolectricTestRunner.class)
public class CarManageTest {

    @Before
    public void setUp() {
        Cloud.reset();
        idle();
    }

    @Test
    public void residentAddsAndCertifiesACar() throws Exception {
        Activity list = openCarList();
        // One car, ZA12345, is on the list at start.
        assertEquals(1, rows(list).size());
        // the add button's word; a tap on it reaches the button
        int[] at = new int[2];
        // Finds the shown word, then presses and lifts 20 px inside its top-left corner. The tap
        // travels down from the decor view, unlike a performClick on the text view.
        findText(list.getWindow().getDecorView(), list.getString(R.string.car_add)).getLocationInWindow(at);
        touch(list.getWindow().getDecorView(), MotionEvent.ACTION_DOWN, at[0] + 20, at[1] + 20);
        touch(list.getWindow().getDecorView(), MotionEvent.ACTION_UP, at[0] + 20, at[1] + 20);
        idle();
        Activity cert = next(list);

        // The screen refuses an empty plate; the cloud refuses a plate already registered.
        cert.findViewById(R.id.btn_next).performClick();
        // The screen refuses an empty plate before asking the cloud.
        assertEquals(cert.getString(R.string.car_num_empty), ShadowToast.getTextOfLatestToast());
        ((TextView) cert.findViewById(R.id.et_car_num)).setText("ZA12345");
        cert.findViewById(R.id.btn_next).performClick();
        idle();
        // ZA12345 is already registered, so no screen is started.
        assertNull(shadowOf(cert).getNextStartedActivity());
        ((TextView) cert.findViewById(R.id.et_car_num)).setText("ZB777");
        cert.findViewById(R.id.btn_next).performClick();
        idle();
        Activity owner = next(cert);
        assertEquals("ZB777", ((TextView) owner.findViewById(R.id.tv_owner_car_num)).getText().toString());

        // The license photo comes back as a picked three-byte file.
        owner.findViewById(R.id.btn_pick_license).performClick();
        Intent pick = shadowOf(owner).getNextStartedActivityForResult().intent;
        File photo = File.createTempFile("license", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3});
        }
        shadowOf(owner).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        View submit = owner.findViewById(R.id.btn_submit);
        // The submit button turns on only after the picked photo has been handled, which needs
        // real time. The test waits up to 100 rounds of 50 ms.
        for (int i = 0; i < 100 && !submit.isEnabled(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue(submit.isEnabled());
        submit.performClick();
        idle();
        // Submitting returns to a new car list, which lists the old plate and then the new one.
        Activity back = next(owner);
        List<String> plates = new ArrayList<>();
        for (View row : rows(back)) {
            plates.add(((TextView) row.findViewById(R.id.tv_car_num)).getText().toString());
        }
        assertEquals("[ZA12345, ZB777]", plates.toString());
        JSONObject added = Cloud.state().getJSONObject("cars").getJSONArray("vehicles").getJSONObject(1);
        // The new car is stored with reviewStatus "0", and its license image value starts with
        // "tmp".
        assertEquals("0", added.getString("reviewStatus"));
        assertTrue(added.getString("drivingLicenseImg").startsWith("tmp"));
    }

    @Test
    public void monthlyCardsPayPageAndPassRecords() {
        Activity list = openCarList();
        rows(list).get(0).findViewById(R.id.tv_month_card).performClick();
        idle();
        Activity cards = next(list);
        RecyclerView cardList = cards.findViewById(R.id.rv_car_list);
        // Two cards, then the add-card row.
        assertEquals(3, cardList.getAdapter().getItemCount());
        // Laying out creates the card rows so that getChildAt finds them.
        layout(cards);
        cardList.getChildAt(2).findViewById(R.id.btn_pay_monthly_card).performClick();
        idle();
        Intent pay = shadowOf(cards).getNextStartedActivity();
        // The pay page's url ends with project c1 and vehicle v1.
        assertTrue(pay.getStringExtra("url").endsWith("projectId=c1&residentVehicleId=v1"));

        ((View) findText(list.getWindow().getDecorView(), list.getString(R.string.pass_record))).performClick();
        Activity records = next(list);
        RecyclerView recordList = records.findViewById(R.id.rv_car_list);
        assertEquals(2, recordList.getAdapter().getItemCount());
        layout(records);
        // The first of the two pass records is an entry.
        assertEquals("Entry", ((TextView) recordList.getChildAt(0).findViewById(R.id.tv_pass_direction)).getText().toString());
    }

    @Test
    public void swipeDeletesACar() {
        Activity list = openCarList();
        RecyclerView cars = list.findViewById(R.id.car_info_list);
        swipeOpen(cars, 0);
        // Lets the clock run a second so that timed work from the swipe settles before the delete
        // tap.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        tapDeleteAndConfirm(cars, 0);
        idle();
        assertTrue(Cloud.state().getJSONObject("cars").getJSONArray("vehicles").isEmpty());
        assertEquals(0, cars.getAdapter().getItemCount());
    }

    @Test
    public void secondDeleteWhileTheFirstIsPendingRemovesItsOwnRow() {
        // A second car, v2, joins before the list opens, so there are two rows.
        Cloud.state().getJSONObject("cars").getJSONArray("vehicles").add(JSONObject.parseObject(
                "{residentVehicleId:'v2',projectId:'c1',uid:'u1',carNum:'ZB777',reviewStatus:'1',bindStatus:0}"));
        Activity list = openCarList();
        RecyclerView cars = list.findViewById(R.id.car_info_list);
        // The first delete's answer has not come when the second car is deleted.
        for (int i = 0; i < 2; i++) {
            swipeOpen(cars, i);
            // No idle() runs inside the loop, so the second delete is sent before the first one is
            // answered.
            tapDeleteAndConfirm(cars, i);
        }
        idle();
        assertTrue(Cloud.state().getJSONObject("cars").getJSONArray("vehicles").isEmpty());
        assertEquals(0, cars.getAdapter().getItemCount());
    }

    @Test
    public void aFailedPassRecordPageLoadsOnTheNextScroll() {
        JSONArray passes = Cloud.state().getJSONObject("cars").getJSONArray("passRecords");
        // Twenty-three copies of the first record, each with its own recordId, bring the records
        // to 2 + 23 = 25, more than two pages of 10.
        for (int i = 0; i < 23; i++) {
            JSONObject more = (JSONObject) passes.getJSONObject(0).clone();
            more.put("recordId", "more" + i);
            passes.add(more);
        }
        Activity list = openCarList();
        ((View) findText(list.getWindow().getDecorView(), list.getString(R.string.pass_record))).performClick();
        Activity records = next(list);
        RecyclerView recordList = records.findViewById(R.id.rv_car_list);
        layout(records);
        assertEquals(10, recordList.getAdapter().getItemCount());

        // the community is gone for a moment: the second page fails, then loads on the next scroll
        JSONArray communities = (JSONArray) Cloud.state().getJSONArray("communities").clone();
        Cloud.state().getJSONArray("communities").clear();
        scrollToEnd(recordList);
        // After the failed load, the loading dialog is no longer showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        Cloud.state().getJSONArray("communities").addAll(communities);
        scrollToEnd(recordList);
        // Once the communities are back, the next scroll loads the second page: 10 + 10 = 20 rows.
        assertEquals(20, recordList.getAdapter().getItemCount());
    }

    private static Activity openCarList() {
        // A plain activity gives the router a context to start from.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Router.open(new H5UrlBuilder(host, "ty_sq_car_info_module_binding_car_list"));
        Activity list = next(host);
        // Lays out the list so that rows can be read at once.
        layout(list);
        return list;
    }

    private static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<? extends Activity> screen;
        try {
            // The class comes from the started intent's component name.
            screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            // A missing class becomes an AssertionError, so the test fails without needing a
            // throws clause.
            throw new AssertionError(e);
        }
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    private static List<View> rows(Activity list) {
        // Only laid-out children are returned, so rows below 1280 px are not counted.
        layout(list);
        RecyclerView cars = list.findViewById(R.id.car_info_list);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < cars.getChildCount(); i++) {
            rows.add(cars.getChildAt(i));
        }
        return rows;
    }

    private static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // Exact 720 by 1280 specs give a fixed screen size. The idle() afterwards runs work posted
        // during layout.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        idle();
    }

    private static TextView findText(View view, String text) {
        // Matches the whole text exactly. The search goes depth first in child order and returns
        // the first match, or null when nothing matches.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Swipes the row to the left, which uncovers its delete button at the right edge. */
    private static void swipeOpen(RecyclerView cars, int index) {
        // Presses 4 px inside the right edge at the row's vertical centre, moves 60 px left, then
        // moves to x 0 and lifts there.
        View row = cars.getChildAt(index);
        float y = row.getTop() + row.getHeight() / 2f;
        float right = cars.getWidth() - 4;
        touch(cars, MotionEvent.ACTION_DOWN, right, y);
        touch(cars, MotionEvent.ACTION_MOVE, right - 60, y);
        touch(cars, MotionEvent.ACTION_MOVE, 0, y);
        touch(cars, MotionEvent.ACTION_UP, 0, y);
    }

    private static void tapDeleteAndConfirm(RecyclerView cars, int index) {
        // Taps the same right-edge point where the swipe uncovered the delete button, then
        // confirms with the latest dialog's positive button.
        View row = cars.getChildAt(index);
        float y = row.getTop() + row.getHeight() / 2f;
        float right = cars.getWidth() - 4;
        touch(cars, MotionEvent.ACTION_DOWN, right, y);
        touch(cars, MotionEvent.ACTION_UP, right, y);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // The down time and event time are both now, with no meta keys. recycle() returns the
        // event to the pool after it has been dispatched.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static void scrollToEnd(RecyclerView list) {
        // The short scroll up gives the long scroll room to move even when the list already sits
        // at its end. Advancing the clock by a second lets the smooth scroll run and the load it
        // starts be answered.
        list.scrollBy(0, -100);
        list.smoothScrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    private static void idle() {
        // Runs the main looper's tasks that are due now without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
