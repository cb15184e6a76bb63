/*
 * Presents a platform WebResourceRequest as a PIA ResourceRequest, reading every value live from
 * the wrapped request.
 */
package app.hybrid.webkit.loader;

import android.net.Uri;
import android.webkit.WebResourceRequest;

import androidx.annotation.RequiresApi;

import app.pia.resource.ResourceRequest;

import java.util.Map;

public final class ResourceRequestWrapper implements ResourceRequest {
    public final WebResourceRequest request;

    public ResourceRequestWrapper(WebResourceRequest webResourceRequest) {
        this.request = webResourceRequest;
    }

    /**
     * The main-frame flag and the headers need API 21 or later, where WebResourceRequest provides
     * them.
     */
    @Override
    @RequiresApi(21)
    public boolean isForMainFrame() {
        return this.request.isForMainFrame();
    }

    @Override
    @RequiresApi(21)
    public Map<String, String> getHeaders() {
        return this.request.getRequestHeaders();
    }

    @Override
    public Uri getUrl() {
        return this.request.getUrl();
    }
}
