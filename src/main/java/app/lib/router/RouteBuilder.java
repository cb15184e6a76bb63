package app.lib.router;

import android.content.Context;

/** The route builder under this package's name; see app.router.RouteBuilder. */
public class RouteBuilder extends app.router.RouteBuilder {
    public RouteBuilder(Context context, String url) {
        super(context, url);
    }
}
