package cloud;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Arrays;
import java.util.List;

/**
 * The in-memory cloud's (stand-in for the vendor cloud) repair work orders. Orders live in state
 * "workOrders" (newest first), each with its progress timeline; categories in
 * "workOrderCategories"; pictures are temporary file ids of earlier uploads. A new
 * order is Pending with a "create" step; the resident can discard a Pending or Processing order
 * (Discarded) and evaluate a Completed one (a "revisit" step, then Closed). The app calls the
 * v3.0/v2.0 APIs, the SDK the v1.0 ones.
 */
class WorkOrderHandlers {
    private static final String API = "tuya.industry.estate.app.service.order.";

    static void register() {
        Cloud.Handler add = new Cloud.Handler() {
            @Override
            public Object handle(JSONObject p) throws CloudException {
                return add(p);
            }
        };
        Cloud.register(API + "add", "3.0", add);
        Cloud.register(API + "add", "1.0", new Cloud.Handler() {
            @Override
            public Object handle(JSONObject p) throws CloudException {
                JSONObject result = new JSONObject();
                result.put("serviceOrderId", add(p));
                return result;
            }
        });
        Cloud.Handler page = new Cloud.Handler() {
            @Override
            public Object handle(JSONObject p) throws CloudException {
                String roomId = Cloud.param(p, "roomId");
                Cloud.rule(Cloud.find("houses", "roomId", roomId) != null, "HOUSE_NOT_FOUND", "no house with room " + roomId);
                String status = p.getString("status");
                List<String> statuses = status == null || status.isEmpty() ? null : Arrays.asList(status.split(","));
                JSONArray mine = new JSONArray();
                for (Object o : orders()) {
                    JSONObject order = (JSONObject) o;
                    if (roomId.equals(order.getString("roomId")) && isMine(order)
                            && (statuses == null || statuses.contains(order.getString("status")))) {
                        mine.add(order);
                    }
                }
                int pageNo = Math.max(1, p.getIntValue("pageNo"));
                int pageSize = p.getIntValue("pageSize") > 0 ? p.getIntValue("pageSize") : 15;
                int from = Math.min(mine.size(), (pageNo - 1) * pageSize);
                int to = Math.min(mine.size(), from + pageSize);
                JSONObject result = new JSONObject();
                result.put("hasMore", to < mine.size());
                result.put("data", new JSONArray(mine.subList(from, to)));
                return result;
            }
        };
        Cloud.register(API + "page", "3.0", page);
        Cloud.register(API + "page", "1.0", page);
        Cloud.Handler detail = new Cloud.Handler() {
            @Override
            public Object handle(JSONObject p) throws CloudException {
                return order(p);
            }
        };
        Cloud.register(API + "detail", "3.0", detail);
        Cloud.register(API + "detail", "1.0", detail);
        Cloud.register(API + "invalid", "1.0", new Cloud.Handler() {
            @Override
            public Object handle(JSONObject p) throws CloudException {
                JSONObject order = order(p);
                String status = order.getString("status");
                Cloud.rule(Arrays.asList("Pending", "WaitingForDistribute", "Processing").contains(status),
                        "ORDER_STATUS_ERROR", "only a pending or processing work order can be cancelled");
                order.put("status", "Discarded");
                for (Object step : order.getJSONArray("progressList")) {
                    ((JSONObject) step).put("cancled", true);
                }
                JSONObject result = new JSONObject();
                result.put("result", true);
                return result;
            }
        });
        Cloud.register(API + "evaluate", "2.0", new Cloud.Handler() {
            @Override
            public Object handle(JSONObject p) throws CloudException {
                evaluate(p, p.getIntValue("serviceEvaluate"));
                return true;
            }
        });
        Cloud.register(API + "evaluate", "1.0", new Cloud.Handler() {
            @Override
            public Object handle(JSONObject p) throws CloudException {
                evaluate(p, Math.round((p.getIntValue("serviceQuality") + p.getIntValue("serviceSpeed")) / 2f));
                JSONObject result = new JSONObject();
                result.put("result", "true");
                return result;
            }
        });
        Cloud.register(API + "delete", "1.0", new Cloud.Handler() {
            @Override
            public Object handle(JSONObject p) throws CloudException {
                JSONObject params = new JSONObject();
                params.put("serviceOrderId", p.get("serviceOrderIds"));
                JSONObject order = order(params);
                orders().remove(order);
                return order;
            }
        });
        Cloud.register(API + "category.get", "1.0", new Cloud.Handler() {
            @Override
            public Object handle(JSONObject p) {
                JSONArray list = new JSONArray();
                for (Object o : Cloud.state().getJSONArray("workOrderCategories")) {
                    JSONObject category = (JSONObject) o;
                    if (!p.containsKey("region") || category.getIntValue("region") == p.getIntValue("region")) {
                        list.add(category);
                    }
                }
                JSONObject result = new JSONObject();
                result.put("list", list);
                return result;
            }
        });
    }

    private static String add(JSONObject p) throws CloudException {
        String roomId = Cloud.param(p, "roomId");
        String content = p.getString("orderContent");
        Cloud.rule(content != null && !content.trim().isEmpty(), "PARAM_ERROR", "describe the problem");
        Object categoryId = p.containsKey("categoryId") ? p.get("categoryId") : p.get("category");
        JSONObject category = Cloud.find("workOrderCategories", "id", categoryId);
        Cloud.rule(category != null, "CATEGORY_NOT_FOUND", "no such repair category");
        JSONArray pictures = new JSONArray();
        String attachments = p.getString("attachments");
        for (String id : attachments == null || attachments.isEmpty() ? new String[0] : attachments.split(",")) {
            // Uploads (file.upload.token, then the POST) are answered by CarHandlers, which keeps the ids.
            Cloud.rule(Cloud.state().getJSONObject("cars").getJSONArray("uploads").contains(id), "FILE_NOT_FOUND", "no uploaded file " + id);
            // Picture addresses are built locally from the upload id, not returned by the vendor's
            // file storage.
            pictures.add("http://localhost/file/" + id + ".jpg");
        }
        long now = System.currentTimeMillis();
        JSONObject create = new JSONObject();
        create.put("operationType", "create");
        create.put("operationTime", now);
        JSONObject order = new JSONObject();
        order.put("serviceOrderId", String.valueOf(Cloud.newId()));
        order.put("projectId", p.getString("projectId"));
        order.put("roomId", roomId);
        order.put("uid", Cloud.user().getString("uid"));
        order.put("status", "Pending");
        order.put("orderContent", content);
        order.put("categoryName", category.getString("parentName") + "/" + category.getString("name"));
        order.put("region", p.get("region"));
        order.put("expireStartDate", p.get("expireStartDate"));
        order.put("expireEndDate", p.get("expireEndDate"));
        order.put("gmtCreate", now);
        order.put("attachments", pictures);
        order.put("progressList", new JSONArray(new java.util.ArrayList<Object>(Arrays.asList(create))));
        orders().add(0, order);
        return order.getString("serviceOrderId");
    }

    private static void evaluate(JSONObject p, int stars) throws CloudException {
        JSONObject order = order(p);
        Cloud.rule("Completed".equals(order.getString("status")), "ORDER_STATUS_ERROR", "only a completed work order can be evaluated");
        Cloud.rule(stars >= 1 && stars <= 5, "PARAM_ERROR", "give 1 to 5 stars");
        JSONObject revisit = new JSONObject();
        revisit.put("operationType", "revisit");
        revisit.put("operationTime", System.currentTimeMillis());
        revisit.put("stars", stars);
        revisit.put("evaluation", p.getString("content"));
        order.getJSONArray("progressList").add(revisit);
        order.put("status", "Closed");
    }

    private static JSONObject order(JSONObject p) throws CloudException {
        JSONObject order = Cloud.find("workOrders", "serviceOrderId", Cloud.param(p, "serviceOrderId"));
        Cloud.rule(order != null && isMine(order), "ORDER_NOT_FOUND", "no such work order");
        return order;
    }

    private static boolean isMine(JSONObject order) {
        return Cloud.user().getString("uid").equals(order.getString("uid"));
    }

    private static JSONArray orders() {
        return array("workOrders");
    }

    private static JSONArray array(String key) {
        JSONArray array = Cloud.state().getJSONArray(key);
        if (array == null) {
            array = new JSONArray();
            Cloud.state().put(key, array);
        }
        return array;
    }
}
