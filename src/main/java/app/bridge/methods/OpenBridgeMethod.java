/*
 * Declares the bridge method "open", restricted to PRIVATE access. It takes one required "schema"
 * string and returns a result model with no fields. Subclasses decide what opening the schema
 * does.
 */
package app.bridge.methods;

import app.settings.ssconfig.AppUtilsKt;

import com.bytedance.sdk.xbridge.registry.core.IDLXBridgeMethod;
import com.bytedance.sdk.xbridge.registry.core.annotation.XBridgeMethodName;
import com.bytedance.sdk.xbridge.registry.core.annotation.XBridgeModelExtension;
import com.bytedance.sdk.xbridge.registry.core.annotation.XBridgeParamField;
import com.bytedance.sdk.xbridge.registry.core.annotation.XBridgeParamModel;
import com.bytedance.sdk.xbridge.registry.core.annotation.XBridgePermission;
import com.bytedance.sdk.xbridge.registry.core.annotation.XBridgeResultModel;
import com.bytedance.sdk.xbridge.registry.core.bridgeInterfaces.XCoreIDLBridgeMethod;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

import java.util.Map;

import kotlin.Pair;

public abstract class OpenBridgeMethod extends XCoreIDLBridgeMethod<OpenBridgeMethod.OpenParams, OpenBridgeMethod.OpenResult> {

    /**
     * The annotation registers the name "open" with its single parameter; getName returns the same
     * string.
     */
    @XBridgeMethodName(name = "open", params = {"schema"})
    public final String methodName = "open";

    /**
     * The annotation and getAccess both report PRIVATE.
     */
    @XBridgePermission(permission = IDLXBridgeMethod.Access.PRIVATE)
    public final IDLXBridgeMethod.Access access = IDLXBridgeMethod.Access.PRIVATE;

    /**
     * A one-entry extension map attached to this method model through the annotation.
     */
    @XBridgeModelExtension
    public static final Map<String, Object> ticketExtension = AppUtilsKt.mapOfPair(new Pair<>("TicketID", "24803"));

    @Override
    public String getName() {
        return methodName;
    }

    @Override
    public Access getAccess() {
        return access;
    }

    @XBridgeParamModel
    public interface OpenParams extends XBaseParamModel {

        /**
         * Read through a getter from the "schema" key and required on every call.
         */
        @XBridgeParamField(isGetter = true, keyPath = "schema", required = true)
        String getSchema();

    }

    /**
     * The result has no fields; success carries nothing back.
     */
    @XBridgeResultModel
    public interface OpenResult extends XBaseResultModel {

    }

}
