/*
 * Two calls on one post of a house: setting its like state and reading the post. PostLikeHelper
 * chains them, running the read only after the like succeeds.
 */
package com.tuya.smart.community.interaction.api;

import com.tuya.community.android.callback.ISuccessFailureCallback;
import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.neighbor.bean.TuyaCommunityNeighborPostBean;

public interface IInteractionUseCase {
    void updatePostLike(String projectId, String roomId, String neighbourPostId, boolean showLike, ISuccessFailureCallback callback);

    void queryPost(String projectId, String roomId, String neighbourPostId, ITuyaCommunityResultCallback<TuyaCommunityNeighborPostBean> callback);
}
