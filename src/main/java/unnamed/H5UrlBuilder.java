package unnamed;

import android.content.Context;
import android.os.Bundle;

/**
 * A route request for Router: a route key, a tuyaSmart:// URL or an http(s) URL, with the bundle
 * handed to the module (bundle and params name the same bundle unless a caller replaces one).
 */
public class H5UrlBuilder {
    public final Context context;
    public final String url;
    public Bundle bundle = new Bundle();
    public Bundle params = bundle;

    public H5UrlBuilder(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    public H5UrlBuilder addParam(String key, String value) {
        bundle.putString(key, value);
        return this;
    }

    public H5UrlBuilder putExtras(Bundle extras) {
        if (extras != null) {
            bundle.putAll(extras);
        }
        return this;
    }

    Bundle getBundle() {
        Bundle all = new Bundle();
        if (params != null) {
            all.putAll(params);
        }
        if (bundle != null && bundle != params) {
            all.putAll(bundle);
        }
        return all;
    }
}
