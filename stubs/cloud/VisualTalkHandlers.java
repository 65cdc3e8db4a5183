package cloud;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * The in-memory cloud's (stand-in for the vendor cloud) handlers for video intercom: the house's
 * door stations, and the commands sent to a station (answer, reject, open the door, central
 * device), which are recorded under visualTalk.commands and answered with success. Call records go
 * to visualTalk.records. {@link #stationEvent} is the door station itself: it sends its MQTT 101
 * doorbell message as the device would.
 */
public final class VisualTalkHandlers {
    /** cloudParams.type numbers, as in the app's VisualTalkMessageType. */
    public static final int DEVICE_CALL = 1;
    public static final int APP_ANSWER = 3;
    public static final int DEVICE_HANGUP_DRIVE = 6;

    private VisualTalkHandlers() {
    }

    static void register() {
        Cloud.Handler callList = new Cloud.Handler() {
            @Override
            public Object handle(JSONObject p) throws CloudException {
                JSONObject house = house(Cloud.param(p, "roomId"));
                JSONArray list = new JSONArray();
                for (Object o : data().getJSONArray("stations")) {
                    JSONObject device = Cloud.find("devices", "devId", ((JSONObject) o).getString("devId"));
                    if (device != null && house.getString("homeId").equals(device.getString("homeId"))) {
                        JSONObject bean = new JSONObject();
                        bean.put("deviceId", device.get("devId"));
                        bean.put("deviceName", device.get("name"));
                        bean.put("sn", ((JSONObject) o).get("sn"));
                        list.add(bean);
                    }
                }
                return list;
            }
        };
        Cloud.register("tuya.industry.estate.app.call.list", "1.0", callList);
        Cloud.register("tuya.industry.estate.app.call.list", "2.0", callList);
        Cloud.register("tuya.industry.estate.app.open.door", "1.0", command("openDoor"));
        Cloud.register("tuya.industry.estate.app.cloudtalk.reject", "1.0", command("reject"));
        Cloud.register("tuya.industry.estate.app.cloudtalk.callVideoNumber", "1.0", command("answer"));
        Cloud.register("tuya.industry.estate.app.centraldeivce.send", "1.0", command("centralDevice"));
        Cloud.register("tuya.industry.estate.app.centraldeivce.hasfree", "1.0", new Cloud.Handler() {
            @Override
            public Object handle(JSONObject p) throws CloudException {
                return !data().getJSONObject("calls").containsKey(Cloud.param(p, "deviceId"));
            }
        });
        Cloud.register("tuya.industry.estate.app.cloudtalk.conversationStatus", "1.0", new Cloud.Handler() {
            @Override
            public Object handle(JSONObject p) throws CloudException {
                Object status = data().getJSONObject("calls").get(Cloud.param(p, "deviceId"));
                JSONObject answer = new JSONObject();
                answer.put("conversationStatus", status == null ? "" : status.toString());
                return answer;
            }
        });
        Cloud.register("tuya.industry.estate.app.cloudtalk.save", "1.0", new Cloud.Handler() {
            @Override
            public Object handle(JSONObject p) throws CloudException {
                station(Cloud.param(p, "deviceId"), house(Cloud.param(p, "roomId")));
                JSONObject record = new JSONObject();
                record.putAll(p);
                record.put("recordId", String.valueOf(Cloud.newId()));
                data().getJSONArray("records").add(record);
                return record.getString("recordId");
            }
        });
    }

    /** A command to a station of the resident's house: recorded, answered with success. */
    private static Cloud.Handler command(final String name) {
        return new Cloud.Handler() {
            @Override
            public Object handle(JSONObject p) throws CloudException {
                String deviceId = Cloud.param(p, "deviceId");
                station(deviceId, house(Cloud.param(p, "roomId")));
                JSONObject command = new JSONObject();
                command.putAll(p);
                command.put("command", name);
                data().getJSONArray("commands").add(command);
                JSONObject calls = data().getJSONObject("calls");
                if ("answer".equals(name)) {
                    calls.put(deviceId, APP_ANSWER);
                } else if ("reject".equals(name)) {
                    calls.remove(deviceId);
                }
                // Always answers true once the checks pass. Nothing is sent to the door station,
                // unlike the vendor cloud, which passes the command on to the device.
                return true;
            }
        };
    }

    /**
     * The door station devId sends a doorbell message of this type to the room targetAddress, as
     * the device does (MQTT protocol 101, reqType dc_doorbell).
     */
    public static void stationEvent(String devId, String targetAddress, int type) {
        JSONObject station = stationOf(devId);
        JSONObject cloudParams = new JSONObject();
        cloudParams.put("type", type);
        cloudParams.put("deviceId", devId);
        cloudParams.put("sn", station == null ? "" : station.getString("sn"));
        cloudParams.put("targetAddress", targetAddress);
        if (type == DEVICE_CALL) {
            data().getJSONObject("calls").put(devId, type);
        } else if (type == DEVICE_HANGUP_DRIVE) {
            data().getJSONObject("calls").remove(devId);
        }
        JSONObject inner = new JSONObject();
        inner.put("reqType", "dc_doorbell");
        inner.put("cloudParams", cloudParams);
        JSONObject message = new JSONObject();
        message.put("data", inner);
        Cloud.deviceEvent(101, message);
    }

    static JSONObject data() {
        return Cloud.state().getJSONObject("visualTalk");
    }

    private static JSONObject stationOf(String devId) {
        for (Object o : data().getJSONArray("stations")) {
            if (devId.equals(((JSONObject) o).getString("devId"))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /** The signed-in resident's house in this room. */
    static JSONObject house(String roomId) throws CloudException {
        JSONObject house = Cloud.find("houses", "roomId", roomId);
        Cloud.rule(house != null && HomeHandlers.member(house, Cloud.user().getString("uid")) != null,
                "HOUSE_NOT_FOUND", "no house in room " + roomId);
        return house;
    }

    /** A door station that serves the house. */
    private static void station(String devId, JSONObject house) throws CloudException {
        JSONObject device = Cloud.find("devices", "devId", devId);
        Cloud.rule(stationOf(devId) != null && device != null && house.getString("homeId").equals(device.getString("homeId")),
                "DEVICE_NOT_FOUND", "no door station " + devId + " for this house");
    }
}
