/*
 * Error side step for the image-selection Single. It logs the Throwable, clears
 * SelectImageV2Module.selectedImagePaths so stale paths cannot reach a later call, and answers the
 * page with a success result carrying code 10 instead of the code 0 sent on the normal path.
 */
package app.bridge.module;

import app.image.LogUtils2;

import com.bytedance.sdk.bridge.model.BridgeResult;
import com.bytedance.sdk.bridge.model.IBridgeContext;

import io.reactivex.functions.Consumer;

import org.json.JSONException;
import org.json.JSONObject;

public final class SelectImageErrorConsumer<T> implements Consumer<Object> {
    public final IBridgeContext bridgeContext;

    public SelectImageErrorConsumer(IBridgeContext bridgeContext) {
        this.bridgeContext = bridgeContext;
    }

    @Override
    public void accept(Object value) throws JSONException {
        Throwable it = (Throwable)value;
        SelectImageV2Module module = SelectImageV2Module.instance;
        LogUtils2.errorLog("SelectImageV2Module", "", it);
        module = SelectImageV2Module.instance;
        SelectImageV2Module.selectedImagePaths = null;
        JSONObject rsp = new JSONObject();
        rsp.put("code", 10);
        this.bridgeContext.callback(BridgeResult.Companion.createSuccessResult(rsp, "success"));
    }
}
