package region.sdk.api;

import java.util.Map;

/**
 * Sends the region SDK's requests through the host app's network; answers the response body.
 */
public interface NetInterceptor {
    String request(String url, Map<String, String> queryParams, Map<String, String> headers, byte[] body,
            boolean isUnsafeVerify, boolean isNeedSign) throws Exception;
}
