/*
 * Exposes the synchronous bridge call setBookDislike. It reads a book id, a dislike reason and the
 * card context from the page's parameter object, passes them to DislikeManager in one call, and
 * returns a success result with no data.
 */
package app.bridge.module;

import app.util2.AppUtils;
import app.image.JsonUtils;
import app.book.dislike.DislikeManager;

import com.bytedance.sdk.bridge.annotation.BridgeContext;
import com.bytedance.sdk.bridge.annotation.BridgeMethod;
import com.bytedance.sdk.bridge.annotation.BridgeParam;
import com.bytedance.sdk.bridge.model.BridgeResult;
import com.bytedance.sdk.bridge.model.IBridgeContext;
import com.fenrivel.novel.rpc.model.BookDislikeReason;

import org.json.JSONObject;

public final class BookDislikeModule {
    public final static BookDislikeModule instance = new BookDislikeModule();

    @BridgeMethod(value = "setBookDislike", privilege = "protected", sync = "SYNC")
    public final BridgeResult setBookDislike(@BridgeContext IBridgeContext bridgeContext,
        @BridgeParam("__all_params__") JSONObject content) {
        String bookId = content.optString("bookId");
        // The reason arrives as a JSON string nested inside the parameters, and fromJsonSafe
        // parses it into a BookDislikeReason.
        BookDislikeReason bookDislikeReason = (BookDislikeReason) JsonUtils.fromJsonSafe(content.optString("bookDislikeReason"), BookDislikeReason.class);
        String cardId = content.optString("cardId");
        String moduleName = content.optString("moduleName");
        String recomInfo = content.optString("type");
        int rank = content.optInt("rank");
        boolean isLynxCard = content.optBoolean("isLynxCard", false);
        String s = content.optString("genre");
        // genre arrives as text and parseIntOr turns it into an int, with 0 passed as the fallback
        // value.
        int genreType = AppUtils.parseIntOr(s, 0);
        // The value of the type key travels as recomInfo, and the literal true fills the fifth
        // argument.
        DislikeManager.INSTANCE.onBookDisliked(bookId, bookDislikeReason, genreType, recomInfo, true, cardId, moduleName, rank, isLynxCard);
        return BridgeResult.Companion.createSuccessResult(null, "success");
    }
}
