/*
 * Single-method callback contract that hands a SceneTaskList to its implementer.
 */
package com.tuya.smart.community.smartexperience.event;

import unnamed.SceneTaskList;

/**
 * 添加场景任务列表
 */
public interface AddSceneTaskListEvent {

    void onEvent(SceneTaskList taskList);
}
