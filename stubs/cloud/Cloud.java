package cloud;

import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.tuya.smart.android.mqtt.MqttMessageBean;
import com.tuya.smart.android.mqtt.TuyaMqttChannel;
import com.tuya.smart.android.network.bean.ApiBean;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

/**
 * Stand-in for the vendor's cloud: a small in-memory server that answers each API name and version
 * from its own state. The state starts from stubs/cloud/cloud.json (one community with buildings,
 * units and rooms, the signed-in resident "user" with one house, a second resident, the property
 * office's data); each area keeps its data under its own top-level key there.
 *
 * How to add handlers for an area: write stubs/cloud/XxxHandlers.java with
 * <pre>
 *   static void register() {
 *       Cloud.register("tuya.industry.estate.app.foo", "1.0", new Cloud.Handler() {
 *           public Object handle(JSONObject p) throws CloudException {
 *               String id = Cloud.param(p, "id");                 // missing -> PARAM_MISSING
 *               Cloud.rule(found, "NOT_FOUND", "no such foo");      // failed rule -> onFailure
 *               return someJsonObjectOrListOrBooleanFromCloudState; // serialised to JSON
 *           }
 *       });
 *   }
 * </pre>
 * and add one line "XxxHandlers.register();" to the static block below. Handlers read and change
 * {@link #state()}; new records take ids from {@link #newId()}. An unknown API answers
 * API_NOT_FOUND. A device event (a door station calls, an alarm goes off) reaches the app through
 * {@link #deviceEvent(int, JSONObject)}, which delivers it to the MQTT channel's listeners.
 */
public final class Cloud {

    public interface Handler {
        Object handle(JSONObject params) throws CloudException;
    }

    private static final Map<String, Handler> HANDLERS = new HashMap<>();
    private static JSONObject state;

    static {
        register("tuya.m.api.batch.invoke", "1.0", new Handler() {
            @Override
            public Object handle(JSONObject params) {
                JSONArray answers = new JSONArray();
                for (Object o : (List<?>) params.get("apis")) {
                    ApiBean bean = (ApiBean) o;
                    JSONObject answer = new JSONObject();
                    answer.put("api", bean.getA());
                    answer.put("a", bean.getA());
                    answer.put("v", bean.getApiParams().getApiVersion());
                    try {
                        answer.put("result", JSON.parse(call(bean.getA(), bean.getApiParams().getApiVersion(),
                                bean.getApiParams().getPostData())));
                    } catch (CloudException e) {
                        answer.put("errorCode", e.code);
                    }
                    answers.add(answer);
                }
                return answers;
            }
        });
        HomeHandlers.register();
        FamilyHandlers.register();
        VisualTalkHandlers.register();
        NeighbourHandlers.register();
        VisitorHandlers.register();
        SmartExperienceHandlers.register();
        CarHandlers.register();
        SecurityHandlers.register();
        WorkOrderHandlers.register();
        ServiceHandlers.register();
        CommunityHomeHandlers.register();
        CertificationHandlers.register();
    }

    private Cloud() {
    }

    public static void register(String apiName, String version, Handler handler) {
        HANDLERS.put(apiName + "@" + version, handler);
    }

    /** Answers one request with JSON, or throws the failure answer. */
    public static synchronized String call(String apiName, String version, JSONObject params) throws CloudException {
        Handler handler = HANDLERS.get(apiName + "@" + version);
        if (handler == null) {
            throw new CloudException("API_NOT_FOUND", "unknown api " + apiName + " " + version);
        }
        return JSON.toJSONString(handler.handle(params == null ? new JSONObject() : params),
                SerializerFeature.DisableCircularReferenceDetect);
    }

    public static JSONObject state() {
        if (state == null) {
            reset();
        }
        return state;
    }

    /** Loads the state again from the data file. */
    public static void reset() {
        try (InputStream in = Cloud.class.getResourceAsStream("cloud.json")) {
            state = JSON.parseObject(new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The signed-in resident. */
    public static JSONObject user() {
        return state().getJSONObject("user");
    }

    public static long newId() {
        long id = state().getLongValue("nextId");
        state.put("nextId", id + 1);
        return id;
    }

    /** A posted parameter that the API needs, as a string. */
    public static String param(JSONObject params, String key) throws CloudException {
        Object value = params.get(key);
        if (value == null || value.toString().isEmpty()) {
            throw new CloudException("PARAM_MISSING", "missing parameter " + key);
        }
        return value.toString();
    }

    public static void rule(boolean ok, String code, String message) throws CloudException {
        if (!ok) {
            throw new CloudException(code, message);
        }
    }

    /** The element of an array in the state whose field key equals value (compared as strings). */
    public static JSONObject find(String arrayKey, String key, Object value) {
        JSONArray array = state().getJSONArray(arrayKey);
        for (int i = 0; array != null && i < array.size(); i++) {
            if (String.valueOf(array.getJSONObject(i).get(key)).equals(String.valueOf(value))) {
                return array.getJSONObject(i);
            }
        }
        return null;
    }

    /** A device event: the MQTT channel's listeners get it on the main looper. */
    public static void deviceEvent(final int protocol, final JSONObject data) {
        new android.os.Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                TuyaMqttChannel.getInstance().deliver(new MqttMessageBean(protocol, data, String.valueOf(newId())));
            }
        });
    }
}
