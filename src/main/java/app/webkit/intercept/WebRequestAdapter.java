/*
 * Presents an Android WebResourceRequest as a RequestModel. Each getter reads the wrapped request
 * at call time, so nothing is stored beyond the request itself.
 */
package app.webkit.intercept;

import android.net.Uri;
import android.webkit.WebResourceRequest;

import app.runtime.core.resource.RequestModel;

import java.util.Map;

public final class WebRequestAdapter implements RequestModel {
    public final WebResourceRequest request;

    public WebRequestAdapter(WebResourceRequest request) {
        this.request = request;
    }

    @Override
    public boolean isMainFrame() {
        return request.isForMainFrame();
    }

    @Override
    public Map<String, String> getRequestHeaders() {
        return request.getRequestHeaders();
    }

    @Override
    public Uri getUrl() {
        return request.getUrl();
    }
}
