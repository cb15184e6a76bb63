/*
 * Converts a preloaded bitmap into a base64 data URI and sends it to the page with the bitmap's
 * width and height. The bitmap is compressed into an in-memory buffer, encoded and wrapped in
 * Base64Bitmap, then mapped through ImageInfo2 and BridgeJson into a JSONObject. A null bitmap or
 * a failed encode is answered with errCode -1 instead.
 */
package app.bridge.module;

import android.graphics.Bitmap;
import android.util.Base64;

import com.bytedance.sdk.bridge.model.BridgeResult;
import com.bytedance.sdk.bridge.model.IBridgeContext;
import com.fenrivel.novel.hybrid.bridge.BridgeJson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import app.image.Base64Bitmap;
import app.image.JsonUtils;
import app.jsbridge.model.ImageInfo2;
import push.util.PushUtils;
import io.reactivex.functions.Consumer;

public final class PreloadImageConsumer<T> implements Consumer {
    public final IBridgeContext bridgeContext;

    public PreloadImageConsumer(IBridgeContext bridgeContext) {
        this.bridgeContext = bridgeContext;
    }

    @Override
    public void accept(Object o) throws JSONException {
        Bitmap bitmap = (Bitmap) o;
        ByteArrayOutputStream byteArrayOutputStream = null;
        Base64Bitmap base64Bitmap = null;
        if (bitmap != null) {
            byteArrayOutputStream = new ByteArrayOutputStream();
            Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;

            try {
                // Quality 100 keeps the most detail and gives the largest JPEG output.
                bitmap.compress(format, 100, byteArrayOutputStream);
                byte[] imageData = byteArrayOutputStream.toByteArray();
                String prefix = format == Bitmap.CompressFormat.PNG
                        ? "data:image/png;base64,"
                        : "data:image/jpeg;base64,";
                // Flag 0 is Base64.DEFAULT, which inserts line breaks into the encoded text that
                // follows the data URI prefix.
                String base64Image = prefix + Base64.encodeToString(imageData, 0);
                base64Bitmap = new Base64Bitmap(base64Image, bitmap.getWidth(), bitmap
                        .getHeight());
            } catch (Exception e) {
                // Any failure in compressing or encoding is reported and leaves base64Bitmap null,
                // which leads to the errCode -1 reply below.
                PushUtils.reportThrowable(e);
            } finally {
                if (byteArrayOutputStream != null) {
                    try {
                        byteArrayOutputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }
        }

        Base64Bitmap imageBase64 = base64Bitmap;
        JSONObject json;
        if (imageBase64 != null) {

            // ImageInfo2 gets "", -1 and -1 as its first three arguments, followed by the encoded
            // string and the bitmap's width and height. The object is serialized by BridgeJson and
            // reparsed into an org.json JSONObject for the callback.
            json = JsonUtils.toJsonObject(BridgeJson.toJsonTree(new ImageInfo2("", -1, -1, imageBase64
                    .base64, imageBase64.width, imageBase64.height)).toString());
            IBridgeContext context = bridgeContext;
            BridgeResult.Companion companion = BridgeResult.Companion;
            context.callback(companion.createSuccessResult(json, "success"));
        } else {
            // Reached for a null bitmap or a failed encode, and replies with a success result
            // carrying errCode -1 and the message "fetchImageBase64WithBitmap null".
            json = new JSONObject();
            json.putOpt("errCode", -1);
            IBridgeContext context = bridgeContext;
            BridgeResult.Companion companion = BridgeResult.Companion;
            context.callback(companion.createSuccessResult(json, "fetchImageBase64WithBitmap null"));
        }
    }
}
