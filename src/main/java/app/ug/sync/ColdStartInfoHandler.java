/*
 * Parses a cold start sync message as JSON into GetColdStartInfoResponse, converts its cold start
 * data and optional book data into a UgCellHolder, and hands that holder to UgManager. An empty
 * message, and any failure during parsing, conversion or handling, are reported to SyncReporter
 * under UG_UNDER_TAKE with status "0". Every path returns Unit.
 */
package app.ug.sync;

import app.attribution.UgManager;
import app.image.JsonUtils;
import app.image.LogUtils2;
import app.elberia.SyncReporter;
import app.elberia.model.SyncType;
import app.book.model.ItemDataModel;
import app.monitor.util.MonitorUtils;
import app.ug.model.UgCellHolder;
import app.ug.model.UgDataConverter;
import push.util.PushUtils;

import com.fenrivel.novel.feature.coldboot.model.UgBookCellModel;
import com.fenrivel.novel.rpc.model.BookData;
import com.fenrivel.novel.rpc.model.CellViewData;
import com.fenrivel.novel.rpc.model.Data;
import com.fenrivel.novel.rpc.model.GetColdStartInfoResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ColdStartInfoHandler extends Lambda<Unit> implements Function1<String, Unit> {

    public static final ColdStartInfoHandler INSTANCE = new ColdStartInfoHandler();

    public ColdStartInfoHandler() {
        super(1);
    }

    @Override
    public final Unit invoke(String innerMsg) {
        if (MonitorUtils.isEmptyString(innerMsg)) {
            LogUtils2.errorLogAlt("UgMsgManager", "get null ug byte sync msg");
            SyncReporter.reportSync(SyncReporter.INSTANCE, SyncType.UG_UNDER_TAKE.name(), "0", "empty msg", null, null, null, 56);
        } else {
            try {
                Object fromJson = JsonUtils.fromJson(innerMsg, GetColdStartInfoResponse.class);
                // A null parse result throws here, is caught below, and is reported like any other
                // parse error.
                Intrinsics.checkNotNullExpressionValue(fromJson, "fromJson(it, GetColdStartInfoResponse::class.java)");
                GetColdStartInfoResponse getColdStartInfoResponse = (GetColdStartInfoResponse) fromJson;
                UgManager instance = UgManager.getInstance();
                UgCellHolder ugCellHolder = new UgCellHolder();
                Data data = getColdStartInfoResponse.coldStartData;
                // coldStartData is required: a response without it throws, reaches the catch, and
                // no holder is handled.
                Intrinsics.checkNotNullExpressionValue(data, "it.coldStartData");
                ugCellHolder.ugData = UgDataConverter.buildUgDataModel(data);
                BookData bookData = getColdStartInfoResponse.bookData;
                // Without bookData the holder's bookCellModel is left unset.
                if (bookData != null) {
                    Intrinsics.checkNotNullExpressionValue(bookData, "bookData");
                    UgBookCellModel buildBookCellModel;
                    // A bookData without a book still gets an empty UgBookCellModel, so the holder
                    // carries a book model with no conversion applied.
                    if (bookData.book == null) {
                        buildBookCellModel = new UgBookCellModel();
                    } else {
                        CellViewData cellViewData = getColdStartInfoResponse.bookData.book;
                        Intrinsics.checkNotNullExpressionValue(cellViewData, "it.bookData.book");
                        String str = getColdStartInfoResponse.message;
                        BookData bookData2 = getColdStartInfoResponse.bookData;
                        buildBookCellModel = UgDataConverter.buildBookCellModel(cellViewData, str, bookData2.reason, getColdStartInfoResponse.logID, bookData2.title, bookData2.opeationType);
                        // books without a cover fall back to the placeholder image
                        for (ItemDataModel itemDataModel : buildBookCellModel.getBookList()) {
                            // Both bookInfo.thumbUrl and the item's own thumbUrl receive the
                            // placeholder, so either field reads the same value afterwards.
                            if (MonitorUtils.isEmptyString(itemDataModel.bookInfo.thumbUrl)) {
                                itemDataModel.bookInfo.thumbUrl = "loading_more_holder";
                                Intrinsics.checkNotNullParameter("loading_more_holder", "<set-?>");
                                itemDataModel.thumbUrl = "loading_more_holder";
                            }
                        }
                    }
                    ugCellHolder.bookCellModel = buildBookCellModel;
                }
                // handleUgMsg sits inside the try, so failures while handling are reported the
                // same way as parse failures.
                instance.handleUgMsg(ugCellHolder);
            } catch (Throwable e) {
                LogUtils2.errorLogAlt("UgMsgManager", "parse or handle ug msg failed, error msg: " + e.getMessage());
                SyncReporter.reportSync(SyncReporter.INSTANCE, SyncType.UG_UNDER_TAKE.name(), "0", String.valueOf(e.getMessage()), null, null, null, 56);
                PushUtils.reportUnreachable("parse or handle ug msg failed, error msg: " + e.getMessage());
            }
        }
        return Unit.INSTANCE;
    }
}
