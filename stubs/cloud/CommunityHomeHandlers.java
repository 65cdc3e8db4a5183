package cloud;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * The in-memory cloud's (stand-in for the vendor cloud) handlers for the community home page: the
 * latest announcements (announcements), the banners (banners) and the recommendations
 * (recommendations, newest first, paged from page 1) of a project.
 */
final class CommunityHomeHandlers {
    private CommunityHomeHandlers() {
    }

    static void register() {
        Cloud.register("tuya.industry.estate.app.announce.roll.list.query", "2.0", new Cloud.Handler() {
            @Override
            public Object handle(JSONObject p) throws CloudException {
                HomeHandlers.project(Cloud.param(p, "projectId"));
                return Cloud.state().getJSONArray("announcements");
            }
        });
        Cloud.register("tuya.industry.estate.app.carousel.list", "2.0", new Cloud.Handler() {
            @Override
            public Object handle(JSONObject p) throws CloudException {
                HomeHandlers.project(Cloud.param(p, "projectId"));
                return Cloud.state().getJSONArray("banners");
            }
        });
        Cloud.register("tuya.industry.estate.app.recommendation.list", "1.0", new Cloud.Handler() {
            @Override
            public Object handle(JSONObject p) throws CloudException {
                HomeHandlers.project(Cloud.param(p, "projectId"));
                int pageNo = Integer.parseInt(Cloud.param(p, "pageNo"));
                int pageSize = Integer.parseInt(Cloud.param(p, "pageSize"));
                Cloud.rule(pageNo > 0 && pageSize > 0, "PARAM_ILLEGAL", "bad page " + pageNo + "/" + pageSize);
                JSONArray all = new JSONArray(Cloud.state().getJSONArray("recommendations"));
                all.sort((a, b) -> Long.compare(((JSONObject) b).getLongValue("releaseTime"), ((JSONObject) a).getLongValue("releaseTime")));
                int from = Math.min((pageNo - 1) * pageSize, all.size());
                int to = Math.min(from + pageSize, all.size());
                JSONObject page = new JSONObject();
                page.put("data", new JSONArray(all.subList(from, to)));
                page.put("hasMore", to < all.size());
                return page;
            }
        });
    }
}
