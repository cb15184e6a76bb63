/*
 * Loads similar-book recommendations for one SimilarBookModule2 and writes the outcome back into
 * that module's fields. Nothing happens unless both the distribution flavor config and the
 * module's shared config enable the feature. Otherwise it marks the module as loading and loaded,
 * and requests a common plan keyed by the module's book id and genre. It converts the response's
 * first cell into a BookListCell, with the request subscribed on the io scheduler and results
 * observed on the main thread. Success and failure both store flags on the module and then call
 * requestShow with the module's listener.
 */
package app.talvetix.similar;

import app.player.callback.AppUtils;
import app.book.model.ItemDataModel;
import app.talvetix.cell.BookListCell;
import app.image.ScreenUtils;

import com.fenrivel.novel.config.IDistributionFlavorConfig;
import com.fenrivel.novel.rpc.model.ApiBookInfo;
import com.fenrivel.novel.rpc.model.CellViewData;
import com.fenrivel.novel.rpc.model.GetCommonPlanRequest;
import com.fenrivel.novel.rpc.model.GetCommonPlanResponse;
import com.fenrivel.novel.rpc.model.I18nNovelGenre;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoadSimilarBooksTask extends Lambda<Unit> implements Function0<Unit> {
    public final SimilarBookModule2 module;

    public LoadSimilarBooksTask(SimilarBookModule2 module) {
        super(0);
        this.module = module;
    }

    @Override
    public Unit invoke() {
        Objects.requireNonNull(IDistributionFlavorConfig.companionInstance);
        IDistributionFlavorConfig iDistributionFlavorConfig = IDistributionFlavorConfig.Companion.impl;
        // Both switches must be on; when either is off, no request is made and the module's flags
        // keep their previous values.
        if (iDistributionFlavorConfig.isUnlimitedSimilarBookEnable() && SimilarBookModule2.config.getValue().getEnable()) {
            // hasLoaded is set when the request starts rather than when it ends, so while loading
            // is true notifyResult moves past its "did not has load" branch and calls onLoading
            // instead.
            this.module.loading = true;
            final SimilarBookModule2 similarBookModule2 = this.module;
            similarBookModule2.hasLoaded = true;

            GetCommonPlanRequest request = new GetCommonPlanRequest();
            request.planSource = "unlimited_book_similar_recommend";
            request.bookId = similarBookModule2.getBookId();
            request.genre = (I18nNovelGenre) similarBookModule2.genre.getValue();

            Observable observable = AppUtils.getCommonPlan(request).map(new Function<Object, Object>() {
                @Override
                public Object apply(Object response) throws Exception {
                    GetCommonPlanResponse commonPlanResponse = (GetCommonPlanResponse) response;
                    Intrinsics.checkNotNullParameter(commonPlanResponse, "it");
                    ScreenUtils.assertRspDataOk(commonPlanResponse, false, "data");
                    // Only the first cell of the plan is used; any later cells are ignored.
                    List<CellViewData> cells = commonPlanResponse.data.cells;
                    Intrinsics.checkNotNullExpressionValue(cells, "it.data.cells");
                    CellViewData cellViewData = CollectionsKt.getOrNull(cells, 0);
                    if (cellViewData != null) {
                        List<ApiBookInfo> books = cellViewData.books;
                        // isEmpty is set when there is no first cell or it holds fewer than 2
                        // books; a cell with exactly 1 book sets isEmpty yet still gets a
                        // BookListCell built below, and notifyResult's empty branch wins over
                        // showing it.
                        if (books == null || books.isEmpty() || cellViewData.books.size() < 2) {
                            similarBookModule2.isEmpty = true;
                        }
                    } else {
                        similarBookModule2.isEmpty = true;
                    }

                    BookListCell cell = null;
                    if (cellViewData != null) {
                        List<ApiBookInfo> books = cellViewData.books;
                        if (!(books == null || books.isEmpty())) {
                            cell = new BookListCell(cellViewData);
                            String logId = commonPlanResponse.logID;
                            Intrinsics.checkNotNullExpressionValue(logId, "it.logID");
                            // The response's logID becomes the cell's request id, tying shown
                            // books to this particular response.
                            cell.setRequestId(logId);
                            ArrayList<ItemDataModel> bookList = new ArrayList<>();
                            for (ApiBookInfo apiBookInfo : cellViewData.books) {
                                Intrinsics.checkNotNullExpressionValue(apiBookInfo, "book");
                                // Every ItemDataModel references the same cell, keeping
                                // book-to-cell links consistent for the whole list.
                                bookList.add(new ItemDataModel(apiBookInfo, cell));
                            }
                            cell.setBookList(bookList);
                        }
                    }
                    return cell;
                }
            });

            observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    new Consumer<Object>() {
                        @Override
                        public void accept(Object it) {
                            SimilarBookModule2 module = similarBookModule2;
                            // The mapped value is the BookListCell built above, so the cast
                            // matches what the map step returns.
                            module.result = (BookListCell) it;
                            module.loading = false;
                            module.loadFailed = false;
                            // Success and failure both go through requestShow; notifyResult then
                            // chooses the callback from the flags set just above.
                            module.requestShow(module.listener);
                        }
                    },
                    new Consumer<Object>() {
                        @Override
                        public void accept(Object obj) {
                            SimilarBookModule2 module = similarBookModule2;
                            // A result from an earlier load is left in place, but loadFailed makes
                            // notifyResult call onFallback unless one of its earlier checks
                            // applies first.
                            module.loading = false;
                            module.loadFailed = true;
                            module.requestShow(module.listener);
                        }
                    });
        }
        return Unit.INSTANCE;
    }
}
