package com.tuya.smart.community.interaction.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;
import com.privirel.shequ.R;
import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.neighbor.bean.TuyaCommunityNeighborPostBean;
import com.tuya.smart.community.interaction.view.InteractionListView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityNavigator2;
import unnamed.BaseActivity;
import unnamed.CommunitySdk;
import unnamed.NeighbourPostAdapter;
import unnamed.PostActionListener;
import unnamed.PostCategory;
import unnamed.ToastUtils;

/**
 * The community's posts, seen from the house given by project_id and room_id. The toolbar's right
 * text publishes a post; a tap opens the post and its comments; the heart likes it.
 */
public class NeighbourPostListActivity extends BaseActivity implements InteractionListView, PostActionListener {
    private final List<TuyaCommunityNeighborPostBean> posts = new ArrayList<>();
    private ListDelegationAdapter<List<TuyaCommunityNeighborPostBean>> adapter;
    private String projectId;
    private String roomId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_neighbour_post_list);
        projectId = getIntent().getStringExtra("project_id");
        roomId = getIntent().getStringExtra("room_id");
        initToolbar();
        setTitle(R.string.ty_community_neighbor_title);
        setDisplayHomeAsUpEnabled();
        setDisplayRightBlackText(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator2.start(NeighbourPostListActivity.this, postIntent(AddPostActivity.class), 0, false);
            }
        }).setText(R.string.ty_community_neighbor_publish);
        NeighbourPostAdapter delegate = new NeighbourPostAdapter(this, false);
        delegate.setListener(this);
        adapter = new ListDelegationAdapter<List<TuyaCommunityNeighborPostBean>>(delegate);
        adapter.setItems(posts);
        RecyclerView list = (RecyclerView) findViewById(R.id.neighbour_post_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadPosts();
    }

    private void loadPosts() {
        CommunitySdk.getNeighborService(projectId, roomId).requestPostList(new ITuyaCommunityResultCallback<ArrayList<TuyaCommunityNeighborPostBean>>() {
            @Override
            public void onSuccess(ArrayList<TuyaCommunityNeighborPostBean> result) {
                posts.clear();
                posts.addAll(result);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                ToastUtils.showToast(NeighbourPostListActivity.this, errorMessage);
            }
        });
    }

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
        ActivityNavigator2.start(this, intent, 0, false);
    }

    @Override
    public void onLikeClick(PostCategory postType, String neighbourPostId, boolean showLike, int position, boolean readOnly) {
        PostLikeHelper.toggleLike(this, projectId, roomId, neighbourPostId, showLike, position, posts, adapter);
    }
}
