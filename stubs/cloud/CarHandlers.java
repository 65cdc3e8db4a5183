/*
 * Registers car handlers with Cloud by API name and version; each reads and changes the object
 * under "cars" in Cloud.state(). project requires a community whose communityId equals the given
 * projectId. mine and myCar keep only cars of that project owned by the signed-in uid, so another
 * resident's car answers VEHICLE_NOT_FOUND. An upload token is removed when used, so each token
 * allows one upload, and add or recommit needs a file id already in uploads. page returns the
 * slice starting at (pageNo-1)*pageSize: pageNo 2 with pageSize 10 gives indexes 10 to 19, and
 * hasMore is true while pageNo*pageSize is below the total.
 */
package cloud;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * The in-memory cloud's (stand-in for the vendor cloud) handlers for cars: the resident's cars of
 * a community (cars.vehicles), plate check, licence photo upload (token, then the HTTP POST to
 * /estate/upload), add / recommit / delete, monthly cards (cars.monthlyCards) with the pay-page
 * flags, and gate passages (cars.passRecords) of the resident's cars or of one named car. The pay
 * page itself is not served.
 */
final class CarHandlers {
    static final String UPLOAD_PATH = "/estate/upload";

    private CarHandlers() {
    }

    static void register() {
        Cloud.register("tuya.industry.estate.vehicle.info", "3.0", new Cloud.Handler() {
            @Override
            public Object handle(JSONObject p) throws CloudException {
                String projectId = project(p);
                JSONArray cars = new JSONArray();
                for (Object o : data().getJSONArray("vehicles")) {
                    JSONObject car = (JSONObject) o;
                    if (mine(car, projectId)) {
                        cars.add(car);
                    }
                }
                JSONObject info = new JSONObject();
                info.put("vehicleInfos", cars);
                return info;
            }
        });
        Cloud.register("tuya.industry.estate.vehicle.carnum.verify", "1.0", new Cloud.Handler() {
            @Override
            public Object handle(JSONObject p) throws CloudException {
                String projectId = project(p);
                String carNum = Cloud.param(p, "carNum");
                JSONObject result = new JSONObject();
                boolean taken = false;
                for (Object o : data().getJSONArray("vehicles")) {
                    JSONObject car = (JSONObject) o;
                    taken |= projectId.equals(car.getString("projectId")) && carNum.equalsIgnoreCase(car.getString("carNum"));
                }
                result.put("pass", !taken);
                result.put("msg", taken ? "This plate is already registered" : "");
                return result;
            }
        });
        Cloud.register("tuya.industry.estate.file.upload.token", "1.0", new Cloud.Handler() {
            @Override
            public Object handle(JSONObject p) throws CloudException {
                Cloud.param(p, "subjectType");
                String token = "tk" + Cloud.newId();
                data().getJSONArray("uploadTokens").add(token);
                JSONObject info = new JSONObject();
                info.put("uploadUrl", "http://localhost" + UPLOAD_PATH);
                info.put("token", token);
                return info;
            }
        });
        Cloud.register(UPLOAD_PATH, "http", new Cloud.Handler() {
            @Override
            public Object handle(JSONObject p) throws CloudException {
                Cloud.rule(data().getJSONArray("uploadTokens").remove(p.getString("file_upload_token")),
                        "TOKEN_INVALID", "invalid upload token");
                String fileId = "tmp" + Cloud.newId();
                data().getJSONArray("uploads").add(fileId);
                JSONObject result = new JSONObject();
                result.put("tmp_file_id", fileId);
                JSONObject answer = new JSONObject();
                answer.put("result", result);
                return answer;
            }
        });
        Cloud.register("tuya.industry.estate.app.vehicle.add", "1.0", new Cloud.Handler() {
            @Override
            public Object handle(JSONObject p) throws CloudException {
                String projectId = project(p);
                String carNum = Cloud.param(p, "carNum");
                String image = license(p);
                JSONObject car = new JSONObject();
                car.put("residentVehicleId", "v" + Cloud.newId());
                car.put("projectId", projectId);
                car.put("uid", Cloud.user().getString("uid"));
                car.put("carNum", carNum);
                car.put("reviewStatus", "0");
                car.put("bindStatus", 0);
                car.put("spaceOrGroupName", "");
                car.put("drivingLicenseImg", image);
                car.put("monthCard", 0);
                data().getJSONArray("vehicles").add(car);
                return success();
            }
        });
        Cloud.register("tuya.industry.estate.app.vehicle.recommit", "1.0", new Cloud.Handler() {
            @Override
            public Object handle(JSONObject p) throws CloudException {
                JSONObject car = myCar(project(p), Cloud.param(p, "residentVehicleId"));
                car.put("carNum", Cloud.param(p, "carNum"));
                car.put("drivingLicenseImg", license(p));
                car.put("reviewStatus", "0");
                car.remove("comments");
                return success();
            }
        });
        Cloud.register("tuya.industry.estate.vehicle.resident.delete", "3.0", new Cloud.Handler() {
            @Override
            public Object handle(JSONObject p) throws CloudException {
                data().getJSONArray("vehicles").remove(myCar(project(p), Cloud.param(p, "residentVehicleId")));
                return success();
            }
        });
        Cloud.register("tuya.industry.estate.monthly.app.pay.page", "1.0", new Cloud.Handler() {
            @Override
            public Object handle(JSONObject p) throws CloudException {
                JSONObject car = myCar(project(p), Cloud.param(p, "residentVehicleId"));
                JSONObject answer = new JSONObject();
                answer.put("monthlyCardData", cards(car.getString("residentVehicleId")).isEmpty() ? "0" : "1");
                answer.put("payPage", data().getBooleanValue("payPage") ? "1" : "0");
                return answer;
            }
        });
        Cloud.register("tuya.industry.estate.app.monthly.card.list", "1.0", new Cloud.Handler() {
            @Override
            public Object handle(JSONObject p) throws CloudException {
                String projectId = project(p);
                if (p.get("residentVehicleId") == null) {
                    // no car named: the cards of all the resident's cars in the community
                    JSONArray cards = new JSONArray();
                    for (Object o : data().getJSONArray("vehicles")) {
                        if (mine((JSONObject) o, projectId)) {
                            cards.addAll(cards(((JSONObject) o).getString("residentVehicleId")));
                        }
                    }
                    return page(cards, p);
                }
                JSONObject car = myCar(projectId, Cloud.param(p, "residentVehicleId"));
                return page(cards(car.getString("residentVehicleId")), p);
            }
        });
        Cloud.register("tuya.industry.estate.vehicle.pass.app.page", "2.0", new Cloud.Handler() {
            @Override
            public Object handle(JSONObject p) throws CloudException {
                String projectId = project(p);
                // a named car must be the resident's: only its passages; else those of all their cars
                JSONObject car = p.get("residentVehicleId") == null ? null : myCar(projectId, Cloud.param(p, "residentVehicleId"));
                JSONArray records = new JSONArray();
                for (Object o : data().getJSONArray("passRecords")) {
                    JSONObject record = (JSONObject) o;
                    for (Object v : data().getJSONArray("vehicles")) {
                        if (mine((JSONObject) v, projectId) && (car == null || car == v)
                                && ((JSONObject) v).getString("carNum").equals(record.getString("carNum"))) {
                            records.add(record);
                            break;
                        }
                    }
                }
                return page(records, p);
            }
        });
    }

    private static JSONObject data() {
        return Cloud.state().getJSONObject("cars");
    }

    /** The community the request names; cars are kept under its communityId. */
    private static String project(JSONObject p) throws CloudException {
        String id = Cloud.param(p, "projectId");
        Cloud.rule(Cloud.find("communities", "communityId", id) != null, "PROJECT_NOT_FOUND", "no such community");
        return id;
    }

    private static boolean mine(JSONObject car, String projectId) {
        return projectId.equals(car.getString("projectId")) && Cloud.user().getString("uid").equals(car.getString("uid"));
    }

    private static JSONObject myCar(String projectId, String id) throws CloudException {
        for (Object o : data().getJSONArray("vehicles")) {
            JSONObject car = (JSONObject) o;
            if (mine(car, projectId) && id.equals(car.getString("residentVehicleId"))) {
                return car;
            }
        }
        throw new CloudException("VEHICLE_NOT_FOUND", "no such car");
    }

    private static String license(JSONObject p) throws CloudException {
        String image = Cloud.param(p, "drivingLicenseImg");
        Cloud.rule(data().getJSONArray("uploads").contains(image), "FILE_NOT_FOUND", "licence photo not uploaded");
        return image;
    }

    private static JSONArray cards(String residentVehicleId) {
        JSONArray cards = new JSONArray();
        for (Object o : data().getJSONArray("monthlyCards")) {
            if (residentVehicleId.equals(((JSONObject) o).getString("residentVehicleId"))) {
                cards.add(o);
            }
        }
        return cards;
    }

    private static JSONObject page(JSONArray all, JSONObject p) throws CloudException {
        int size = Integer.parseInt(Cloud.param(p, "pageSize"));
        int no = Integer.parseInt(Cloud.param(p, "pageNo"));
        JSONArray rows = new JSONArray();
        for (int i = (no - 1) * size; i >= 0 && i < all.size() && i < no * size; i++) {
            rows.add(all.get(i));
        }
        JSONObject page = new JSONObject();
        page.put("data", rows);
        page.put("totalRecord", all.size());
        page.put("hasMore", no * size < all.size());
        page.put("requestId", String.valueOf(Cloud.newId()));
        return page;
    }

    private static JSONObject success() {
        JSONObject answer = new JSONObject();
        answer.put("success", "true");
        return answer;
    }
}
