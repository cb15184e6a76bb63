// Stand-in for the Pia web runtime SDK's client of one web page (app.pia.runtime), written from its callers.
package app.pia.runtime;

import android.net.Uri;
import android.webkit.WebView;

import app.pia.bridge.PiaBridge;
import app.pia.resource.ResourceRequest;
import app.pia.resource.ResourceResponse;

public interface PiaDelegate {
    void attach(WebView view);

    void setBridge(PiaBridge bridge);

    void loadUrl(String url);

    void onPageStarted(String url);

    void onPageFinished(String url);

    void onNavigate(String url);

    void onError(int errorCode, String description);

    boolean shouldIntercept(Uri uri);

    ResourceResponse interceptRequest(ResourceRequest request);

    ResourceResponse interceptResponse(ResourceRequest request, ResourceResponse response);

    void onDestroy();
}
