/*
 * Serves the asynchronous "getStorage" bridge call by reading one key off the main thread. The
 * arguments become DiskKeyParams. StorageSubscriber performs the lookup on the RxJava io
 * scheduler, and StorageResultConsumer delivers the resulting StorageResp to the page on the main
 * thread.
 */
package app.bridge.module;

import com.bytedance.sdk.bridge.annotation.BridgeContext;
import com.bytedance.sdk.bridge.annotation.BridgeMethod;
import com.bytedance.sdk.bridge.annotation.BridgeParam;
import com.bytedance.sdk.bridge.model.IBridgeContext;
import com.fenrivel.novel.hybrid.bridge.BridgeJson;

import app.jsbridge.model.DiskKeyParams;

import org.json.JSONObject;

public final class StorageModule2 {
    public static final StorageModule2 instance = new StorageModule2();

    @BridgeMethod(value = "getStorage", privilege = "protected", sync = "ASYNC")
    public final void getStorage(@BridgeContext IBridgeContext bridgeContext, @BridgeParam("__all_params__") JSONObject content) {
        DiskKeyParams diskKeyParams = BridgeJson.fromJson(content.toString(), DiskKeyParams.class);

        // An error raised by the lookup goes to RxJava's on-error-missing handler rather than to
        // the page, so no bridge callback is sent in that case.
        new io.reactivex.internal.operators.single.SingleCreate<>(new StorageSubscriber<>(diskKeyParams))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe( new StorageResultConsumer<>(bridgeContext), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING );

    }
}
