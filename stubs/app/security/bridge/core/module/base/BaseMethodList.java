// Stand-in for the xbridge SDK's built-in legacy method-list method (app.security.bridge.core.module.base);
// the SDK is not here, so every call answers it is not available.
package app.security.bridge.core.module.base;

import java.util.LinkedHashMap;
import java.util.Map;

import app.security.bridge.core.BridgeMethod;
import app.security.bridge.core.BridgeParams;
import app.security.bridge.core.BridgeType;
import app.security.bridge.core.method.BaseBridgeMethod;

public class BaseMethodList extends BaseBridgeMethod {
    @Override
    public String getName() {
        return getClass().getSimpleName();
    }

    @Override
    public BridgeMethod.AccessType getAccess() {
        return BridgeMethod.AccessType.PRIVATE;
    }

    @Override
    public Class<?> provideParamModel() {
        return null;
    }

    @Override
    public Class<?> provideResultModel() {
        return null;
    }

    @Override
    public void handle(BridgeParams params, BridgeMethod.Callback callback, BridgeType type) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("code", -2);
        result.put("msg", getName() + " is not available");
        callback.invoke(result);
    }
}
