// Stand-in for the bridge SDK's callback that takes a bridge method's answer, written from its
// callers.
package xbridge.core.callback;

import java.util.Map;

public interface ResultCallback {
    /** The answer as a map: code, msg and data. */
    void invoke(Map<String, Object> data);
}
