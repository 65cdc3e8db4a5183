package unnamed;

import com.tuya.smart.community.smartexperience.api.ISmartExperienceUseCase;
import com.tuya.smart.community.smartexperience.api.bean.CommunitySceneSubjectsBean;
import com.tuya.smart.community.smartexperience.api.bean.SmartMainCheckResponse;
import com.tuya.smart.community.smartexperience.api.bean.SmartMainListResponse;
import com.tuya.smart.community.smartexperience.api.bean.SmartSceneBean;
import com.tuya.smart.community.smartexperience.api.callback.ITuyaSmartExperienceResultCallback;
import com.tuya.smart.community.smartexperience.repository.ISmartExperienceRepository;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Thin pass-through to the repository: every method forwards its arguments in the same order and
 * adds no checks, caching or thread switching. Results and errors reach the caller only through
 * the callback it passes in.
 */
public class SmartExperienceUseCaseImpl implements ISmartExperienceUseCase {

    /**
     * Each instance creates and owns its own repository. Nothing is shared between instances.
     */
    private ISmartExperienceRepository repository = new SmartExperienceRepositoryImpl();

    /**
     * This is not a singleton. Every call builds a new use case with a fresh repository, so state
     * held in one repository is not seen through another instance.
     */
    public static SmartExperienceUseCaseImpl getInstance() {
        return new SmartExperienceUseCaseImpl();
    }

    private SmartExperienceUseCaseImpl() {
    }

    @Override
    public void a(String str, String str2, ITuyaSmartExperienceResultCallback<SmartMainCheckResponse> iTuyaSmartExperienceResultCallback) {
        repository.a(str, str2, iTuyaSmartExperienceResultCallback);
    }

    @Override
    public void a(String str, String str2, String str3, ITuyaSmartExperienceResultCallback<SmartMainListResponse> iTuyaSmartExperienceResultCallback) {
        repository.a(str, str2, str3, iTuyaSmartExperienceResultCallback);
    }

    @Override
    public void a(String str, String str2, String str3, boolean z, ITuyaSmartExperienceResultCallback<Boolean> iTuyaSmartExperienceResultCallback) {
        repository.a(str, str2, str3, z, iTuyaSmartExperienceResultCallback);
    }

    /**
     * Takes six Strings, a boolean, an int, four Strings, an int and then the callback. Keep the
     * order in step with the repository overload of the same shape.
     */
    @Override
    public void a(String str, String str2, String str3, String str4, String str5, String str6, boolean z, int i, String str7, String str8, String str9, String str10, int i2, ITuyaSmartExperienceResultCallback iTuyaSmartExperienceResultCallback) {
        repository.a(str, str2, str3, str4, str5, str6, z, i, str7, str8, str9, str10, i2, iTuyaSmartExperienceResultCallback);
    }

    @Override
    public void b(String str, String str2, String str3, ITuyaSmartExperienceResultCallback iTuyaSmartExperienceResultCallback) {
        repository.b(str, str2, str3, iTuyaSmartExperienceResultCallback);
    }

    /**
     * Same as the overload above except for a fifth String (str11) before i2. Swapping the two
     * risks passing a value into the wrong slot.
     */
    @Override
    public void a(String str, String str2, String str3, String str4, String str5, String str6, boolean z, int i, String str7, String str8, String str9, String str10, String str11, int i2, ITuyaSmartExperienceResultCallback iTuyaSmartExperienceResultCallback) {
        repository.a(str, str2, str3, str4, str5, str6, z, i, str7, str8, str9, str10, str11, i2, iTuyaSmartExperienceResultCallback);
    }

    @Override
    public void a(String str, String str2, String str3, String str4, ITuyaSmartExperienceResultCallback<SmartSceneBean> iTuyaSmartExperienceResultCallback) {
        repository.a(str, str2, str3, str4, iTuyaSmartExperienceResultCallback);
    }

    @Override
    public void a(String str, ITuyaSmartExperienceResultCallback<ArrayList<CommunitySceneSubjectsBean>> iTuyaSmartExperienceResultCallback) {
        repository.a(str, iTuyaSmartExperienceResultCallback);
    }

    @Override
    public void a(long j, ITuyaSmartExperienceResultCallback<List<SceneBean>> iTuyaSmartExperienceResultCallback) {
        repository.a(j, iTuyaSmartExperienceResultCallback);
    }

    @Override
    public void a() {
        repository.a();
    }
}
