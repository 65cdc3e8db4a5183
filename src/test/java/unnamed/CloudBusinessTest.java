/*
 * Robolectric tests that drive app-side network code against the in-memory Cloud and check what
 * reaches the callbacks. Every callback appends a short ';'-ended entry to one shared
 * StringBuilder. Each test then idles the main looper before comparing that text, so both the
 * answers and their order are checked. setUp reloads the cloud state and clears the static
 * interceptors first, so tests don't see each other's changes.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaGetHomeListCallback;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import cloud.Cloud;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CloudBusinessTest {
    private final StringBuilder answers = new StringBuilder();

    @Before
    public void setUp() {
        // Reloads the state from cloud.json, so data written by an earlier test, such as an
        // h5Config value, does not carry over.
        Cloud.reset();
        // These interceptors sit in static fields and would otherwise stay registered from a
        // previous test.
        NetworkInterceptorRegistry.networkInterceptor = null;
        NetworkInterceptorRegistry.homeDetailResponseInterceptor = null;
    }

    private Business.ResultListener<GlobalConfig> configListener() {
        return new Business.ResultListener<GlobalConfig>() {
            @Override
            public void onFailure(BusinessResponse response, GlobalConfig config, String message) {
                answers.append("failure ").append(response.getErrorCode()).append(';');
            }

            @Override
            public void onSuccess(BusinessResponse response, GlobalConfig config, String apiName) {
                answers.append(config.configValue).append(';');
            }
        };
    }

    private final ITuyaGetHomeListCallback homeList = new ITuyaGetHomeListCallback() {
        @Override
        public void onSuccess(List<HomeBean> homes) {
            // Reads the first home, so a successful answer must hold at least one home; one home
            // with id 1001 gives "1 1001;".
            answers.append(homes.size()).append(' ').append(homes.get(0).getHomeId()).append(';');
        }

        @Override
        public void onError(String code, String error) {
            answers.append("error ").append(code).append(';');
        }
    };

    @Test
    public void globalConfigComesFromTheCloudState() {
        // Puts the value on the community whose projectId is "p1", which is the id the fetch below
        // asks for.
        Cloud.find("communities", "projectId", "p1").put("h5Config", "http://localhost/h5/");
        new GlobalConfigBusiness().fetchGlobalConfig("p1", configListener());
        // Runs the callbacks posted to the main looper, so the listener has appended its entry
        // before the assertion.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("http://localhost/h5/;", answers.toString());
    }

    @Test
    public void homeListAndDetailGoThroughTheLocationInterceptors() {
        // Without this registration the home list request answers API_NOT_FOUND, as the third test
        // expects.
        LocationApiInterceptors.registerInterceptors();
        TuyaHomeSdk.getHomeManagerInstance().queryHomeList(homeList);
        TuyaHomeSdk.newHomeInstance(1001).getHomeDetail(new ITuyaHomeResultCallback() {
            @Override
            public void onSuccess(HomeBean home) {
                answers.append(home.getHouseName()).append(' ').append(home.getAuditStatus()).append(';');
            }

            @Override
            public void onError(String code, String error) {
                answers.append("error ").append(code).append(';');
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1 1001;Building 1 Unit 1 Room 101 1;", answers.toString());
        // A new instance for the same id is expected to carry the project id "p1" once the detail
        // answer has been handled.
        assertEquals("p1", TuyaHomeSdk.newHomeInstance(1001).getHomeBean().getProjectId());
    }

    @Test
    public void unknownApiMissingParameterAndFailedRuleAnswerFailure() {
        TuyaHomeSdk.getHomeManagerInstance().queryHomeList(homeList);
        // A null project id makes Cloud.param throw PARAM_MISSING.
        new GlobalConfigBusiness().fetchGlobalConfig(null, configListener());
        // No community matches "p9", so the lookup answers PROJECT_NOT_FOUND.
        new GlobalConfigBusiness().fetchGlobalConfig("p9", configListener());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("error API_NOT_FOUND;failure PARAM_MISSING;failure PROJECT_NOT_FOUND;", answers.toString());
    }
}
