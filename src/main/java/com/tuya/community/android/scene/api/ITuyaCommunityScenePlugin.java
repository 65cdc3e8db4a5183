/*
 * Builds a scene object for each scene id and returns the scene manager.
 */
package com.tuya.community.android.scene.api;

public interface ITuyaCommunityScenePlugin {
    ITuyaCommunityScene newSceneInstance(String sceneId);

    ITuyaCommunitySceneManager getCommunitySceneManager();
}
