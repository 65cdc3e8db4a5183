/*
 * Calls the smart-experience use case that ServiceLocator returns, and checks the results against
 * the cloud's scene data. Each call gets a callback from callback(), which appends either the
 * success result or the error code to got. answer idles the main looper so the reply arrives, then
 * removes and returns the last entry. Each call must therefore be followed by answer before the
 * next call, or results pile up and the wrong one is read.
 */
package com.tuya.smart.community.smartexperience;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.tuya.smart.community.smartexperience.api.AbsCommunitySmartExperienceService;
import com.tuya.smart.community.smartexperience.api.ISmartExperienceUseCase;
import com.tuya.smart.community.smartexperience.api.bean.CommunitySceneSubjectsBean;
import com.tuya.smart.community.smartexperience.api.bean.SmartMainCheckResponse;
import com.tuya.smart.community.smartexperience.api.bean.SmartMainListResponse;
import com.tuya.smart.community.smartexperience.api.callback.ITuyaSmartExperienceResultCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import cloud.Cloud;
import unnamed.ServiceLocator;

/**
 * Smart scenes through the registered smart-experience service.
 */
@RunWith(RobolectricTestRunner.class)
public class SmartExperienceTest {
    /**
     * Results in arrival order; answer takes from the end.
     */
    private final List<Object> got = new ArrayList<>();
    private ISmartExperienceUseCase useCase;

    @Before
    public void setUp() {
        Cloud.reset();
        // The use case comes from the service registered under the abstract class's name.
        useCase = ((AbsCommunitySmartExperienceService) ServiceLocator.getService(AbsCommunitySmartExperienceService.class.getName())).getUseCase();
    }

    /**
     * Typed per call so a success result keeps its type. onError stores only the code and drops
     * the message.
     */
    private <T> ITuyaSmartExperienceResultCallback<T> callback() {
        return new ITuyaSmartExperienceResultCallback<T>() {
            public void onSuccess(T result) {
                got.add(result);
            }

            public void onError(String code, String msg) {
                got.add(code);
            }
        };
    }

    /**
     * If no reply arrived, got is empty, and remove(-1) throws IndexOutOfBoundsException.
     */
    private Object answer() {
        shadowOf(Looper.getMainLooper()).idle();
        return got.remove(got.size() - 1);
    }

    @Test
    public void houseListsAddsSwitchesAndDeletesScenes() {
        useCase.checkHouse("c1", "r101", this.<SmartMainCheckResponse>callback());
        // Room r101 of c1 starts with one scene.
        assertEquals(1, ((SmartMainCheckResponse) answer()).getSceneCount());
        useCase.addScene("c1", "r101", "s2", "Lights off when I leave", "", "#FF8800", true, 1, "[]", "[]", "[]", "Asia/Shanghai", 1, callback());
        // addScene's result is the new scene's id, which the following calls use.
        String sceneId = (String) answer();
        useCase.enableScene("c1", "r101", sceneId, false, this.<Boolean>callback());
        answer();
        useCase.getSceneList("c1", "r101", "s2", this.<SmartMainListResponse>callback());
        SmartMainListResponse list = (SmartMainListResponse) answer();
        assertEquals("Lights off when I leave", list.getList().get(0).getSceneName());
        // The scene disabled just before is listed with isEnabled false.
        assertEquals(false, list.getList().get(0).isEnabled());
        useCase.deleteScene("c1", "r101", sceneId, callback());
        answer();
        // With an empty third argument, the list holds the one scene left after the delete.
        useCase.getSceneList("c1", "r101", "", this.<SmartMainListResponse>callback());
        assertEquals(1, ((SmartMainListResponse) answer()).getList().size());
        useCase.getSceneSubjects("c1", this.<ArrayList<CommunitySceneSubjectsBean>>callback());
        assertEquals(2, ((ArrayList<?>) answer()).size());
    }

    @Test
    public void anotherResidentsRoomIsRefused() {
        // Room r201 of c1 is another resident's, so the call fails with HOUSE_NOT_FOUND. An
        // unknown scene id fails with SCENE_NOT_FOUND.
        useCase.getSceneList("c1", "r201", "s1", this.<SmartMainListResponse>callback());
        assertEquals("HOUSE_NOT_FOUND", answer());
        useCase.deleteScene("c1", "r101", "sc-none", callback());
        assertEquals("SCENE_NOT_FOUND", answer());
    }
}
