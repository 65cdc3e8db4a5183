/*
 * Opens links given as builders or plain strings. Each opening method ends in route, while
 * createUrl, buildUrl and buildRequest only make builders. route sends http(s) URLs to the web
 * screen. Other links resolve through ServiceLocator to the module registered for the route key,
 * with any query parameters copied into the bundle.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.privirel.shequ.WebActivity;

/**
 * Opens a link: http(s) URLs in the web screen; a route key or tuyaSmart://key?query goes to the
 * ModuleApp registered for that key, with the query and the builder's bundle as its bundle.
 */
public class Router {
    private static final String SCHEME = "tuyaSmart://";

    public static void open(H5UrlBuilder builder) {
        route(builder.context, builder.url, builder.getBundle());
    }

    public static void open(Context context, String url) {
        route(context, url, new Bundle());
    }

    public static void navigate(H5UrlBuilder builder) {
        open(builder);
    }

    public static void navigate(Context context, String url) {
        open(context, url);
    }

    public static void execute(H5UrlBuilder builder) {
        open(builder);
    }

    public static void openUrl(Context context, String url) {
        open(context, url);
    }

    public static void openUrlWithExtras(Context context, String url, Bundle extras) {
        // Copies the extras so the query parameters route writes do not land in the caller's
        // bundle; null gives an empty bundle.
        route(context, url, extras == null ? new Bundle() : new Bundle(extras));
    }

    public static H5UrlBuilder createUrl(Context context, String url) {
        return new H5UrlBuilder(context, url);
    }

    public static H5UrlBuilder buildUrl(Context context, String url, Bundle bundle) {
        return new H5UrlBuilder(context, url).putExtras(bundle);
    }

    public static H5UrlBuilder buildRequest(Context context, String url, Bundle bundle) {
        return buildUrl(context, url, bundle);
    }

    /** @return true when a screen or module took the link */
    static boolean route(Context context, String url, Bundle bundle) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        if (url.startsWith("http://") || url.startsWith("https://")) {
            Intent intent = new Intent(context, WebActivity.class);
            intent.putExtra("url", url);
            intent.putExtras(bundle);
            // Starting an activity from a non-Activity context such as the application needs
            // NEW_TASK; an Activity opens it in its own task.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return true;
        }
        String path = url.startsWith(SCHEME) ? url.substring(SCHEME.length()) : url;
        int q = path.indexOf('?');
        if (q >= 0) {
            Uri uri = Uri.parse(SCHEME + path);
            for (String key : uri.getQueryParameterNames()) {
                bundle.putString(key, uri.getQueryParameter(key));
            }
            path = path.substring(0, q);
        }
        // An unknown key opens nothing: it logs a warning and returns false.
        ModuleApp module = ServiceLocator.getModule(path);
        if (module == null) {
            Log.w("Router", "no module serves " + path);
            return false;
        }
        module.route(context, path, bundle, -1);
        return true;
    }
}
