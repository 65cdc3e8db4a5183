/*
 * Drives the community home tab of MainActivity under Robolectric against the JSON state held by
 * Cloud, and checks what the tab shows and which screens its taps start. setUp resets that state,
 * builds the activity and settles, so each test begins on a loaded tab. A test that changes
 * Cloud.state() afterwards must make the app reload, by a refresh, a house switch or
 * updateCurrentHome, and then settle before it asserts. withText and item find views by exact
 * text, and next reads the intents the activity started. switchHouse is public and static so other
 * tests can change house the same way.
 */
package com.tuya.smart.community.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import com.privirel.shequ.MainActivity;
import com.privirel.shequ.WebActivity;
import com.tuya.community.family.FamilyManageTest;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.community.family.house.certification.activity.CommunityListActivity;
import com.tuya.smart.community.home.activity.RecommendActivity;
import com.tuya.smart.community.workorder.view.activity.RepairHomeActivity;
import com.tuya.smart.uispecs.component.SwipeToLoadLayout;
import com.tuya.smart.uispecs.community.banner.LoopViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import cloud.Cloud;
import unnamed.LoadingDialogHelper;
import unnamed.R;
import unnamed.ServiceLocator;

/**
 * The community home tab from the app's start: title, notices, banners, service grid,
 * recommendations, and a failing cloud.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h3000dp")
public class CommunityHomeTest {
    /**
     * The activity under test. setUp sets it, and the notice test replaces it; next reads started
     * intents from whichever activity it holds. The tall screen qualifier lets the lists attach
     * more rows as children, and withText and item only see attached views.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        // The reset comes before the activity is built, because building it starts the first loads
        // from the cloud state.
        Cloud.reset();
        // setup() runs create, start and resume, so the tab starts loading here and only shows its
        // data after settle.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
    }

    @After
    public void tearDown() {
        // the app-wide loading dialog must not outlive this test's activity
        LoadingDialogHelper.dismiss();
    }

    /**
     * Advances the main looper's clock ten times by 100 ms, one second in all. Tasks posted with
     * short delays, including tasks queued by other tasks, get to run; a single idle would only
     * run what is due at the current time.
     */
    private static void settle() {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /**
     * Depth-first search for the first TextView whose whole text equals text. A Button is also a
     * TextView, so buttons match too. Returns null when nothing matches, so callers either assert
     * non-null or click and fail with a NullPointerException.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        // Children are searched in index order, so when two views carry the same text the earlier
        // child wins.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Returns the direct child row of list that holds text anywhere inside it. Only rows the
     * RecyclerView has laid out are children, so an item off screen counts as missing and the
     * AssertionError names its text.
     */
    private static View item(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (withText(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no item " + text);
    }

    /**
     * getNextStartedActivity removes the intent from the shadow's queue, so each call returns a
     * later start. It returns null when nothing more was started.
     */
    private Intent next() {
        return shadowOf(main).getNextStartedActivity();
    }

    /** On the Community tab, taps the title (the community's name) and the switcher's row of a house. */
    public static void switchHouse(MainActivity main, String title, int row) {
        ((ViewGroup) main.findViewById(R.id.main_tabs)).getChildAt(0).performClick();
        // A tap on the title opens the house switcher dialog, and settle lets it show before it is
        // read as the latest dialog.
        withText(main.getWindow().getDecorView(), title).performClick();
        settle();
        // The switcher's rows are in the rv_func list inside that dialog.
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.rv_func);
        // The dialog's list is measured and laid out by hand at 1080 by 2000 pixels so its view
        // holders exist. Without this, findViewHolderForAdapterPosition returns null for the row
        // and the click throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        // row is an adapter position counted from 0, so 1 picks the second house.
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        settle();
    }

    /**
     * Covers each section of the tab from the initial load, then checks the screen each tap starts
     * and the url or extra it carries.
     */
    @Test
    public void homeShowsTheCloudsCommunityAndOpensItsLinks() {
        View root = main.getWindow().getDecorView();
        assertTrue(withText(root, "Green Garden") != null);
        assertTrue(withText(root, "Green Garden Property Office") != null);
        // A tap on the community name opens the house switcher as a dialog, which is dismissed
        // before the notice checks.
        withText(root, "Green Garden").performClick();
        settle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        ViewFlipper notices = main.findViewById(R.id.view_vertical_switch);
        // The flipper holds one child per notice of this community, two here.
        assertEquals(2, notices.getChildCount());
        assertTrue(withText(notices, "Lift maintenance in Building 1 on Monday") != null);
        // The notice bar starts WebActivity with a url made of the H5 base, a path and a query
        // naming projectId c1 and room r101.
        main.findViewById(R.id.ll_announces).performClick();
        Intent web = next();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // the H5 base comes from the cloud's global config
        assertTrue(web.getStringExtra("url").startsWith("http://localhost/community-h5/"));
        assertTrue(web.getStringExtra("url").endsWith("/announcement/new?projectId=c1&roomId=r101"));

        LoopViewPager banners = main.findViewById(R.id.loop_view_pager);
        assertEquals(2, banners.getAdapter().getCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.csl_banner_container).getVisibility());
        // findViewById returns the first image in the pager, and its click opens that banner's
        // page at the H5 base plus activity?id=bn1.
        banners.findViewById(R.id.image).performClick();
        assertEquals("http://localhost/community-h5/activity?id=bn1", next().getStringExtra("url"));

        RecyclerView grid = main.findViewById(R.id.rv_service_menu);
        // Eight service entries. Payment is not open and only shows the not-open tip in an
        // AlertDialog, while Repair starts RepairHomeActivity.
        assertEquals(8, grid.getAdapter().getItemCount());
        item(grid, "Payment").performClick();
        settle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.ty_community_not_open_tip), shadowOf(dialog).getMessage().toString());
        item(grid, "Repair").performClick();
        settle();
        assertEquals(RepairHomeActivity.class.getName(), next().getComponent().getClassName());

        RecyclerView recommends = main.findViewById(R.id.rv_recommend);
        // The adapter holds one item more than the two recommendations, so the count is 3.
        assertEquals(2 + 1, recommends.getAdapter().getItemCount());
        assertTrue(withText(recommends, "Community news 12") != null);
        // The see-all row starts RecommendActivity and passes the project id p1, not the community
        // id.
        main.findViewById(R.id.ll_recommend_all).performClick();
        Intent all = next();
        assertEquals(RecommendActivity.class.getName(), all.getComponent().getClassName());
        assertEquals("p1", all.getStringExtra("projectId"));
    }

    @Test
    public void aHouseInAnotherCommunityShowsThatCommunitysBannersAndRecommendations() {
        // Adds a second community c2, with one building, one unit and room r901, and banners
        // enabled by bannerType 2.
        Cloud.state().getJSONArray("communities").add(JSONObject.parseObject("{communityId:'c2',projectId:'p2',"
                + "communityName:'Riverside Court',h5Config:'http://localhost/community-h5',bannerType:2,lat:30.3,lon:120.2,"
                + "buildings:[{name:'Building 9',units:[{name:'Unit 1',rooms:[{id:'r901',name:'Room 901'}]}]}]}"));
        // addHouse and the communityId change put house 1002 in room r901 of community c2.
        FamilyManageTest.addHouse(1002, "r901", 1);
        Cloud.find("houses", "homeId", 1002).put("communityId", "c2");
        // c2 gets one banner and one recommendation, so after the switch each list shows only
        // those.
        Cloud.state().getJSONArray("banners").add(JSONObject.parseObject("{id:'bn9',communityId:'c2',title:'Pool opens',contentUrl:''}"));
        Cloud.state().getJSONArray("recommendations").add(JSONObject.parseObject("{recommendationId:'rc99',communityId:'c2',title:'Riverside news',releaseTime:1}"));
        // Row 1 is the added house, so the tab reloads for c2: one banner, and one recommendation
        // plus the extra item.
        switchHouse(main, "Green Garden", 1);
        assertTrue(withText(main.getWindow().getDecorView(), "Riverside Court") != null);
        assertEquals(1, ((LoopViewPager) main.findViewById(R.id.loop_view_pager)).getAdapter().getCount());
        RecyclerView recommends = main.findViewById(R.id.rv_recommend);
        assertEquals(1 + 1, recommends.getAdapter().getItemCount());
        assertTrue(withText(recommends, "Riverside news") != null);
    }

    @Test
    public void aNewHomeAfterTheFirstIsGoneStillListsTheNotices() {
        // The first activity is finished, and a second one is built and destroyed, so the notices
        // checked below come from the third activity's own load.
        main.finish();
        Robolectric.buildActivity(MainActivity.class).setup().destroy();
        // another community's notice is not this one's
        Cloud.state().getJSONArray("announcements").add(JSONObject.parseObject("{id:'an3',communityId:'c2',announcementTitle:'Riverside Court notice'}"));
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        // Still two: the c2 notice added before the load is not counted for this house's
        // community.
        assertEquals(2, ((ViewFlipper) main.findViewById(R.id.view_vertical_switch)).getChildCount());
    }

    @Test
    @Config(qualifiers = "w411dp-h600dp")
    public void recommendationListPagesOn() {
        RecommendActivity activity = Robolectric.buildActivity(RecommendActivity.class,
                new Intent().putExtra("projectId", "p1")).setup().get();
        settle();
        RecyclerView list = activity.findViewById(R.id.rv_recommend);
        // The first page holds 10 recommendations plus the extra item, 11 in all. Position 10 is
        // that extra item, and scrolling to it loads the next page, so the count becomes 12 plus
        // 1.
        assertEquals(10 + 1, list.getAdapter().getItemCount());
        list.smoothScrollToPosition(10);
        settle();
        assertEquals(12 + 1, list.getAdapter().getItemCount());
    }

    @Test
    @Config(qualifiers = "w411dp-h600dp")
    public void aFailedRecommendationPageLoadsOnTheNextScroll() {
        RecommendActivity activity = Robolectric.buildActivity(RecommendActivity.class,
                new Intent().putExtra("projectId", "p1")).setup().get();
        settle();
        RecyclerView list = activity.findViewById(R.id.rv_recommend);
        // A clone of communities is kept, and the array is cleared so the page request fails; the
        // count stays at 11 after the scroll.
        JSONArray communities = Cloud.state().getJSONArray("communities");
        JSONArray saved = (JSONArray) communities.clone();
        communities.clear();
        list.smoothScrollToPosition(10);
        settle();
        assertEquals(10 + 1, list.getAdapter().getItemCount());

        // With the communities restored, the list scrolls back to the top first, so the second
        // scroll to position 10 is a new move to the end and loads the page again.
        communities.addAll(saved);
        list.scrollToPosition(0);
        settle();
        list.smoothScrollToPosition(10);
        settle();
        assertEquals(12 + 1, list.getAdapter().getItemCount());
    }

    @Test
    public void noServiceListShowsTheEmptyServiceView() {
        // The services key is removed entirely, not emptied, and a pull-to-refresh reload then
        // shows the empty service view.
        Cloud.state().remove("services");
        ((SwipeToLoadLayout) main.findViewById(R.id.swipe_layout)).setRefreshing(true);
        settle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_home_service_list_empty).getVisibility());
    }

    @Test
    public void welcomeLocationTextOpensTheLocationSettings() {
        // a community without a location: the dashboard shows its welcome tip
        Cloud.state().getJSONArray("communities").getJSONObject(0).fluentPut("bannerType", 1).fluentPut("lat", 0).fluentPut("lon", 0);
        ((AbsFamilyService) ServiceLocator.getService(AbsFamilyService.class.getName())).updateCurrentHome(null, true);
        // The updateCurrentHome call reloads the houses, and the refresh that follows reads the
        // community without a location.
        settle();
        ((SwipeToLoadLayout) main.findViewById(R.id.swipe_layout)).setRefreshing(true);
        settle();
        // The location text starts an intent with the system's location source settings action.
        main.findViewById(R.id.tv_set_home_location).performClick();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, next().getAction());
    }

    @Test
    public void dashboardShowsWeatherAndThreeReadings() {
        // bannerType 1 makes a refresh hide the banner container and show the dashboard.
        Cloud.state().getJSONArray("communities").getJSONObject(0).put("bannerType", 1);
        ((SwipeToLoadLayout) main.findViewById(R.id.swipe_layout)).setRefreshing(true);
        settle();
        assertEquals(View.GONE, main.findViewById(R.id.csl_banner_container).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.fl_dashboard).getVisibility());
        assertEquals("Sunny 26°C", ((TextView) main.findViewById(R.id.tv_welcome)).getText().toString());
        RecyclerView readings = main.findViewById(R.id.rv_deviceinfo_dashboard);
        // Three readings; a tap on the first opens the environment page for project c1 and room
        // r101.
        assertEquals(3, readings.getAdapter().getItemCount());
        assertTrue(withText(readings, "Humidity") != null);
        readings.getChildAt(0).performClick();
        assertTrue(next().getStringExtra("url").endsWith("/smart/environment?projectId=c1&roomId=r101"));
    }

    @Test
    public void failingCloudStopsTheRefreshSpinner() {
        // the house is gone from the cloud: its room info fails
        Cloud.state().getJSONArray("houses").clear();
        // With no house in the cloud, the refresh fails, yet the spinner stops and a toast with
        // some text appears.
        SwipeToLoadLayout swipe = main.findViewById(R.id.swipe_layout);
        swipe.setRefreshing(true);
        settle();
        assertFalse(swipe.isRefreshing());
        assertTrue(ShadowToast.getTextOfLatestToast().length() > 0);

        // a failing page of recommendations ends its loading too
        Cloud.state().getJSONArray("communities").clear();
        // With the communities cleared, the first page fails; the refresh layout stops and the
        // empty view shows.
        RecommendActivity list = Robolectric.buildActivity(RecommendActivity.class,
                new Intent().putExtra("projectId", "p1")).setup().get();
        settle();
        assertFalse(((SwipeRefreshLayout) list.findViewById(R.id.refresh_message)).isRefreshing());
        assertEquals(View.VISIBLE, list.findViewById(R.id.ll_empty).getVisibility());
    }

    @Test
    public void aGuestHouseTitleOpensAddHouse() {
        // The first house becomes a guest house, so after the reload the title shows the add-house
        // text, and a tap on it starts CommunityListActivity.
        Cloud.state().getJSONArray("houses").getJSONObject(0).put("guestHouse", true);
        // the app's family service reloads the houses, as when they change
        ((AbsFamilyService) ServiceLocator.getService(AbsFamilyService.class.getName())).updateCurrentHome(null, true);
        settle();
        withText(main.getWindow().getDecorView(), main.getString(R.string.ty_community_guest_add_house)).performClick();
        settle();
        assertEquals(CommunityListActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void aFreshStartShowsNoError() {
        // After setUp, no toast has been shown at all, so the first load reported no error.
        assertNull(ShadowToast.getLatestToast());
        assertTrue(withText(main.getWindow().getDecorView(), "Green Garden") != null);
    }

    @Test
    public void messageIconOpensThePropertysMessages() {
        ViewGroup bar = main.findViewById(R.id.toolbar_top_view);
        // The message icon is the toolbar's last child.
        bar.getChildAt(bar.getChildCount() - 1).performClick();
        Intent web = next();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // This url carries projectId p1, the project id, where the notice bar's url carries c1.
        assertTrue(web.getStringExtra("url").endsWith("/announcement/new?projectId=p1&roomId=r101"));
    }
}
