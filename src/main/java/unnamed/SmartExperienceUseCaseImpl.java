/*
 * Exposes smart scene operations for a project and room by passing each call and its callback
 * straight to a repository, with no logic of its own. Each instance creates and owns its own
 * repository, and release passes the release on to that repository. Results only ever arrive
 * through the callbacks; no method here returns a value or checks its ids.
 */
package unnamed;

import com.tuya.smart.community.smartexperience.api.ISmartExperienceUseCase;
import com.tuya.smart.community.smartexperience.api.bean.CommunitySceneSubjectsBean;
import com.tuya.smart.community.smartexperience.api.bean.SmartMainCheckResponse;
import com.tuya.smart.community.smartexperience.api.bean.SmartMainListResponse;
import com.tuya.smart.community.smartexperience.api.bean.SmartSceneBean;
import com.tuya.smart.community.smartexperience.api.callback.ITuyaSmartExperienceResultCallback;
import com.tuya.smart.community.smartexperience.repository.ISmartExperienceRepository;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;

import java.util.ArrayList;
import java.util.List;

public class SmartExperienceUseCaseImpl implements ISmartExperienceUseCase {

    /**
     * Created along with each instance; nothing here replaces it or shares it between instances.
     */
    private ISmartExperienceRepository repository = new SmartExperienceRepositoryImpl();

    /**
     * Returns a new instance on every call rather than a shared one, so each caller gets its own
     * repository and must release it separately.
     */
    public static SmartExperienceUseCaseImpl getInstance() {
        return new SmartExperienceUseCaseImpl();
    }

    private SmartExperienceUseCaseImpl() {
    }

    @Override
    public void checkHouse(String projectId, String roomId, ITuyaSmartExperienceResultCallback<SmartMainCheckResponse> callback) {
        repository.checkHouse(projectId, roomId, callback);
    }

    @Override
    public void getSceneList(String projectId, String roomId, String subjectId, ITuyaSmartExperienceResultCallback<SmartMainListResponse> callback) {
        repository.getSceneList(projectId, roomId, subjectId, callback);
    }

    @Override
    public void enableScene(String projectId, String roomId, String sceneId, boolean enabled, ITuyaSmartExperienceResultCallback<Boolean> callback) {
        repository.enableScene(projectId, roomId, sceneId, enabled, callback);
    }

    @Override
    public void addScene(String projectId, String roomId, String subjectId, String sceneName, String background, String displayColor, boolean enabled, int matchType, String conditions, String actions, String preConditions, String timeZoneId, int sceneType, ITuyaSmartExperienceResultCallback callback) {
        repository.addScene(projectId, roomId, subjectId, sceneName, background, displayColor, enabled, matchType, conditions, actions, preConditions, timeZoneId, sceneType, callback);
    }

    @Override
    public void deleteScene(String projectId, String roomId, String sceneId, ITuyaSmartExperienceResultCallback callback) {
        repository.deleteScene(projectId, roomId, sceneId, callback);
    }

    /**
     * Same as addScene except for the sceneId before sceneType. Swapping the two
     * risks passing a value into the wrong slot.
     */
    @Override
    public void updateScene(String projectId, String roomId, String subjectId, String sceneName, String background, String displayColor, boolean enabled, int matchType, String conditions, String actions, String preConditions, String timeZoneId, String sceneId, int sceneType, ITuyaSmartExperienceResultCallback callback) {
        repository.updateScene(projectId, roomId, subjectId, sceneName, background, displayColor, enabled, matchType, conditions, actions, preConditions, timeZoneId, sceneId, sceneType, callback);
    }

    @Override
    public void getSceneDetail(String projectId, String roomId, String subjectId, String sceneId, ITuyaSmartExperienceResultCallback<SmartSceneBean> callback) {
        repository.getSceneDetail(projectId, roomId, subjectId, sceneId, callback);
    }

    @Override
    public void getSceneSubjects(String projectId, ITuyaSmartExperienceResultCallback<ArrayList<CommunitySceneSubjectsBean>> callback) {
        repository.getSceneSubjects(projectId, callback);
    }

    @Override
    public void getHomeScenes(long homeId, ITuyaSmartExperienceResultCallback<List<SceneBean>> callback) {
        repository.getHomeScenes(homeId, callback);
    }

    @Override
    public void release() {
        repository.release();
    }
}
