/*
 * Exposes post liking and single-post lookup as a use case by handing each call, arguments
 * unchanged, to an InteractionRepository. Instances come only from create(), and each one builds
 * its own repository in the private constructor. Callbacks are passed straight through, so results
 * arrive exactly as the repository reports them.
 */
package unnamed;

import com.tuya.community.android.callback.ISuccessFailureCallback;
import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.neighbor.bean.TuyaCommunityNeighborPostBean;
import com.tuya.smart.community.interaction.api.IInteractionUseCase;
import com.tuya.smart.community.interaction.repository.IInteractionRepository;

public class InteractionUseCaseImpl implements IInteractionUseCase {

    private IInteractionRepository repository;
    public static InteractionUseCaseImpl create() {
        return new InteractionUseCaseImpl();
    }

    private InteractionUseCaseImpl() {
        repository = new InteractionRepository();
    }




    @Override
    public void updatePostLike(String projectId, String roomId, String neighbourPostId, boolean showLike, ISuccessFailureCallback callback) {
        repository.updatePostLike(projectId,roomId,neighbourPostId,showLike,callback);
    }

    @Override
    public void queryPost(String projectId, String roomId, String neighbourPostId, ITuyaCommunityResultCallback<TuyaCommunityNeighborPostBean> callback) {
        repository.queryPost(projectId,roomId,neighbourPostId,callback);
    }
}
