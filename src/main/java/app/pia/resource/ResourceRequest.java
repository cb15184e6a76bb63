package app.pia.resource;

import android.net.Uri;

import java.util.Map;

/**
 * A request for one page resource, as the PIA loaders see it.
 */
public interface ResourceRequest {
    boolean isForMainFrame();

    Map<String, String> getHeaders();

    Uri getUrl();
}
