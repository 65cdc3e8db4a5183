/*
 * Walks the neighbour posts flow: the list opened through Router for project c1 and room r101, the
 * add-post screen, and the post detail. Each change is checked in the neighbour section of
 * Cloud.state(). next fails unless the last intent targets the expected class, then builds that
 * activity with it. row lays a list out by hand so its row at a position exists. The second test
 * shows that a post by another user stays after a delete attempt, and a toast gives the reason.
 */
package com.tuya.smart.community.interaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.privirel.shequ.MainActivity;
import com.privirel.shequ.R;
import com.tuya.smart.community.interaction.activity.AddPostActivity;
import com.tuya.smart.community.interaction.activity.NeighbourPostListActivity;
import com.tuya.smart.community.interaction.activity.PostDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cloud.Cloud;
import unnamed.H5UrlBuilder;
import unnamed.Router;

/**
 * Neighbourhood posts from the service entry's route: publish, like, comment, delete.
 */
@RunWith(RobolectricTestRunner.class)
public class NeighbourTest {
    private Activity main;

    @Before
    public void setUp() {
        Cloud.reset();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Fails when the started intent names another class, then builds cls with the intent and
     * idles.
     */
    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    private static JSONArray posts() {
        return Cloud.state().getJSONObject("neighbour").getJSONArray("posts");
    }

    /**
     * measure(0, 0) passes UNSPECIFIED specs, because a spec of 0 encodes that mode with size 0.
     * The layout at 1080 by 5000 then attaches the wanted rows; findViewByPosition returns null
     * for a row that is not laid out.
     */
    private static View row(Activity activity, int list, int position) {
        RecyclerView recycler = (RecyclerView) activity.findViewById(list);
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1080, 5000);
        return recycler.getLayoutManager().findViewByPosition(position);
    }

    private ActivityController<NeighbourPostListActivity> openList() {
        // the cloud's "Neighbourhood" service entry links the route; the service page adds the house
        Router.open(new H5UrlBuilder(main, "community_neighbour").addParam("project_id", "c1").addParam("room_id", "r101"));
        // Router starts the list from main, so main's shadow holds the intent. The controller is
        // returned so the test can pause and resume the list.
        Intent intent = shadowOf(main).getNextStartedActivity();
        ActivityController<NeighbourPostListActivity> list = Robolectric.buildActivity(NeighbourPostListActivity.class, intent).setup();
        idle();
        return list;
    }

    @Test
    public void residentPublishesLikesCommentsAndDeletesTheComment() {
        ActivityController<NeighbourPostListActivity> controller = openList();
        NeighbourPostListActivity list = controller.get();
        // One post exists before publishing.
        assertEquals(1, ((RecyclerView) list.findViewById(R.id.neighbour_post_list)).getAdapter().getItemCount());

        // tv_right_color is the title bar's right button: it adds on the list, publishes on the
        // add screen and deletes on the detail.
        list.findViewById(R.id.tv_right_color).performClick();
        AddPostActivity add = next(list, AddPostActivity.class);
        ((EditText) add.findViewById(R.id.add_post_content)).setText("Lost a black cat near Building 1");
        // add_post_type_3 picks post type 3, which the cloud stores as postType.
        add.findViewById(R.id.add_post_type_3).performClick();
        add.findViewById(R.id.tv_right_color).performClick();
        idle();
        assertTrue(add.isFinishing());
        // The new post is at index 1 of the cloud array, after the existing one, with uid u1.
        JSONObject post = posts().getJSONObject(1);
        assertEquals(3, post.getIntValue("postType"));
        assertEquals("u1", post.getString("uid"));

        // Pausing and resuming reloads the list, and the new post then shows first, as row 0.
        controller.pause().resume();
        idle();
        View row = row(list, R.id.neighbour_post_list, 0);
        assertEquals(2, ((RecyclerView) list.findViewById(R.id.neighbour_post_list)).getAdapter().getItemCount());
        assertTrue(((TextView) row.findViewById(R.id.tv_content)).getText().toString().endsWith("Lost a black cat near Building 1"));
        // A like adds u1 to the post's likes. The row is looked up again afterwards to read a
        // counter of 1.
        row.findViewById(R.id.rl_like).performClick();
        idle();
        assertEquals("[\"u1\"]", post.getJSONArray("likes").toJSONString());
        assertEquals("1", ((TextView) row(list, R.id.neighbour_post_list, 0).findViewById(R.id.tv_like_num)).getText().toString());

        // The comment button opens the detail, which shows its empty view because there are no
        // comments yet.
        row(list, R.id.neighbour_post_list, 0).findViewById(R.id.tvComment).performClick();
        PostDetailActivity detail = next(list, PostDetailActivity.class);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.post_detail_empty).getVisibility());
        ((EditText) detail.findViewById(R.id.post_detail_input)).setText("Seen it by the bins");
        // Sending adds one comment in the cloud, and its row's text ends with the comment.
        detail.findViewById(R.id.post_detail_send).performClick();
        idle();
        assertEquals(1, post.getJSONArray("comments").size());
        View comment = row(detail, R.id.post_detail_comments, 0);
        assertTrue(((TextView) comment).getText().toString().endsWith("Seen it by the bins"));

        // A click on the user's own comment asks to delete it; confirming empties the comments and
        // shows the empty view again.
        comment.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0, post.getJSONArray("comments").size());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.post_detail_empty).getVisibility());
    }

    @Test
    public void onlyTheAuthorDeletesAPost() {
        NeighbourPostListActivity list = openList().get();
        // Post 0 already has one comment. The delete confirmation leaves the post in the cloud,
        // shows the author-only toast and keeps the detail open.
        row(list, R.id.neighbour_post_list, 0).findViewById(R.id.tv_content).performClick();
        PostDetailActivity detail = next(list, PostDetailActivity.class);
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.post_detail_comments)).getAdapter().getItemCount());
        detail.findViewById(R.id.tv_right_color).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(1, posts().size());
        assertEquals("only the author can delete a post", ShadowToast.getTextOfLatestToast());
        assertTrue(!detail.isFinishing());
    }
}
