/*
 * Serves the asynchronous setStorage bridge call. The request is parsed into DiskWriteParams, the
 * write runs on an RxJava io thread, and the response is delivered to the bridge on the Android
 * main thread.
 */
package app.bridge.module;

import com.bytedance.sdk.bridge.annotation.BridgeContext;
import com.bytedance.sdk.bridge.annotation.BridgeMethod;
import com.bytedance.sdk.bridge.annotation.BridgeParam;
import com.bytedance.sdk.bridge.model.IBridgeContext;
import com.fenrivel.novel.hybrid.bridge.BridgeJson;

import app.jsbridge.model.DiskWriteParams;

import org.json.JSONObject;

public final class StorageModule {
    public static final StorageModule INSTANCE = new StorageModule();

    @BridgeMethod(privilege = "protected", sync = "ASYNC", value = "setStorage")
    public final void setStorage(@BridgeContext IBridgeContext context, @BridgeParam("__all_params__") JSONObject content) {
        // SetStorageEmitter does the write and SetStorageCallback sends the reply. Errors go to
        // RxJava's ON_ERROR_MISSING handler, so a write that throws sends no reply to the page.
        new io.reactivex.internal.operators.single.SingleCreate<>(new SetStorageEmitter<>(BridgeJson.fromJson(content.toString(), DiskWriteParams.class))).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new SetStorageCallback<>(context), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING);
    }
}
