/*
 * Results for the post detail screen: comments to show or none at all, a comment added or deleted
 * at a position, the post deleted, and failures carrying an error code and message.
 */
package com.tuya.smart.community.interaction.view;

import com.tuya.community.android.neighbor.bean.TuyaCommunityCommentBean;

import java.util.List;

public interface InteractionDetailsView {
    void showEmptyComments();

    void showComments(List<TuyaCommunityCommentBean> comments, boolean refresh, boolean hasMore);

    void onAddCommentSuccess();

    void onPostActionFailure(String neighbourPostId, String errorCode, String errorMsg);

    void onCommentDeleted(int position);

    void onDeleteCommentFailure(int position, String commentId, String errorCode, String errorMsg);

    void onPostDeleted(String neighbourPostId);
}
