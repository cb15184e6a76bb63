/*
 * Receives the response string of a finished upload, logs it, parses it with JsonUtils and hands
 * the object to the page as a success result.
 */
package app.bridge.module;

import com.bytedance.sdk.bridge.model.BridgeResult;
import com.bytedance.sdk.bridge.model.IBridgeContext;

import app.image.JsonUtils;
import app.image.LogUtils2;
import app.util2.AppUtils;
import io.reactivex.functions.Consumer;

import org.json.JSONObject;

public final class UploadFileCallback implements Consumer<String> {
    public final IBridgeContext context;
    public UploadFileCallback(IBridgeContext context) {
        this.context = context;
    }

    @Override
    public void accept(String result) {
        String it = result;
        IBridgeContext ctx = this.context;
        LogUtils2.infoLogAlt("UpLoadFileModuleV2", AppUtils.concatTwo("onUploadSucceed:", it));
        JSONObject resJson = JsonUtils.toJsonObject(it);
        // With a null context the response is still logged and parsed, but no reply is sent.
        if (ctx != null) {
            ctx.callback(BridgeResult.Companion.createSuccessResult(resJson, "success"));
        }
    }
}
