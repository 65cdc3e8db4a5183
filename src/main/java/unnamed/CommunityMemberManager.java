/*
 * Implements the community member interface as one shared manager that turns each member operation
 * into a cloud request and reports the outcome to an optional caller callback. All operations but
 * updateMember go through a single MemberBusiness held in a field. Its ResultListener results are
 * mapped so that failures carry the BusinessResponse error code and message, and successes carry
 * either nothing or the parsed bean or list. updateMember goes through the home SDK's member
 * instance instead. Every callback is null-checked, so a caller may pass null to ignore the
 * outcome.
 */
package unnamed;

import com.tuya.community.android.callback.ITuyaCommunityCallback;
import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.home.api.ITuyaCommunityMember;
import com.tuya.community.android.home.bean.CommunityHomeMemberBean;
import com.tuya.community.android.home.bean.MemberFaceDetectionResponseBean;
import com.tuya.community.android.home.bean.MemberTypeBean;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.MemberWrapperBean;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.ArrayList;

public class CommunityMemberManager implements ITuyaCommunityMember {
    /**
     * Set in the constructor and reused across calls; the per-method null checks recreate it only
     * if it is ever null.
     */
    private MemberBusiness memberBusiness;

    private CommunityMemberManager() {
        memberBusiness = new MemberBusiness();
    }

    public static CommunityMemberManager getInstance() {
        return CommunityMemberHolder.INSTANCE;
    }


    /**
     * Holder class, so the single instance is built on the first getInstance call, with JVM class
     * initialisation making that happen once.
     */
    static class CommunityMemberHolder {
        private static final CommunityMemberManager INSTANCE = new CommunityMemberManager();
    }

    @Override
    public void removeMember(String projectId, String roomUserId, final ITuyaCommunityCallback resultCallback) {
        // Recreates the request helper if the field is null before the call is issued; the same
        // guard precedes every MemberBusiness call below.
        if (memberBusiness == null) {
            memberBusiness = new MemberBusiness();
        }
        // The Boolean payload from the server is ignored; success is reported with no value, so
        // callers learn only that the removal was accepted.
        memberBusiness.removeMember(projectId, roomUserId, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                if (resultCallback != null) {
                    resultCallback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }

            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                if (resultCallback != null) {
                    resultCallback.onSuccess();
                }
            }
        });

    }

    @Override
    public void updateMember(Long memberId, Integer role, final ITuyaCommunityCallback resultCallback) {
        // Only memberId and role are set on the builder; every other wrapper field is left at the
        // builder's default.
        MemberWrapperBean memberWrapperBean = new MemberWrapperBean.Builder().setMemberId(memberId).setRole(role).build();
        // Unlike the other operations, this goes through TuyaHomeSdk rather than MemberBusiness,
        // and the strings from its onError are passed straight to onFailure.
        TuyaHomeSdk.getMemberInstance().updateMember(memberWrapperBean, new IResultCallback() {
            @Override
            public void onError(String errorCode, String errorMessage) {
                if (resultCallback != null) {
                    resultCallback.onFailure(errorCode, errorMessage);
                }
            }

            @Override
            public void onSuccess() {
                if (resultCallback != null) {
                    resultCallback.onSuccess();
                }
            }
        });
    }

    @Override
    public void addMember(String projectId, String userDisplay, String userName, String userType, String roomId, String extra, Integer role, final ITuyaCommunityCallback resultCallback) {
        if (memberBusiness == null) {
            memberBusiness = new MemberBusiness();
        }
        // role is unboxed to the int parameter of MemberBusiness.addMember, so it must not be
        // null. The raw ResultListener receives an untyped result, which is discarded on success.
        memberBusiness.addMember(projectId, userDisplay, userName, userType, roomId, role, new Business.ResultListener() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Object o, String s) {
                if (resultCallback != null) {
                    resultCallback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Object o, String s) {
                if (resultCallback != null) {
                    resultCallback.onSuccess();
                }
            }
        });
    }

    @Override
    public void auditMember(String projectId, String roomUserId, Integer audit, Integer role, final ITuyaCommunityCallback resultCallback) {

        if (memberBusiness == null) {
            memberBusiness = new MemberBusiness();
        }
        // audit and role are both unboxed to int here, so neither may be null; as with addMember,
        // the response body is dropped and only success or failure reaches the caller.
        memberBusiness.auditMember(projectId,roomUserId,audit,role, new Business.ResultListener() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Object o, String s) {
                if (resultCallback != null) {
                    resultCallback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Object o, String s) {
                if (resultCallback != null) {
                    resultCallback.onSuccess();
                }
            }
        });
    }

    @Override
    public void getMemberTypeList(String spaceId  , final ITuyaCommunityResultCallback<ArrayList<MemberTypeBean>> resultCallback) {
        if (memberBusiness == null) {
            memberBusiness = new MemberBusiness();
        }
        // spaceId goes out as the roomId field of the dictionary request, and the list arrives
        // already typed as MemberTypeBean.
        memberBusiness.listMemberTypes(spaceId, new Business.ResultListener<ArrayList<MemberTypeBean>>() {

            @Override
            public void onFailure(BusinessResponse businessResponse, ArrayList<MemberTypeBean> memberTypeBeans, String error) {
                if (resultCallback != null) {
                    resultCallback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, ArrayList<MemberTypeBean> result, String s) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(result);
                }
            }
        });
    }

    @Override
    public void getMemberList(String projectId, String spaceId , final ITuyaCommunityResultCallback<ArrayList<CommunityHomeMemberBean>> resultCallback) {
        if (memberBusiness == null) {
            memberBusiness = new MemberBusiness();
        }
        // MemberBusiness unwraps the list field of the JSON answer before this listener sees it,
        // so result is already an ArrayList of members.
        memberBusiness.listMembers(projectId, spaceId , new Business.ResultListener<ArrayList<CommunityHomeMemberBean>>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, ArrayList<CommunityHomeMemberBean> communityMemberBeans, String error) {
                if (resultCallback != null) {
                    resultCallback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, ArrayList<CommunityHomeMemberBean> result, String error) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(result);
                }
            }
        });
    }

    @Override
    public void getMemberDetail(String projectId, String memberId, final ITuyaCommunityResultCallback<CommunityHomeMemberBean> resultCallback) {
        if (memberBusiness == null) {
            memberBusiness = new MemberBusiness();
        }
        // memberId is sent as roomUserId, so it is the same kind of id that removeMember and
        // auditMember take.
        memberBusiness.getMemberDetail(projectId, memberId, new Business.ResultListener<CommunityHomeMemberBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, CommunityHomeMemberBean communityHomeMemberBean, String error) {
                if (resultCallback != null) {
                    resultCallback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, CommunityHomeMemberBean result, String error) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(result);
                }
            }
        });
    }

    @Override
    public void addMemberFacePic(String projectId, String photo, String roomUserId, final ITuyaCommunityResultCallback<MemberFaceDetectionResponseBean> resultCallback) {
        if (memberBusiness == null) {
            memberBusiness = new MemberBusiness();
        }
        // photo is posted unchanged as the face field, and the face detection bean returned by the
        // server is handed to the caller.
        memberBusiness.addMemberFacePic(projectId, photo, roomUserId, new Business.ResultListener<MemberFaceDetectionResponseBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, MemberFaceDetectionResponseBean memberFaceDetectionResponseBean, String s) {
                if (resultCallback != null) {
                    resultCallback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, MemberFaceDetectionResponseBean result, String s) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(result);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Calls Business.onDestroy on the helper but keeps the reference, so later calls reuse the
        // same MemberBusiness.
        if (memberBusiness != null) {
            memberBusiness.onDestroy();
        }
    }
}
