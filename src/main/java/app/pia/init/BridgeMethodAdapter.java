/*
 * Adapts one registered bridge method, described by a BridgeInfo, to the runtime's
 * BridgeMethod2.Invoker interface. invoke turns the Gson parameter into an org.json JSONObject and
 * runs the method through BridgeRegistry, handing it a MethodCallbackContext for later answers. A
 * synchronous result is logged and routed here to the success or error callback, so the same two
 * callbacks serve both paths.
 */
package app.pia.init;

import com.bytedance.sdk.bridge.BridgeRegistry;
import com.bytedance.sdk.bridge.model.BridgeInfo;
import com.bytedance.sdk.bridge.model.BridgeResult;

import app.image.LogUtils2;
import app.player.callback.AppUtils;
import app.runtime.core.bridge.BridgeMethod2;
import app.runtime.core.bridge.InvokeContext;
import app.runtime.core.function.Callback;

import com.google.gson.JsonElement;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

/**
 * BridgeInfo 方法 --> BridgeMethod2.Invoker 的适配器
 */
public final class BridgeMethodAdapter implements BridgeMethod2.Invoker {

    public final BridgeInfo bridgeInfo;

    public BridgeMethodAdapter(BridgeInfo bridgeInfo) {
        Intrinsics.checkNotNullParameter(bridgeInfo, "bridgeInfo");
        this.bridgeInfo = bridgeInfo;
    }

    @Override
    public void invoke(
            InvokeContext context,
            Object paramObject,
            Callback success,
            Callback error
    ) throws JSONException {
        JsonElement param = (JsonElement) paramObject;
        LogUtils2.infoLogAlt("PiaMethodAdapter", "invoke name:" + bridgeInfo.getBirdgeMethodinfo().getMethod().getName() + ",param:" + param);
        // Re-parsing the Gson text as a JSONObject throws the declared JSONException when the
        // element is not a JSON object, for example an array or a bare string; a null parameter
        // yields a null JSONObject.
        JSONObject jsonObj = param != null && param.toString() != null ?  new JSONObject(param.toString()) : null;
        // When the registry returns null, no callback is called here and only the
        // MethodCallbackContext can deliver the answer.
        BridgeResult bridgeResult = BridgeRegistry.INSTANCE.runBridgeMethod(bridgeInfo, jsonObj, new MethodCallbackContext(this, success, error));
        if (bridgeResult != null) {
            StringBuilder logString = new StringBuilder()
                    .append("sync result name:").append(bridgeInfo.getBirdgeMethodinfo().getMethod().getName())
                    .append(",code:").append(bridgeResult.getCode())
                    .append(",data:").append(bridgeResult.getData() != null ? AppUtils.toJsonElement(bridgeResult.getData()) : null);
            LogUtils2.infoLogAlt("PiaMethodAdapter", logString.toString());

            // Only the SUCCESS code goes to success, with the data converted to a JsonElement or
            // passed as null; any other code becomes a BridgeMethod2.Error carrying the code and
            // message. A null callback drops that outcome.
            if (bridgeResult.getCode() == BridgeResult.CODE.SUCCESS.getValue()) {
                if (success != null) {
                    JsonElement element = bridgeResult.getData() != null
                            ? AppUtils.toJsonElement(bridgeResult.getData())
                            : null;
                    success.accept(element);
                }
            } else {
                if (error != null) {
                    error.accept(new BridgeMethod2.Error(bridgeResult.getCode(), bridgeResult.getMessage()));
                }
            }
        }
    }
}
