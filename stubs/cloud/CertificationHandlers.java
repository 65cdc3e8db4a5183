/*
 * Registers three certification handlers with Cloud. The real-name submit checks the member type
 * and the required parameters, then refuses when the resident's state is 1 or 2. Owner info
 * returns uid, userName and mobile of the first member with role 2. Guest create finds or builds
 * the house with roomId "guest-" plus the uid, so repeated calls return the same house.
 */
package cloud;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * The in-memory cloud's (stand-in for the vendor cloud) handlers for certification: the real-name
 * request (puts the resident's state in "realNames" to 2, in review), a house's owner, and the
 * resident's guest house (one per resident, in the first community, without a room).
 */
final class CertificationHandlers {
    private CertificationHandlers() {
    }

    static void register() {
        Cloud.register("tuya.industry.estate.app.realname.submit", "1.0", new Cloud.Handler() {
            @Override
            public Object handle(JSONObject p) throws CloudException {
                Cloud.rule(FamilyHandlers.memberType(Cloud.param(p, "memberType")) != null, "TYPE_NOT_FOUND", "no member type");
                Cloud.param(p, "name");
                Cloud.param(p, "certificationId");
                int state = CommunityHomeHandlers.realName();
                Cloud.rule(state != 1 && state != 2, "REALNAME_EXISTS", state == 1 ? "already certified" : "already in review");
                Cloud.state().getJSONObject("realNames").put(Cloud.user().getString("uid"), 2);
                return true;
            }
        });
        Cloud.register("tuya.industry.estate.owner.info", "1.0", new Cloud.Handler() {
            @Override
            public Object handle(JSONObject p) throws CloudException {
                HomeHandlers.project(Cloud.param(p, "projectId"));
                JSONObject house = Cloud.find("houses", "roomId", Cloud.param(p, "roomId"));
                for (Object o : house == null ? new JSONArray() : house.getJSONArray("members")) {
                    JSONObject m = (JSONObject) o;
                    if (m.getIntValue("role") == 2) {
                        JSONObject owner = new JSONObject();
                        for (String key : new String[]{"uid", "userName", "mobile"}) {
                            owner.put(key, m.get(key));
                        }
                        return owner;
                    }
                }
                throw new CloudException("OWNER_NOT_FOUND", "no owner in " + p.getString("roomId"));
            }
        });
        Cloud.register("tuya.industry.estate.app.house.guest.create", "1.0", new Cloud.Handler() {
            @Override
            public Object handle(JSONObject p) throws CloudException {
                JSONObject user = Cloud.user();
                String roomId = "guest-" + user.getString("uid");
                JSONObject house = Cloud.find("houses", "roomId", roomId);
                if (house == null) {
                    house = new JSONObject();
                    house.put("homeId", Cloud.newId());
                    house.put("communityId", Cloud.state().getJSONArray("communities").getJSONObject(0).getString("communityId"));
                    house.put("roomId", roomId);
                    house.put("background", "");
                    house.put("guestHouse", true);
                    JSONObject me = new JSONObject();
                    long id = Cloud.newId();
                    me.put("memberId", id);
                    me.put("roomUserId", "ru" + id);
                    for (String key : new String[]{"uid", "userName", "mobile"}) {
                        me.put(key, user.get(key));
                    }
                    me.put("role", 2);
                    me.put("admin", true);
                    me.put("audit", 1);
                    JSONArray members = new JSONArray();
                    members.add(me);
                    house.put("members", members);
                    Cloud.state().getJSONArray("houses").add(house);
                }
                return HomeHandlers.home(house, HomeHandlers.member(house, user.getString("uid")));
            }
        });
    }
}
