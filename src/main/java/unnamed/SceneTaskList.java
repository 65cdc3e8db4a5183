package unnamed;

/**
 * The task list of a scene being added, carried by {@code AddSceneTaskListEvent}.
 */
public class SceneTaskList {
}
