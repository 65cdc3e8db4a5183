/*
 * Maps an environment tag to the base address of the web pages. The tag lives in a static field,
 * so every instance and the singleton see the value most recently set.
 */
package unnamed;

import android.text.TextUtils;

import com.tuya.community.android.communityservice.api.ITuyaCommunityServiceDomainInternal;

public class CommunityDomainConfig implements ITuyaCommunityServiceDomainInternal {


    private static String environmentTag = null;

    /**
     * @param environmentTag PREVIEW、DAIL、ONLINE
     */
    @Override
    public void setEnvironmentTag(String environmentTag) {
        CommunityDomainConfig.environmentTag = environmentTag;
    }

    private static class SingletonHolder {
        private static final CommunityDomainConfig INSTANCE = new CommunityDomainConfig();
    }

    public static CommunityDomainConfig getInstance() {
        return SingletonHolder.INSTANCE;
    }

    @Override
    public String getH5Domain() {
        return resolveDomain(environmentTag);
    }

    private String resolveDomain(String environmentTag) {
        // With no tag set, whether null or empty, the production address is used, the same as for
        // ONLINE.
        if (TextUtils.isEmpty(environmentTag)) {
            return "https://web-prod.example";
        }
        switch (environmentTag) {
            case "PREVIEW":
                return "https://web-preview.example";
            case "DAIL":
                return "https://web-daily.example";
            case "ONLINE":
                return "https://web-prod.example";
            default:
                // Any other tag, including a different letter case such as preview, yields an
                // empty base, so the links built from it become bare paths.
                return "";

        }
    }
}
