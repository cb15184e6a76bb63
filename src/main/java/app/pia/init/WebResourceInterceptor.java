package app.pia.init;

import android.net.Uri;

import app.runtime.core.resource.RequestModel;
import app.runtime.core.resource.ResponseModel;

/**
 * What a web view client asks of the page runtime: it hears the page's loads and may serve or
 * replace the responses of the requests it claims.
 */
public interface WebResourceInterceptor {
    void onOverrideUrlLoading(String url);

    void onPageStarted(String url);

    void onPageFinished(String url);

    /** Whether the runtime claims the requests of uri. */
    boolean shouldIntercept(Uri uri);

    /** The runtime's own response to request, or null to let the web view load it. */
    ResponseModel interceptRequest(RequestModel request);

    /** A response to use instead of the loaded one, or null to keep it. */
    ResponseModel overrideResponse(RequestModel request, ResponseModel response);
}
