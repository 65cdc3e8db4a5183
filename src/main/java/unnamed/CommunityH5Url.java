package unnamed;

/** UrlConfig's base under the name RecommendAdapter uses. */
public class CommunityH5Url {
    public static String getDefaultBaseUrl() {
        return UrlConfig.getBaseUrl();
    }
}
