/*
 * Serves the asynchronous bridge call getBookReadProgress. It reads a book id and a numeric book
 * type, then asks ReadProgressRepository for that book's progress as an Rx stream. The lookup runs
 * on the io scheduler, and one of the two consumers answers the page on the main thread.
 */
package app.bridge.module;

import app.book.model.BookKind;
import app.progress2.ReadProgressRepository;

import com.bytedance.sdk.bridge.annotation.BridgeContext;
import com.bytedance.sdk.bridge.annotation.BridgeMethod;
import com.bytedance.sdk.bridge.annotation.BridgeParam;
import com.bytedance.sdk.bridge.model.IBridgeContext;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;

public final class BookReadProgressModule2 {
    public final static BookReadProgressModule2 instance = new BookReadProgressModule2();

    @BridgeMethod(value = "getBookReadProgress", privilege = "protected", sync = "ASYNC")
    public final void getBookReadProgress(@BridgeContext IBridgeContext bridgeContext,
        @BridgeParam("__all_params__") JSONObject content) {
        String bookId = content.optString("bookId");
        // bookType is read with optInt, so a missing key gives 0 before BookKind.findByValue maps
        // it.
        BookKind bookKind = BookKind.findByValue(content.optInt("bookType"));
        // The method returns at once; the page gets its answer only when one of the two consumers
        // calls the bridge context.
        ReadProgressRepository.getInstance().getBookReadProgressRx(bookId, bookKind)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ReadProgressSuccessConsumer<>(bridgeContext), new ReadProgressErrorConsumer<>(bridgeContext));
    }
}
