/*
 * Exposes four asynchronous page calls: app info, opening a schema, sending a log line and sending
 * an event. Each method checks its required arguments in a fixed order and answers with an error
 * result for the first one that is missing. Otherwise it logs the same uninitialised-config
 * message and replies with a success result. No fields are kept, so calls may arrive in any order,
 * and every path that returns normally sends exactly one callback.
 */
package app.alvenix.bridge;

import android.app.Activity;
import android.util.Log;

import com.bytedance.sdk.bridge.annotation.BridgeContext;
import com.bytedance.sdk.bridge.annotation.BridgeMethod;
import com.bytedance.sdk.bridge.annotation.BridgeParam;
import com.bytedance.sdk.bridge.model.BridgeResult;
import com.bytedance.sdk.bridge.model.IBridgeContext;

import java.util.HashMap;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import push.util.PushUtils;

public final class AppBridge {
    /**
     * The only path replies with success. The payload comes from an empty map, so the page
     * receives whatever PushUtils.toJSON produces for no entries rather than any app fields.
     */
    @BridgeMethod(value = "alveNixAppInfo", sync = "ASYNC")
    public final void getAppInfo(
            @BridgeContext IBridgeContext bridgeContext
    ) {
        // A null context throws here, before any callback, so the page gets no reply at all in
        // that case.
        Intrinsics.checkNotNullParameter(bridgeContext, "bridgeContext");
        HashMap<String, String> info = new HashMap<>();
        Log.e("alvenix_lite_" + "alvenix_lite", "AlveNixConfig is null, you may not init.");
        JSONObject jsonObject = PushUtils.toJSON(info);
        BridgeResult.Companion companion = BridgeResult.Companion;
        bridgeContext.callback(companion.createSuccessResult(jsonObject, "success"));
    }

    /**
     * The activity is checked before the schema, so a call that lacks both reports only "activity
     * is null". With a live activity, a schema of "" yields "schema is empty", and any non-empty
     * schema yields success with null data.
     */
    @BridgeMethod(value = "alveNixOpenSchema", sync = "ASYNC")
    public final void openSchema(
            @BridgeContext IBridgeContext bridgeContext,
            @BridgeParam("schema") String schema
    ) {
        Intrinsics.checkNotNullParameter(bridgeContext, "bridgeContext");
        Activity activity = bridgeContext.getActivity();
        if (activity == null) {
            BridgeResult.Companion companion = BridgeResult.Companion;
            bridgeContext.callback(companion.createErrorResult(
                    "activity is null", null));
            return;
        }
        // A null schema and an empty schema are treated alike; whitespace such as " " counts as
        // non-empty and passes.
        if (schema == null || schema.length() == 0) {
            BridgeResult.Companion companion = BridgeResult.Companion;
            bridgeContext.callback(companion.createErrorResult(
                    "schema is empty", null));
            return;
        }
        Log.e("alvenix_lite_" + "alvenix_lite", "AlveNixConfig is null, you may not init.");
        BridgeResult.Companion companion = BridgeResult.Companion;
        bridgeContext.callback(companion.createSuccessResult(null, "success"));
        return;
    }

    /**
     * level falls back to 3 when the page omits it. The tag is validated before the message, so a
     * call missing both reports "tag is empty". A non-empty tag and message give success with null
     * data, whatever the level is.
     */
    @BridgeMethod(value = "alveNixSendALog", sync = "ASYNC")
    public final void sendALog(
            @BridgeContext IBridgeContext bridgeContext,
            @BridgeParam(value = "level", defaultInt = 3) int level,
            @BridgeParam("tag") String tag,
            @BridgeParam("message") String message
    ) {
        Intrinsics.checkNotNullParameter(bridgeContext, "bridgeContext");
        if (tag == null || tag.length() == 0) {
            BridgeResult.Companion companion = BridgeResult.Companion;
            bridgeContext.callback(companion.createErrorResult(
                    "tag is empty", null));
            return;
        }
        if (message == null || message.length() == 0) {
            BridgeResult.Companion companion = BridgeResult.Companion;
            bridgeContext.callback(companion.createErrorResult(
                    "message is empty", null));
            return;
        }
        Log.e("alvenix_lite_" + "alvenix_lite", "AlveNixConfig is null, you may not init.");
        BridgeResult.Companion companion = BridgeResult.Companion;
        bridgeContext.callback(companion.createSuccessResult(null, "success"));
        return;
    }

    /**
     * Only event_name is validated. data may be null or any object, and once the name is non-empty
     * the reply is success with null data.
     */
    @BridgeMethod(value = "alveNixSendEvent", sync = "ASYNC")
    public final void sendEvent(
            @BridgeContext IBridgeContext bridgeContext,
            @BridgeParam("event_name") String eventName,
            @BridgeParam("data") JSONObject data
    ) {
        Intrinsics.checkNotNullParameter(bridgeContext, "bridgeContext");
        if (eventName == null || eventName.length() == 0) {
            BridgeResult.Companion companion = BridgeResult.Companion;
            bridgeContext.callback(companion.createErrorResult(
                    "event_name is empty", null));
            return;
        }
        Log.e("alvenix_lite_" + "alvenix_lite", "AlveNixConfig is null, you may not init.");
        BridgeResult.Companion companion = BridgeResult.Companion;
        bridgeContext.callback(companion.createSuccessResult(null, "success"));
    }
}
