/*
 * Shows one post and its comments. The post goes through the shared base as a one-item list with
 * readOnly set to true, and the comments have their own RecyclerView, which is swapped for an
 * empty view when there are none. CommentPresenter does the comment and post-delete work and
 * reports back through the InteractionDetailsView methods here. After a comment is added or
 * deleted the post is read again so its row stays current, and deleting the post finishes the
 * screen.
 */
package com.tuya.smart.community.interaction.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privirel.shequ.R;
import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.neighbor.bean.TuyaCommunityCommentBean;
import com.tuya.community.android.neighbor.bean.TuyaCommunityNeighborPostBean;
import com.tuya.smart.community.interaction.view.InteractionDetailsView;

import java.util.Collections;
import java.util.List;

import unnamed.CommentAdapter;
import unnamed.CommentPresenter;
import unnamed.InteractionUseCaseProvider;
import unnamed.ToastUtils;

/**
 * One post (extra neighbour_post_id) in full, with its comments: add one, tap one to delete it;
 * the toolbar's right text deletes the post.
 */
public class PostDetailActivity extends NeighbourPostsActivity implements InteractionDetailsView {
    private CommentPresenter presenter;
    private RecyclerView commentList;
    private TextView emptyView;
    private EditText inputText;
    private String neighbourPostId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        neighbourPostId = getIntent().getStringExtra("neighbour_post_id");
        // The delete listener reads presenter only when tapped, which is after onCreate has
        // assigned it below; presenter is still null while this call runs.
        initPostScreen(R.layout.activity_neighbour_post_detail, R.string.ty_community_neighbor_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.deletePost(neighbourPostId);
            }
        }, true, R.id.post_detail_post);
        commentList = findViewById(R.id.post_detail_comments);
        commentList.setLayoutManager(new LinearLayoutManager(this));
        emptyView = findViewById(R.id.post_detail_empty);
        inputText = findViewById(R.id.post_detail_input);
        findViewById(R.id.post_detail_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input is ignored. TextUtils.isEmpty is true only for null or zero length,
                // so text made only of spaces is still sent.
                if (!TextUtils.isEmpty(inputText.getText())) {
                    presenter.addComment(inputText.getText().toString());
                }
            }
        });
        // The presenter needs its ids before the first loadComments, and projectId and roomId
        // exist only once initPostScreen has run above.
        presenter = new CommentPresenter(this, this, null);
        presenter.setIds(projectId, roomId, neighbourPostId);
        loadPost();
        presenter.loadComments(true, false);
    }

    private void loadPost() {
        // A new use case is asked for the post on every load; on success the post becomes the only
        // item of the base posts list.
        InteractionUseCaseProvider.create().getUseCase().queryPost(projectId, roomId, neighbourPostId, new ITuyaCommunityResultCallback<TuyaCommunityNeighborPostBean>() {
            @Override
            public void onSuccess(TuyaCommunityNeighborPostBean result) {
                showPosts(Collections.singletonList(result));
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                ToastUtils.showToast(PostDetailActivity.this, errorMessage);
            }
        });
    }

    @Override
    public void showEmptyComments() {
        emptyView.setVisibility(View.VISIBLE);
        commentList.setVisibility(View.GONE);
    }

    @Override
    public void showComments(final List<TuyaCommunityCommentBean> comments, boolean refresh, boolean hasMore) {
        emptyView.setVisibility(View.GONE);
        commentList.setVisibility(View.VISIBLE);
        // A new adapter is set for each comment list. The delete handler takes the comment from
        // the tapped view's tag and finds its index in this same list, and onCommentDeleted later
        // uses that index for the removal notice.
        commentList.setAdapter(new CommentAdapter(this, comments, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TuyaCommunityCommentBean comment = (TuyaCommunityCommentBean) v.getTag();
                presenter.deleteComment(comment.getCommentBizId(), neighbourPostId, comments.indexOf(comment));
            }
        }));
    }

    @Override
    public void onAddCommentSuccess() {
        inputText.setText("");
        loadPost();
        presenter.loadComments(true, false);
    }

    @Override
    public void onPostActionFailure(String neighbourPostId, String errorCode, String errorMsg) {
        ToastUtils.showToast(this, errorMsg);
    }

    @Override
    public void onCommentDeleted(int position) {
        commentList.getAdapter().notifyItemRemoved(position);
        // When the last comment goes, the list is swapped for the empty view.
        if (commentList.getAdapter().getItemCount() == 0) {
            showEmptyComments();
        }
        loadPost();
    }

    @Override
    public void onDeleteCommentFailure(int position, String commentId, String errorCode, String errorMsg) {
        ToastUtils.showToast(this, errorMsg);
    }

    @Override
    public void onPostDeleted(String neighbourPostId) {
        finish();
    }

    /**
     * Left empty, so tapping the post on its own detail screen does nothing.
     */
    @Override
    public void onPostClick(String neighbourPostId, boolean toComment, int position) {
    }
}
