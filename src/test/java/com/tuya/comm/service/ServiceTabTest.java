/*
 * Tests the service tab on MainActivity against the Cloud test state. Before each test the state
 * is reset and a fresh activity is built. Each test then selects tab 1, clicks a service found by
 * its title, lets the main looper run, and checks the dialog or intent that follows. The tall
 * screen qualifier keeps every grid item laid out, so lookups by title find any service.
 */
package com.tuya.comm.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.privirel.shequ.MainActivity;
import com.tuya.comm.service.activity.CommMobileActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import cloud.Cloud;
import unnamed.R;

/**
 * The service tab from the app's start: the services by type, the not-open notice, an H5 service
 * with the project and room, and the property company's phone numbers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2000dp")
public class ServiceTabTest {
    /**
     * A new MainActivity is built before each test, so no tab selection carries over.
     */
    private MainActivity main;
    /**
     * Found again after each tab selection, since the service grid is looked up only once its tab
     * is showing.
     */
    private RecyclerView grid;

    @Before
    public void setUp() {
        // Resets the Cloud state first. Entries a test removes, such as "services", are then
        // restored for the next test.
        Cloud.reset();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
    }

    /**
     * The click is followed by settle before the grid lookup, so the tab's loading has run and its
     * views exist.
     */
    private void selectTab(int index) {
        ((ViewGroup) main.findViewById(R.id.main_tabs)).getChildAt(index).performClick();
        settle();
        grid = main.findViewById(R.id.service_recyclerview);
    }

    private void openServiceTab() {
        selectTab(1);
    }

    /**
     * Ten steps of 100 ms each advance the main looper by one second of simulated time. Posted and
     * delayed work then runs before the asserts.
     */
    private static void settle() {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /**
     * Searches only the grid's attached children. A service outside the laid-out area would not be
     * found, which the h2000dp qualifier avoids.
     */
    private View service(String name) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView title = grid.getChildAt(i).findViewById(R.id.item_tv);
            if (title != null && name.equals(title.getText().toString())) {
                return grid.getChildAt(i);
            }
        }
        // Fails the test with the missing title rather than returning null.
        throw new AssertionError("no service " + name);
    }

    @Test
    public void gridShowsTheCloudsServicesByType() {
        openServiceTab();
        // 2 headers, 3 + 4 services, 1 separator
        assertEquals(11, grid.getAdapter().getItemCount());
        // The first child is the first type's header, so it is read through the same item_tv id as
        // the services.
        assertEquals("Property services", ((TextView) grid.getChildAt(0).findViewById(R.id.item_tv)).getText().toString());
        // Repair has its hot label shown.
        assertEquals(View.VISIBLE, service("Repair").findViewById(R.id.item_hot_label).getVisibility());
        // an empty serviceIcon shows the home grid's placeholder
        assertEquals(main.getColor(R.color.home_primary), ((ColorDrawable) service("Repair").findViewById(R.id.item_img).getBackground()).getColor());
    }

    @Test
    public void notOpenServiceShowsItsNotice() {
        openServiceTab();
        service("Payment").performClick();
        settle();
        // The click must open an AlertDialog; the cast fails if the latest dialog is of another
        // type.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.ty_community_not_open_tip), shadowOf(dialog).getMessage().toString());
        // The notice replaces navigation, so no activity may have been started.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void surveyOpensTheWebScreenWithProjectAndRoom() {
        openServiceTab();
        service("Survey").performClick();
        settle();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertNotNull(web);
        String url = web.getStringExtra("url");
        // The H5 base URL and path get the current project c1 and room r101 from the Cloud state,
        // added as the projectId and roomId query.
        assertEquals("http://localhost/community-h5/survey?projectId=c1&roomId=r101", url);
    }

    @Test
    public void phoneNumbersListTheContactsAndDial() {
        openServiceTab();
        service("Phone numbers").performClick();
        settle();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(CommMobileActivity.class.getName(), intent.getComponent().getClassName());
        // The captured intent is used to build CommMobileActivity, so the phone screen gets the
        // extras the service tab sent.
        Activity phones = Robolectric.buildActivity(CommMobileActivity.class, intent).setup().get();
        settle();
        RecyclerView list = phones.findViewById(R.id.rv_mobile);
        // Two contacts, the ones set up in the Cloud state.
        assertEquals(2, list.getAdapter().getItemCount());
        View first = list.getChildAt(0);
        assertEquals("Property office", ((TextView) first.findViewById(R.id.tv_mobile_name)).getText().toString());
        first.performClick();
        Intent dial = shadowOf(phones).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // Tapping a contact starts ACTION_DIAL with a tel: URI, which opens the dialer with the
        // number without calling it.
        assertEquals("tel:0571-88880001", dial.getData().toString());
    }

    @Test
    public void reselectingAnEmptyTabLoadsTheServicesAndHidesTheSpinner() {
        // Removing the entry leaves the cloud with no services. The removed value is kept so it
        // can be put back later in the test.
        Object services = Cloud.state().remove("services");
        openServiceTab();
        // With no services, the tab shows its blank-info view.
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_blank_info).getVisibility());

        Cloud.state().put("services", services);
        // Going to tab 0 and back to tab 1 must load the services again, now that they are back in
        // the state.
        selectTab(0);
        selectTab(1);
        assertEquals(11, grid.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, grid.getVisibility());
        // Passes when no dialog was ever shown, or when the latest dialog, the loading spinner, is
        // dismissed.
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }
}
