/*
 * Declares the bridge method "sendLoadingFinishTime", restricted to PRIVATE access. Its parameter
 * model has four required fields: path, type, time and isBeforeReq. Its result model has no
 * fields. Subclasses supply the handling.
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

public abstract class LoadingFinishTimeMethod extends XCoreIDLBridgeMethod<LoadingFinishTimeMethod.LoadingFinishTimeParams, LoadingFinishTimeMethod.LoadingFinishTimeResult> {

    /**
     * The listed parameter names match the keyPath of the four getters in LoadingFinishTimeParams.
     */
    @XBridgeMethodName(name = "sendLoadingFinishTime", params = {"path", "type", "time", "isBeforeReq"})
    public final String methodName = "sendLoadingFinishTime";

    /**
     * The annotation and getAccess both report PRIVATE.
     */
    @XBridgePermission(permission = IDLXBridgeMethod.Access.PRIVATE)
    public final IDLXBridgeMethod.Access access = IDLXBridgeMethod.Access.PRIVATE;

    /**
     * A one-entry extension map attached to this method model through the annotation.
     */
    @XBridgeModelExtension
    public static final Map<String, Object> ticketExtension = AppUtilsKt.mapOfPair(
            new Pair<>("TicketID", "25335")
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
    public interface LoadingFinishTimeParams extends XBaseParamModel {

        @XBridgeParamField(isGetter = true, keyPath = "path", required = true)
        String getPath();

        @XBridgeParamField(isGetter = true, keyPath = "type", required = true)
        String getType();

        /**
         * Declared as Number, so the value is not tied to one numeric type.
         */
        @XBridgeParamField(isGetter = true, keyPath = "time", required = true)
        Number getTime();

        /**
         * Declared as a primitive boolean, so the field always yields true or false.
         */
        @XBridgeParamField(isGetter = true, keyPath = "isBeforeReq", required = true)
        boolean isBeforeReq();

    }

    /**
     * The result has no fields; success carries nothing back.
     */
    @XBridgeResultModel
    public interface LoadingFinishTimeResult extends XBaseResultModel {

    }

}
