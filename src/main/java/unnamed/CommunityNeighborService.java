/*
 * Implements the neighbour-post API for one fixed project and room, and every call forwards to
 * InteractionBusiness with the projectId and roomId given at construction. Two helpers adapt the
 * responses. result hands the parsed value to an ITuyaCommunityResultCallback. done drops the
 * value and only signals success to an ISuccessFailureCallback. On failure both pass on the
 * response's error code and message.
 */
package unnamed;

import com.tuya.community.android.callback.ISuccessFailureCallback;
import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.neighbor.api.ITuyaCommunityNeighborService;
import com.tuya.community.android.neighbor.bean.TuyaCommunityCommentResponseBean;
import com.tuya.community.android.neighbor.bean.TuyaCommunityNeighborPostBean;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The neighbour service of one house, over InteractionBusiness.
 */
public class CommunityNeighborService implements ITuyaCommunityNeighborService {
    /**
     * Fixed for the life of the instance, so a different house needs a new service.
     */
    private final String projectId;
    private final String roomId;
    /**
     * Owned by this service, and the one business object carries all of its requests.
     */
    private final InteractionBusiness business = new InteractionBusiness();

    public CommunityNeighborService(String projectId, String roomId) {
        this.projectId = projectId;
        this.roomId = roomId;
    }

    /** Hands a request's result or error on to the callback; CommunityVisitorManager uses it too. */
    static <T> Business.ResultListener<T> result(final ITuyaCommunityResultCallback<T> callback) {
        // Of the listener's arguments, only the response's error code and message on failure and
        // the parsed value on success reach the callback; the trailing string is ignored.
        return new Business.ResultListener<T>() {
            @Override
            public void onFailure(BusinessResponse response, T t, String s) {
                callback.onFailure(response.getErrorCode(), response.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse response, T t, String s) {
                callback.onSuccess(t);
            }
        };
    }

    /**
     * Works like result, but for calls whose payload the caller does not need. T only has to match
     * the listener type the business method takes: Boolean for likes and deletes, String for
     * publishing a post and adding a comment.
     */
    private static <T> Business.ResultListener<T> done(final ISuccessFailureCallback callback) {
        return new Business.ResultListener<T>() {
            @Override
            public void onFailure(BusinessResponse response, T t, String s) {
                callback.onFailure(response.getErrorCode(), response.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse response, T t, String s) {
                callback.onSuccess();
            }
        };
    }

    @Override
    public void requestPostList(ITuyaCommunityResultCallback<ArrayList<TuyaCommunityNeighborPostBean>> callback) {
        business.queryPostList(projectId, roomId, result(callback));
    }

    @Override
    public void queryPost(String neighbourPostId, ITuyaCommunityResultCallback<TuyaCommunityNeighborPostBean> callback) {
        business.queryPost(projectId, roomId, neighbourPostId, result(callback));
    }

    @Override
    public void updatePostLike(String neighbourPostId, boolean showLike, ISuccessFailureCallback callback) {
        // The explicit type argument has to match the ResultListener type that updatePostLike
        // accepts.
        business.updatePostLike(projectId, roomId, neighbourPostId, showLike, CommunityNeighborService.<Boolean>done(callback));
    }

    @Override
    public void publishPost(String content, List<String> imgIds, PostCategory postType, ISuccessFailureCallback callback) {
        // The post category is sent as its getValue() code, so a null postType throws
        // NullPointerException here before any request is made.
        business.publishPost(projectId, roomId, content, imgIds, postType.getValue(), CommunityNeighborService.<String>done(callback));
    }

    @Override
    public void deletePost(String neighbourPostId, ISuccessFailureCallback callback) {
        business.deletePost(projectId, roomId, neighbourPostId, CommunityNeighborService.<Boolean>done(callback));
    }

    @Override
    public void requestCommentList(String neighbourPostId, String nextPageId, int pageSize, ITuyaCommunityResultCallback<TuyaCommunityCommentResponseBean> callback) {
        // Paging passes straight through: nextPageId and pageSize go out as given, and the whole
        // response bean comes back to the callback.
        business.queryCommentList(projectId, roomId, neighbourPostId, nextPageId, pageSize, result(callback));
    }

    @Override
    public void addComment(String neighbourPostId, String content, ISuccessFailureCallback callback) {
        business.addComment(projectId, roomId, neighbourPostId, content, CommunityNeighborService.<String>done(callback));
    }

    @Override
    public void deleteComment(String neighbourPostId, String commentId, ISuccessFailureCallback callback) {
        business.deleteComment(projectId, roomId, neighbourPostId, commentId, CommunityNeighborService.<Boolean>done(callback));
    }
}
