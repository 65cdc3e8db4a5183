/*
 * Adds and queries face photos for a room's user and for family members. Adding a face takes two
 * asynchronous steps. First, the common plugin's getFileUploadToken call runs under the
 * "estate_faceImg" key. The String it reports on success then becomes the image URL of a
 * FaceBusiness request, whose result or error code and message are relayed to the caller's
 * callback. Both dependencies are fetched once in the private constructor and shared by every call
 * on the single instance from getInstance(). onDestroy tears down only the FaceBusiness.
 */
package unnamed;

import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.common.api.ITuyaCommunityCommonPlugin;
import com.tuya.community.android.faceservice.api.ITuyaCommunityFaceService;
import com.tuya.community.android.faceservice.bean.AddFamilyFaceResponseBean;
import com.tuya.community.android.faceservice.bean.AuthenticatePhontBean;
import com.tuya.community.android.faceservice.bean.FaceAuthResponseBean;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;

public class CommunityFaceServiceImpl implements ITuyaCommunityFaceService {

    private ITuyaCommunityCommonPlugin commonPlugin;
    private FaceBusiness faceBusiness;

    private CommunityFaceServiceImpl() {
        // Looks up whatever was registered under ITuyaCommunityCommonPlugin; getService yields
        // null when nothing was registered, which the add methods check for.
        commonPlugin = CommunityPluginLoader.getService(ITuyaCommunityCommonPlugin.class);
        faceBusiness = new FaceBusiness();
    }

    @Override
    public void AddUserFace(String filePath, String roomId, final ITuyaCommunityResultCallback<FaceAuthResponseBean> callback) {
        // With no common plugin the method returns at once and the callback is never called, so
        // the caller receives neither success nor failure.
        if (commonPlugin == null) return;
        commonPlugin.getCommunityCommonInstance().getFileUploadToken("estate_faceImg", filePath, new ITuyaCommunityResultCallback<String>() {
            @Override
            public void onSuccess(String imageUrl) {
                // The second request starts only after the first step succeeds; a failure in the
                // first step goes straight to callback and never reaches FaceBusiness.
                addUserFaceInternal(roomId, imageUrl, callback);
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                callback.onFailure(errorCode, errorMessage);
            }
        });
    }

    private void addUserFaceInternal(String roomId, String imageUrl, final ITuyaCommunityResultCallback<FaceAuthResponseBean> callback) {
        if (faceBusiness == null) return;
        // The argument order flips here: addUserPhoto takes imageUrl before roomId.
        faceBusiness.addUserPhoto(imageUrl, roomId, new Business.ResultListener<FaceAuthResponseBean>() {

            @Override
            public void onFailure(BusinessResponse bizResponse, FaceAuthResponseBean faceAuthResponseBean, String apiName) {
                // Errors reach the caller only as the code and message strings of
                // BusinessResponse; the parsed bean is dropped on failure.
                callback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, FaceAuthResponseBean faceAuthResponseBean, String apiName) {
                callback.onSuccess(faceAuthResponseBean);
            }

        });
    }

    @Override
    public void getUserphotoDetail(String roomId, final ITuyaCommunityResultCallback<AuthenticatePhontBean> callback) {
        if (faceBusiness == null) return;
        // A single request with no upload step, so this query does not depend on commonPlugin.
        faceBusiness.queryUserPhotoDetail(roomId, new Business.ResultListener<AuthenticatePhontBean>() {

            @Override
            public void onFailure(BusinessResponse bizResponse, AuthenticatePhontBean authenticatePhontBean, String apiName) {
                callback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, AuthenticatePhontBean authenticatePhontBean, String apiName) {
                callback.onSuccess(authenticatePhontBean);
            }
        });

    }


    @Override
    public void addMemberFacePic(String projectId, String roomUserId, String filePath, final ITuyaCommunityResultCallback<AddFamilyFaceResponseBean> callback) {
        if (commonPlugin == null) return;
        // Same two-step flow and upload key as AddUserFace, but the second request targets a
        // member by roomUserId within projectId.
        commonPlugin.getCommunityCommonInstance().getFileUploadToken("estate_faceImg", filePath, new ITuyaCommunityResultCallback<String>() {
            @Override
            public void onSuccess(String imageUrl) {
                addMemberFaceInternal(projectId, roomUserId, imageUrl, callback);
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                callback.onFailure(errorCode, errorMessage);
            }
        });
    }

    private void addMemberFaceInternal(String projectId, String roomUserId, String imageUrl, final ITuyaCommunityResultCallback<AddFamilyFaceResponseBean> callback) {
        if (faceBusiness == null) return;
        faceBusiness.addMemberUserPhoto(projectId, imageUrl, roomUserId, new Business.ResultListener<AddFamilyFaceResponseBean>() {

            @Override
            public void onFailure(BusinessResponse businessResponse, AddFamilyFaceResponseBean addFamilyFaceResponseBean, String s) {
                callback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, AddFamilyFaceResponseBean faceAuthResponseBean, String s) {
                callback.onSuccess(faceAuthResponseBean);
            }
        });

    }


    /**
     * Only FaceBusiness is torn down; commonPlugin is left as is, and the faceBusiness field is
     * not cleared, so the singleton keeps the same reference.
     */
    @Override
    public void onDestroy() {
        if (faceBusiness != null) {
            faceBusiness.onDestroy();
        }
    }

    public static CommunityFaceServiceImpl getInstance() {
        return Holder.INSTANCE;
    }

    static class Holder {
        private final static CommunityFaceServiceImpl INSTANCE = new CommunityFaceServiceImpl();
    }
}
