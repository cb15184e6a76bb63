/*
 * Answers the page's isBookUpdate call by checking off the main thread whether the book with the
 * given id has an update. It then calls the page back on the main thread with a single result
 * flag.
 */
package app.bridge.module;

import android.util.Pair;

import app.image.JsonUtils;
import app.settings.ssconfig.AppUtilsKt;

import com.bytedance.sdk.bridge.annotation.BridgeContext;
import com.bytedance.sdk.bridge.annotation.BridgeMethod;
import com.bytedance.sdk.bridge.annotation.BridgeParam;
import com.bytedance.sdk.bridge.model.BridgeResult;
import com.bytedance.sdk.bridge.model.IBridgeContext;

import org.json.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;

public final class BookBridgeMethods {
    public static final BookBridgeMethods INSTANCE = new BookBridgeMethods();

    @BridgeMethod(privilege = "protected", sync = "ASYNC", value = "isBookUpdate")
    public final void isBookUpdate(@BridgeContext final IBridgeContext bridgeContext, @BridgeParam("__all_params__") JSONObject content) {
        Intrinsics.checkNotNullParameter(bridgeContext, "bridgeContext");
        Intrinsics.checkNotNullParameter(content, "content");
        // optString returns a default rather than null when bookId is missing, so the check always
        // gets a string; the lookup runs on the io scheduler and the reply on the main thread.
        AppUtilsKt.createBooleanSingle(content.optString("bookId")).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean updated) {
                boolean boolValue = updated.booleanValue();
                IBridgeContext callbackContext = bridgeContext;
                JSONObject buildJsonObject = JsonUtils.buildJsonObject(new Pair("result", Boolean.valueOf(boolValue)));
                callbackContext.callback(BridgeResult.Companion.createSuccessResult(buildJsonObject, "success"));
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                IBridgeContext callbackContext = bridgeContext;
                // A failed lookup is not reported as an error: the page gets the same success
                // result as a book with no update, with result false.
                JSONObject buildJsonObject = JsonUtils.buildJsonObject(new Pair("result", Boolean.FALSE));
                callbackContext.callback(BridgeResult.Companion.createSuccessResult(buildJsonObject, "success"));
            }
        });
    }
}
