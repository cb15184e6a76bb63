// Stand-in for the xbridge SDK's base of a bridge method (app.security.bridge.core.method), written from
// its subclasses: the container's services, the models and the call, and the answer sent back.
package app.security.bridge.core.method;

import java.util.LinkedHashMap;
import java.util.Map;

import app.security.bridge.core.BridgeMethod;
import app.security.bridge.core.BridgeParams;
import app.security.bridge.core.BridgeType;
import app.security.bridge.core.support.service.ServiceLocator;

public abstract class BaseBridgeMethod implements BridgeMethod {
    /** The services of the container the method is bound to; null when unbound. */
    public ServiceLocator serviceLocator;

    public abstract Class<?> provideParamModel();

    public abstract Class<?> provideResultModel();

    public abstract void handle(BridgeParams params, BridgeMethod.Callback callback, BridgeType type) throws Exception;

    /** Answers success (code 1) with data and msg. */
    public void sendResult(BridgeMethod.Callback callback, Map<String, Object> data, String msg) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("code", 1);
        result.put("msg", msg);
        result.put("data", data);
        callback.invoke(result);
    }
}
