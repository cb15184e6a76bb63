// Stand-in for the Pia web runtime SDK's resource response, written from its callers.
package app.runtime.core.resource;

import java.io.InputStream;
import java.util.Map;

public interface ResponseModel {
    int getStatusCode();

    String getReasonPhrase();

    InputStream getData();

    String getEncoding();

    String getMimeType();

    ResponseSource getSource();

    Map<String, String> getResponseHeaders();
}
