package unnamed;

/** The H5 pages' base URL: the setting h5_base_url (values/framework.xml). */
public class UrlConfig {
    public static String getBaseUrl() {
        return ServiceLocator.getAppContext().getString(R.string.h5_base_url);
    }

    public static String getDefaultH5Url() {
        return getBaseUrl();
    }
}
