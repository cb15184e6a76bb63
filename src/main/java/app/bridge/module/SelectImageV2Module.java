/*
 * Entry point for the asynchronous bridge call selectImageV2, and home of the state it shares with
 * ImageListEmitter. The call reads count, maxSize and needCompression, wakes any thread already
 * waiting on lock, and then runs a new ImageListEmitter on the io scheduler; that emitter answers
 * the page itself. SelectImageErrorConsumer handles failures, and ImageRsp gives the JSON shape of
 * each image entry.
 */
package app.bridge.module;

import com.bytedance.sdk.bridge.annotation.BridgeContext;
import com.bytedance.sdk.bridge.annotation.BridgeMethod;
import com.bytedance.sdk.bridge.annotation.BridgeParam;
import com.bytedance.sdk.bridge.model.IBridgeContext;
import com.google.gson.annotations.SerializedName;

import io.reactivex.SingleOnSubscribe;
import io.reactivex.internal.operators.single.SingleCreate;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

public final class SelectImageV2Module {
    public final static SelectImageV2Module instance = new SelectImageV2Module();
    /**
     * Read and then reset to null by ImageListEmitter and SelectImageErrorConsumer. Because it is
     * static, one list is shared by all calls.
     */
    public static List<String> selectedImagePaths = null;
    /**
     * Monitor for the hand-off between a waiting emitter thread and the thread that signals it.
     */
    public static final Object lock = new Object();

    @BridgeMethod(privilege = "protected", sync = "ASYNC", value = "selectImageV2")
    public final void selectImageV2(@BridgeContext IBridgeContext bridgeContext,
                                    @BridgeParam("__all_params__") JSONObject content) {
        int count = content.optInt("count");
        int maxSize = content.optInt("maxSize");
        // needCompression defaults to true when the key is missing, while count and maxSize
        // default to 0.
        boolean needCompression = content.optBoolean("needCompression", true);
        synchronized (SelectImageV2Module.lock) {
            // Wakes every thread waiting on lock before the new emitter starts, so an emitter from
            // an earlier call stops waiting and reads selectedImagePaths.
            SelectImageV2Module.lock.notifyAll();
        }

        SingleOnSubscribe<Object> imageListEmitter = new ImageListEmitter<>(count, maxSize,
            bridgeContext, needCompression);
        // doOnError runs the consumer only as a side step; the bare subscribe() attaches no value
        // or error handler of its own.
        new SingleCreate<>(imageListEmitter)
            .subscribeOn(Schedulers.io())
            .doOnError(new SelectImageErrorConsumer<>(bridgeContext))
            .subscribe();
    }

    public static final class ImageRsp {
        @SerializedName("path")
        private final String path;
        @SerializedName("base64Content")
        private final String base64Content;


        /**
         * Builds an instance with both fields set to empty strings.
         */
        public ImageRsp() {
            String s = "";
            this.path = s;
            this.base64Content = s;
        }

        public ImageRsp(String path, String base64Content) {
            this.path = path;
            this.base64Content = base64Content;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof ImageRsp)) {
                return false;
            } else {
                ImageRsp rsp = (ImageRsp)other;
                if (!Objects.equals(this.path, rsp.path)) {
                    return false;
                } else {
                    return Objects.equals(this.base64Content, rsp.base64Content);
                }
            }
        }

        @Override
        public int hashCode() {
            byte seed = 0;
            // With seed 0 the formula reduces to 31 * path.hashCode() + base64Content.hashCode(),
            // combining the same two fields that equals compares.
            int result = (seed * 31 + this.path.hashCode()) * 31 + this.base64Content.hashCode();
            return result;
        }

        @Override
        public String toString() {
            String result = "ImageRsp(path=";

            result = result + this.path + ", base64Content=";

            result = result + this.base64Content + ')';

            return result;
        }
    }
}
