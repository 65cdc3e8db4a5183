package unnamed;

import android.content.Context;

/** H5UrlBuilder under the name some callers use. */
public class RouteBuilder extends H5UrlBuilder {
    public RouteBuilder(Context context, String url) {
        super(context, url);
    }
}
