/*
 * Checks MainActivity's tabs and the Router under Robolectric. The test selects the second tab and
 * then opens several route and link strings. Started activities are read one at a time from the
 * shadow's queue, so the asserts on them must stay in the order the routes were opened. The
 * app-wide loading dialog is dismissed after each test.
 */
package com.privirel.shequ;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import com.tuya.comm.service.activity.CommMobileActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import unnamed.LoadingDialogHelper;
import unnamed.Router;

/**
 * Robolectric runs the app's real Application and resources for this test.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @After
    public void tearDown() {
        // the app-wide loading dialog must not outlive this test's activity
        LoadingDialogHelper.dismiss();
    }

    @Test
    public void launcherShowsTabsAndRouterOpensModuleScreens() {
        // setup drives MainActivity through create, start and resume, so the tab bar is built
        // before it is looked up.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup tabs = main.findViewById(R.id.main_tabs);
        // Needs at least two tabs, and the first one starts selected.
        assertTrue(tabs.getChildCount() >= 2);
        assertTrue(tabs.getChildAt(0).isSelected());
        // A click on the second tab must move the selection, leaving only that tab selected.
        tabs.getChildAt(1).performClick();
        assertTrue(tabs.getChildAt(1).isSelected());
        assertFalse(tabs.getChildAt(0).isSelected());

        ShadowActivity shadow = shadowOf(main);
        // a route key with its query goes to the module registered for it
        Router.open(main, "tuyaSmart://community_service_comm_mobile?project_id=p1&homeId=7");
        // getNextStartedActivity takes the intent off the queue, so each later call sees only
        // newer starts.
        Intent next = shadow.getNextStartedActivity();
        assertEquals(CommMobileActivity.class.getName(), next.getComponent().getClassName());
        // The route's query key project_id arrives as the extra projectId, while homeId keeps its
        // name. Both come through as strings, so 7 is read back as "7".
        assertEquals("p1", next.getStringExtra("projectId"));
        assertEquals("7", next.getStringExtra("homeId"));

        // an http link goes to the web screen; a key no module serves opens nothing
        Router.openUrl(main, "http://localhost:8080/survey");
        next = shadow.getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://localhost:8080/survey", next.getStringExtra("url"));
        Router.open(main, "no_such_module");
        // Null means no activity was started for the unknown key, because the two earlier intents
        // have already been taken off the queue.
        assertNull(shadow.getNextStartedActivity());
    }
}
