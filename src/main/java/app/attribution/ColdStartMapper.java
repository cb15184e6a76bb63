/*
 * Maps a GetColdStartInfoResponse into a UgCellHolder as an RxJava Function, shared through the
 * stateless INSTANCE. The holder always gets ugData built from the response's coldStartData. A
 * bookCellModel is set only when bookData is present, and it is an empty UgBookCellModel when that
 * bookData has no book.
 */
package app.attribution;

import app.ug.model.UgCellHolder;
import app.ug.model.UgDataConverter;
import com.fenrivel.novel.feature.coldboot.model.UgBookCellModel;
import com.fenrivel.novel.rpc.model.BookData;
import com.fenrivel.novel.rpc.model.CellViewData;
import com.fenrivel.novel.rpc.model.Data;
import com.fenrivel.novel.rpc.model.GetColdStartInfoResponse;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class ColdStartMapper<T, R> implements Function {
    public static final ColdStartMapper INSTANCE = new ColdStartMapper();

    @Override
    public Object apply(Object obj) {
        GetColdStartInfoResponse getColdStartInfoResponse = (GetColdStartInfoResponse) obj;
        Intrinsics.checkNotNullParameter(getColdStartInfoResponse, "it");
        Intrinsics.checkNotNullParameter(getColdStartInfoResponse, "response");
        UgCellHolder ugCellHolder = new UgCellHolder();
        // coldStartData must be non-null; the check below throws before any conversion if it is
        // missing.
        Data data = getColdStartInfoResponse.coldStartData;
        Intrinsics.checkNotNullExpressionValue(data, "it.coldStartData");
        ugCellHolder.ugData = UgDataConverter.buildUgDataModel(data);
        BookData bookData = getColdStartInfoResponse.bookData;
        if (bookData != null) {
            Intrinsics.checkNotNullExpressionValue(bookData, "bookData");
            UgBookCellModel model;
            // A bookData without a book still yields a default UgBookCellModel rather than leaving
            // bookCellModel null.
            if (bookData.book == null) {
                model = new UgBookCellModel();
            } else {
                CellViewData book = getColdStartInfoResponse.bookData.book;
                Intrinsics.checkNotNullExpressionValue(book, "it.bookData.book");
                // The cell model combines the book cell with the response-level message and logID
                // and with the bookData's reason, title and operation type.
                model = UgDataConverter.buildBookCellModel(book, getColdStartInfoResponse.message, getColdStartInfoResponse.bookData.reason, getColdStartInfoResponse.logID, getColdStartInfoResponse.bookData.title, getColdStartInfoResponse.bookData.opeationType);
            }
            ugCellHolder.bookCellModel = model;
        }
        return ugCellHolder;
    }
}
