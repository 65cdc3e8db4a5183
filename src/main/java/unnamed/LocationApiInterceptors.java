/*
 * Installs two interceptors into static fields of NetworkInterceptorRegistry, replacing whatever
 * was there on each call to registerInterceptors. The first maps outgoing location actions onto
 * estate actions. The second renames estate detail responses back to the location action name and
 * version, so the names on the two sides pair up.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.bean.ApiBean;
import com.tuya.smart.android.network.bean.ApiResponeBean;
import com.tuya.smart.modify.runnable.IHomeDetailResponseInterceptor;
import com.tuya.smart.modify.runnable.INetworkInterceptor;

import java.util.ArrayList;
import java.util.List;

public class LocationApiInterceptors {

    public static void registerInterceptors() {
        NetworkInterceptorRegistry.networkInterceptor = new INetworkInterceptor() {
            @Override
            public a a(String actionName, String apiVersion, JSONObject postData) {
                // A new result for each call; actions other than the two handled below get null.
                a interceptorModel = new a();
                // the location list is served by the estate house list API
                if (TextUtils.equals(actionName, "tuya.m.location.list")) {
                    interceptorModel.b = "tuya.industry.estate.app.house.list";
                    interceptorModel.c = "2.0";
                    return interceptorModel;
                }

                // inside batched requests the location detail call is swapped for the estate one
                if (TextUtils.equals(actionName, "tuya.m.api.batch.invoke")) {
                    // The cast assumes "apis" holds a List of ApiBean; the list is changed in
                    // place, so postData already carries the swap when it is returned.
                    List<ApiBean> apiBeanList = (List<ApiBean>) postData.get("apis");
                    int locationApiIndex = -1;
                    // Built before the search so it can take the matched call's post data; it goes
                    // unused when no call matches.
                    ApiParams apiParams = new ApiParams("tuya.industry.estate.app.location.detail", "1.0");
                    ApiBean homeApiBean = null;
                    for (int i = 0; i < apiBeanList.size(); i++) {
                        ApiBean apiBean = apiBeanList.get(i);
                        if (TextUtils.equals(apiBean.getA(), "tuya.m.location.get")) {
                            locationApiIndex = i;
                            apiParams.setPostData(apiBean.getApiParams().getPostData());
                            homeApiBean = new ApiBean(apiParams);
                            // Only the first matching call is replaced; later ones stay as they
                            // were.
                            break;
                        }
                    }
                    if (locationApiIndex != -1 && homeApiBean != null) {
                        apiBeanList.remove(locationApiIndex);
                        // Remove followed by add at the same index keeps every other call at its
                        // position in the batch.
                        apiBeanList.add(locationApiIndex, homeApiBean);

                    }
                    interceptorModel.a = postData;
                    return interceptorModel;
                }
                return null;
            }
        };

        // responses of the estate location detail are reported under the original location API
        NetworkInterceptorRegistry.homeDetailResponseInterceptor = new IHomeDetailResponseInterceptor() {
            @Override
            public ArrayList<ApiResponeBean> a(long homeId, ArrayList<ApiResponeBean> apiResponeBeanList) {
                // Every matching entry is renamed, not just the first; homeId is not used, and the
                // same list object is returned.
                for (ApiResponeBean responseBean : apiResponeBeanList) {
                    if (TextUtils.equals(responseBean.getApi(), "tuya.industry.estate.app.location.detail")) {
                        responseBean.setApi("tuya.m.location.get");
                        responseBean.setA("tuya.m.location.get");
                        responseBean.setV("3.0");
                    }
                }
                return apiResponeBeanList;
            }
        };
    }
}
