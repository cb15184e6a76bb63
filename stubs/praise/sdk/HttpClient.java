// Stand-in for the rating (praise) dialog SDK's HTTP hook: the app posts the SDK's requests;
// written from its implementers.
package praise.sdk;

import java.util.Map;

public interface HttpClient {
    String executePost(int maxRetryTime, String url, Map<String, String> headers) throws Exception;
}
