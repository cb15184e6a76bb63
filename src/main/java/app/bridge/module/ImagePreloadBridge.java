/*
 * Loads an image from a page-supplied URL and answers with it as a base64 data URI. An empty URL
 * is answered at once. Otherwise the load runs on the io scheduler, and PreloadImageConsumer or
 * PreloadErrorConsumer replies on the main thread.
 */
package app.bridge.module;

import android.text.TextUtils;

import com.bytedance.sdk.bridge.annotation.BridgeContext;
import com.bytedance.sdk.bridge.annotation.BridgeMethod;
import com.bytedance.sdk.bridge.annotation.BridgeParam;
import com.bytedance.sdk.bridge.model.BridgeResult;
import com.bytedance.sdk.bridge.model.IBridgeContext;

import org.json.JSONException;
import org.json.JSONObject;

import app.image.ImageLoaderUtils;
import app.util2.AppUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class ImagePreloadBridge {

    public static final ImagePreloadBridge instance = new ImagePreloadBridge();


    @BridgeMethod(privilege = "protected", sync = "ASYNC", value = "preloadImage")
    public final void preloadImage(@BridgeContext IBridgeContext bridgeContext,
                                   @BridgeParam("__all_params__") JSONObject content) throws JSONException {
        String url = AppUtils.optStringFromBridge(bridgeContext, "bridgeContext", content, "content",
                "preloadImageUrl");
        // A missing or empty preloadImageUrl is answered as a success result carrying errCode -1
        // and the message "preloadImageUrl is null". The page must therefore read errCode rather
        // than the success status.
        if (TextUtils.isEmpty(url)) {
            BridgeResult.Companion companion = BridgeResult.Companion;
            JSONObject json = new JSONObject();
            json.putOpt("errCode", -1);
            bridgeContext.callback(companion.createSuccessResult(json, "preloadImageUrl is null"));
            return;
        }

        ImageLoaderUtils.loadBitmap(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PreloadImageConsumer<>(bridgeContext), new PreloadErrorConsumer<>(bridgeContext));
    }
}
