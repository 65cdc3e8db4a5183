package cloud;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Arrays;
import java.util.List;

/**
 * The in-memory cloud's (stand-in for the vendor cloud) handlers for house security
 * (tuya.industry.estate.app.defence.*; member.list is FamilyHandlers'): each house's defence status
 * (security.homes), its two defence modes (security.modes: type 1 at home, 2 away), their zones
 * (security.zones), the room's security devices (security.devices) and the alarm records
 * (security.alarms, status 0 while new). Arming and disarming is a plain stand-in for the command
 * to the house's alarm panel: it is recorded under security.commands and answered with success.
 * {@link #raiseAlarm} is a sensor going off: it records the alarm and sends the MQTT 851 notice.
 */
public final class SecurityHandlers {
    private static final String API = "tuya.industry.estate.app.";

    private SecurityHandlers() {
    }

    static void register() {
        Cloud.register(API + "defence.init.data", "1.0", new Cloud.Handler() {
            @Override
            public Object handle(JSONObject p) throws CloudException {
                JSONObject home = (JSONObject) home(Cloud.param(p, "projectId"), Cloud.param(p, "roomId")).clone();
                int fresh = 0;
                for (Object o : data().getJSONArray("alarms")) {
                    JSONObject alarm = (JSONObject) o;
                    if (alarm.getString("roomId").equals(home.getString("roomId")) && alarm.getIntValue("status") == 0) {
                        fresh++;
                    }
                }
                home.put("alarmAddNum", fresh);
                home.put("lastRequestTime", System.currentTimeMillis());
                return home;
            }
        });
        Cloud.register(API + "defence.mode.set", "1.0", new Cloud.Handler() {
            @Override
            public Object handle(JSONObject p) throws CloudException {
                JSONObject mode = mode(Cloud.param(p, "projectId"), Cloud.param(p, "defenceZoneModeId"));
                int enable = Integer.parseInt(Cloud.param(p, "enable"));
                JSONObject home = home(mode.getString("projectId"), mode.getString("roomId"));
                home.put("userDefenceStatus", enable == 1 ? mode.getIntValue("defenceZoneType") : 0);
                long now = System.currentTimeMillis();
                home.put("lastDelayDefenceTime", now);
                JSONObject command = new JSONObject();
                command.put("roomId", mode.get("roomId"));
                command.put("defenceZoneModeId", mode.get("defenceZoneModeId"));
                command.put("enable", enable);
                data().getJSONArray("commands").add(command);
                return now;
            }
        });
        Cloud.register(API + "defence.mode.list", "1.0", new Cloud.Handler() {
            @Override
            public Object handle(JSONObject p) throws CloudException {
                JSONObject home = home(Cloud.param(p, "projectId"), Cloud.param(p, "roomId"));
                JSONArray modes = new JSONArray();
                for (Object o : data().getJSONArray("modes")) {
                    JSONObject mode = (JSONObject) o;
                    if (mode.getString("roomId").equals(home.getString("roomId"))) {
                        JSONObject bean = (JSONObject) mode.clone();
                        bean.put("defenceConfigNum", zones(mode.getString("defenceZoneModeId")).size());
                        JSONArray users = new JSONArray();
                        for (String uid : ids(mode.getString("userIds"))) {
                            JSONObject user = new JSONObject();
                            user.put("userId", uid);
                            JSONObject member = member(home.getString("roomId"), uid);
                            user.put("userName", member == null ? "" : member.get("userName"));
                            users.add(user);
                        }
                        bean.put("userIdNameDtos", users);
                        modes.add(bean);
                    }
                }
                return modes;
            }
        });
        Cloud.register(API + "defence.mode.modify", "1.0", new Cloud.Handler() {
            @Override
            public Object handle(JSONObject p) throws CloudException {
                JSONObject mode = mode(Cloud.param(p, "projectId"), Cloud.param(p, "defenceZoneModeId"));
                for (String key : new String[]{"delaySetTime", "delayAlarmTime", "notifyProperty"}) {
                    if (p.getIntValue(key) != -1) {
                        mode.put(key, p.getIntValue(key));
                    }
                }
                if (p.getString("userIds") != null && !p.getString("userIds").isEmpty()) {
                    mode.put("userIds", p.getString("userIds"));
                }
                return "success";
            }
        });
        Cloud.register(API + "defence.config.list", "1.0", new Cloud.Handler() {
            @Override
            public Object handle(JSONObject p) throws CloudException {
                JSONObject mode = mode(Cloud.param(p, "projectId"), Cloud.param(p, "defenceZoneModeId"));
                JSONArray list = new JSONArray();
                for (JSONObject zone : zones(mode.getString("defenceZoneModeId"))) {
                    JSONObject bean = new JSONObject();
                    bean.put("defenceZoneConfigId", zone.get("defenceZoneConfigId"));
                    bean.put("name", zone.get("name"));
                    bean.put("enable", zone.get("enable"));
                    bean.put("deviceNum", ids(zone.getString("deviceIds")).size());
                    list.add(bean);
                }
                return list;
            }
        });
        Cloud.register(API + "defence.config.detail", "1.0", new Cloud.Handler() {
            @Override
            public Object handle(JSONObject p) throws CloudException {
                JSONObject zone = zone(Cloud.param(p, "projectId"), Cloud.param(p, "defenceZoneConfigId"));
                JSONObject bean = new JSONObject();
                bean.put("defenceZoneConfigId", zone.get("defenceZoneConfigId"));
                bean.put("defenceZoneModeId", zone.get("defenceZoneModeId"));
                bean.put("name", zone.get("name"));
                bean.put("enable", zone.get("enable"));
                JSONArray devices = new JSONArray();
                for (String id : ids(zone.getString("deviceIds"))) {
                    JSONObject device = device(id);
                    if (device != null) {
                        devices.add(device);
                    }
                }
                bean.put("devices", devices);
                return bean;
            }
        });
        Cloud.register(API + "defence.config.create", "1.0", new Cloud.Handler() {
            @Override
            public Object handle(JSONObject p) throws CloudException {
                JSONObject mode = mode(Cloud.param(p, "projectId"), Cloud.param(p, "defenceZoneModeId"));
                JSONObject zone = new JSONObject();
                zone.put("defenceZoneConfigId", "z" + Cloud.newId());
                zone.put("defenceZoneModeId", mode.get("defenceZoneModeId"));
                zone.put("name", Cloud.param(p, "name"));
                zone.put("enable", 1);
                zone.put("deviceIds", p.getString("deviceIds") == null ? "" : p.getString("deviceIds"));
                data().getJSONArray("zones").add(zone);
                return zone.getString("defenceZoneConfigId");
            }
        });
        Cloud.register(API + "defence.config.modify", "2.0", new Cloud.Handler() {
            @Override
            public Object handle(JSONObject p) throws CloudException {
                JSONObject zone = zone(Cloud.param(p, "projectId"), Cloud.param(p, "defenceZoneConfigId"));
                zone.put("name", Cloud.param(p, "name"));
                zone.put("enable", Integer.parseInt(Cloud.param(p, "enable")));
                zone.put("deviceIds", p.getString("deviceIds") == null ? "" : p.getString("deviceIds"));
                return true;
            }
        });
        Cloud.register(API + "defence.config.del", "1.0", new Cloud.Handler() {
            @Override
            public Object handle(JSONObject p) throws CloudException {
                JSONObject zone = zone(Cloud.param(p, "projectId"), Cloud.param(p, "defenceZoneConfigId"));
                Cloud.rule(zone.getString("defenceZoneModeId").equals(Cloud.param(p, "defenceZoneModeId")),
                        "ZONE_NOT_FOUND", "the zone is not in this mode");
                data().getJSONArray("zones").remove(zone);
                return "success";
            }
        });
        Cloud.register(API + "defence.device.list", "1.0", new Cloud.Handler() {
            @Override
            public Object handle(JSONObject p) throws CloudException {
                JSONObject home = home(Cloud.param(p, "projectId"), Cloud.param(p, "roomId"));
                String zoneId = p.getString("defenceZoneConfigId");
                List<String> inZone = zoneId == null || zoneId.isEmpty()
                        ? Arrays.<String>asList() : ids(zone(home.getString("projectId"), zoneId).getString("deviceIds"));
                JSONArray list = new JSONArray();
                for (Object o : data().getJSONArray("devices")) {
                    JSONObject device = (JSONObject) ((JSONObject) o).clone();
                    if (device.getString("roomId").equals(home.getString("roomId"))) {
                        device.put("selected", inZone.contains(device.getString("deviceId")));
                        list.add(device);
                    }
                }
                return list;
            }
        });
        Cloud.register(API + "defence.alarm.list", "1.0", new Cloud.Handler() {
            @Override
            public Object handle(JSONObject p) throws CloudException {
                JSONObject home = home(Cloud.param(p, "projectId"), Cloud.param(p, "roomId"));
                String after = p.getString("alarmRecordId");
                int size = Integer.parseInt(Cloud.param(p, "pageSize"));
                JSONArray alarms = data().getJSONArray("alarms");
                JSONArray list = new JSONArray();
                boolean started = after == null || after.isEmpty();
                boolean hasMore = false;
                // Newest first: the records are kept oldest first.
                for (int i = alarms.size() - 1; i >= 0; i--) {
                    JSONObject alarm = alarms.getJSONObject(i);
                    if (!alarm.getString("roomId").equals(home.getString("roomId"))) {
                        continue;
                    }
                    if (!started) {
                        started = alarm.getString("alarmRecordId").equals(after);
                    } else if (list.size() == size) {
                        hasMore = true;
                        break;
                    } else {
                        list.add(alarm);
                    }
                }
                JSONObject page = new JSONObject();
                page.put("list", list);
                page.put("hasMore", hasMore);
                return page;
            }
        });
        Cloud.register(API + "defence.alarm.del", "1.0", new Cloud.Handler() {
            @Override
            public Object handle(JSONObject p) throws CloudException {
                data().getJSONArray("alarms").remove(alarm(Cloud.param(p, "projectId"), Cloud.param(p, "alarmRecordId")));
                return "success";
            }
        });
        Cloud.register(API + "defence.alarm.ignore", "1.0", new Cloud.Handler() {
            @Override
            public Object handle(JSONObject p) throws CloudException {
                alarm(Cloud.param(p, "projectId"), Cloud.param(p, "alarmRecordId"))
                        .put("status", Integer.parseInt(Cloud.param(p, "operateType")));
                return "success";
            }
        });
    }

    /** A security device of the room goes off: the alarm is recorded and its notice sent over MQTT. */
    public static JSONObject raiseAlarm(String deviceId, String alarmType) {
        JSONObject device = device(deviceId);
        JSONObject zone = null;
        for (Object o : data().getJSONArray("zones")) {
            if (ids(((JSONObject) o).getString("deviceIds")).contains(deviceId)) {
                zone = (JSONObject) o;
            }
        }
        JSONObject home = null;
        for (Object o : data().getJSONArray("homes")) {
            if (((JSONObject) o).getString("roomId").equals(device.getString("roomId"))) {
                home = (JSONObject) o;
            }
        }
        JSONObject alarm = new JSONObject();
        alarm.put("alarmRecordId", "a" + Cloud.newId());
        alarm.put("roomId", home.get("roomId"));
        alarm.put("type", 0);
        alarm.put("defenceAreaName", zone == null ? "" : zone.get("name"));
        alarm.put("deviceName", device.get("deviceName"));
        alarm.put("alarmType", alarmType);
        alarm.put("alarmHappenTime", System.currentTimeMillis());
        alarm.put("displayIcon", device.get("icon"));
        alarm.put("status", 0);
        data().getJSONArray("alarms").add(alarm);
        JSONObject params = new JSONObject();
        params.put("projectId", home.get("projectId"));
        params.put("roomId", home.get("roomId"));
        params.put("homeId", home.get("homeId"));
        params.put("defenceAreaName", alarm.get("defenceAreaName"));
        params.put("alarmType", alarmType);
        params.put("deviceName", alarm.get("deviceName"));
        params.put("alarmRecordId", alarm.get("alarmRecordId"));
        JSONObject notice = new JSONObject();
        notice.put("reqType", "communityAlarmNotice");
        notice.put("cloudParams", params);
        JSONObject message = new JSONObject();
        message.put("data", notice);
        Cloud.deviceEvent(851, message);
        return alarm;
    }

    private static JSONObject data() {
        return Cloud.state().getJSONObject("security");
    }

    private static List<String> ids(String joined) {
        return joined == null || joined.isEmpty() ? Arrays.<String>asList() : Arrays.asList(joined.split(","));
    }

    private static JSONObject find(String key, String idKey, String id) {
        for (Object o : data().getJSONArray(key)) {
            if (id.equals(((JSONObject) o).getString(idKey))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    private static JSONObject home(String projectId, String roomId) throws CloudException {
        JSONObject home = find("homes", "roomId", roomId);
        Cloud.rule(home != null && projectId.equals(home.getString("projectId")), "HOME_NOT_FOUND", "no security for this house");
        Cloud.rule(member(roomId, Cloud.user().getString("uid")) != null, "NO_PERMISSION", "not a member of this house");
        return home;
    }

    private static JSONObject member(String roomId, String uid) {
        JSONObject house = Cloud.find("houses", "roomId", roomId);
        for (Object o : house == null ? new JSONArray() : house.getJSONArray("members")) {
            if (uid.equals(((JSONObject) o).getString("uid"))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    private static JSONObject mode(String projectId, String modeId) throws CloudException {
        JSONObject mode = find("modes", "defenceZoneModeId", modeId);
        Cloud.rule(mode != null, "MODE_NOT_FOUND", "no such defence mode");
        home(projectId, mode.getString("roomId"));
        return mode;
    }

    private static JSONObject zone(String projectId, String zoneId) throws CloudException {
        JSONObject zone = find("zones", "defenceZoneConfigId", zoneId);
        Cloud.rule(zone != null, "ZONE_NOT_FOUND", "no such zone");
        mode(projectId, zone.getString("defenceZoneModeId"));
        return zone;
    }

    private static JSONObject alarm(String projectId, String alarmRecordId) throws CloudException {
        JSONObject alarm = find("alarms", "alarmRecordId", alarmRecordId);
        Cloud.rule(alarm != null, "ALARM_NOT_FOUND", "no such alarm record");
        home(projectId, alarm.getString("roomId"));
        return alarm;
    }

    private static List<JSONObject> zones(String modeId) {
        List<JSONObject> list = new java.util.ArrayList<>();
        for (Object o : data().getJSONArray("zones")) {
            if (modeId.equals(((JSONObject) o).getString("defenceZoneModeId"))) {
                list.add((JSONObject) o);
            }
        }
        return list;
    }

    private static JSONObject device(String deviceId) {
        return find("devices", "deviceId", deviceId);
    }
}
