/*
 * The main post list of the neighbourhood, built on NeighbourPostsActivity. initPostScreen reads
 * project_id and room_id and sets up the list, and the toolbar's right text opens AddPostActivity.
 * Every onResume reloads the posts from the neighbor service, so posts added, deleted or liked on
 * other screens appear on return. Tapping a row opens PostDetailActivity with the same house ids
 * plus the post id.
 */
package com.tuya.smart.community.interaction.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.privirel.shequ.R;
import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.neighbor.bean.TuyaCommunityNeighborPostBean;
import com.tuya.smart.community.interaction.view.InteractionListView;

import java.util.ArrayList;

import unnamed.ActivityStarter;
import unnamed.CommunitySdk;
import unnamed.ToastUtils;

/**
 * The community's posts, seen from the house given by project_id and room_id. The toolbar's right
 * text publishes a post; a tap opens the post and its comments; the heart likes it.
 */
public class NeighbourPostListActivity extends NeighbourPostsActivity implements InteractionListView {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passes readOnly false to the row delegate, while PostDetailActivity passes true.
        initPostScreen(R.layout.activity_neighbour_post_list, R.string.ty_community_neighbor_publish, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityStarter.start(NeighbourPostListActivity.this, postIntent(AddPostActivity.class), 0, false);
            }
        }, false, R.id.neighbour_post_list);
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadPosts();
    }

    private void loadPosts() {
        // A successful answer replaces the whole list through showPosts; a failure only shows its
        // message and leaves the previous rows in place.
        CommunitySdk.getNeighborService(projectId, roomId).requestPostList(new ITuyaCommunityResultCallback<ArrayList<TuyaCommunityNeighborPostBean>>() {
            @Override
            public void onSuccess(ArrayList<TuyaCommunityNeighborPostBean> result) {
                showPosts(result);
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                ToastUtils.showToast(NeighbourPostListActivity.this, errorMessage);
            }
        });
    }

    /**
     * Relies on projectId and roomId, which initPostScreen sets; both target screens read these
     * two extras back.
     */
    private Intent postIntent(Class<?> cls) {
        Intent intent = new Intent(this, cls);
        intent.putExtra("project_id", projectId);
        intent.putExtra("room_id", roomId);
        return intent;
    }

    @Override
    public void onPostClick(String neighbourPostId, boolean toComment, int position) {
        Intent intent = postIntent(PostDetailActivity.class);
        intent.putExtra("neighbour_post_id", neighbourPostId);
        ActivityStarter.start(this, intent, 0, false);
    }
}
