package com.tuya.smart.community.interaction.bean;

import com.tuya.community.android.neighbor.bean.TuyaCommunityCommentBean;

import java.util.List;

/**
 * Posted when a comment was deleted: its id and the post's comments left.
 */
public class InteractionItemCommentEventModel {
    private final String commentId;
    private final List<TuyaCommunityCommentBean> comments;

    public InteractionItemCommentEventModel(String commentId, List<TuyaCommunityCommentBean> comments) {
        this.commentId = commentId;
        this.comments = comments;
    }

    public String getCommentId() {
        return commentId;
    }

    public List<TuyaCommunityCommentBean> getComments() {
        return comments;
    }
}
