/*
 * Holds the comments of one post in memory and reads them page by page with a cursor. It also adds
 * and deletes comments and deletes the post, reporting each result to the details view. setIds
 * must be called before any request, because every request is built from the ids it stores.
 * loadComments appends pages to one shared list, and deleteComment removes entries from that same
 * list by position. After a deletion the trimmed list is broadcast on the SDK event bus.
 */
package unnamed;

import android.content.Context;

import com.tuya.community.android.callback.ISuccessFailureCallback;
import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.neighbor.bean.TuyaCommunityCommentBean;
import com.tuya.community.android.neighbor.bean.TuyaCommunityCommentResponseBean;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.community.interaction.bean.InteractionItemCommentEventModel;
import com.tuya.smart.community.interaction.view.InteractionDetailsView;
import com.tuya.smart.community.interaction.view.InteractionListView;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

import java.util.ArrayList;
import java.util.List;

public class CommentPresenter extends BasePresenter{

    private Context context;
    private InteractionDetailsView detailsView;
    private InteractionListView listView;

    /**
     * The ids stay empty strings until setIds runs, and requests made before that send them as
     * they are.
     */
    private String projectId = "";
    private String roomId = "";
    private String neighbourPostId = "";
    /**
     * Sent with every comment list request; no method here changes it.
     */
    private int pageSize = 50;
    /**
     * Copied from the last successful response and checked only when loading more.
     */
    boolean hasMore = true;
    /**
     * Paging cursor; an empty string marks a first-page request, both when sending and when
     * handling the response.
     */
    private String nextPageId = "";

    /**
     * Accumulates every loaded page in order; the positions passed to deleteComment index this
     * list.
     */
    List<TuyaCommunityCommentBean> comments;


    public CommentPresenter(Context context,InteractionDetailsView detailsView,InteractionListView listView) {
        this.context = context;
        this.detailsView = detailsView;
        this.listView = listView;
        this.comments = new ArrayList<>();
    }

    /**
     * A load-more call with no further pages returns without a request. Any other call resets the
     * cursor so the first page is fetched again. refresh is only handed on to showComments.
     */
    public void loadComments(final boolean refresh, boolean loadMore){
        if(loadMore) {
            if(!hasMore){return;}
        }else {
            nextPageId = "";
        }

        CommunitySdk.getNeighborService(projectId,roomId).requestCommentList(
                neighbourPostId, nextPageId, pageSize, new ITuyaCommunityResultCallback() {
                    @Override
                    public void onSuccess(Object o) {
                        TuyaCommunityCommentResponseBean beans = (TuyaCommunityCommentResponseBean) o;
                        if (beans == null) return;
                        // Stored before the data check, so even a response with null data updates
                        // whether more can be loaded.
                        hasMore = beans.getHasMore();
                        if (beans != null && beans.getData() != null) {
                            // An empty first page shows the empty state instead of adding
                            // anything.
                            if ("".equals(nextPageId) && beans.getData().size() == 0) {
                                detailsView.showEmptyComments();
                            }else{
                                // A first page replaces the list rather than appending to it, so
                                // refreshing drops every page loaded earlier.
                                if ("".equals(nextPageId)){
                                    comments = new ArrayList<>();
                                }

                                // The last comment of the page is the cursor for the next page.
                                TuyaCommunityCommentBean tuyaCommunityCommentBean = beans.getData().get(beans.getData().size() - 1);
                                // A null id falls back to an empty cursor. That makes the next
                                // response count as a first page and replace the list.
                                nextPageId = tuyaCommunityCommentBean.getCommentBizId() != null ? tuyaCommunityCommentBean.getCommentBizId() : "";

                                comments.addAll(beans.getData());
                            }

                        }else {
                            detailsView.showEmptyComments();
                        }

                        // The view always gets the whole accumulated list, not just the new page,
                        // and is never called with an empty one.
                        if(comments==null || comments.size()<=0){return;}
                        detailsView.showComments(comments, refresh, hasMore);
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMsg) {
                        // A failed load is reported through the same failure callback as post
                        // actions, tagged with the post id.
                        detailsView.onPostActionFailure(neighbourPostId, errorCode, errorMsg);
                    }
                });
    }

    public void setIds(String projectId,String roomId,String neighbourPostId){
        this.projectId = projectId;
        this.roomId = roomId;
        this.neighbourPostId = neighbourPostId;
    }

    /**
     * Only notifies the view on success; the local comment list is not changed here.
     */
    public void addComment(String content){
        CommunitySdk.getNeighborService(projectId, roomId).addComment(neighbourPostId, content, new ISuccessFailureCallback() {
            @Override
            public void onSuccess() {
                detailsView.onAddCommentSuccess();
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                detailsView.onPostActionFailure(neighbourPostId,errorCode,errorMsg);
            }
        });
    }

    /**
     * Nothing is sent until the user confirms; cancel does nothing. The post id comes from the
     * argument, while project and room come from setIds.
     */
    public void deleteComment(final String commentId, final String neighbourPostId, final int position){
        FamilyDialogUtils.showConfirmAndCancelDialog(context, "", context.getString(R.string.ty_community_neighbor_delete_comment), new FamilyDialogUtils.ConfirmAndCancelListener() {
            @Override
            public void onConfirmClick() {
                CommunitySdk.getNeighborService(projectId, roomId).deleteComment(neighbourPostId, commentId, new ISuccessFailureCallback() {
                    @Override
                    public void onSuccess() {
                        // The entry is removed only after the server confirms, so position must
                        // still point into comments at that moment.
                        comments.remove(position);
                        detailsView.onCommentDeleted(position);
                        // The event carries the deleted id and the list as it stands after the
                        // removal.
                        TuyaSdk.getEventBus().post(new InteractionItemCommentEventModel(commentId, comments));
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMsg) {
                        detailsView.onDeleteCommentFailure(position,commentId,errorCode,errorMsg);
                    }
                });
            }

            @Override
            public void onCancelClick() {

            }
        });
    }

    /**
     * Uses the same confirm-then-request flow as deleteComment, with the post id taken from the
     * argument.
     */
    public void deletePost(final String neighbourPostId){
        FamilyDialogUtils.showConfirmAndCancelDialog(context, "", context.getString(R.string.ty_community_neighbor_delete_confirm), new FamilyDialogUtils.ConfirmAndCancelListener() {
            @Override
            public void onConfirmClick() {
                CommunitySdk.getNeighborService(projectId,roomId).deletePost(neighbourPostId, new ISuccessFailureCallback() {
                    @Override
                    public void onSuccess() {
                        detailsView.onPostDeleted(neighbourPostId);
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMsg) {
                        detailsView.onPostActionFailure(neighbourPostId,errorCode,errorMsg);
                    }
                });
            }

            @Override
            public void onCancelClick() {

            }
        });
    }
}
