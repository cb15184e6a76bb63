package app.pia.resource;

import java.io.InputStream;
import java.util.Map;

/**
 * The answer to a ResourceRequest: its data, type and where it came from.
 */
public interface ResourceResponse {
    Map<String, String> getHeaders();

    InputStream getData();

    ResourceOrigin getSource();

    String getEncoding();

    int getStatusCode();

    String getMimeType();

    String getReasonPhrase();
}
