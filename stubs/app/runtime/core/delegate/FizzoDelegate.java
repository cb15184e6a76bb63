// Stand-in for the Pia web runtime SDK's client of one web page, written from its callers.
package app.runtime.core.delegate;

import android.net.Uri;
import android.view.View;

import app.runtime.core.bridge.Event;
import app.runtime.core.resource.RequestModel;
import app.runtime.core.resource.ResponseModel;

public interface FizzoDelegate {
    void onPageStarted(String url);

    void onPageFinished(String url);

    boolean shouldOverrideUri(Uri uri);

    void bindWebView(View view);

    ResponseModel interceptRequest(RequestModel request);

    void onReceivedError(int errorCode, String description);

    void onLoadingUrl(String url);

    void onEvent(Event event);

    ResponseModel shouldInterceptResponse(RequestModel request, ResponseModel response);

    void loadUrl(String url);

    void onDestroy();
}
