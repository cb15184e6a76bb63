// Stand-in for the xbridge service SDK's built-in bridge methods (request, storage, view, message
// and the like), written from their callers. The SDK that does their work is not here: each is
// registered under its class name and answers every call that it is not available.
package bridgeservice;

import java.util.LinkedHashMap;
import java.util.Map;

import app.sdk.xbridge.core.BridgeAccessType;
import app.sdk.xbridge.core.BridgeType;
import app.sdk.xbridge.core.protocol.model.web.BridgeMessage;

public abstract class BuiltInMethod extends BridgeAccessType {
    protected BuiltInMethod() {
        name = getClass().getSimpleName();
    }

    @Override
    public void call(BridgeMessage message, ResultCallback callback, BridgeType type) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("code", -2);
        result.put("msg", name + " is not available");
        callback.invoke(result);
    }
}
