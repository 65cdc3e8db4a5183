/*
 * Runs the repair work-order flow under Robolectric from a fresh app start: filing an order,
 * listing, viewing details with the progress timeline, evaluating and cancelling. Each test resets
 * the Cloud state and starts MainActivity, then walks screens with next(), which takes the started
 * intent, checks its target class and builds that activity. The tests assert both the screens and
 * the Cloud's "workOrders" array, which starts with one seeded order. The class runs on a
 * 2000dp-tall screen so RecyclerView lays out all rows and row() can reach them by position. The
 * last test calls the work-order SDK directly.
 */
package com.tuya.smart.community.workorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.privirel.shequ.MainActivity;
import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.workorder.api.ITuyaCommunityWorkOrder;
import com.tuya.community.android.workorder.api.ITuyaCommunityWorkOrderPlugin;
import com.tuya.smart.community.common.model.choose_pic.ChoosePicManager;
import com.tuya.smart.community.workorder.bean.WorkOrderBeanList;
import com.tuya.smart.community.workorder.bean.WorkOrderEvaluateRequestBean;
import com.tuya.smart.community.workorder.view.activity.CreateWorkOrderActivity;
import com.tuya.smart.community.workorder.view.activity.MyEvaluationActivity;
import com.tuya.smart.community.workorder.view.activity.RepairHomeActivity;
import com.tuya.smart.community.workorder.view.activity.WorkOrderDetailActivity;
import com.tuya.smart.community.workorder.view.activity.WorkOrderMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Base64;
import java.util.Map;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import cloud.Cloud;
import unnamed.CommunityPluginLoader;
import unnamed.R;
import unnamed.Router;

/**
 * Repair work orders from the app's start: file one, list, detail, evaluate, cancel.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2000dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WorkOrderTest {
    /**
     * Starting point for routes and direct detail launches; each test gets a new one.
     */
    private Activity main;

    @Before
    public void setUp() {
        Cloud.reset();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets startup requests finish before the test opens any screen.
        settle();
    }

    private static void settle() {
        // Advances the main looper clock ten times by 100 ms, about one second in all, so delayed
        // tasks and cloud replies posted within that time run.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // The intent is consumed, so a second call for the same start would see the next one or
        // null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    private static String text(View root, int id) {
        // Throws ClassCastException if the id is not a TextView and NullPointerException if it is
        // absent, which fails the test at that step.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static View row(Activity activity, int list, int position) {
        // Returns only a row that is laid out; on a short screen, rows below the fold are null
        // here.
        return ((RecyclerView) activity.findViewById(list)).getChildAt(position);
    }

    private RepairHomeActivity openRepair() {
        // Opens the repair home through the app router by route name, the same way the app's menus
        // do.
        Router.open(main, "community_service_repair");
        return next(main, RepairHomeActivity.class);
    }

    private CreateWorkOrderActivity openFormWithCategory() {
        // Goes home, then the home repair entry, then the category picker, confirmed with its
        // initial selection, which the filing test reads as "Home repair/Water and drains".
        RepairHomeActivity home = openRepair();
        home.findViewById(R.id.ll_home_repair).performClick();
        CreateWorkOrderActivity form = next(home, CreateWorkOrderActivity.class);
        form.findViewById(R.id.csl_category_pick).performClick();
        settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        return form;
    }

    private static JSONObject order(int index) {
        // Reads a work order from the Cloud; index 0 is the seeded order unless a test added one
        // before it.
        return Cloud.state().getJSONArray("workOrders").getJSONObject(index);
    }

    @Test
    public void fileRepairWithCategoryTextAndPicture() throws Exception {
        CreateWorkOrderActivity form = openFormWithCategory();
        assertEquals("Home repair", ((Toolbar) form.findViewById(R.id.toolbar_top_view)).getTitle().toString());
        assertEquals("Home repair/Water and drains", text(form, R.id.tv_category_pick));
        ((EditText) form.findViewById(R.id.et_order_content)).setText("The bathroom drain is blocked");
        // The counter shows typed length over the maximum: the description has 29 characters, so
        // "29/200".
        assertEquals("29/200", text(form, R.id.tv_input_length));
        form.findViewById(R.id.rl_appointment_time).performClick();
        Dialog slots = ShadowDialog.getLatestDialog();
        ((ListView) slots.findViewById(R.id.loop_view_date)).performItemClick(null, 1, 1);
        // Picks position 1 of the date list and confirms with the first slot, so the time ends in
        // " 0:00-1:00" and the filed start lies after now.
        slots.findViewById(R.id.tv_confirm).performClick();
        assertTrue(text(form, R.id.tv_appointment_time).endsWith(" 0:00-1:00"));

        // Cell 0 of the picture grid starts the picker with ACTION_GET_CONTENT; the test then
        // answers it itself.
        row(form, R.id.rv_selected_pics, 0).performClick();
        Intent pick = shadowOf(form).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Writes a small image decoded from the Base64 text, so the picture loader has a real file
        // to read.
        File picture = File.createTempFile("drain", ".jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(Base64.getDecoder().decode(
                    "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg=="));
        }
        // Calls onActivityResult directly with the picker's request code and the file URI, as the
        // system would after a pick.
        form.onActivityResult(ChoosePicManager.REQUEST_CHOOSE_PIC, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The picture is handled off the main thread, so this polls up to 50 times, settling and
        // sleeping 20 ms, until the grid holds two items.
        for (int i = 0; i < 50 && ((RecyclerView) form.findViewById(R.id.rv_selected_pics)).getAdapter().getItemCount() < 2; i++) {
            settle();
            Thread.sleep(20);
        }

        form.findViewById(R.id.tv_submit).performClick();
        settle();
        JSONObject filed = order(0);
        assertEquals("Pending", filed.getString("status"));
        assertEquals("The bathroom drain is blocked", filed.getString("orderContent"));
        assertEquals("Home repair/Water and drains", filed.getString("categoryName"));
        assertEquals("r101", filed.getString("roomId"));
        assertEquals(1, filed.getJSONArray("attachments").size());
        // The chosen date makes the order's start date lie after the current time.
        assertTrue(filed.getLongValue("expireStartDate") > System.currentTimeMillis());

        // the success toast stays 2 s before "my work orders" opens
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // After the toast's 2 s the form starts the order list, where the new order is the first
        // row.
        WorkOrderMainActivity list = next(form, WorkOrderMainActivity.class);
        assertEquals("The bathroom drain is blocked", text(row(list, R.id.rv_orders, 0), R.id.tv_order_content));
        assertEquals("Pending", text(row(list, R.id.rv_orders, 0), R.id.tv_order_status));
    }

    @Test
    public void confirmingTodayAfterElevenPmKeepsTheForm() {
        CreateWorkOrderActivity form = openFormWithCategory();
        // the phone's clock shows 23:30: today has no slot left
        TimeZone zone = TimeZone.getDefault();
        // Offset in minutes that makes local time read 23:30. Example: at 10:00 UTC (minute 600),
        // (1410 - 600 + 1440) % 1440 = 810, i.e. +13:30.
        int offset = (int) ((23 * 60 + 30 - System.currentTimeMillis() / 60000 % (24 * 60) + 24 * 60) % (24 * 60));
        // Offsets above 14 h are turned negative, e.g. 1000 min becomes -440, so the zone stays
        // within -10 h to +14 h.
        TimeZone.setDefault(new SimpleTimeZone((offset > 14 * 60 ? offset - 24 * 60 : offset) * 60000, "late"));
        try {
            String before = text(form, R.id.tv_appointment_time);
            form.findViewById(R.id.rl_appointment_time).performClick();
            settle();
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
            // With no slot left today, confirming leaves the time text unchanged and the form
            // open.
            assertEquals(before, text(form, R.id.tv_appointment_time));
        } finally {
            // Restores the zone so later tests in the same JVM read real local time.
            TimeZone.setDefault(zone);
        }
    }

    @Test
    @Config(qualifiers = "w411dp-h640dp")
    public void failedLoadMoreAsksForTheSamePageAgain() {
        for (int i = 0; i < 20; i++) {
            // Copies order 0 with a new id; with the seeded order, 21 orders exist, more than the
            // first page of 15.
            JSONObject more = JSONObject.parseObject(order(0).toJSONString());
            more.put("serviceOrderId", "more" + i);
            Cloud.state().getJSONArray("workOrders").add(more);
        }
        RepairHomeActivity home = openRepair();
        home.findViewById(R.id.tv_right_color).performClick();
        WorkOrderMainActivity list = next(home, WorkOrderMainActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_orders);
        assertEquals(15, rows.getAdapter().getItemCount());

        // the house is gone for a moment: the second page fails, then loads on the next scroll
        JSONArray houses = (JSONArray) Cloud.state().getJSONArray("houses").clone();
        // Emptying "houses" makes the second page's request fail.
        Cloud.state().getJSONArray("houses").clear();
        rows.scrollBy(0, 100000);
        settle();
        // After houses are restored, scrolling up and down again repeats the load; the same page
        // then brings the last 6, giving 15 + 6 = 21 rows.
        Cloud.state().getJSONArray("houses").addAll(houses);
        rows.scrollBy(0, -100);
        rows.scrollBy(0, 100000);
        settle();
        assertEquals(21, rows.getAdapter().getItemCount());
    }

    @Test
    public void emptyDescriptionIsRefused() {
        CreateWorkOrderActivity form = openFormWithCategory();
        ((EditText) form.findViewById(R.id.et_order_content)).setText("   ");
        // Whitespace-only text counts as empty, so submit is disabled and the click below files
        // nothing.
        assertFalse(form.findViewById(R.id.tv_submit).isEnabled());
        form.findViewById(R.id.tv_submit).performClick();
        settle();
        // Only the seeded order remains.
        assertEquals(1, Cloud.state().getJSONArray("workOrders").size());
    }

    @Test
    public void listDetailEvaluateThenListShowsEvaluated() {
        RepairHomeActivity home = openRepair();
        home.findViewById(R.id.tv_right_color).performClick();
        WorkOrderMainActivity list = next(home, WorkOrderMainActivity.class);
        // The seeded order is completed, so its row shows "Completed".
        assertEquals("Completed", text(row(list, R.id.rv_orders, 0), R.id.tv_order_status));

        row(list, R.id.rv_orders, 0).performClick();
        WorkOrderDetailActivity detail = next(list, WorkOrderDetailActivity.class);
        assertEquals("Completed", text(detail, R.id.tv_status_name));
        assertEquals(4, ((RecyclerView) detail.findViewById(R.id.rv_progress)).getAdapter().getItemCount());
        // Row 1 of the timeline names the assigned worker; row 3 holds the evaluation button.
        assertEquals("Worker: Li Qiang", text(row(detail, R.id.rv_progress, 1), R.id.tv_desc));

        row(detail, R.id.rv_progress, 3).findViewById(R.id.tv_evaluation).performClick();
        settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RatingBar) dialog.findViewById(R.id.rb_evaluate)).setRating(4);
        ((EditText) dialog.findViewById(R.id.et_evaluate)).setText("Quick and tidy");
        dialog.findViewById(R.id.tv_confirm).performClick();
        settle();

        // Evaluating closes the order in the Cloud, the detail shows the evaluation link, and the
        // list left open underneath now shows "Evaluated".
        assertEquals("Closed", order(0).getString("status"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_my_evaluation).getVisibility());
        assertEquals("Evaluated", text(row(list, R.id.rv_orders, 0), R.id.tv_order_status));

        detail.findViewById(R.id.tv_my_evaluation).performClick();
        MyEvaluationActivity mine = next(detail, MyEvaluationActivity.class);
        assertEquals("Quick and tidy", text(mine, R.id.tv_evaluation_content));
    }

    @Test
    public void cancelPendingOrder() throws Exception {
        JSONObject add = new JSONObject();
        add.put("roomId", "r101");
        add.put("orderContent", "Corridor light flickers");
        add.put("categoryId", 13);
        // Files an order through the Cloud API by name and version; the reply is a JSON string
        // holding the new order id.
        String id = JSON.parseObject(Cloud.call("tuya.industry.estate.app.service.order.add", "3.0", add), String.class);

        // Starts the detail directly with community, order id and status, skipping the list.
        WorkOrderDetailActivity.start(main, "c1", id, "Pending");
        WorkOrderDetailActivity detail = next(main, WorkOrderDetailActivity.class);
        assertEquals("Pending", text(detail, R.id.tv_status_name));
        // A step from today shows "Today" and an HH:mm time.
        assertTrue(text(row(detail, R.id.rv_progress, 0), R.id.tv_time).matches("Today \\d\\d:\\d\\d"));
        detail.findViewById(R.id.tv_cancel_order).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();

        // The Cloud stores the cancellation as "Discarded" while the screen shows "Cancelled", and
        // the cancel button is hidden.
        assertEquals("Discarded", order(0).getString("status"));
        assertEquals("Cancelled", text(detail, R.id.tv_status_name));
        assertEquals(View.GONE, detail.findViewById(R.id.tv_cancel_order).getVisibility());
    }

    @Test
    public void longTimelineFoldsAndUnfolds() {
        JSONArray steps = order(0).getJSONArray("progressList");
        for (String type : new String[]{"reassign_claim", "remark", "accept"}) {
            JSONObject step = new JSONObject();
            step.put("operationType", type);
            step.put("operationTime", 1719806000000L);
            // Each insert at index 2 pushes earlier ones down, so the three steps end up after the
            // first two in reverse loop order.
            steps.add(2, step);
        }
        WorkOrderDetailActivity.start(main, "c1", order(0).getString("serviceOrderId"), "Completed");
        WorkOrderDetailActivity detail = next(main, WorkOrderDetailActivity.class);
        // create, accept, 3 added, complete, revisit: 7 steps, the middle 3 folded away
        RecyclerView timeline = detail.findViewById(R.id.rv_progress);
        assertEquals(4, timeline.getAdapter().getItemCount());
        // Row 1 is the fold row counting the hidden steps; clicking its ll_omit shows all 7.
        assertEquals("3 more steps", text(timeline.getChildAt(1), R.id.tv_omit_num));
        timeline.getChildAt(1).findViewById(R.id.ll_omit).performClick();
        settle();
        assertEquals(7, timeline.getAdapter().getItemCount());
    }

    @Test
    public void sdkListsAndRefusesToEvaluateUnfinishedOrder() {
        ITuyaCommunityWorkOrder sdk = CommunityPluginLoader.getService(ITuyaCommunityWorkOrderPlugin.class).getTuyaCommunityWorkOrderInstance();
        final StringBuilder answers = new StringBuilder();
        // Asks for page 1 with 10 orders per page; the third argument is left empty.
        sdk.getWorkOrderList("c1", "r101", "", 1, 10, new ITuyaCommunityResultCallback<WorkOrderBeanList>() {
            @Override
            public void onSuccess(WorkOrderBeanList result) {
                answers.append(result.getData().size()).append(' ').append(result.getData().get(0).getStatus()).append(';');
            }

            @Override
            public void onFailure(String code, String msg) {
                answers.append(code).append(';');
            }
        });
        settle();
        // Moving the seeded order back to "Processing" makes the evaluation below fail.
        order(0).put("status", "Processing");
        WorkOrderEvaluateRequestBean evaluation = new WorkOrderEvaluateRequestBean();
        evaluation.setServiceOrderId(order(0).getString("serviceOrderId"));
        evaluation.setServiceQuality(5);
        evaluation.setServiceSpeed(5);
        sdk.evaluateWorkOrder(evaluation, new ITuyaCommunityResultCallback<Map<String, String>>() {
            @Override
            public void onSuccess(Map<String, String> result) {
                answers.append("evaluated;");
            }

            @Override
            public void onFailure(String code, String msg) {
                answers.append(code).append(';');
            }
        });
        settle();
        // The list reply comes first ("1 Completed"), then the refused evaluation's code.
        assertEquals("1 Completed;ORDER_STATUS_ERROR;", answers.toString());
        // The refused evaluation adds no step to the order's progress list.
        assertEquals(3, order(0).getJSONArray("progressList").size());
    }
}
