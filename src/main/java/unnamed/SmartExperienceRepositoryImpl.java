/*
 * Sends the smart-scene calls as asynchronous session requests under one API prefix, and hands
 * each result to the caller's callback. Every public method does the same two steps. It builds the
 * request with params, which adds the suffix and the key/value post data. It then sends it with
 * asyncRequest, which parses the response into the given class, or with asyncArrayList, which
 * parses a list of it. The result adapter turns the library's listener into the callback's
 * onSuccess or onError. release ends the Business object, so it belongs after the last request.
 */
package unnamed;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.community.smartexperience.api.bean.CommunitySceneSubjectsBean;
import com.tuya.smart.community.smartexperience.api.bean.SmartMainCheckResponse;
import com.tuya.smart.community.smartexperience.api.bean.SmartMainListResponse;
import com.tuya.smart.community.smartexperience.api.bean.SmartSceneBean;
import com.tuya.smart.community.smartexperience.api.callback.ITuyaSmartExperienceResultCallback;
import com.tuya.smart.community.smartexperience.repository.ISmartExperienceRepository;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The smart scene calls as requests to tuya.industry.estate.app.smart.experience.*. Each request
 * needs a session.
 */
public class SmartExperienceRepositoryImpl extends Business implements ISmartExperienceRepository {
    /**
     * Shared prefix; each method appends only its own suffix, such as "check" or "subject.list".
     */
    private static final String API = "tuya.industry.estate.app.smart.experience.";

    /**
     * keysAndValues holds alternating key and value pairs. An even count is needed, since index i
     * + 1 is read for each key at i, and each key must be a String for the cast. For example,
     * params("check", "projectId", "p1", "roomId", "r1") names
     * tuya.industry.estate.app.smart.experience.check at version 1.0 and posts projectId=p1 and
     * roomId=r1.
     */
    private static ApiParams params(String api, Object... keysAndValues) {
        ApiParams apiParams = new ApiParams(API + api, "1.0");
        for (int i = 0; i < keysAndValues.length; i += 2) {
            apiParams.putPostData((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        // Marks every request built here as needing a signed-in session.
        apiParams.setSessionRequire(true);
        return apiParams;
    }

    /**
     * One adapter per request, so each response reaches only the callback passed with it.
     */
    private static <T> ResultListener<T> result(final ITuyaSmartExperienceResultCallback<T> callback) {
        return new ResultListener<T>() {
            @Override
            public void onFailure(BusinessResponse response, T t, String s) {
                // On failure the parsed value and message string are dropped, and the caller gets
                // only the error code and message from the response.
                callback.onError(response.getErrorCode(), response.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse response, T t, String s) {
                // On success the caller gets the value already parsed into the class given to
                // asyncRequest or asyncArrayList.
                callback.onSuccess(t);
            }
        };
    }

    @Override
    public void checkHouse(String projectId, String roomId, ITuyaSmartExperienceResultCallback<SmartMainCheckResponse> callback) {
        // The check result is parsed into SmartMainCheckResponse.
        asyncRequest(params("check", "projectId", projectId, "roomId", roomId), SmartMainCheckResponse.class, result(callback));
    }

    @Override
    public void getSceneList(String projectId, String roomId, String subjectId, ITuyaSmartExperienceResultCallback<SmartMainListResponse> callback) {
        asyncRequest(params("list", "projectId", projectId, "roomId", roomId, "subjectId", subjectId), SmartMainListResponse.class, result(callback));
    }

    @Override
    public void enableScene(String projectId, String roomId, String sceneId, boolean enabled, ITuyaSmartExperienceResultCallback<Boolean> callback) {
        // The enabled flag is posted as it is, and the reply is read as a Boolean.
        asyncRequest(params("enable", "projectId", projectId, "roomId", roomId, "sceneId", sceneId, "enabled", enabled), Boolean.class, result(callback));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void addScene(String projectId, String roomId, String subjectId, String sceneName, String background, String displayColor, boolean enabled, int matchType,
                  String conditions, String actions, String preConditions, String timeZoneId, int sceneType, ITuyaSmartExperienceResultCallback callback) {
        // Posts every scene field under its own key; conditions, actions and preConditions go as
        // the strings the caller passes. The reply is parsed as a String and given to a raw-typed
        // callback.
        asyncRequest(params("add", "projectId", projectId, "roomId", roomId, "subjectId", subjectId, "sceneName", sceneName, "background", background,
                "displayColor", displayColor, "enabled", enabled, "matchType", matchType, "conditions", conditions, "actions", actions,
                "preConditions", preConditions, "timeZoneId", timeZoneId, "sceneType", sceneType), String.class, result(callback));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void deleteScene(String projectId, String roomId, String sceneId, ITuyaSmartExperienceResultCallback callback) {
        // The reply is read as a Boolean and given to a raw-typed callback.
        asyncRequest(params("delete", "projectId", projectId, "roomId", roomId, "sceneId", sceneId), Boolean.class, result(callback));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void updateScene(String projectId, String roomId, String subjectId, String sceneName, String background, String displayColor, boolean enabled, int matchType,
                  String conditions, String actions, String preConditions, String timeZoneId, String sceneId, int sceneType, ITuyaSmartExperienceResultCallback callback) {
        // Takes the same fields as addScene plus sceneId, which names the scene to change. The
        // reply is read as a Boolean rather than a String.
        asyncRequest(params("update", "projectId", projectId, "roomId", roomId, "subjectId", subjectId, "sceneName", sceneName, "background", background,
                "displayColor", displayColor, "enabled", enabled, "matchType", matchType, "conditions", conditions, "actions", actions,
                "preConditions", preConditions, "timeZoneId", timeZoneId, "sceneId", sceneId, "sceneType", sceneType), Boolean.class, result(callback));
    }

    @Override
    public void getSceneDetail(String projectId, String roomId, String subjectId, String sceneId, ITuyaSmartExperienceResultCallback<SmartSceneBean> callback) {
        // The detail is keyed by project, room, subject and scene, and parsed into SmartSceneBean.
        asyncRequest(params("detail", "projectId", projectId, "roomId", roomId, "subjectId", subjectId, "sceneId", sceneId), SmartSceneBean.class, result(callback));
    }

    @Override
    public void getSceneSubjects(String projectId, ITuyaSmartExperienceResultCallback<ArrayList<CommunitySceneSubjectsBean>> callback) {
        // asyncArrayList parses the reply as a list of CommunitySceneSubjectsBean.
        asyncArrayList(params("subject.list", "projectId", projectId), CommunitySceneSubjectsBean.class, result(callback));
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void getHomeScenes(long homeId, ITuyaSmartExperienceResultCallback<List<SceneBean>> callback) {
        // The only call keyed by a numeric homeId instead of projectId. The raw ResultListener
        // cast lets the List-typed callback take the list that asyncArrayList produces.
        asyncArrayList(params("home.scene.list", "homeId", homeId), SceneBean.class, (ResultListener) result(callback));
    }

    @Override
    public void release() {
        // Hands teardown to Business.onDestroy; no request should be sent through this object
        // afterwards.
        onDestroy();
    }
}
