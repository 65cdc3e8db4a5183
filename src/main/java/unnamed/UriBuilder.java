package unnamed;

/** Builds the app's own route URLs. */
public class UriBuilder {
    public static String buildUri(String path) {
        return "tuyaSmart://" + path;
    }
}
