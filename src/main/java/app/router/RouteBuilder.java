package app.router;

import android.content.Context;
import android.content.Intent;

/**
 * Builds a route request: the intent holds the url's query as extras, callers add their own, then
 * open() starts the page.
 */
public class RouteBuilder {
    public final Intent intent = new Intent();
    public final RouteRequest request;

    public RouteBuilder(Context context, String url) {
        request = new RouteRequest(context);
        request.originUrl = url;
        request.outputUrl = url;
        RouteRequest.buildIntent(intent, url, false);
        request.intent = intent;
    }

    public RouteBuilder setRequestCode(int requestCode) {
        request.requestCode = requestCode;
        return this;
    }

    public RouteBuilder withAnimation(int enterAnim, int exitAnim) {
        request.enterAnim = enterAnim;
        request.exitAnim = exitAnim;
        return this;
    }

    public boolean open() {
        return request.start();
    }

    public boolean openForResult(int requestCode) {
        setRequestCode(requestCode);
        return open();
    }

    public boolean start() {
        return open();
    }
}
