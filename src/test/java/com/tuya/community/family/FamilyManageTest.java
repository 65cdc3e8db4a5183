/*
 * Robolectric tests that drive the family management screen opened through the family_management
 * router entry, against cloud state that is reset before each test. setUp starts the route from a
 * plain activity and builds the FamilyManageActivity that the route started. Each test then chains
 * screens by hand: tapRow clicks a member row and returns the request, build creates the screen
 * that was started, and receiveResult hands that screen's result code back to the manage screen.
 * Assertions read house 1001's members straight from the cloud state through member(). After each
 * click, idle() drains the main looper so that posted work has run before anything is checked.
 */
package com.tuya.community.family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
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

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.privirel.shequ.R;
import com.tuya.community.family.manage.activity.FamilyManageActivity;
import com.tuya.community.family.member.activity.InviteMemberActivity;
import com.tuya.community.family.member.activity.MemberApplyActivity;
import com.tuya.community.family.member.activity.MemberDetailActivity;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.community.face.service.FaceCollectionActivity;
import com.tuya.smart.familylist.api.AbsFamilyListService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;

import cloud.Cloud;
import unnamed.LoadingDialogHelper;
import unnamed.Router;
import unnamed.ServiceLocator;

/**
 * Family management as the app reaches it: the family_manage route, then the member screens it
 * starts, and the house switcher from the registry.
 */
@RunWith(RobolectricTestRunner.class)
public class FamilyManageTest {
    /**
     * Kept so that tearDown can destroy the screen that setUp built.
     */
    private ActivityController<FamilyManageActivity> controller;
    private FamilyManageActivity manage;

    @Before
    public void setUp() throws ReflectiveOperationException {
        // Every test starts from the same cloud state, with house 1001 holding the two members ru1
        // and ru2.
        Cloud.reset();
        // a loading dialog an earlier test left showing belongs to that test's (gone) windows
        Field stale = LoadingDialogHelper.class.getDeclaredField("dialog");
        // The field is static, so it is read and cleared with a null receiver.
        stale.setAccessible(true);
        stale.set(null, null);
        // A throwaway activity gives the router a context to start from. Its shadow holds the
        // intent the route started, and building the screen from that intent carries the route's
        // extras into FamilyManageActivity.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Router.open(from, "family_manage");
        controller = Robolectric.buildActivity(FamilyManageActivity.class, shadowOf(from).getNextStartedActivity()).setup();
        manage = controller.get();
        // Lets the member list load that was posted during setup finish before a test reads the
        // list.
        idle();
    }

    @After
    public void tearDown() {
        // Ends the screen's lifecycle so that it does not outlive this test.
        controller.destroy();
    }

    /**
     * Runs the tasks that are due now on the main looper without moving the clock; delayed work
     * needs idleFor instead.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private RecyclerView members() {
        // Without a measure and layout pass, the RecyclerView creates no view holders and
        // findViewHolderForAdapterPosition returns null. The fixed 1080 by 5000 size is tall
        // enough for every row.
        RecyclerView list = manage.findViewById(R.id.rv_member_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list;
    }

    /** Taps a row of the member list and builds the screen it starts; remembers its intent. */
    private ShadowActivity.IntentForResult tapRow(int position, int viewId) {
        // A viewId of 0 means a tap on the row's root container, and any other id taps that child
        // view. A position with no laid-out holder makes this line throw.
        View row = members().findViewHolderForAdapterPosition(position).itemView;
        (viewId == 0 ? row.findViewById(R.id.rl_root_container) : row.findViewById(viewId)).performClick();
        // The screens are started for result, so the returned record keeps the request intent that
        // the manage screen later expects in receiveResult.
        return shadowOf(manage).getNextStartedActivityForResult();
    }

    private static <T extends Activity> T build(Class<T> type, ShadowActivity.IntentForResult started) {
        // Fails with both class names if the tap opened a different screen than the test expected.
        assertEquals(type.getName(), started.intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, started.intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Clicks the child at a zero-based index in the ll_check_group found under the given view. It
     * serves both the invite screen's member type group and the role dialog's decor view.
     */
    private static void checkItem(View group, int index) {
        ((ViewGroup) group.findViewById(R.id.ll_check_group)).getChildAt(index).performClick();
        idle();
    }

    /**
     * Returns the first member of house 1001 whose field equals the value, or null when no member
     * matches. Tests rely on the null to prove a removal, and some of them write to the returned
     * object before calling reload().
     */
    private static JSONObject member(String key, String value) {
        for (Object o : Cloud.find("houses", "homeId", 1001).getJSONArray("members")) {
            // getString turns numbers into text, so numeric fields match as well. Keeping value on
            // the left means a member without the key simply does not match.
            if (value.equals(((JSONObject) o).getString(key))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    @Test
    public void inviteAddsTheMemberAndABadPhoneIsRefused() {
        // Four rows at start: rows 1 and 2 are ru1 and ru2 as the other tests use them, and row 3
        // carries the invite button.
        assertEquals(4, members().getAdapter().getItemCount());
        ShadowActivity.IntentForResult started = tapRow(3, R.id.tv_invite_member_btn);
        InviteMemberActivity invite = build(InviteMemberActivity.class, started);
        EditText phone = invite.findViewById(R.id.et_member_account);
        // The field drops a leading 2, so its text stays empty.
        phone.setText("2");
        assertEquals("", phone.getText().toString());
        // Seven digits are accepted by the field but refused when sending, with the toast checked
        // below.
        phone.setText("1380000");
        ((EditText) invite.findViewById(R.id.et_member_name)).setText("Li Lei");
        View send = invite.findViewById(R.id.tv_send_invite_btn);
        send.performClick();
        assertEquals("Please enter a valid mobile number", ShadowToast.getTextOfLatestToast());
        phone.setText("13800000009");
        // Picks the third member type.
        checkItem(invite.findViewById(R.id.lrgv_member_type_group), 2);
        // Moves the clock a second ahead so that timed work pending since the first send runs,
        // with a second between the two clicks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        send.performClick();
        idle();
        // The latest toast becomes the failure message, so a refused invite shows what the screen
        // said.
        assertTrue(ShadowToast.getTextOfLatestToast(), invite.isFinishing());
        assertEquals("Li Lei", member("mobile", "13800000009").getString("userName"));

        // Returns the invite screen's result to the manage screen, which then shows one more row,
        // five in all.
        shadowOf(manage).receiveResult(started.intent, shadowOf(invite).getResultCode(), null);
        idle();
        assertEquals(5, members().getAdapter().getItemCount());
    }

    @Test
    public void approveTheApplicantThenChangeItsRoleAndRemoveIt() {
        // At start ru2 is not approved, so its row opens the apply screen.
        ShadowActivity.IntentForResult started = tapRow(2, 0);
        MemberApplyActivity apply = build(MemberApplyActivity.class, started);
        // the back arrow is at the start of the bar, before the title
        int[] back = new int[2];
        apply.findViewById(R.id.toolbar_left_back).getLocationInWindow(back);
        // An x of 0 in the window places the back arrow at the left edge.
        assertEquals(0, back[0]);
        apply.findViewById(R.id.tv_pass_btn).performClick();
        idle();
        // Passing the applicant sets its audit to 1.
        assertEquals(1, member("roomUserId", "ru2").getIntValue("audit"));
        // Once the result is fed back, the list reloads, and row 2 now opens the member detail
        // screen instead of the apply screen.
        shadowOf(manage).receiveResult(started.intent, shadowOf(apply).getResultCode(), null);
        idle();

        MemberDetailActivity detail = build(MemberDetailActivity.class, tapRow(2, 0));
        detail.findViewById(R.id.li_family_permission).performClick();
        idle();
        Dialog roles = ShadowDialog.getLatestDialog();
        // The third role option sets role 1 and turns admin on.
        checkItem(roles.getWindow().getDecorView(), 2);
        assertEquals(1, member("roomUserId", "ru2").getIntValue("role"));
        assertTrue(member("roomUserId", "ru2").getBooleanValue("admin"));

        // Removal asks for confirmation first, and only the positive button deletes the member.
        detail.findViewById(R.id.tv_remove_member).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertNull(member("roomUserId", "ru2"));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void rejectVetoesTheApplicant() {
        MemberApplyActivity apply = build(MemberApplyActivity.class, tapRow(2, 0));
        apply.findViewById(R.id.tv_reject_btn).performClick();
        idle();
        // Rejecting sets audit to 2, where passing set it to 1.
        assertEquals(2, member("roomUserId", "ru2").getIntValue("audit"));
    }

    /** A house of the signed-in resident's in Green Garden, with the given audit state. */
    public static void addHouse(long homeId, String roomId, int audit) {
        JSONObject house = new JSONObject();
        house.put("homeId", homeId);
        house.put("communityId", "c1");
        house.put("roomId", roomId);
        house.put("guestHouse", false);
        house.put("members", new JSONArray());
        // The single member is the signed-in uid u1 with role 0; its memberId is the homeId, and
        // its roomUserId is "ru" plus the homeId, so addHouse(1002, …) gives ru1002.
        house.getJSONArray("members").add(JSONObject.parseObject("{memberId:" + homeId + ",roomUserId:'ru" + homeId
                + "',uid:'u1',userName:'Chen Ming',userType:'family',role:0,audit:" + audit + "}"));
        // The house goes straight into the cloud state, so open screens see it only after they
        // reload.
        Cloud.state().getJSONArray("houses").add(house);
    }

    private View switcherRow(int position) {
        // The family list service registered in ServiceLocator shows its house dialog over the
        // manage screen, which is passed for both arguments.
        AbsFamilyListService switcher = (AbsFamilyListService) ServiceLocator.getService(AbsFamilyListService.class.getName());
        switcher.showHomeFuncDialog(manage, manage);
        idle();
        // Each call opens a new dialog, so the row is read from the latest one after a forced 1080
        // by 2000 layout.
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.rv_func);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void switcherMakesTheChosenHouseCurrentAndRemovesADeniedOne() {
        addHouse(1002, "r201", 1);
        addHouse(1003, "r301", 2);
        // With houses 1001, 1002 and 1003 listed in that order, row 2 is 1003, whose audit of 2
        // makes a tap offer its removal, confirmed here.
        switcherRow(2).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertNull(Cloud.find("houses", "homeId", 1003));

        // Row 1 is 1002, approved with audit 1, and a tap on it makes it the current house of the
        // family service.
        switcherRow(1).performClick();
        idle();
        AbsFamilyService family = (AbsFamilyService) ServiceLocator.getService(AbsFamilyService.class.getName());
        assertEquals(1002, family.getCurrentHomeId());
    }

    @Test
    public void theOnlyOwnerCannotLeave() {
        manage.findViewById(R.id.tv_leave_family_btn).performClick();
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The owner is the only one who could own the house, so leaving is refused and both
        // members stay.
        assertEquals("Cannot leave", shadowOf(dialog).getTitle().toString());
        assertEquals(2, Cloud.find("houses", "homeId", 1001).getJSONArray("members").size());
    }

    @Test
    public void ownerSavesAFacePhotoFromTheMemberDetail() throws Exception {
        // Row 1 is the owner ru1, whose detail screen leads to face collection.
        MemberDetailActivity detail = build(MemberDetailActivity.class, tapRow(1, 0));
        detail.findViewById(R.id.li_face_service).performClick();
        Intent started = shadowOf(detail).getNextStartedActivity();
        FaceCollectionActivity face = Robolectric.buildActivity(FaceCollectionActivity.class, started).setup().get();
        face.findViewById(R.id.tv_choose_face).performClick();
        Intent pick = shadowOf(face).getNextStartedActivityForResult().intent;
        File picture = File.createTempFile("face", ".jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{1, 2, 3});
        }
        // Hands the picker's result back as a three-byte file picked by the user.
        shadowOf(face).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // Waits about a second at most (50 rounds of 20 ms) because finishing the screen needs
        // real time, not only a drained looper.
        for (int i = 0; i < 50 && !face.isFinishing(); i++) {
            idle();
            Thread.sleep(20);
        }
        assertTrue(face.isFinishing());
        // The saved photo shows as a face field on ru1 in the cloud state.
        assertTrue(member("roomUserId", "ru1").containsKey("face"));
    }

    private void reload() {
        // The request code 768 with RESULT_OK makes the screen reload its members, so changes a
        // test made to the cloud state appear in the list.
        manage.onActivityResult(768, Activity.RESULT_OK, null);
        idle();
    }

    @Test
    public void ownerTransfersTheHouseToAnActiveMember() {
        // An audit of 1 makes ru2 an active member, so row 2 opens its detail screen rather than
        // the apply screen.
        member("roomUserId", "ru2").put("audit", 1);
        reload();
        MemberDetailActivity detail = build(MemberDetailActivity.class, tapRow(2, 0));
        View transfer = detail.findViewById(R.id.tv_transfer_intelligence_family_privilege);
        // The transfer button is shown for an active member.
        assertEquals(View.VISIBLE, transfer.getVisibility());
        transfer.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The new owner gets role 2.
        assertEquals(2, member("roomUserId", "ru2").getIntValue("role"));
        // the house has one owner: the old one stays an administrator
        assertEquals(1, member("roomUserId", "ru1").getIntValue("role"));
        assertTrue(detail.isFinishing());
        // RESULT_OK tells the manage screen that the house changed.
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
    }

    @Test
    public void aPendingInviteeIsInvitedAgain() {
        // A third member, ru9, joins house 1001, so after the reload row 3 is this member and the
        // invite button moves down.
        Cloud.find("houses", "homeId", 1001).getJSONArray("members").add(JSONObject.parseObject("{memberId:3009,roomUserId:'ru9',"
                + "userName:'Li Lei',mobile:'13800000009',userType:'family',userTypeName:'Family member',role:0,admin:false,audit:1}"));
        reload();
        MemberDetailActivity detail = build(MemberDetailActivity.class, tapRow(3, 0));
        detail.findViewById(R.id.tv_invite_again).performClick();
        idle();
        // Inviting again shows the add-success text but adds no second copy, so the house keeps
        // three members.
        assertEquals(detail.getString(R.string.ty_family_add_success), ShadowToast.getTextOfLatestToast());
        assertEquals(3, Cloud.find("houses", "homeId", 1001).getJSONArray("members").size());
    }

    @Test
    public void leaveRightAfterSwipingToAnotherHouseLeavesThatHouse() {
        addHouse(1002, "r201", 1);
        // The request code 256 makes the screen reload its houses, so the pager gains a page for
        // 1002.
        manage.onActivityResult(256, Activity.RESULT_OK, null);
        idle();
        // the only member of 1002 leaves it before its member list has arrived
        ((ViewPager) manage.findViewById(R.id.svp_pager)).setCurrentItem(1);
        manage.findViewById(R.id.tv_leave_family_btn).performClick();
        AlertDialog leave = ShadowAlertDialog.getLatestAlertDialog();
        // The member list of 1002 has not arrived, yet the screen does not refuse the way it does
        // for the sole owner of 1001. It offers a list instead, and its first item is picked.
        assertFalse("Cannot leave".equals(String.valueOf(shadowOf(leave).getTitle())));
        shadowOf(leave).clickOnItem(0);
        idle();
        // The house that was left is 1002, and 1001 keeps both of its members.
        assertNull(Cloud.find("houses", "homeId", 1002));
        assertEquals(2, Cloud.find("houses", "homeId", 1001).getJSONArray("members").size());
    }

    @Test
    public void aRefusedFacePictureUploadIsReported() throws Exception {
        // the cloud keeps no upload token, so the picture's upload is refused
        Cloud.state().getJSONObject("cars").put("uploadTokens", new JSONArray() {
            // The add method stores nothing and returns false, so any token the cloud tries to
            // keep is dropped.
            @Override
            public boolean add(Object token) {
                return false;
            }
        });
        MemberDetailActivity detail = build(MemberDetailActivity.class, tapRow(1, 0));
        detail.findViewById(R.id.li_face_service).performClick();
        FaceCollectionActivity face = Robolectric.buildActivity(FaceCollectionActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        face.findViewById(R.id.tv_choose_face).performClick();
        // This time the picked file is empty.
        File picture = File.createTempFile("face", ".jpg");
        shadowOf(face).receiveResult(shadowOf(face).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // Waits up to about a second for the refusal toast, because the upload's answer needs real
        // time.
        for (int i = 0; i < 50 && !"the file was not uploaded".equals(ShadowToast.getTextOfLatestToast()); i++) {
            idle();
            Thread.sleep(20);
        }
        assertEquals("the file was not uploaded", ShadowToast.getTextOfLatestToast());
        // The screen stays open after the refused upload.
        assertFalse(face.isFinishing());
    }
}
