/*
 * Toggles a post's like in two steps. It sends the opposite of the row's current flag, and only
 * after that succeeds does it read the post back and put it into the caller's list at the row's
 * position. The adapter is then notified with the payload like, so a partial bind can update just
 * the like state. A failure at either step shows its message and changes nothing.
 */
package com.tuya.smart.community.interaction.activity;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.community.android.callback.ISuccessFailureCallback;
import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.neighbor.bean.TuyaCommunityNeighborPostBean;
import com.tuya.smart.community.interaction.api.IInteractionUseCase;

import java.util.List;

import unnamed.InteractionUseCaseProvider;
import unnamed.ToastUtils;

/**
 * Likes or unlikes a post through the interaction use case, then reads the post again and
 * refreshes its row's like state (a payload bind).
 */
class PostLikeHelper {
    static void toggleLike(final Context context, final String projectId, final String roomId, final String neighbourPostId, boolean showLike,
                           final int position, final List<TuyaCommunityNeighborPostBean> posts, final RecyclerView.Adapter<?> adapter) {
        // One use case serves both calls, so it is held in a final local that the nested callback
        // can use.
        final IInteractionUseCase useCase = InteractionUseCaseProvider.create().getUseCase();
        useCase.updatePostLike(projectId, roomId, neighbourPostId, !showLike, new ISuccessFailureCallback() {
            @Override
            public void onSuccess() {
                useCase.queryPost(projectId, roomId, neighbourPostId, new ITuyaCommunityResultCallback<TuyaCommunityNeighborPostBean>() {
                    @Override
                    public void onSuccess(TuyaCommunityNeighborPostBean post) {
                        // The list may have been reloaded while the calls ran. If it shrank, for
                        // example to 2 posts while position is 3, the update is skipped.
                        if (position >= 0 && position < posts.size()) {
                            posts.set(position, post);
                            adapter.notifyItemChanged(position, "like");
                        }
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMessage) {
                        ToastUtils.showToast(context, errorMessage);
                    }
                });
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                ToastUtils.showToast(context, errorMessage);
            }
        });
    }
}
