/*
 * Registers handlers with Cloud that filter state arrays by communityId. The community comes from
 * HomeHandlers.project for a projectId, or from the resident's house for the dashboard. Real-name
 * state is read for the signed-in uid, and a uid with no entry gives 0. Recommendations are sorted
 * by releaseTime, newest first, then sliced: pageNo 2 with pageSize 5 gives indexes 5 to 9,
 * clamped to the list size, and hasMore is true while items remain after the slice.
 */
package cloud;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * The in-memory cloud's (stand-in for the vendor cloud) handlers for the community home page: the
 * latest announcements (announcements), the banners (banners) and the recommendations
 * (recommendations, newest first, paged from page 1) of a project's community; and for the "Me" tab
 * the resident's info in a house and real-name state (realNames: uid to 0 none, 1 certified, 2 in
 * review, 3 refused); and the dashboard (weather and readings) of a house's community (dashboards).
 * Each item names its community (communityId).
 */
final class CommunityHomeHandlers {
    private CommunityHomeHandlers() {
    }

    static int realName() {
        return Cloud.state().getJSONObject("realNames").getIntValue(Cloud.user().getString("uid"));
    }

    /** The items of a state array that belong to the community. */
    private static JSONArray ofCommunity(String arrayKey, String communityId) {
        JSONArray items = new JSONArray();
        for (Object item : Cloud.state().getJSONArray(arrayKey)) {
            if (communityId.equals(((JSONObject) item).getString("communityId"))) {
                items.add(item);
            }
        }
        return items;
    }

    static void register() {
        Cloud.register("tuya.industry.estate.app.announce.roll.list.query", "2.0", new Cloud.Handler() {
            @Override
            public Object handle(JSONObject p) throws CloudException {
                return ofCommunity("announcements", HomeHandlers.project(Cloud.param(p, "projectId")).getString("communityId"));
            }
        });
        Cloud.register("tuya.industry.estate.app.carousel.list", "2.0", new Cloud.Handler() {
            @Override
            public Object handle(JSONObject p) throws CloudException {
                return ofCommunity("banners", HomeHandlers.project(Cloud.param(p, "projectId")).getString("communityId"));
            }
        });
        Cloud.register("tuya.industry.estate.app.dashboard.detail", "1.0", new Cloud.Handler() {
            @Override
            public Object handle(JSONObject p) throws CloudException {
                String communityId = HomeHandlers.myHouse(Cloud.param(p, "homeId")).getString("communityId");
                JSONObject dashboard = Cloud.find("dashboards", "communityId", communityId);
                Cloud.rule(dashboard != null, "DASHBOARD_NOT_FOUND", "no dashboard in " + communityId);
                return dashboard;
            }
        });
        Cloud.register("tuya.industry.estate.app.my.info", "1.0", new Cloud.Handler() {
            @Override
            public Object handle(JSONObject p) throws CloudException {
                HomeHandlers.project(Cloud.param(p, "projectId"));
                JSONObject house = Cloud.find("houses", "roomId", Cloud.param(p, "roomId"));
                JSONObject me = house == null ? null : HomeHandlers.member(house, Cloud.user().getString("uid"));
                Cloud.rule(me != null, "HOUSE_NOT_FOUND", "not a resident of " + p.getString("roomId"));
                JSONObject info = new JSONObject();
                info.put("name", me.getString("userName"));
                info.put("isRealName", realName());
                return info;
            }
        });
        Cloud.register("tuya.industry.estate.app.realname.status", "1.0", new Cloud.Handler() {
            @Override
            public Object handle(JSONObject p) throws CloudException {
                HomeHandlers.project(Cloud.param(p, "projectId"));
                JSONObject status = new JSONObject();
                status.put("realNameStatus", realName());
                return status;
            }
        });
        Cloud.register("tuya.industry.estate.app.recommendation.list", "1.0", new Cloud.Handler() {
            @Override
            public Object handle(JSONObject p) throws CloudException {
                String communityId = HomeHandlers.project(Cloud.param(p, "projectId")).getString("communityId");
                int pageNo = Integer.parseInt(Cloud.param(p, "pageNo"));
                int pageSize = Integer.parseInt(Cloud.param(p, "pageSize"));
                Cloud.rule(pageNo > 0 && pageSize > 0, "PARAM_ILLEGAL", "bad page " + pageNo + "/" + pageSize);
                JSONArray all = ofCommunity("recommendations", communityId);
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
