package cloud;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * The in-memory cloud's (stand-in for the vendor cloud) handlers for smart scenes (state key
 * "smartExperience"): the community's scene subjects and each house's scenes.
 */
final class SmartExperienceHandlers {
    private static final String API = "tuya.industry.estate.app.smart.experience.";
    private static final String[] FIELDS = {"subjectId", "sceneName", "background", "displayColor", "enabled", "matchType",
            "conditions", "actions", "preConditions", "timeZoneId", "sceneType"};

    private SmartExperienceHandlers() {
    }

    static void register() {
        Cloud.register(API + "check", "1.0", new Cloud.Handler() {
            @Override
            public Object handle(JSONObject p) throws CloudException {
                JSONObject check = new JSONObject();
                check.put("open", true);
                check.put("sceneCount", scenes(room(p), null).size());
                return check;
            }
        });
        Cloud.register(API + "list", "1.0", new Cloud.Handler() {
            @Override
            public Object handle(JSONObject p) throws CloudException {
                JSONObject list = new JSONObject();
                list.put("list", scenes(room(p), p.getString("subjectId")));
                return list;
            }
        });
        Cloud.register(API + "detail", "1.0", new Cloud.Handler() {
            @Override
            public Object handle(JSONObject p) throws CloudException {
                return scene(p);
            }
        });
        Cloud.register(API + "enable", "1.0", new Cloud.Handler() {
            @Override
            public Object handle(JSONObject p) throws CloudException {
                scene(p).put("enabled", Boolean.valueOf(Cloud.param(p, "enabled")));
                return true;
            }
        });
        Cloud.register(API + "add", "1.0", new Cloud.Handler() {
            @Override
            public Object handle(JSONObject p) throws CloudException {
                JSONObject scene = new JSONObject();
                scene.put("roomId", room(p));
                scene.put("sceneId", "sc" + Cloud.newId());
                write(scene, p);
                data().getJSONArray("scenes").add(scene);
                return scene.getString("sceneId");
            }
        });
        Cloud.register(API + "update", "1.0", new Cloud.Handler() {
            @Override
            public Object handle(JSONObject p) throws CloudException {
                write(scene(p), p);
                return true;
            }
        });
        Cloud.register(API + "delete", "1.0", new Cloud.Handler() {
            @Override
            public Object handle(JSONObject p) throws CloudException {
                data().getJSONArray("scenes").remove(scene(p));
                return true;
            }
        });
        Cloud.register(API + "subject.list", "1.0", new Cloud.Handler() {
            @Override
            public Object handle(JSONObject p) throws CloudException {
                Cloud.param(p, "projectId");
                return data().getJSONArray("subjects");
            }
        });
        Cloud.register(API + "home.scene.list", "1.0", new Cloud.Handler() {
            @Override
            public Object handle(JSONObject p) throws CloudException {
                JSONObject house = HomeHandlers.myHouse(Cloud.param(p, "homeId"));
                return scenes(house.getString("roomId"), null);
            }
        });
    }

    private static JSONObject data() {
        return Cloud.state().getJSONObject("smartExperience");
    }

    private static String room(JSONObject p) throws CloudException {
        return VisualTalkHandlers.house(Cloud.param(p, "roomId")).getString("roomId");
    }

    private static JSONArray scenes(String roomId, String subjectId) {
        JSONArray list = new JSONArray();
        for (Object o : data().getJSONArray("scenes")) {
            JSONObject scene = (JSONObject) o;
            if (roomId.equals(scene.getString("roomId")) && (subjectId == null || subjectId.isEmpty() || subjectId.equals(scene.getString("subjectId")))) {
                list.add(scene);
            }
        }
        return list;
    }

    /** The house's scene named by sceneId. */
    private static JSONObject scene(JSONObject p) throws CloudException {
        String sceneId = Cloud.param(p, "sceneId");
        for (Object o : scenes(room(p), null)) {
            if (sceneId.equals(((JSONObject) o).getString("sceneId"))) {
                return (JSONObject) o;
            }
        }
        throw new CloudException("SCENE_NOT_FOUND", "no scene " + sceneId);
    }

    private static void write(JSONObject scene, JSONObject p) throws CloudException {
        Cloud.param(p, "sceneName");
        for (String key : FIELDS) {
            if (p.containsKey(key)) {
                scene.put(key, p.get(key));
            }
        }
    }
}
