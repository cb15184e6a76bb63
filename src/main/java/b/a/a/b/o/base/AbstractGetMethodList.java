/*
 * Implements the protected bridge method "x.getMethodList". It reports every method registered for
 * the calling bridge type and the current namespace, together with that method's access type.
 * handle resolves the namespace through the ServiceLocator, reads the method classes from
 * MethodRegistry, and instantiates each class to query getAccess. It then flattens the results
 * into nested maps, {"methodList": {name: {"authType": value}}}, and passes them to sendResult
 * with an empty string.
 */
package b.a.a.b.o.base;

import app.security.bridge.core.BridgeMethod;
import app.security.bridge.core.BridgeParams;
import app.security.bridge.core.BridgeType;
import app.security.bridge.core.MethodRegistry;
import app.security.bridge.core.config.NameSpaceConfig;
import app.security.bridge.core.method.BaseBridgeMethod;
import b.a.a.b.o.model.MethodListResult;
import app.security.bridge.core.support.params.AppInfoParams;
import app.security.bridge.core.support.service.ServiceLocator;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public abstract class AbstractGetMethodList extends BaseBridgeMethod {

    /**
     * PROTECT is the access level this method itself reports through getAccess.
     */
    public final BridgeMethod.AccessType access = BridgeMethod.AccessType.PROTECT;

    @Override
    public BridgeMethod.AccessType getAccess() {
        return this.access;
    }

    @Override
    public Class<AppInfoParams> provideParamModel() {
        return AppInfoParams.class;
    }

    @Override
    public String getName() {
        return "x.getMethodList";
    }

    @Override
    public Class<MethodListResult> provideResultModel() {
        // MethodListResult declares the single field "methodList", which matches the key put into
        // data below.
        return MethodListResult.class;
    }

    @Override
    public void handle(BridgeParams params, BridgeMethod.Callback callback, BridgeType type) throws IllegalAccessException, InstantiationException {
        // The parameter model is created but not read further.
        AppInfoParams appInfoParams = new AppInfoParams();
        ServiceLocator serviceLocator = this.serviceLocator;
        NameSpaceConfig nameSpaceConfig;
        String nameSpace;
        // Falls back to the default namespace when none is configured.
        if (serviceLocator == null || (nameSpaceConfig = serviceLocator.getService(NameSpaceConfig.class)) == null || (nameSpace = nameSpaceConfig.getNameSpace()) == null) {
            nameSpace = "DEFAULT";
        }
        // LinkedHashMap keeps the registry's iteration order in the reply.
        Map methods = new LinkedHashMap<>();
        Map methodClasses = MethodRegistry.INSTANCE.getMethodMap(type, nameSpace);
        // With no map registered for the type and namespace, an empty methodList is still sent.
        if (methodClasses != null) {
            for (Map.Entry entry : (Set<Map.Entry>) methodClasses.entrySet()) {
                String key = (String) entry.getKey();
                // Each registered class needs an accessible no-argument constructor. If one is
                // missing, newInstance throws and the exception propagates out of handle, so no
                // result is sent.
                String value = ((BridgeMethod) ((Class) entry.getValue()).newInstance()).getAccess().getValue();
                MethodListResult.AuthMethod authMethod = new MethodListResult.AuthMethod();
                authMethod.authType = value;
                methods.put(key, authMethod);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        // For example, a registry entry "x.close" whose access value is v becomes methodList
        // {"x.close": {"authType": v}}.
        Map methodList = new LinkedHashMap<>();
        for (Map.Entry entry : (Set<Map.Entry>) methods.entrySet()) {
            Object key = entry.getKey();
            Map item = new LinkedHashMap<>();
            item.put("authType", ((MethodListResult.AuthMethod) entry.getValue()).authType);
            methodList.put(key, item);
        }
        data.put("methodList", methodList);
        sendResult(callback, data, "");
    }
}
