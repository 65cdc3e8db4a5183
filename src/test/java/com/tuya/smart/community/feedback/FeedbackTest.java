/*
 * Checks sending feedback and the feedback record list under Robolectric, on a tall 411 by 2000 dp
 * screen unless a test asks for a shorter one. Each test resets Cloud and starts MainActivity,
 * which serves as the source of the router link to the feedback screen. settle moves the
 * main-looper clock a second in steps so delayed posts run. Outcomes are judged by the Cloud
 * feedbacks array, the screen title, a dialog's state and the adapter item counts of the lists.
 */
package com.tuya.smart.community.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import androidx.viewpager.widget.ViewPager;

import com.privirel.shequ.MainActivity;
import com.tuya.smart.community.choose_pic.ChoosePicPreviewActivity;
import com.tuya.smart.community.feedback.activity.FeedbackActivity;
import com.tuya.smart.community.feedback.activity.FeedbackRecordActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import cloud.Cloud;
import unnamed.R;
import unnamed.Router;

/**
 * Feedback to the property office from the app's start: send a complaint with a picture, see the
 * result page and find it in the record list, whose pages load as the list scrolls.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2000dp")
public class FeedbackTest {
    /**
     * Built fresh before each test; only openFeedback uses it, as the activity the router starts
     * from.
     */
    private Activity main;

    @Before
    public void setUp() {
        Cloud.reset();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets the main screen's startup loads finish before any test opens another screen.
        settle();
    }

    /**
     * Moves the main-looper clock one second in ten 100 ms steps, running everything that falls
     * due along the way.
     */
    private static void settle() {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private FeedbackActivity openFeedback() {
        // The started intent is consumed here and used to build the feedback screen, so its extras
        // reach it.
        Router.open(main, "community_service_feedback");
        Intent intent = shadowOf(main).getNextStartedActivity();
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, intent).setup().get();
        settle();
        return feedback;
    }

    /**
     * Opens the type selector and picks its first item, which the sent type "1" below shows to be
     * a complaint.
     */
    private static void chooseComplaint(Activity feedback) {
        feedback.findViewById(R.id.item_view_select_type).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(dialog).clickOnItem(0);
    }

    private static JSONArray feedbacks() {
        return Cloud.state().getJSONArray("feedbacks");
    }

    @Test
    public void complaintWithPictureIsSentAndListed() throws Exception {
        FeedbackActivity feedback = openFeedback();
        chooseComplaint(feedback);
        ((EditText) feedback.findViewById(R.id.et_feedback_content)).setText("The lift in Building 1 is noisy");
        // The text is 31 characters long against a limit of 300.
        assertEquals("31/300", ((TextView) feedback.findViewById(R.id.tv_input_length)).getText().toString());

        RecyclerView pics = feedback.findViewById(R.id.rv_selected_pics);
        // Clicking the first tile starts a GET_CONTENT pick for a result, answered below with the
        // Uri of a small temporary file.
        pics.getChildAt(0).performClick();
        Intent pick = shadowOf(feedback).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File picture = File.createTempFile("lift", ".jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{1, 2, 3});
        }
        shadowOf(feedback).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The picked picture is added asynchronously, so this waits up to 50 rounds of settling
        // and 20 ms sleeps until the adapter reaches two items.
        for (int i = 0; i < 50 && pics.getAdapter().getItemCount() < 2; i++) {
            settle();
            Thread.sleep(20);
        }
        settle();

        feedback.findViewById(R.id.btn_commit).performClick();
        settle();
        // The commit must store type "1", the text, and one image, and switch the title to the
        // success string.
        JSONObject sent = feedbacks().getJSONObject(0);
        assertEquals("1", sent.getString("type"));
        assertEquals("The lift in Building 1 is noisy", sent.getString("feedback"));
        assertEquals(1, sent.getJSONArray("feedbackImg").size());
        assertEquals(feedback.getString(R.string.ty_community_service_feedback_commit_success), feedback.getTitle().toString());

        // The record list is opened directly and must show the new entry with its one picture.
        FeedbackRecordActivity record = Robolectric.buildActivity(FeedbackRecordActivity.class).setup().get();
        settle();
        RecyclerView list = record.findViewById(R.id.rv_feedback);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("The lift in Building 1 is noisy",
                ((TextView) list.getChildAt(0).findViewById(R.id.tv_feedback_content)).getText().toString());
        assertEquals(1, ((RecyclerView) list.getChildAt(0).findViewById(R.id.rv_pics)).getAdapter().getItemCount());
    }

    @Test
    public void feedbackWithoutTextIsRefused() {
        FeedbackActivity feedback = openFeedback();
        chooseComplaint(feedback);
        ((EditText) feedback.findViewById(R.id.et_feedback_content)).setText("   ");
        assertFalse(feedback.findViewById(R.id.btn_commit).isEnabled());
        feedback.findViewById(R.id.btn_commit).performClick();
        settle();
        assertEquals(0, feedbacks().size());
    }

    @Test
    public void commitWithoutCommunityInfoClosesTheLoadingDialog() {
        // the house is gone from the cloud: the community info fails
        Cloud.state().getJSONArray("houses").clear();
        FeedbackActivity feedback = openFeedback();
        chooseComplaint(feedback);
        ((EditText) feedback.findViewById(R.id.et_feedback_content)).setText("The gate is stuck");
        feedback.findViewById(R.id.btn_commit).performClick();
        settle();
        // The latest dialog is the loading dialog shown for the commit; it must be closed once the
        // community lookup fails.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    @Config(qualifiers = "w411dp-h640dp")
    public void recordListLoadsTheNextPageAtTheEnd() {
        for (int i = 0; i < 25; i++) {
            JSONObject f = new JSONObject();
            f.put("uid", "u1");
            f.put("projectId", "c1");
            f.put("roomId", "r101");
            f.put("type", "2");
            f.put("feedback", "Thanks " + i);
            f.put("gmtCreate", 1719800000000L);
            f.put("replyFlag", "0");
            feedbacks().add(f);
        }
        FeedbackRecordActivity record = Robolectric.buildActivity(FeedbackRecordActivity.class).setup().get();
        settle();
        RecyclerView list = record.findViewById(R.id.rv_feedback);
        // A first page of 20 is expected; scrolling to the end must load the remaining 5.
        assertEquals(20, list.getAdapter().getItemCount());
        list.smoothScrollBy(0, 100000);
        settle();
        assertEquals(25, list.getAdapter().getItemCount());
    }

    @Test
    @Config(qualifiers = "w411dp-h640dp")
    public void aFailedRecordPageLoadsOnTheNextScroll() {
        for (int i = 0; i < 25; i++) {
            feedbacks().add(JSONObject.parseObject("{uid:'u1',projectId:'c1',roomId:'r101',type:'2',feedback:'Thanks " + i
                    + "',gmtCreate:1719800000000,replyFlag:'0'}"));
        }
        FeedbackRecordActivity record = Robolectric.buildActivity(FeedbackRecordActivity.class).setup().get();
        settle();
        RecyclerView list = record.findViewById(R.id.rv_feedback);
        // the house is gone for a moment: the second page fails, then loads on the next scroll
        JSONArray houses = (JSONArray) Cloud.state().getJSONArray("houses").clone();
        Cloud.state().getJSONArray("houses").clear();
        list.smoothScrollBy(0, 100000);
        settle();
        Cloud.state().getJSONArray("houses").addAll(houses);
        // Scrolling up a little moves away from the end, so the next scroll reaches it again and
        // retries the page.
        list.scrollBy(0, -100);
        list.smoothScrollBy(0, 100000);
        settle();
        assertEquals(25, list.getAdapter().getItemCount());
    }

    @Test
    public void tappingARecordPictureOpensItsPreview() {
        // A record with two pictures; tapping the second must open the preview at "2/2", which is
        // pager item 1 since items count from zero.
        JSONObject f = JSONObject.parseObject("{uid:'u1',projectId:'c1',roomId:'r101',type:'1',feedback:'Broken lamp',"
                + "gmtCreate:1719800000000,replyFlag:'0',feedbackImg:['/tmp/lamp1.jpg','/tmp/lamp2.jpg']}");
        feedbacks().add(f);
        FeedbackRecordActivity record = Robolectric.buildActivity(FeedbackRecordActivity.class).setup().get();
        settle();
        RecyclerView pics = ((RecyclerView) record.findViewById(R.id.rv_feedback)).getChildAt(0).findViewById(R.id.rv_pics);
        pics.getChildAt(1).findViewById(R.id.iv_feedback_record_pic).performClick();
        Intent started = shadowOf(record).getNextStartedActivity();
        assertEquals(ChoosePicPreviewActivity.class.getName(), started.getComponent().getClassName());
        ChoosePicPreviewActivity preview = Robolectric.buildActivity(ChoosePicPreviewActivity.class, started).setup().get();
        assertEquals("2/2", ((TextView) preview.findViewById(R.id.tv_preview_page)).getText().toString());
        assertEquals(1, ((ViewPager) preview.findViewById(R.id.vp_preview)).getCurrentItem());
    }
}
