/*
 * Answers the page's getBookCurrentStatus bridge call with the saved reading status of one book.
 * The book id and numeric type from the request drive a progress lookup and a boolean lookup that
 * run together on the io scheduler. ReadProgressCombiner merges their results into a ReadProgress,
 * and the main-thread subscriber turns it into JSON for the bridge callback. Any failure along the
 * way still yields a success reply carrying default values.
 */
package app.bridge.module;

import com.bytedance.sdk.bridge.annotation.BridgeContext;
import com.bytedance.sdk.bridge.annotation.BridgeMethod;
import com.bytedance.sdk.bridge.annotation.BridgeParam;
import com.bytedance.sdk.bridge.model.BridgeResult;
import com.bytedance.sdk.bridge.model.IBridgeContext;

import org.json.JSONException;
import org.json.JSONObject;

import app.book.model.BookKind;
import app.progress2.ReadProgressRepository;
import app.settings.ssconfig.AppUtilsKt;
import app.util2.AppUtils;

public final class BookReadProgressModule {

    public static final BookReadProgressModule INSTANCE = new BookReadProgressModule();

    /**
     * Immutable reading status sent to the page; currentItem counts from 1, so the first chapter
     * is reported as 1.
     */
    public static final class ReadProgress {
        public final float readRate;
        public final int currentItem;
        public final boolean isUpdate;

        public ReadProgress() {
            // Mask 7 sets all three default bits, so a no-argument instance holds false, 0 and 1,
            // the same values the failure reply sends.
            this(false, 0, 0,7);
        }

        public ReadProgress(boolean isUpdate, float readRate, int currentItem) {
            this.isUpdate = isUpdate;
            this.readRate = readRate;
            this.currentItem = currentItem;
        }

        // bits 1, 2 and 4 of defaultMask replace isUpdate, readRate and currentItem with false, 0 and 1
        public ReadProgress(boolean isUpdate, float readRate, int currentItem, int defaultMask) {
            this.isUpdate = (defaultMask & 1) != 0 ? false : isUpdate;
            this.readRate = (defaultMask & 2) != 0 ? 0.0F : readRate;
            this.currentItem = (defaultMask & 4) != 0 ? 1 : currentItem;
        }
    }

    @BridgeMethod(privilege = "protected", sync = "ASYNC", value = "getBookCurrentStatus")
    public final void getBookReadProgress(@BridgeContext IBridgeContext bridgeContext, @BridgeParam("__all_params__") JSONObject content) {
        String bookId = AppUtils.optStringFromBridge(bridgeContext, "bridgeContext", content, "content", "bookId");
        int bookTypeVal = content.optInt("bookType");
        // A missing bookType reads as 0 through optInt before it is mapped to a BookKind.
        BookKind bookType = BookKind.findByValue(bookTypeVal);
        // singleOrError makes the query fail unless it yields exactly one value. zip then waits
        // for both sources and passes their values to the combiner, and an error from either
        // source or from the combiner goes to the second consumer.
        io.reactivex.Single.zip(ReadProgressRepository.getInstance().querySingleProgress(bookId, bookType).singleOrError(), AppUtilsKt.createBooleanSingle(bookId), new ReadProgressCombiner<>(bookId, bookType)).toObservable().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer() {

            @Override
            public void accept(Object bookProgress) throws JSONException {
                ReadProgress probress = (ReadProgress) bookProgress;
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("is_update", probress.isUpdate);
                jsonObject.put("read_rate", Float.valueOf(probress.readRate));
                jsonObject.put("current_item", probress.currentItem);
                BridgeResult bridgeResult = BridgeResult.Companion.createSuccessResult(jsonObject, "success");
                bridgeContext.callback(bridgeResult);
            }
        }, new io.reactivex.functions.Consumer() {
            @Override
            public void accept(Object throwable) throws JSONException {
                // on failure the default status is reported as success
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("is_update", false);
                jsonObject.put("read_rate", Float.valueOf(0.0F));
                jsonObject.put("current_item", 1);
                BridgeResult bridgeResult = BridgeResult.Companion.createSuccessResult(jsonObject, "success");
                bridgeContext.callback(bridgeResult);
            }
        });
    }
}
