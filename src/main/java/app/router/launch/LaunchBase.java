/*
 * Base for launchers: holds the url, request and callback a launch uses, and declares launch.
 */
package app.router.launch;

import android.content.Context;

import app.router.RouteCallback;
import app.router.RouteRequest;

public abstract class LaunchBase {
    public String url;
    public RouteRequest request;
    public RouteCallback callback;

    public abstract void launch(Context context);
}
