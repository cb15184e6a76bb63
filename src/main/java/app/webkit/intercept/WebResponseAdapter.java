/*
 * Presents an Android WebResourceResponse, together with a ResponseSource, as a ResponseModel. The
 * getters read the wrapped response on each call, and getSource returns the ResponseSource given
 * to the constructor.
 */
package app.webkit.intercept;

import android.webkit.WebResourceResponse;

import app.runtime.core.resource.ResponseModel;
import app.runtime.core.resource.ResponseSource;

import java.io.InputStream;
import java.util.Map;

public final class WebResponseAdapter implements ResponseModel {
    public final WebResourceResponse response;
    public final ResponseSource requestContext;

    public WebResponseAdapter(WebResourceResponse response, ResponseSource requestContext) {
        this.response = response;
        this.requestContext = requestContext;
    }

    @Override
    public int getStatusCode() {
        return response.getStatusCode();
    }

    @Override
    public String getReasonPhrase() {
        String reasonPhrase = response.getReasonPhrase();
        // Only the reason phrase is replaced when null, with "". Every other getter passes null
        // values through unchanged.
        return reasonPhrase != null ? reasonPhrase : "";
    }

    @Override
    public InputStream getData() {
        return response.getData();
    }

    @Override
    public String getEncoding() {
        return response.getEncoding();
    }

    @Override
    public String getMimeType() {
        return response.getMimeType();
    }

    @Override
    public ResponseSource getSource() {
        return requestContext;
    }

    @Override
    public Map<String, String> getResponseHeaders() {
        return response.getResponseHeaders();
    }
}
