package app.sdk.npth.net;

import java.util.List;
import java.util.Map;

/**
 * The host app's say on whether an upload may go out.
 */
public interface NetworkPermissionChecker {
    boolean isPermitted(String url, Map<String, String> headers, byte[] data, List<String> filePaths);
}
