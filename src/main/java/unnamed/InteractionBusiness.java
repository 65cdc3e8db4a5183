/*
 * Builds and sends the server requests for neighbour posts and comments on top of the networking
 * Business base class. Each public method maps to one server action under a shared name prefix. It
 * builds its parameters through params() and adds its own fields. It then hands them to an async
 * call with the class the reply is decoded into, and the listener receives the result. No state is
 * kept between calls, so the methods can be called in any order.
 */
package unnamed;

import com.tuya.community.android.neighbor.bean.TuyaCommunityCommentResponseBean;
import com.tuya.community.android.neighbor.bean.TuyaCommunityNeighborPostBean;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;

import java.util.ArrayList;
import java.util.List;

/**
 * Neighbourhood posts and comments. Every request names the community (projectId) and the house
 * (roomId) it is made from and needs a session.
 */
public class InteractionBusiness extends Business {
    /**
     * Action names are appended to this prefix, so "post.list" becomes
     * "tuya.industry.estate.app.neighbor.post.list".
     */
    private static final String API = "tuya.industry.estate.app.neighbor.";

    /**
     * Every request goes through here, so all of them share API version "1.0", the projectId and
     * roomId fields, and the session flag. A method only adds the fields of its own action.
     */
    private ApiParams params(String api, String projectId, String roomId) {
        ApiParams apiParams = new ApiParams(API + api, "1.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("roomId", roomId);
        apiParams.setSessionRequire(true);
        return apiParams;
    }

    public void queryPostList(String projectId, String roomId, ResultListener<ArrayList<TuyaCommunityNeighborPostBean>> listener) {
        // The only call decoded as an array, giving a list of post beans; every other method
        // decodes a single value.
        asyncArrayList(params("post.list", projectId, roomId), TuyaCommunityNeighborPostBean.class, listener);
    }

    public void queryPost(String projectId, String roomId, String neighbourPostId, ResultListener<TuyaCommunityNeighborPostBean> listener) {
        ApiParams apiParams = params("post.detail", projectId, roomId);
        apiParams.putPostData("neighbourPostId", neighbourPostId);
        asyncRequest(apiParams, TuyaCommunityNeighborPostBean.class, listener);
    }

    public void updatePostLike(String projectId, String roomId, String neighbourPostId, boolean showLike, ResultListener<Boolean> listener) {
        ApiParams apiParams = params("post.like", projectId, roomId);
        apiParams.putPostData("neighbourPostId", neighbourPostId);
        // The requested like state is sent as given, and the reply is decoded as a Boolean.
        apiParams.putPostData("showLike", showLike);
        asyncRequest(apiParams, Boolean.class, listener);
    }

    public void publishPost(String projectId, String roomId, String content, List<String> imgIds, int postType, ResultListener<String> listener) {
        ApiParams apiParams = params("post.publish", projectId, roomId);
        apiParams.putPostData("postContent", content);
        // The ids are passed in the caller's order. The post type is a plain int here, so callers
        // must convert their category to its number.
        apiParams.putPostData("imgIds", imgIds);
        apiParams.putPostData("postType", postType);
        asyncRequest(apiParams, String.class, listener);
    }

    public void deletePost(String projectId, String roomId, String neighbourPostId, ResultListener<Boolean> listener) {
        ApiParams apiParams = params("post.delete", projectId, roomId);
        apiParams.putPostData("neighbourPostId", neighbourPostId);
        asyncRequest(apiParams, Boolean.class, listener);
    }

    public void queryCommentList(String projectId, String roomId, String neighbourPostId, String nextPageId, int pageSize, ResultListener<TuyaCommunityCommentResponseBean> listener) {
        ApiParams apiParams = params("comment.list", projectId, roomId);
        apiParams.putPostData("neighbourPostId", neighbourPostId);
        // CommentPresenter sends an empty string here for the first page, and otherwise the id of
        // the last comment it received.
        apiParams.putPostData("nextPageId", nextPageId);
        apiParams.putPostData("pageSize", pageSize);
        asyncRequest(apiParams, TuyaCommunityCommentResponseBean.class, listener);
    }

    public void addComment(String projectId, String roomId, String neighbourPostId, String content, ResultListener<String> listener) {
        ApiParams apiParams = params("comment.add", projectId, roomId);
        apiParams.putPostData("neighbourPostId", neighbourPostId);
        apiParams.putPostData("content", content);
        // The reply to adding a comment is decoded as a String.
        asyncRequest(apiParams, String.class, listener);
    }

    public void deleteComment(String projectId, String roomId, String neighbourPostId, String commentId, ResultListener<Boolean> listener) {
        ApiParams apiParams = params("comment.delete", projectId, roomId);
        apiParams.putPostData("neighbourPostId", neighbourPostId);
        // Both the post id and the comment id are sent, so a comment is named together with its
        // post.
        apiParams.putPostData("commentId", commentId);
        asyncRequest(apiParams, Boolean.class, listener);
    }
}
