package app.common.web.intercept;

import java.io.InputStream;

/** A web resource served from the app's own cache in place of the network. */
public interface InterceptResponse {
    String getMimeType();

    String getEncoding();

    InputStream getData();
}
