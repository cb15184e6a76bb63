/*
 * Declares the bridge method "xInterceptBackPress", restricted to PRIVATE access. Its parameter
 * model has one required string field, "intercept". Subclasses supply handle().
 */
package app.bridge.methods;

import app.settings.ssconfig.AppUtilsKt;

import com.bytedance.sdk.xbridge.registry.core.IDLXBridgeMethod;
import com.bytedance.sdk.xbridge.registry.core.annotation.XBridgeMethodName;
import com.bytedance.sdk.xbridge.registry.core.annotation.XBridgeModelExtension;
import com.bytedance.sdk.xbridge.registry.core.annotation.XBridgeParamField;
import com.bytedance.sdk.xbridge.registry.core.annotation.XBridgeParamModel;
import com.bytedance.sdk.xbridge.registry.core.annotation.XBridgePermission;
import com.bytedance.sdk.xbridge.registry.core.bridgeInterfaces.XCoreIDLBridgeMethod;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.Map;

import kotlin.Pair;

/**
 * 拦截返回事件
 */
public abstract class InterceptBackPressMethod extends XCoreIDLBridgeMethod {
    /**
     * The annotation registers the bridge name and its parameter names; getName returns the same
     * string.
     */
    @XBridgeMethodName(name = "xInterceptBackPress", params = {"intercept"})
    public final String methodName = "xInterceptBackPress";

    /**
     * The annotation and getAccess both report PRIVATE, so they agree.
     */
    @XBridgePermission(permission = IDLXBridgeMethod.Access.PRIVATE)
    public final IDLXBridgeMethod.Access access = IDLXBridgeMethod.Access.PRIVATE;

    /**
     * A one-entry extension map attached to the method model through the annotation.
     */
    @XBridgeModelExtension
    public static final Map<String, Object> ticketExtension = AppUtilsKt.mapOfPair(
            new Pair<>("TicketID", "24624")
    );

    @Override
    public String getName() {
        return methodName;
    }

    @Override
    public Access getAccess() {
        return access;
    }

    @XBridgeParamModel
    public interface InterceptParams extends XBaseParamModel {
        /**
         * Read through a getter from the "intercept" key; required means the call cannot omit it.
         */
        @XBridgeParamField(isGetter = true, keyPath = "intercept", required = true)
        String getIntercept();
    }

}
