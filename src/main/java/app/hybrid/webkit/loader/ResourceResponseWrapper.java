/*
 * Presents a platform WebResourceResponse as a PIA ResourceResponse: headers, data, encoding,
 * status and MIME type are read from the wrapped response on each call, and only the origin is
 * fixed at construction.
 */
package app.hybrid.webkit.loader;

import android.webkit.WebResourceResponse;

import app.pia.resource.ResourceOrigin;
import app.pia.resource.ResourceResponse;

import java.io.InputStream;
import java.util.Map;

public final class ResourceResponseWrapper implements ResourceResponse {
    public final WebResourceResponse response;
    /**
     * WebKitContainerExtension passes ResourceOrigin.Auto for responses produced by the regular
     * client chain.
     */
    public final ResourceOrigin source;

    public ResourceResponseWrapper(WebResourceResponse webResourceResponse, ResourceOrigin origin) {
        this.response = webResourceResponse;
        this.source = origin;
    }

    @Override
    public Map<String, String> getHeaders() {
        return this.response.getResponseHeaders();
    }

    @Override
    public InputStream getData() {
        return this.response.getData();
    }

    @Override
    public ResourceOrigin getSource() {
        return this.source;
    }

    @Override
    public String getEncoding() {
        return this.response.getEncoding();
    }

    @Override
    public int getStatusCode() {
        return this.response.getStatusCode();
    }

    @Override
    public String getMimeType() {
        return this.response.getMimeType();
    }

    @Override
    public String getReasonPhrase() {
        // A missing reason phrase becomes the empty string, so callers never get null here.
        String reasonPhrase = this.response.getReasonPhrase();
        return reasonPhrase != null ? reasonPhrase : "";
    }
}
