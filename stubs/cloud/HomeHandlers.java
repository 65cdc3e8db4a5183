/*
 * Answers the house APIs from the same in-memory houses and communities that the family handlers
 * change, so a house added or dismissed there shows up here at once, with no remote call as the
 * vendor cloud would make.
 */
package cloud;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * The in-memory cloud's (stand-in for the vendor cloud) handlers for the signed-in resident's
 * houses: the house list and a house's detail (as the home SDK's HomeBean), the room info, the
 * community's home page and global config, and the home SDK's member update.
 */
class HomeHandlers {

    static void register() {
        Cloud.register("tuya.industry.estate.app.house.list", "2.0", new Cloud.Handler() {
            @Override
            public Object handle(JSONObject p) {
                JSONArray homes = new JSONArray();
                for (Object house : Cloud.state().getJSONArray("houses")) {
                    JSONObject member = member((JSONObject) house, Cloud.user().getString("uid"));
                    if (member != null) {
                        homes.add(home((JSONObject) house, member));
                    }
                }
                return homes;
            }
        });
        Cloud.register("tuya.industry.estate.app.location.detail", "1.0", new Cloud.Handler() {
            @Override
            public Object handle(JSONObject p) throws CloudException {
                JSONObject house = myHouse(Cloud.param(p, "gid"));
                return home(house, member(house, Cloud.user().getString("uid")));
            }
        });
        Cloud.register("tuya.industry.estate.family.room.info", "1.0", new Cloud.Handler() {
            @Override
            public Object handle(JSONObject p) throws CloudException {
                JSONObject house = myHouse(Cloud.param(p, "homeId"));
                JSONObject home = home(house, member(house, Cloud.user().getString("uid")));
                JSONObject info = new JSONObject();
                info.put("communityId", home.get("communityId"));
                info.put("communityName", home.get("communityName"));
                info.put("projectId", home.get("projectId"));
                info.put("roomId", home.get("spaceTreeId"));
                info.put("audit", home.get("auditStatus"));
                info.put("houseAddress", home.get("houseAddress"));
                info.put("propertyCompanyName", community(house.getString("communityId")).get("propertyCompanyName"));
                return info;
            }
        });
        Cloud.register("tuya.industry.estate.app.home.detail", "1.0", new Cloud.Handler() {
            @Override
            public Object handle(JSONObject p) throws CloudException {
                JSONObject community = project(Cloud.param(p, "projectId"));
                JSONObject detail = new JSONObject();
                detail.put("bannerType", community.get("bannerType"));
                detail.put("namespace", community.get("communityId"));
                detail.put("requestId", String.valueOf(Cloud.newId()));
                return detail;
            }
        });
        Cloud.register("tuya.industry.estate.app.global.config", "1.0", new Cloud.Handler() {
            @Override
            public Object handle(JSONObject p) throws CloudException {
                JSONObject config = new JSONObject();
                config.put("configValue", project(Cloud.param(p, "projectId")).get("h5Config"));
                return config;
            }
        });
        // the home SDK's member update: only an admin of the member's house may change it; an
        // administrator (1) or the owner (2) is an admin
        Cloud.register("tuya.m.member.update", "1.0", new Cloud.Handler() {
            @Override
            public Object handle(JSONObject p) throws CloudException {
                String memberId = Cloud.param(p, "memberId");
                for (Object house : Cloud.state().getJSONArray("houses")) {
                    for (Object o : ((JSONObject) house).getJSONArray("members")) {
                        JSONObject member = (JSONObject) o;
                        if (memberId.equals(member.getString("memberId"))) {
                            JSONObject me = member((JSONObject) house, Cloud.user().getString("uid"));
                            Cloud.rule(me != null && me.getBooleanValue("admin"), "NO_PERMISSION", "only the house admin can change members");
                            int role = Integer.parseInt(Cloud.param(p, "role"));
                            if (role == 2) {
                                // a house has one owner: the owner that hands it over stays an administrator
                                for (Object other : ((JSONObject) house).getJSONArray("members")) {
                                    if (((JSONObject) other).getIntValue("role") == 2) {
                                        ((JSONObject) other).put("role", 1);
                                    }
                                }
                            }
                            member.put("role", role);
                            member.put("admin", role >= 1);
                            return true;
                        }
                    }
                }
                throw new CloudException("MEMBER_NOT_FOUND", "no member " + memberId);
            }
        });
    }

    static JSONObject member(JSONObject house, String uid) {
        for (Object o : house.getJSONArray("members")) {
            if (uid.equals(((JSONObject) o).getString("uid"))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /** A house that the signed-in resident belongs to. */
    static JSONObject myHouse(String homeId) throws CloudException {
        JSONObject house = Cloud.find("houses", "homeId", homeId);
        Cloud.rule(house != null && member(house, Cloud.user().getString("uid")) != null, "HOUSE_NOT_FOUND", "no house " + homeId);
        return house;
    }

    static JSONObject community(String communityId) {
        return Cloud.find("communities", "communityId", communityId);
    }

    /** The app sends a community's projectId or its communityId under "projectId". */
    static JSONObject project(String projectId) throws CloudException {
        JSONObject community = Cloud.find("communities", "projectId", projectId);
        if (community == null) {
            community = Cloud.find("communities", "communityId", projectId);
        }
        Cloud.rule(community != null, "PROJECT_NOT_FOUND", "no project " + projectId);
        return community;
    }

    /** The house as the member sees it, in the home SDK's HomeBean fields. */
    static JSONObject home(JSONObject house, JSONObject member) {
        JSONObject community = community(house.getString("communityId"));
        String houseName = null;
        for (Object b : community.getJSONArray("buildings")) {
            for (Object u : ((JSONObject) b).getJSONArray("units")) {
                for (Object r : ((JSONObject) u).getJSONArray("rooms")) {
                    if (house.getString("roomId").equals(((JSONObject) r).getString("id"))) {
                        houseName = ((JSONObject) b).getString("name") + " " + ((JSONObject) u).getString("name")
                                + " " + ((JSONObject) r).getString("name");
                    }
                }
            }
        }
        JSONObject home = new JSONObject();
        home.put("homeId", house.get("homeId"));
        home.put("name", houseName);
        home.put("houseName", houseName);
        home.put("houseAddress", community.getString("communityName") + " " + houseName);
        home.put("spaceTreeId", house.get("roomId"));
        home.put("background", house.get("background"));
        home.put("guestHouse", house.get("guestHouse"));
        for (String key : new String[]{"communityId", "communityName", "projectId", "geoName", "lat", "lon"}) {
            home.put(key, community.get(key));
        }
        home.put("role", member.get("role"));
        home.put("admin", member.get("admin"));
        home.put("auditStatus", member.get("audit"));
        home.put("userTypeName", member.get("userTypeName"));
        JSONArray devices = new JSONArray();
        for (Object d : Cloud.state().getJSONArray("devices")) {
            if (house.getString("homeId").equals(((JSONObject) d).getString("homeId"))) {
                devices.add(d);
            }
        }
        home.put("deviceList", devices);
        return home;
    }
}
