package com.tuya.smart.community.smartexperience.repository;

import com.tuya.smart.community.smartexperience.api.bean.CommunitySceneSubjectsBean;
import com.tuya.smart.community.smartexperience.api.bean.SmartMainCheckResponse;
import com.tuya.smart.community.smartexperience.api.bean.SmartMainListResponse;
import com.tuya.smart.community.smartexperience.api.bean.SmartSceneBean;
import com.tuya.smart.community.smartexperience.api.callback.ITuyaSmartExperienceResultCallback;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Where the smart scene calls are served.
 */
public interface ISmartExperienceRepository {
    /** Checks the house (projectId, roomId). */
    void checkHouse(String projectId, String roomId, ITuyaSmartExperienceResultCallback<SmartMainCheckResponse> callback);

    /** The house's scenes of one subject. */
    void getSceneList(String projectId, String roomId, String subjectId, ITuyaSmartExperienceResultCallback<SmartMainListResponse> callback);

    /** Switches a scene on or off. */
    void enableScene(String projectId, String roomId, String sceneId, boolean enabled, ITuyaSmartExperienceResultCallback<Boolean> callback);

    /** Adds a scene; the callback gets its id. */
    void addScene(String projectId, String roomId, String subjectId, String sceneName, String background, String displayColor, boolean enabled, int matchType,
           String conditions, String actions, String preConditions, String timeZoneId, int sceneType, ITuyaSmartExperienceResultCallback callback);

    /** Deletes a scene. */
    void deleteScene(String projectId, String roomId, String sceneId, ITuyaSmartExperienceResultCallback callback);

    /** Changes the scene sceneId. */
    void updateScene(String projectId, String roomId, String subjectId, String sceneName, String background, String displayColor, boolean enabled, int matchType,
           String conditions, String actions, String preConditions, String timeZoneId, String sceneId, int sceneType, ITuyaSmartExperienceResultCallback callback);

    /** One scene. */
    void getSceneDetail(String projectId, String roomId, String subjectId, String sceneId, ITuyaSmartExperienceResultCallback<SmartSceneBean> callback);

    /** The community's scene subjects. */
    void getSceneSubjects(String projectId, ITuyaSmartExperienceResultCallback<ArrayList<CommunitySceneSubjectsBean>> callback);

    /** The home's scenes, as the home SDK's scene beans. */
    void getHomeScenes(long homeId, ITuyaSmartExperienceResultCallback<List<SceneBean>> callback);

    /** Drops the answers still on their way. */
    void release();
}
