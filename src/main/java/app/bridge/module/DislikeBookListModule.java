/*
 * Returns, through the synchronous bridge call getDislikeBookList, the ids of the books
 * DislikeManager records as disliked. The id list is wrapped in DislikeBookListRsp so that
 * BridgeJson serializes it under the field dislike_book_list. The resulting JSON is logged and
 * returned in a success result, and the page's parameters are not read.
 */
package app.bridge.module;

import app.image.LogUtils2;
import app.book.dislike.DislikeManager;

import com.bytedance.sdk.bridge.annotation.BridgeContext;
import com.bytedance.sdk.bridge.annotation.BridgeMethod;
import com.bytedance.sdk.bridge.annotation.BridgeParam;
import com.bytedance.sdk.bridge.model.BridgeResult;
import com.bytedance.sdk.bridge.model.IBridgeContext;
import com.google.gson.annotations.SerializedName;
import com.fenrivel.novel.hybrid.bridge.BridgeJson;

import java.util.List;

import org.json.JSONObject;

public final class DislikeBookListModule {
    public final static DislikeBookListModule instance = new DislikeBookListModule();

    @BridgeMethod(value = "getDislikeBookList", privilege = "protected", sync = "SYNC")
    public final BridgeResult getDislikeBookList(@BridgeContext IBridgeContext bridgeContext,
                                           @BridgeParam("__all_params__") JSONObject content) {
        DislikeManager dislikeManager = DislikeManager.INSTANCE;
        List<String> dislikeIds = dislikeManager.getDislikedBookIds();

        JSONObject rstJson = BridgeJson.toJsonObject(new DislikeBookListRsp(dislikeIds));
        LogUtils2.debugLogAlt("getDislikeBookList", "getDislikeBookList: " + rstJson);
        return BridgeResult.Companion.createSuccessResult(rstJson, "success");
    }

    /**
     * Response holder for the bridge. Its SerializedName annotation fixes the JSON key, so
     * renaming the Java field does not change what the page receives.
     */
    public static final class DislikeBookListRsp {
        @SerializedName("dislike_book_list")
        private final List<String> dislikeBookList;

        public DislikeBookListRsp(List<String> dislikeBooks) {
            // Stores the given list reference as it is, without copying it.
            this.dislikeBookList = dislikeBooks;
        }
    }
}
