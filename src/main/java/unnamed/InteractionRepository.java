/*
 * Looks up the neighbour service for the given project and room on every call and forwards the
 * request to it with the caller's callback. Nothing is kept between calls.
 */
package unnamed;

import com.tuya.community.android.callback.ISuccessFailureCallback;
import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.neighbor.bean.TuyaCommunityNeighborPostBean;
import com.tuya.smart.community.interaction.repository.IInteractionRepository;

/**
 * Posts through the neighbour service of the given house.
 */
public class InteractionRepository implements IInteractionRepository {
    @Override
    public void updatePostLike(String projectId, String roomId, String neighbourPostId, boolean showLike, ISuccessFailureCallback callback) {
        // The like flag is passed as given, so the caller decides whether this call sets or clears
        // the like.
        CommunitySdk.getNeighborService(projectId, roomId).updatePostLike(neighbourPostId, showLike, callback);
    }

    @Override
    public void queryPost(String projectId, String roomId, String neighbourPostId, ITuyaCommunityResultCallback<TuyaCommunityNeighborPostBean> callback) {
        CommunitySdk.getNeighborService(projectId, roomId).queryPost(neighbourPostId, callback);
    }
}
