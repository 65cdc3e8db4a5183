package cloud;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * The in-memory cloud's (stand-in for the vendor cloud) handlers for the property services: the
 * community's services by type (services), the property company's phone numbers (contacts), and
 * the residents' feedback to the property office (feedbacks, newest first).
 */
class ServiceHandlers {

    static void register() {
        Cloud.register("tuya.industry.estate.app.community.list.query", "2.0", new Cloud.Handler() {
            @Override
            public Object handle(JSONObject p) throws CloudException {
                String projectId = p.getString("projectId");
                // An empty project (a guest house) gets the services too; another must exist.
                Cloud.rule(projectId == null || projectId.isEmpty() || community(projectId) != null,
                        "PROJECT_NOT_FOUND", "no project " + projectId);
                return Cloud.state().getJSONArray("services");
            }
        });
        Cloud.register("tuya.industry.estate.app.property.company.contacts.list", "1.0", new Cloud.Handler() {
            @Override
            public Object handle(JSONObject p) throws CloudException {
                String projectId = Cloud.param(p, "projectId");
                Cloud.rule(community(projectId) != null, "PROJECT_NOT_FOUND", "no project " + projectId);
                JSONObject answer = new JSONObject();
                answer.put("data", Cloud.state().getJSONArray("contacts"));
                return answer;
            }
        });
        Cloud.register("tuya.industry.estate.app.property.feedback.add", "1.0", new Cloud.Handler() {
            @Override
            public Object handle(JSONObject p) throws CloudException {
                String projectId = Cloud.param(p, "projectId");
                String roomId = Cloud.param(p, "roomId");
                String type = Cloud.param(p, "type");
                String text = Cloud.param(p, "feedback");
                Cloud.rule(community(projectId) != null, "PROJECT_NOT_FOUND", "no project " + projectId);
                Cloud.rule("1".equals(type) || "2".equals(type), "PARAM_ILLEGAL", "type must be 1 or 2");
                Cloud.rule(text.length() <= 300, "PARAM_ILLEGAL", "feedback longer than 300 characters");
                JSONArray pics = new JSONArray();
                String imgs = p.getString("feedbackImg");
                JSONArray uploads = Cloud.state().getJSONObject("cars").getJSONArray("uploads");
                for (String id : imgs == null ? new String[0] : imgs.split(",")) {
                    if (!id.isEmpty()) {
                        Cloud.rule(uploads.contains(id), "FILE_NOT_FOUND", "no uploaded file " + id);
                        pics.add("http://localhost/estate/file/" + id);
                    }
                }
                JSONObject feedback = new JSONObject();
                feedback.put("id", Cloud.newId());
                feedback.put("uid", Cloud.user().getString("uid"));
                feedback.put("projectId", projectId);
                feedback.put("roomId", roomId);
                feedback.put("type", type);
                feedback.put("feedback", text);
                feedback.put("feedbackImg", pics);
                feedback.put("gmtCreate", System.currentTimeMillis());
                feedback.put("replyFlag", "0");
                Cloud.state().getJSONArray("feedbacks").add(0, feedback);
                JSONObject result = new JSONObject();
                result.put("success", true);
                result.put("opType", 1);
                return result;
            }
        });
        Cloud.register("tuya.industry.estate.app.property.feedback.list", "1.0", new Cloud.Handler() {
            @Override
            public Object handle(JSONObject p) throws CloudException {
                String projectId = Cloud.param(p, "projectId");
                String roomId = Cloud.param(p, "roomId");
                Cloud.rule(Cloud.find("houses", "roomId", roomId) != null, "HOUSE_NOT_FOUND", "no house with room " + roomId);
                int pageNo = Integer.parseInt(Cloud.param(p, "pageNo"));
                int pageSize = Integer.parseInt(Cloud.param(p, "pageSize"));
                Cloud.rule(pageNo >= 1 && pageSize >= 1, "PARAM_ILLEGAL", "pages start at 1");
                JSONArray mine = new JSONArray();
                for (Object o : Cloud.state().getJSONArray("feedbacks")) {
                    JSONObject f = (JSONObject) o;
                    if (projectId.equals(f.getString("projectId")) && roomId.equals(f.getString("roomId"))
                            && Cloud.user().getString("uid").equals(f.getString("uid"))) {
                        mine.add(f);
                    }
                }
                int from = Math.min((pageNo - 1) * pageSize, mine.size());
                int to = Math.min(from + pageSize, mine.size());
                JSONObject answer = new JSONObject();
                answer.put("data", new JSONArray(mine.subList(from, to)));
                answer.put("hasMore", to < mine.size());
                answer.put("totalRecord", mine.size());
                return answer;
            }
        });
    }

    /** The community by its community id or its project id. */
    private static JSONObject community(String id) {
        JSONObject community = Cloud.find("communities", "communityId", id);
        return community != null ? community : Cloud.find("communities", "projectId", id);
    }
}
