/*
 * Answers getBookDislikeReason synchronously. It wraps the dislike reasons currently held by
 * DislikeReasonManager in a holder and serializes the holder to JSON, so the page receives them
 * under one named key.
 */
package app.bridge.module;

import com.bytedance.sdk.bridge.annotation.BridgeContext;
import com.bytedance.sdk.bridge.annotation.BridgeMethod;
import com.bytedance.sdk.bridge.annotation.BridgeParam;
import com.bytedance.sdk.bridge.model.BridgeResult;
import com.bytedance.sdk.bridge.model.IBridgeContext;
import com.fenrivel.novel.hybrid.bridge.BridgeJson;
import com.fenrivel.novel.rpc.model.BookDislikeReason;

import java.util.List;

import org.json.JSONObject;

import app.book.dislike.DislikeReasonManager;
import com.google.gson.annotations.SerializedName;

public final class DislikeReasonModule {

    public static final DislikeReasonModule INSTANCE = new DislikeReasonModule();

    @BridgeMethod(privilege = "protected", sync = "SYNC", value = "getBookDislikeReason")
    public final BridgeResult getBookDislikeReason(@BridgeContext IBridgeContext bridgeContext, @BridgeParam("__all_params__") JSONObject content) {
        List<BookDislikeReason> dislikeReasons = DislikeReasonManager.getInstance().getDislikeReasons();
        DislikeReasonHolder reasonHolder = new DislikeReasonHolder(dislikeReasons);
        JSONObject jsonObject = BridgeJson.toJsonObject(reasonHolder);
        return BridgeResult.Companion.createSuccessResult(jsonObject, "success");
    }

    /**
     * Wrapper that gives the reason list its key in the serialized JSON; Gson reads the annotation
     * below and names the field book_dislike_reason_config.
     */
    public static final class DislikeReasonHolder {
        @SerializedName("book_dislike_reason_config")
        private final List<BookDislikeReason> reasons;

        public DislikeReasonHolder(List<? extends BookDislikeReason> reasonConfig) {
            // The list is stored by reference through an unchecked cast, so later changes to it
            // show in the holder.
            reasons = (List<BookDislikeReason>) reasonConfig;
        }
    }
}
