/*
 * Runs the smart-home tab and the "Me" tab under Robolectric from a fresh app start. setUp only
 * resets the Cloud, so each test can change Cloud data before start() builds MainActivity, and the
 * app reads the changed data at launch. Tabs are reached by index in main_tabs: 2 is smart home
 * and 3 is "Me". Checks read views, started intents and dialogs, and some tests change houses or
 * members in the Cloud and switch tabs so the screens reload. tearDown dismisses the shared
 * loading dialog and destroys the main activity when a test has not done so itself.
 */
package com.tuya.smart.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONArray;
import com.privirel.shequ.MainActivity;
import com.tuya.community.family.FamilyManageTest;
import com.tuya.smart.camera.panel.CameraPanelActivity;
import com.tuya.smart.carmanage.CarManageMainActivity;
import com.tuya.smart.community.face.service.FaceCollectionActivity;
import com.tuya.smart.community.home.CommunityHomeTest;
import com.tuya.smart.personal.base.activity.PersonalInfoActivity;
import com.tuya.smart.personal.base.activity.SettingActivity;
import com.tuya.smart.personal.estate_delegate.activity.AuthenticateResultActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import cloud.Cloud;
import unnamed.LoadingDialogHelper;
import unnamed.R;

/**
 * The smart-home tab and the "Me" tab from the app's start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2000dp")
public class SmartHomeAndMeTest {
    /**
     * Kept so tearDown, or a test, can destroy the activity; null once a test has destroyed it.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private ViewGroup tabs;

    @Before
    public void setUp() {
        Cloud.reset();
    }

    private void start() {
        // Called by each test after it has changed the Cloud, never from setUp, so launch sees the
        // test's data.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        tabs = main.findViewById(R.id.main_tabs);
        settle();
    }

    @After
    public void tearDown() {
        // the app-wide loading dialog must not outlive this test's activity, nor its presenters
        // the event bus
        LoadingDialogHelper.dismiss();
        // Skipped when the test already destroyed the activity and cleared the field.
        if (controller != null) {
            controller.destroy();
        }
    }

    private static void settle() {
        // Advances the main looper ten steps of 100 ms, about one second, so Cloud replies and
        // delayed UI work run.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private View menuRow(String title) {
        // Searches the menu rows in order by their title text; a missing title throws an
        // AssertionError naming it.
        ViewGroup menu = main.findViewById(R.id.ll_menu);
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (title.equals(((TextView) menu.getChildAt(i).findViewById(R.id.tv_menu_title)).getText().toString())) {
                return menu.getChildAt(i);
            }
        }
        throw new AssertionError("no menu entry " + title);
    }

    private Intent next() {
        // Consumes the next started intent; null when the click started nothing.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void smartHomeShowsTheCurrentHouseAndItsCameraButton() {
        start();
        tabs.getChildAt(2).performClick();
        settle();
        // The family label ends with the room number of house 1001.
        assertTrue(text(R.id.tv_family).endsWith("101"));
        assertEquals(View.GONE, main.findViewById(R.id.rl_empty).getVisibility());
        // the house's door station carries a camera; no speech credential is bundled
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_ipc_menu).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.iv_voice_menu).getVisibility());
        // the device list page (a stand-in) is the pager's page, under its tab title
        assertEquals("Devices", ((TextView) ((ViewGroup) main.findViewById(R.id.pager_tab)).getChildAt(0)).getText().toString());
        ViewPager pages = main.findViewById(R.id.vp_fragment);
        assertTrue(((TextView) pages.getChildAt(0)).getText().toString().endsWith("Building 1 Unit 1 Room 101"));
        main.findViewById(R.id.iv_ipc_menu).performClick();
        Intent camera = next();
        assertEquals(CameraPanelActivity.class.getName(), camera.getComponent().getClassName());
        // The camera panel receives the current house's id, 1001.
        assertEquals(1001, camera.getLongExtra("homeId", 0));

        // the resident's membership is no longer approved: back on the tab, the empty view shows
        Cloud.state().getJSONArray("houses").getJSONObject(0).getJSONArray("members").getJSONObject(0).put("audit", 0);
        tabs.getChildAt(0).performClick();
        tabs.getChildAt(2).performClick();
        settle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_empty).getVisibility());
    }

    @Test
    public void homeDetailFailingAfterTheScreenIsGoneIsDropped() {
        start();
        // the resident is no longer a member: the tab's home detail request fails
        Cloud.state().getJSONArray("houses").getJSONObject(0).getJSONArray("members").clear();
        tabs.getChildAt(2).performClick();
        controller.destroy();
        controller = null;
        settle();
    }

    @Test
    public void cameraButtonFollowsTheCurrentHousesDevices() {
        // Adds a second house, 1002 with room r201, at index 1 of "Green Garden".
        FamilyManageTest.addHouse(1002, "r201", 1);
        start();
        CommunityHomeTest.switchHouse(main, "Green Garden", 1);
        tabs.getChildAt(2).performClick();
        settle();
        // House 1002 has no door station, so the camera button is hidden.
        assertEquals(View.GONE, main.findViewById(R.id.iv_ipc_menu).getVisibility());

        // back to the house with a door station, now a guest house: the button gives the tip
        Cloud.state().getJSONArray("houses").getJSONObject(0).put("guestHouse", true);
        // Back on house 0, now a guest house: the button shows, but clicking it opens the
        // guest-house tip dialog and starts nothing.
        CommunityHomeTest.switchHouse(main, "Green Garden", 0);
        tabs.getChildAt(2).performClick();
        settle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_ipc_menu).getVisibility());
        main.findViewById(R.id.iv_ipc_menu).performClick();
        assertNull(next());
        assertEquals(main.getString(R.string.ty_community_guest_house_tip),
                shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
    }

    @Test
    public void meFollowsTheHouseChosenOnTheCommunityTab() {
        FamilyManageTest.addHouse(1002, "r201", 1);
        start();
        // Opening "Me" before switching house checks that the tab picks up a change made
        // afterwards on the community tab.
        tabs.getChildAt(3).performClick();
        settle();
        CommunityHomeTest.switchHouse(main, "Green Garden", 1);
        tabs.getChildAt(3).performClick();
        settle();
        menuRow("FAQ").performClick();
        // The FAQ URL carries the house chosen last, room r201.
        assertTrue(next().getStringExtra("url").endsWith("/faq?projectId=c1&roomId=r201"));
    }

    @Test
    public void meShowsMyNameAndOpensTheMenusScreens() {
        start();
        tabs.getChildAt(3).performClick();
        settle();
        assertEquals("Chen Ming", text(R.id.tv_nick_name));
        assertEquals("13800000001", text(R.id.tv_user_name));
        // Real name in review shows "In review", a red dot on its menu row and on the "Me" tab,
        // and the menu has 6 rows.
        assertEquals("In review", text(R.id.tv_real_name));
        // the real name is in review: red dots on the tab and on its menu entry
        assertEquals(View.VISIBLE, menuRow("Real name").findViewById(R.id.iv_red_dot).getVisibility());
        assertEquals(View.VISIBLE, tabs.getChildAt(3).findViewById(R.id.tab_red_point).getVisibility());
        assertEquals(6, ((ViewGroup) main.findViewById(R.id.ll_menu)).getChildCount());

        menuRow("Real name").performClick();
        settle();
        Intent realName = next();
        assertEquals(AuthenticateResultActivity.class.getName(), realName.getComponent().getClassName());
        // The result screen receives status 2 for the in-review state.
        assertEquals(2, realName.getIntExtra("authentication_status", -1));

        menuRow("My cars").performClick();
        settle();
        assertEquals(CarManageMainActivity.class.getName(), next().getComponent().getClassName());

        // no photo yet: the face service opens the collection screen
        menuRow("Face photo").performClick();
        settle();
        assertEquals(FaceCollectionActivity.class.getName(), next().getComponent().getClassName());

        main.findViewById(R.id.ll_header).performClick();
        Intent info = next();
        assertEquals(PersonalInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals("Chen Ming", info.getStringExtra("name"));
        main.findViewById(R.id.tv_settings).performClick();
        assertEquals(SettingActivity.class.getName(), next().getComponent().getClassName());

        // the FAQ page under the community's H5 configuration
        menuRow("FAQ").performClick();
        String faq = next().getStringExtra("url");
        // The FAQ URL joins the community's H5 base with the page path and the project and room
        // ids.
        assertTrue(faq.startsWith("http://localhost/community-h5"));
        assertTrue(faq.endsWith("/faq?projectId=c1&roomId=r101"));
    }

    @Test
    public void meSavesTheResidentsOwnFacePhoto() throws Exception {
        // at first the cloud keeps no upload token, so the first upload is refused and reported
        JSONArray tokens = Cloud.state().getJSONObject("cars").getJSONArray("uploadTokens");
        // The replacement list refuses every add and stores nothing, so no upload token exists and
        // the first upload fails.
        Cloud.state().getJSONObject("cars").put("uploadTokens", new JSONArray() {
            @Override
            public boolean add(Object token) {
                return false;
            }
        });
        start();
        tabs.getChildAt(3).performClick();
        settle();
        menuRow("Face photo").performClick();
        settle();
        // The face screen is built from the intent the menu started, so the test can drive it
        // directly.
        FaceCollectionActivity face = Robolectric.buildActivity(FaceCollectionActivity.class, next()).setup().get();
        File picture = File.createTempFile("face", ".jpg");
        // Three bytes are enough: the upload is judged by the token, not by the image.
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        face.findViewById(R.id.tv_choose_face).performClick();
        // Answers the picker request this click started with the temp file's URI.
        shadowOf(face).receiveResult(shadowOf(face).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The upload runs off the main thread, so this polls up to 50 times (idle plus 20 ms) for
        // the failure toast.
        for (int i = 0; i < 50 && !"the file was not uploaded".equals(ShadowToast.getTextOfLatestToast()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("the file was not uploaded", ShadowToast.getTextOfLatestToast());

        // Restoring the original token list lets the second upload succeed; the screen finishes
        // and the first member gains a "face" entry.
        Cloud.state().getJSONObject("cars").put("uploadTokens", tokens);
        face.findViewById(R.id.tv_choose_face).performClick();
        shadowOf(face).receiveResult(shadowOf(face).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        for (int i = 0; i < 50 && !face.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(face.isFinishing());
        assertTrue(Cloud.state().getJSONArray("houses").getJSONObject(0).getJSONArray("members").getJSONObject(0).containsKey("face"));
    }

    @Test
    public void guestHouseGetsTheCertificationDialogInsteadOfCars() {
        // Marked as a guest house before launch, so "My cars" shows the tip dialog and starts no
        // screen.
        Cloud.state().getJSONArray("houses").getJSONObject(0).put("guestHouse", true);
        start();
        tabs.getChildAt(3).performClick();
        settle();
        menuRow("My cars").performClick();
        settle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.ty_community_guest_house_tip), shadowOf(dialog).getMessage().toString());
        assertNull(next());
    }
}
