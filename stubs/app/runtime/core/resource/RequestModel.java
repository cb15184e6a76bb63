// Stand-in for the Pia web runtime SDK's resource request, written from its callers.
package app.runtime.core.resource;

import android.net.Uri;

import java.util.Map;

public interface RequestModel {
    Uri getUrl();

    boolean isMainFrame();

    Map<String, String> getRequestHeaders();
}
