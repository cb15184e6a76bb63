/*
 * Maps the page's get, set and remove storage calls onto the StorageDelegate instance, and
 * requires only that the key is non-empty. Set stores a string value together with an expiry. Get
 * wraps whatever the delegate returns under a "value" field. Each call sends exactly one reply on
 * every normally returning path.
 */
package app.alvenix.bridge;

import com.bytedance.sdk.bridge.annotation.BridgeContext;
import com.bytedance.sdk.bridge.annotation.BridgeMethod;
import com.bytedance.sdk.bridge.annotation.BridgeParam;
import com.bytedance.sdk.bridge.model.BridgeResult;
import com.bytedance.sdk.bridge.model.IBridgeContext;

import org.json.JSONObject;

import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;
import app.settings.ssconfig.AppUtilsKt;
import app.net.storage.StorageDelegate;

public final class StorageBridge {
    @BridgeMethod(value = "alveNixGetStorage", sync = "ASYNC")
    public final void getStorage(
            @BridgeContext IBridgeContext bridgeContext,
            @BridgeParam("key") String key
    ) {
        Intrinsics.checkNotNullParameter(bridgeContext, "bridgeContext");
        // An if/else is used here instead of an early return, and each branch sends one reply.
        if (key == null || key.length() == 0) {
            BridgeResult.Companion companion = BridgeResult.Companion;
            bridgeContext.callback(companion.createErrorResult(
                    "key is empty", null));
        } else {
            Object obj = StorageDelegate.INSTANCE2.getStorageItem(key);
            Object result;
            try {
                JSONObject json = new JSONObject();
                // org.json's put removes the key when the value is null, so a missing item comes
                // back as {} rather than {"value":null}.
                result = json.put("value", obj);
            } catch (Throwable th) {
                // The result is tested against Result.Failure below, which separates a failed
                // build from a built object.
                result = AppUtilsKt.toResultFailure(th);
            }
            // a failed JSON build is reported as success without data
            JSONObject jsonObject = (JSONObject) (result instanceof Result.Failure ? null : result);
            BridgeResult.Companion companion = BridgeResult.Companion;
            bridgeContext.callback(companion.createSuccessResult(jsonObject, "success"));
        }
    }

    @BridgeMethod(value = "alveNixRemoveStorage", sync = "ASYNC")
    public final void removeStorage(
            @BridgeContext IBridgeContext bridgeContext,
            @BridgeParam("key") String key
    ) {
        Intrinsics.checkNotNullParameter(bridgeContext, "bridgeContext");
        if (key == null || key.length() == 0) {
            BridgeResult.Companion companion = BridgeResult.Companion;
            bridgeContext.callback(companion.createErrorResult(
                    "key is empty", null));
        } else {
            // The reply is success once the delegate returns, and it does not depend on whether
            // the key was present.
            StorageDelegate.INSTANCE2.removeStorageItem(key);
            BridgeResult.Companion companion = BridgeResult.Companion;
            bridgeContext.callback(companion.createSuccessResult(null, "success"));
        }
    }

    @BridgeMethod(value = "alveNixSetStorage", sync = "ASYNC")
    public final void setStorage(
            @BridgeContext IBridgeContext bridgeContext,
            @BridgeParam("key") String key,
            @BridgeParam("value") String value,
            @BridgeParam(value = "expired", defaultLong = -1L) long expired
    ) {
        Intrinsics.checkNotNullParameter(bridgeContext, "bridgeContext");
        if (key == null || key.length() == 0) {
            BridgeResult.Companion companion = BridgeResult.Companion;
            bridgeContext.callback(companion.createErrorResult(
                    "key is empty", null));
            return;
        }
        // A missing value is stored as an empty string rather than rejected.
        if (value == null) {
            value = "";
        }
        // All negative expiries are folded into -1, so -500 becomes -1. The delegate therefore
        // sees either -1, which is also the default when expired is omitted, or a non-negative
        // number.
        if (expired < 0)
            expired = -1;

        StorageDelegate.INSTANCE2.put(key, value, expired);
        BridgeResult.Companion companion = BridgeResult.Companion;
        bridgeContext.callback(companion.createSuccessResult(null, "success"));
        return;
    }
}
