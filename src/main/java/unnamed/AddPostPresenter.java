/*
 * Publishes a new neighbour post from an activity. The community and house ids are read once from
 * the launching intent when the presenter is built. publishPost shows a loading dialog and turns
 * the chosen pictures into their temporary file ids. It then calls the neighbor service. On either
 * outcome the dialog is dismissed first: success tells the view, and failure shows the server's
 * error message as a toast.
 */
package unnamed;

import android.app.Activity;

import com.tuya.community.android.callback.ISuccessFailureCallback;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.community.choose_pic.bean.ChoosePicBean;
import com.tuya.smart.community.interaction.view.IAddPostView;

import java.util.ArrayList;
import java.util.List;

public class AddPostPresenter extends BasePresenter{

    private IAddPostView view;
    private Activity activity;

    private String projectId;
    private String roomId;


    public AddPostPresenter(Activity activity, IAddPostView view) {
        this.activity = activity;
        this.view = view;
        // getStringExtra yields null when the extra is absent, so a missing id reaches every
        // publish call as null.
        projectId = this.activity.getIntent().getStringExtra("project_id");
        roomId = this.activity.getIntent().getStringExtra("room_id");
    }

    public void publishPost(ArrayList<ChoosePicBean> selImgs, String content, PostCategory type){
        LoadingDialogHelper.showLoading(this.activity);
        // The dialog opened above is dismissed in both callbacks, so it stays up until the server
        // answers.
        CommunitySdk.getNeighborService(projectId,roomId).publishPost(content, collectPicIds(selImgs), type, new ISuccessFailureCallback() {
            @Override
            public void onSuccess() {
                LoadingDialogHelper.dismissLoading();
                view.onPublishSuccess();
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                LoadingDialogHelper.dismissLoading();
                ToastUtils.showToast(activity,errorMsg);
            }
        });
    }

    /**
     * Keeps the pictures' order, one id per picture. An empty selection gives an empty list, so a
     * post with no images is still sent.
     */
    protected List<String> collectPicIds (ArrayList<ChoosePicBean> imgs){
        List<String> ids = new ArrayList<>();
        if(imgs.size()>0){
            for (int i = 0; i < imgs.size(); i++) {
                ids.add(imgs.get(i).getPicTmpFileId());
            }
        }
        return ids;
    }

    /**
     * Returns a fixed business type string; nothing in this class depends on the selection or the
     * post.
     */
    public String getImageBizType(){
        return "estate_serviceOrderImg";
    }
}
