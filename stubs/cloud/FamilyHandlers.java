/*
 * Registers, under each API name and version, handlers that read and change the shared in-memory
 * state from Cloud.state(), so every house, member and face photo they store lives only in this
 * process, unlike the vendor cloud, which keeps them on its servers.
 */
package cloud;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * The in-memory cloud's (stand-in for the vendor cloud) handlers for a house's members and for
 * adding a house: member list, detail, invite, audit, remove, member types, dismissing a house,
 * member and own face photos, the community list, the space tree (buildings, units, rooms) and the house
 * request. Member types and community cities are kept under the state's "family" key.
 */
class FamilyHandlers {

    static void register() {
        Cloud.Handler list = new Cloud.Handler() {
            @Override
            public Object handle(JSONObject p) throws CloudException {
                JSONObject house = house(Cloud.param(p, "projectId"), Cloud.param(p, "houseId"));
                JSONArray members = new JSONArray();
                for (Object m : house.getJSONArray("members")) {
                    members.add(member(house, (JSONObject) m));
                }
                return members;
            }
        };
        // 1.0 wraps the list, each member also under the names of the security settings' bean
        Cloud.register("tuya.industry.estate.app.member.list", "1.0", new Cloud.Handler() {
            @Override
            public Object handle(JSONObject p) throws CloudException {
                JSONArray members = (JSONArray) list.handle(p);
                for (Object o : members) {
                    JSONObject m = (JSONObject) o;
                    m.put("name", m.get("userDisplay"));
                    m.put("roleId", m.get("role"));
                    m.put("memberId", m.get("id"));
                    m.put("auditStatus", m.get("audit"));
                }
                JSONObject wrap = new JSONObject();
                wrap.put("list", members);
                return wrap;
            }
        });
        Cloud.register("tuya.industry.estate.app.member.list", "2.0", new Cloud.Handler() {
            @Override
            public Object handle(JSONObject p) throws CloudException {
                JSONObject wrap = new JSONObject();
                wrap.put("data", list.handle(p));
                return wrap;
            }
        });
        Cloud.Handler detail = new Cloud.Handler() {
            @Override
            public Object handle(JSONObject p) throws CloudException {
                JSONObject[] found = byRoomUser(Cloud.param(p, "roomUserId"));
                return member(found[0], found[1]);
            }
        };
        Cloud.register("tuya.industry.estate.app.house.hold.detail", "2.0", detail);
        Cloud.register("tuya.industry.estate.app.house.hold.detail", "3.0", detail);
        Cloud.Handler add = new Cloud.Handler() {
            @Override
            public Object handle(JSONObject p) throws CloudException {
                JSONObject house = house(Cloud.param(p, "projectId"), Cloud.param(p, "roomId"));
                admin(house);
                String mobile = Cloud.param(p, "userName");
                for (Object m : house.getJSONArray("members")) {
                    if (mobile.equals(((JSONObject) m).getString("mobile"))) {
                        // an invitee who has not joined yet (no account) gets the invitation again
                        Cloud.rule(((JSONObject) m).get("uid") == null, "MEMBER_EXISTS", "already a member");
                        return true;
                    }
                }
                JSONObject type = memberType(Cloud.param(p, "userType"));
                Cloud.rule(type != null, "TYPE_NOT_FOUND", "no member type");
                JSONObject user = Cloud.find("users", "mobile", mobile);
                long id = Cloud.newId();
                JSONObject member = new JSONObject();
                member.put("memberId", id);
                member.put("roomUserId", "ru" + id);
                member.put("uid", user == null ? null : user.getString("uid"));
                member.put("userName", Cloud.param(p, "userDisplay"));
                member.put("mobile", mobile);
                member.put("userType", type.getString("dictTypeCode"));
                member.put("userTypeName", type.getString("dictName"));
                int role = p.getIntValue("role");
                member.put("role", role);
                member.put("admin", role >= 1);
                member.put("audit", 1);
                house.getJSONArray("members").add(member);
                return true;
            }
        };
        Cloud.register("tuya.industry.estate.app.member.add", "2.0", add);
        Cloud.register("tuya.industry.estate.app.member.add", "3.0", add);
        // audit 2 approves the applicant (then approved, 1), audit 1 vetoes (then denied, 2)
        Cloud.register("tuya.industry.estate.app.house.hold.audit", "1.0", new Cloud.Handler() {
            @Override
            public Object handle(JSONObject p) throws CloudException {
                JSONObject[] found = byRoomUser(Cloud.param(p, "roomUserId"));
                admin(found[0]);
                Cloud.rule(found[1].getIntValue("audit") == 0, "NOT_WAITING", "the application is already handled");
                boolean approve = "2".equals(Cloud.param(p, "audit"));
                found[1].put("audit", approve ? 1 : 2);
                if (approve && p.get("role") != null) {
                    found[1].put("role", p.getIntValue("role"));
                    found[1].put("admin", p.getIntValue("role") >= 1);
                }
                return true;
            }
        });
        // an admin removes a member, or a member removes himself (leaves the house)
        Cloud.register("tuya.industry.estate.app.member.remove", "1.0", new Cloud.Handler() {
            @Override
            public Object handle(JSONObject p) throws CloudException {
                JSONObject[] found = byRoomUser(Cloud.param(p, "roomUserId"));
                JSONObject me = HomeHandlers.member(found[0], Cloud.user().getString("uid"));
                Cloud.rule(me == found[1] || (me != null && me.getBooleanValue("admin")), "NO_PERMISSION", "only the house admin can remove members");
                found[0].getJSONArray("members").remove(found[1]);
                if (found[0].getJSONArray("members").isEmpty()) {
                    Cloud.state().getJSONArray("houses").remove(found[0]);
                }
                return true;
            }
        });
        Cloud.register("tuya.industry.estate.app.house.dismiss", "1.0", new Cloud.Handler() {
            @Override
            public Object handle(JSONObject p) throws CloudException {
                JSONObject house = HomeHandlers.myHouse(Cloud.param(p, "gid"));
                JSONObject me = HomeHandlers.member(house, Cloud.user().getString("uid"));
                if (me.getIntValue("audit") == 2 && house.getJSONArray("members").size() > 1) {
                    // a denied application is withdrawn; the house stays with its members
                    house.getJSONArray("members").remove(me);
                    return true;
                }
                Cloud.rule(house.getJSONArray("members").size() == 1 || me.getBooleanValue("admin"), "NO_PERMISSION", "other members still live here");
                Cloud.state().getJSONArray("houses").remove(house);
                return true;
            }
        });
        Cloud.register("tuya.industry.estate.data.dictionary.app.list", "2.0", new Cloud.Handler() {
            @Override
            public Object handle(JSONObject p) throws CloudException {
                // a room without an owner can take only an owner; one with an owner only the others
                JSONObject house = Cloud.find("houses", "roomId", Cloud.param(p, "roomId"));
                boolean hasOwner = false;
                for (Object m : house == null ? new JSONArray() : house.getJSONArray("members")) {
                    String type = ((JSONObject) m).getString("userType");
                    hasOwner |= "owner".equals(type) || "owner_code".equals(type);
                }
                JSONArray types = new JSONArray();
                for (Object o : family().getJSONArray("memberTypes")) {
                    JSONObject type = (JSONObject) ((JSONObject) o).clone();
                    type.put("select", "owner_code".equals(type.getString("dictTypeCode")) != hasOwner);
                    types.add(type);
                }
                return types;
            }
        });
        Cloud.register("tuya.industry.estate.member.user.photo.add", "1.0", new Cloud.Handler() {
            @Override
            public Object handle(JSONObject p) throws CloudException {
                JSONObject[] found = byRoomUser(Cloud.param(p, "roomUserId"));
                found[1].put("face", Cloud.param(p, "face"));
                JSONObject answer = new JSONObject();
                answer.put("pass", true);
                return answer;
            }
        });
        // the signed-in resident's own face photo in a room's house
        Cloud.register("tuya.industry.estate.app.user.photo.add", "4.0", new Cloud.Handler() {
            @Override
            public Object handle(JSONObject p) throws CloudException {
                myMembership(Cloud.param(p, "roomId")).put("face", Cloud.param(p, "face"));
                JSONObject answer = new JSONObject();
                answer.put("pass", 1);
                return answer;
            }
        });
        Cloud.register("tuya.industry.estate.app.user.photo.detail", "1.0", new Cloud.Handler() {
            @Override
            public Object handle(JSONObject p) throws CloudException {
                JSONObject me = myMembership(Cloud.param(p, "roomId"));
                JSONObject answer = new JSONObject();
                answer.put("faceImg", me.get("face"));
                answer.put("upload", me.get("face") == null ? 0 : 1);
                return answer;
            }
        });
        // communities by name (search), or all of them grouped by city; with a latitude/longitude,
        // the nearby list: those within NEARBY_KM
        Cloud.register("tuya.industry.estate.app.community.list", "1.0", new Cloud.Handler() {
            @Override
            public Object handle(JSONObject p) {
                String name = p.getString("communityName") == null ? "" : p.getString("communityName");
                boolean located = p.getDoubleValue("latitude") != 0 || p.getDoubleValue("longitude") != 0;
                JSONObject cities = new JSONObject(true);
                for (Object o : Cloud.state().getJSONArray("communities")) {
                    JSONObject community = (JSONObject) o;
                    if (!community.getString("communityName").contains(name)
                            || located && km(p.getDoubleValue("latitude"), p.getDoubleValue("longitude"), community) > NEARBY_KM) {
                        continue;
                    }
                    String city = family().getJSONObject("cities").getString(community.getString("communityId"));
                    JSONObject group = cities.getJSONObject(city);
                    if (group == null) {
                        group = new JSONObject();
                        group.put("city", city);
                        group.put("hasLocation", located);
                        group.put("list", new JSONArray());
                        cities.put(city, group);
                    }
                    JSONObject item = new JSONObject();
                    item.put("communityId", community.get("communityId"));
                    item.put("communityName", community.get("communityName"));
                    group.getJSONArray("list").add(item);
                }
                return new JSONArray(new java.util.ArrayList<Object>(cities.values()));
            }
        });
        // children of a community (buildings), of a building (units) or of a unit (rooms)
        Cloud.register("tuya.industry.estate.app.community.space.tree.list", "1.0", new Cloud.Handler() {
            @Override
            public Object handle(JSONObject p) throws CloudException {
                String parent = Cloud.param(p, "spaceTreeId");
                JSONObject community = HomeHandlers.community(parent);
                if (community != null) {
                    return children(community.getJSONArray("buildings"), "units");
                }
                for (Object c : Cloud.state().getJSONArray("communities")) {
                    for (Object b : ((JSONObject) c).getJSONArray("buildings")) {
                        if (parent.equals(((JSONObject) b).getString("id"))) {
                            return children(((JSONObject) b).getJSONArray("units"), "rooms");
                        }
                        for (Object u : ((JSONObject) b).getJSONArray("units")) {
                            if (parent.equals(((JSONObject) u).getString("id"))) {
                                return children(((JSONObject) u).getJSONArray("rooms"), null);
                            }
                        }
                    }
                }
                throw new CloudException("SPACE_NOT_FOUND", "no space " + parent);
            }
        });
        // the resident asks to live in a room: he joins its house (made if new) awaiting audit
        Cloud.register("tuya.industry.estate.app.location.add", "2.0", new Cloud.Handler() {
            @Override
            public Object handle(JSONObject p) throws CloudException {
                String roomId = Cloud.param(p, "roomId");
                String communityId = null;
                for (Object c : Cloud.state().getJSONArray("communities")) {
                    for (Object b : ((JSONObject) c).getJSONArray("buildings")) {
                        for (Object u : ((JSONObject) b).getJSONArray("units")) {
                            for (Object r : ((JSONObject) u).getJSONArray("rooms")) {
                                if (roomId.equals(((JSONObject) r).getString("id"))) {
                                    communityId = ((JSONObject) c).getString("communityId");
                                }
                            }
                        }
                    }
                }
                Cloud.rule(communityId != null, "ROOM_NOT_FOUND", "no room " + roomId);
                JSONObject type = memberType(Cloud.param(p, "userType"));
                Cloud.rule(type != null, "TYPE_NOT_FOUND", "no member type");
                JSONObject house = Cloud.find("houses", "roomId", roomId);
                if (house == null) {
                    house = new JSONObject();
                    house.put("homeId", Cloud.newId());
                    house.put("communityId", communityId);
                    house.put("roomId", roomId);
                    house.put("background", "");
                    house.put("guestHouse", false);
                    house.put("members", new JSONArray());
                    Cloud.state().getJSONArray("houses").add(house);
                }
                JSONObject user = Cloud.user();
                Cloud.rule(HomeHandlers.member(house, user.getString("uid")) == null, "MEMBER_EXISTS", "already lives here");
                long id = Cloud.newId();
                boolean owner = "owner_code".equals(type.getString("dictTypeCode"));
                JSONObject member = new JSONObject();
                member.put("memberId", id);
                member.put("roomUserId", "ru" + id);
                member.put("uid", user.getString("uid"));
                member.put("userName", user.getString("userName"));
                member.put("mobile", user.getString("mobile"));
                member.put("userType", type.getString("dictTypeCode"));
                member.put("userTypeName", type.getString("dictName"));
                member.put("role", owner ? 2 : 0);
                member.put("admin", owner);
                member.put("audit", 0);
                member.put("expireTime", p.getString("roomUserExpireTime"));
                house.getJSONArray("members").add(member);
                return HomeHandlers.home(house, member);
            }
        });
    }

    static final double NEARBY_KM = 5;

    /** Distance from a position to a community, in km (flat-earth approximation). */
    static double km(double lat, double lon, JSONObject community) {
        double dy = (community.getDoubleValue("lat") - lat) * 111.2;
        double dx = (community.getDoubleValue("lon") - lon) * 111.2 * Math.cos(Math.toRadians(lat));
        return Math.sqrt(dx * dx + dy * dy);
    }

    /** The signed-in resident's membership in the house on a room. */
    static JSONObject myMembership(String roomId) throws CloudException {
        JSONObject house = Cloud.find("houses", "roomId", roomId);
        JSONObject me = house == null ? null : HomeHandlers.member(house, Cloud.user().getString("uid"));
        Cloud.rule(me != null, "HOUSE_NOT_FOUND", "no house of yours on room " + roomId);
        return me;
    }

    static JSONObject family() {
        return Cloud.state().getJSONObject("family");
    }

    /** By dictionary id or type code. */
    static JSONObject memberType(String key) {
        for (Object o : family().getJSONArray("memberTypes")) {
            JSONObject type = (JSONObject) o;
            if (key.equals(type.getString("dictId")) || key.equals(type.getString("dictTypeCode"))) {
                return type;
            }
        }
        return null;
    }

    static JSONArray children(JSONArray spaces, String childKey) {
        JSONArray answer = new JSONArray();
        for (Object o : spaces) {
            JSONObject space = (JSONObject) o;
            JSONObject child = new JSONObject();
            child.put("spaceTreeId", space.get("id"));
            child.put("spaceTreeName", space.get("name"));
            child.put("hasMore", childKey != null && !space.getJSONArray(childKey).isEmpty());
            answer.add(child);
        }
        return answer;
    }

    /** The house on a room of a project (by room id, or by its home id), which the signed-in resident belongs to. */
    static JSONObject house(String projectId, String roomId) throws CloudException {
        JSONObject community = HomeHandlers.project(projectId);
        for (Object o : Cloud.state().getJSONArray("houses")) {
            JSONObject house = (JSONObject) o;
            if ((roomId.equals(house.getString("roomId")) || roomId.equals(house.getString("homeId"))) && community.getString("communityId").equals(house.getString("communityId"))) {
                return HomeHandlers.myHouse(house.getString("homeId"));
            }
        }
        throw new CloudException("HOUSE_NOT_FOUND", "no house on room " + roomId);
    }

    /** {house, member} of a room user in a house of the signed-in resident. */
    static JSONObject[] byRoomUser(String roomUserId) throws CloudException {
        for (Object o : Cloud.state().getJSONArray("houses")) {
            JSONObject house = (JSONObject) o;
            for (Object m : house.getJSONArray("members")) {
                if (roomUserId.equals(((JSONObject) m).getString("roomUserId"))
                        && HomeHandlers.member(house, Cloud.user().getString("uid")) != null) {
                    return new JSONObject[]{house, (JSONObject) m};
                }
            }
        }
        throw new CloudException("MEMBER_NOT_FOUND", "no member " + roomUserId);
    }

    static void admin(JSONObject house) throws CloudException {
        JSONObject me = HomeHandlers.member(house, Cloud.user().getString("uid"));
        Cloud.rule(me != null && me.getBooleanValue("admin"), "NO_PERMISSION", "only the house admin can do this");
    }

    /** A member as the member APIs answer it. */
    static JSONObject member(JSONObject house, JSONObject m) {
        String type = m.getString("userType");
        JSONObject answer = new JSONObject();
        answer.put("id", m.get("memberId"));
        answer.put("homeId", house.get("homeId"));
        answer.put("roomUserId", m.get("roomUserId"));
        answer.put("uid", m.get("uid"));
        answer.put("account", m.get("mobile"));
        answer.put("userDisplay", m.get("userName"));
        answer.put("mobile", m.get("mobile"));
        answer.put("countryCode", "86");
        answer.put("userTypeCode", "owner".equals(type) ? "owner_code" : type);
        answer.put("userTypeName", m.get("userTypeName"));
        answer.put("role", m.get("role"));
        answer.put("admin", m.get("admin"));
        answer.put("audit", m.get("audit"));
        answer.put("activeStatus", m.get("uid") != null);
        answer.put("upload", true);
        answer.put("uploaded", m.get("face") != null);
        answer.put("headPic", "");
        return answer;
    }
}
