/*
 * A plain holder: the fetcher fills its public fields, and they are read back through getters when
 * a WebView response is built.
 */
package lib.core.fetch.base.web.response;

import java.io.InputStream;
import java.util.Map;

/**
 * A fetched web resource, as a WebView answer is built from it.
 */
public class ResponseModel {
    public String mimeType;
    public String encoding;
    /**
     * Status and reason start at 200 and OK, so a caller that sets only the body and MIME type
     * produces a success response.
     */
    public int statusCode = 200;
    public String reasonPhrase = "OK";
    public Map<String, String> headers;
    public InputStream data;

    public String getMimeType() {
        return mimeType;
    }

    public String getEncoding() {
        return encoding;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getReasonPhrase() {
        return reasonPhrase;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public InputStream getData() {
        return data;
    }
}
