/*
 * Shared base for the post list and the post detail screens. A subclass's onCreate must call
 * initPostScreen first: it sets the layout, reads the house ids from the extras and binds a
 * ListDelegationAdapter to the posts list. That list is handed to the adapter by reference, so
 * showPosts and PostLikeHelper change it in place and then notify the adapter.
 */
package com.tuya.smart.community.interaction.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;
import com.privirel.shequ.R;
import com.tuya.community.android.neighbor.bean.TuyaCommunityNeighborPostBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseActivity;
import unnamed.NeighbourPostDelegate;
import unnamed.PostActionListener;
import unnamed.PostCategory;

/**
 * A screen that lists posts of the house given by project_id and room_id, under the neighbour
 * toolbar with its right text; the heart likes a post.
 */
abstract class NeighbourPostsActivity extends BaseActivity implements PostActionListener {
    /**
     * Shared with the adapter by reference; it is only cleared and refilled, never replaced, so
     * the adapter keeps seeing the current rows.
     */
    protected final List<TuyaCommunityNeighborPostBean> posts = new ArrayList<>();
    protected ListDelegationAdapter<List<TuyaCommunityNeighborPostBean>> adapter;
    protected String projectId;
    protected String roomId;

    protected void initPostScreen(int layoutId, int rightText, View.OnClickListener rightAction, boolean readOnly, int listId) {
        setContentView(layoutId);
        projectId = getIntent().getStringExtra("project_id");
        roomId = getIntent().getStringExtra("room_id");
        initToolbar();
        setTitle(R.string.ty_community_neighbor_title);
        setDisplayHomeAsUpEnabled();
        setDisplayRightBlackText(rightAction).setText(rightText);
        NeighbourPostDelegate delegate = new NeighbourPostDelegate(this, readOnly);
        delegate.setListener(this);
        adapter = new ListDelegationAdapter<List<TuyaCommunityNeighborPostBean>>(delegate);
        adapter.setItems(posts);
        RecyclerView list = findViewById(listId);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    protected void showPosts(List<TuyaCommunityNeighborPostBean> result) {
        posts.clear();
        posts.addAll(result);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLikeClick(PostCategory postType, String neighbourPostId, boolean showLike, int position, boolean readOnly) {
        // Passes the row's current like flag; PostLikeHelper sends its opposite and then updates
        // posts at this position.
        PostLikeHelper.toggleLike(this, projectId, roomId, neighbourPostId, showLike, position, posts, adapter);
    }
}
