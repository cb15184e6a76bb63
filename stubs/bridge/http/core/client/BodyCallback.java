// Stand-in for the bridge network SDK's callback that takes the raw answer, written from its
// callers.
package bridge.http.core.client;

import bridge.http.core.request.RawResponse;

public interface BodyCallback {
    void onResponse(RawResponse response);
}
