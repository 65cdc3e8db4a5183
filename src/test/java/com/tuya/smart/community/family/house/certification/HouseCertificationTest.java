/*
 * Walks the house-adding, identity and real-name screens under Robolectric, each test starting
 * from a reset Cloud state with coarse location granted. The helpers chain screens: next checks
 * which activity the previous one started and builds it from that same intent, laidOut gives a
 * RecyclerView a fixed size so its rows exist as children, and tap clicks a row by its title.
 * Tests judge each flow by what the screens show and by what ends up in the Cloud state, such as
 * the members stored for a room or a user's real-name status.
 */
package com.tuya.smart.community.family.house.certification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.privirel.shequ.MainActivity;
import com.privirel.shequ.R;
import com.tuya.smart.personal.estate_delegate.activity.AuthenticateResultActivity;
import com.tuya.smart.community.family.house.certification.activity.AuthenticatedUserActivity;
import com.tuya.smart.community.family.house.certification.activity.ChoiceListActivity;
import com.tuya.smart.community.family.house.certification.activity.ChooseIdentifyActivity;
import com.tuya.smart.community.family.house.certification.activity.CommunityListActivity;
import com.tuya.smart.community.family.house.certification.activity.MyHouseListActivity;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.familylist.api.AbsFamilyListService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import cloud.Cloud;
import unnamed.Router;
import unnamed.ServiceLocator;

/**
 * Adding a house as the app reaches it: the no-family action opens "my houses", whose add button
 * goes through the community, building, unit and room lists to the identity screen.
 */
@RunWith(RobolectricTestRunner.class)
public class HouseCertificationTest {

    @Before
    public void setUp() {
        // Every test starts from the same seeded state; rows and rooms named below come from it.
        Cloud.reset();
        // Coarse location is granted before each test, so any screen checking that permission
        // finds it held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * Runs only the main-looper work that is due now; delayed posts stay queued, which is why the
     * debounced search below uses idleFor instead.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * getNextStartedActivity consumes the started intent and returns null when none is left, so a
     * screen that started nothing fails on getComponent. Building from the same intent keeps its
     * extras, setup runs create, start and resume, and the idle lets the screen's first loads
     * finish.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * An unlaid RecyclerView has no child views, so getChildCount would be 0; an exact 1080 by
     * 5000 pixel size lays out the rows of the short lists used here.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list;
    }

    /** Taps the first row of the list whose title is the text. */
    private static void tap(RecyclerView list, String text) {
        laidOut(list);
        // Only laid-out children are searched, so a row beyond the laid-out height is not found
        // and the helper throws.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tv_title);
            // contentEquals compares the characters of any CharSequence, so styled or builder text
            // still matches the plain string.
            if (title != null && text.contentEquals(title.getText())) {
                list.getChildAt(i).performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /**
     * A bare Activity serves only as the source of the router link; the no_family action is
     * expected to start MyHouseListActivity.
     */
    private static MyHouseListActivity openMyHouses() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Router.open(from, "tuyaSmart://familyAction?action=no_family");
        return next(from, MyHouseListActivity.class);
    }

    @Test
    public void addHouseThroughCommunityBuildingUnitRoomAndIdentity() {
        // Adds a second community c2 with no buildings, and a city entry for it, so the community
        // list has two entries.
        Cloud.state().getJSONArray("communities").add(JSONObject.parseObject("{communityId:'c2',communityName:'Riverside Court',lat:29.87,lon:121.55,buildings:[]}"));
        Cloud.state().getJSONObject("family").getJSONObject("cities").put("c2", "Ningbo");
        MyHouseListActivity myHouses = openMyHouses();
        // The reset state is expected to hold one house for the user.
        assertEquals(1, laidOut((RecyclerView) myHouses.findViewById(R.id.rv_my_home_list)).getAdapter().getItemCount());
        myHouses.findViewById(R.id.btn_add_home).performClick();
        CommunityListActivity communities = next(myHouses, CommunityListActivity.class);
        // near the phone is Green Garden alone; all communities lists both
        RecyclerView list = laidOut((RecyclerView) communities.findViewById(R.id.rv_community_list));
        // Green Garden would show in both the nearby and the all groups, Riverside Court only
        // under all communities, so exactly one matching row is expected.
        int riverside = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tv_title);
            riverside += title != null && "Riverside Court".contentEquals(title.getText()) ? 1 : 0;
        }
        assertEquals(1, riverside);

        // a name no community has shows the empty result after the debounce
        TextView search = communities.findViewById(R.id.csv_search);
        // The text goes in after focus; idleFor then moves the clock 300 ms, which is expected to
        // cover the search debounce so the delayed search runs.
        search.requestFocus();
        search.setText("Nowhere");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        TextView empty = communities.findViewById(R.id.tv_empty_result);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("No community named \"Nowhere\"", empty.getText().toString());
        // Back leaves the search; the tap below expects the full community list again.
        communities.onBackPressed();

        tap((RecyclerView) communities.findViewById(R.id.rv_community_list), "Green Garden");
        // Each level opens another ChoiceListActivity, so each next call reads the intent started
        // by the previous level.
        ChoiceListActivity buildings = next(communities, ChoiceListActivity.class);
        tap((RecyclerView) buildings.findViewById(R.id.rv_choice_list), "Building 1");
        ChoiceListActivity units = next(buildings, ChoiceListActivity.class);
        tap((RecyclerView) units.findViewById(R.id.rv_choice_list), "Unit 2");
        ChoiceListActivity rooms = next(units, ChoiceListActivity.class);
        tap((RecyclerView) rooms.findViewById(R.id.rv_choice_list), "Room 201");
        // Choosing the room is expected to close the room list as well as start the identity
        // screen.
        assertTrue(rooms.isFinishing());
        ChooseIdentifyActivity identify = next(rooms, ChooseIdentifyActivity.class);
        // The expected house name keeps a trailing space after the room.
        assertEquals("Building 1 Unit 2 Room 201 ", ((TextView) identify.findViewById(R.id.tv_house_name)).getText().toString());

        // an empty room takes only an owner, preselected
        identify.findViewById(R.id.tv_confirm_btn).performClick();
        idle();
        assertTrue(identify.isFinishing());
        // The new house is found by its room id r201; its first member is this user.
        JSONObject house = Cloud.find("houses", "roomId", "r201");
        JSONObject me = house.getJSONArray("members").getJSONObject(0);
        // Owner is the only identity offered for an empty room, and audit 0 is the stored value
        // for this request.
        assertEquals("owner_code", me.getString("userType"));
        assertEquals(0, me.getIntValue("audit"));

        AbsFamilyService family = (AbsFamilyService) ServiceLocator.getService(AbsFamilyService.class.getName());
        assertEquals(1001, family.getCurrentHomeId()); // a current (non-guest) house stays current
        // A second visit to my houses must now list two houses.
        MyHouseListActivity again = openMyHouses();
        RecyclerView mine = laidOut((RecyclerView) again.findViewById(R.id.rv_my_home_list));
        assertEquals(2, mine.getAdapter().getItemCount());
        // Clicks the row whose house name ends with Room 201, which is expected to make that house
        // current and close the list.
        for (int i = 0; i < mine.getChildCount(); i++) {
            if (((TextView) mine.getChildAt(i).findViewById(R.id.tv_house_name)).getText().toString().endsWith("Room 201")) {
                mine.getChildAt(i).performClick();
            }
        }
        idle();
        assertTrue(again.isFinishing());
        assertEquals(house.getLongValue("homeId"), family.getCurrentHomeId());
        AbsFamilyListService switcher = (AbsFamilyListService) ServiceLocator.getService(AbsFamilyListService.class.getName());
        // The first my-houses activity serves as both arguments; the dialog it shows must list
        // both homes.
        switcher.showHomeFuncDialog(myHouses, myHouses);
        idle();
        RecyclerView homes = ShadowDialog.getLatestDialog().findViewById(R.id.rv_func);
        assertEquals(2, homes.getAdapter().getItemCount());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // measures the texts
    public void realNameFromTheMeTabGoesToReviewAndAnIncompleteFormIsRefused() {
        // The user's real-name status starts at 0; it must stay 0 after the refused submit and
        // become 2 after the complete one.
        Cloud.state().getJSONObject("realNames").put("u1", 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.main_tabs)).getChildAt(3).performClick();
        // A full second of main-looper time lets the tab's delayed loads finish before the menu is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ViewGroup menu = main.findViewById(R.id.ll_menu);
        for (int i = 0; i < menu.getChildCount(); i++) {
            if ("Real name".contentEquals(((TextView) menu.getChildAt(i).findViewById(R.id.tv_menu_title)).getText())) {
                menu.getChildAt(i).performClick();
            }
        }
        idle();
        AuthenticateResultActivity result = next(main, AuthenticateResultActivity.class);
        result.findViewById(R.id.tv_authenticate_status).performClick();
        AuthenticatedUserActivity form = next(result, AuthenticatedUserActivity.class);
        RadioGroup types = form.findViewById(R.id.rg_member_type);
        // Tenant is expected to be preselected on the form.
        assertEquals("Tenant", ((RadioButton) form.findViewById(types.getCheckedRadioButtonId())).getText().toString());
        // every identity shows whole on the screen
        for (int i = 0; i < types.getChildCount(); i++) {
            // Each identity button must end inside the group's width and fit on one line.
            assertTrue(types.getChildAt(i).getRight() <= types.getWidth() && ((RadioButton) types.getChildAt(i)).getLineCount() == 1);
        }

        ((EditText) form.findViewById(R.id.et_certification_id)).setText("330100199001010011");
        // Submitting with only the id number must be refused with a toast and leave the status
        // untouched.
        form.findViewById(R.id.btn_submit).performClick();
        idle();
        assertEquals("missing parameter name", ShadowToast.getTextOfLatestToast());
        assertEquals(0, Cloud.state().getJSONObject("realNames").getIntValue("u1"));

        ((EditText) form.findViewById(R.id.et_real_name)).setText("Chen Ming");
        // With the name filled in, the form closes and the status moves to 2.
        form.findViewById(R.id.btn_submit).performClick();
        idle();
        assertTrue(form.isFinishing());
        assertEquals(2, Cloud.state().getJSONObject("realNames").getIntValue("u1"));
    }

    /**
     * Depth-first search of the view tree for a TextView whose text equals the given string; the
     * instanceof check in the loop condition stops at leaf views.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Opens the identity screen directly, skipping the lists. The two extras are parallel lists of
     * level names and codes, so identify("102") ends with "Room 102" and room code r102.
     */
    private static ChooseIdentifyActivity identify(String room) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooseIdentifyActivity.class);
        intent.putStringArrayListExtra("community_level_names", new ArrayList<>(Arrays.asList("Green Garden", "Building 1", "Unit 1", "Room " + room)));
        intent.putStringArrayListExtra("community_level_codes", new ArrayList<>(Arrays.asList("c1", "b1", "b1u1", "r" + room)));
        ChooseIdentifyActivity identify = Robolectric.buildActivity(ChooseIdentifyActivity.class, intent).setup().get();
        idle();
        return identify;
    }

    @Test
    public void aTenantSubmitsTheChosenEndDate() {
        // Room 102 has an owner already, so a tenant may apply
        Cloud.state().getJSONArray("houses").add(JSONObject.parseObject("{homeId:1002,communityId:'c1',roomId:'r102',guestHouse:false,"
                + "members:[{memberId:7,roomUserId:'ru7',uid:'u2',userType:'owner_code',role:2,audit:1}]}"));
        ChooseIdentifyActivity identify = identify("102");
        // Tapping Tenant opens a date dialog; its positive button accepts the date, which the test
        // expects to be one year from today.
        tap((RecyclerView) identify.findViewById(R.id.rv_member_type), "Tenant");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The expected date comes from the clock during the test: shown as "Valid until
        // yyyy-MM-dd" and stored as expireTime in yyyyMMdd form.
        Calendar inAYear = Calendar.getInstance();
        inAYear.add(Calendar.YEAR, 1);
        // Laying the list out again makes its rows show the chosen date before the view tree is
        // searched.
        laidOut((RecyclerView) identify.findViewById(R.id.rv_member_type));
        assertTrue(shows(identify.getWindow().getDecorView(), "Valid until " + new SimpleDateFormat("yyyy-MM-dd").format(inAYear.getTime())));
        identify.findViewById(R.id.tv_confirm_btn).performClick();
        idle();
        // Index 1 is the new tenant, because the seeded owner u2 is member 0.
        JSONObject me = Cloud.find("houses", "roomId", "r102").getJSONArray("members").getJSONObject(1);
        assertEquals("tenant", me.getString("userType"));
        assertEquals(new SimpleDateFormat("yyyyMMdd").format(inAYear.getTime()), me.getString("expireTime"));
    }

    @Test
    public void aRoomIAlreadyLiveInIsRefusedInADialogAndThePageStays() {
        // The reset state already has this user in Room 101 with two members, so the request must
        // be refused in a dialog, the screen kept open and the member count left at 2.
        ChooseIdentifyActivity identify = identify("101");
        tap((RecyclerView) identify.findViewById(R.id.rv_member_type), "Family member");
        identify.findViewById(R.id.tv_confirm_btn).performClick();
        idle();
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "already lives here"));
        assertEquals(false, identify.isFinishing());
        assertEquals(2, Cloud.find("houses", "roomId", "r101").getJSONArray("members").size());
    }
}
