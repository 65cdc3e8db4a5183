package cloud;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * The in-memory cloud's (stand-in for the vendor cloud) handlers for the visitors that a house
 * invited (state key "visitors"): the not-yet-visited and the visited records, and one visitor's
 * pass.
 */
final class VisitorHandlers {
    private VisitorHandlers() {
    }

    static void register() {
        Cloud.register("tuya.industry.estate.app.visitor.record.list", "1.0", new Cloud.Handler() {
            @Override
            public Object handle(JSONObject p) throws CloudException {
                String roomId = VisualTalkHandlers.house(Cloud.param(p, "roomId")).getString("roomId");
                boolean visited = "1".equals(Cloud.param(p, "visitStatus"));
                JSONArray list = new JSONArray();
                for (Object o : Cloud.state().getJSONArray("visitors")) {
                    JSONObject visitor = (JSONObject) o;
                    if (roomId.equals(visitor.getString("roomId")) && visitor.getBooleanValue("visited") == visited) {
                        list.add(visitor);
                    }
                }
                return list;
            }
        });
        Cloud.register("tuya.industry.estate.app.visitor.detail", "1.0", new Cloud.Handler() {
            @Override
            public Object handle(JSONObject p) throws CloudException {
                String visitorId = Cloud.param(p, "visitorId");
                JSONObject visitor = Cloud.find("visitors", "visitorId", visitorId);
                Cloud.rule(visitor != null, "VISITOR_NOT_FOUND", "no visitor " + visitorId);
                VisualTalkHandlers.house(visitor.getString("roomId"));
                return visitor;
            }
        });
    }
}
