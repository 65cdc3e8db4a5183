package com.tuya.community.android.neighbor.api;

import com.tuya.community.android.callback.ISuccessFailureCallback;
import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.neighbor.bean.TuyaCommunityCommentResponseBean;
import com.tuya.community.android.neighbor.bean.TuyaCommunityNeighborPostBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.PostCategory;

/**
 * Neighbourhood posts and comments of one community, seen from one house (project and room ids).
 */
public interface ITuyaCommunityNeighborService {
    void requestPostList(ITuyaCommunityResultCallback<ArrayList<TuyaCommunityNeighborPostBean>> callback);

    void queryPost(String neighbourPostId, ITuyaCommunityResultCallback<TuyaCommunityNeighborPostBean> callback);

    void updatePostLike(String neighbourPostId, boolean showLike, ISuccessFailureCallback callback);

    void publishPost(String content, List<String> imgIds, PostCategory postType, ISuccessFailureCallback callback);

    void deletePost(String neighbourPostId, ISuccessFailureCallback callback);

    /** nextPageId is the id of the last comment already shown, empty for the first page. */
    void requestCommentList(String neighbourPostId, String nextPageId, int pageSize, ITuyaCommunityResultCallback<TuyaCommunityCommentResponseBean> callback);

    void addComment(String neighbourPostId, String content, ISuccessFailureCallback callback);

    void deleteComment(String neighbourPostId, String commentId, ISuccessFailureCallback callback);
}
