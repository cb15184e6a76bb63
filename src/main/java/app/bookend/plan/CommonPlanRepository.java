/*
 * Fetches common recommendation plans and keeps their raw cells and log ids in two parallel nested
 * maps, both keyed by book id and then by plan source. fetchCommonPlan sends the request and maps
 * the response to cell holders, writing non-empty results through cacheCells. getCachedCells later
 * rebuilds holders from those maps. A single instance is created lazily through getInstance. The
 * maps are a plain HashMap and LinkedHashMaps with no locking of their own.
 */
package app.bookend.plan;

import app.talvetix.cell.BaseCellModel;
import app.talvetix.cell.CellHolderFactory;
import app.image.ScreenUtils;
import app.monitor.util.MonitorUtils;
import app.player.callback.AppUtils;
import app.settings.ssconfig.AppUtilsKt;

import com.fenrivel.novel.rpc.model.CellViewData;
import com.fenrivel.novel.rpc.model.GetCommonPlanRequest;
import com.fenrivel.novel.rpc.model.GetCommonPlanResponse;
import com.fenrivel.novel.rpc.model.I18nNovelGenre;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Function;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Fetches common recommendation plans and caches their cells and log ids per book and plan source.
 */
public final class CommonPlanRepository {
    public static final CommonPlanRepository EMPTY = null;
    /**
     * Created on the first getInstance call; the SYNCHRONIZED mode makes concurrent first calls
     * share one instance.
     */
    public static final Lazy<CommonPlanRepository> instance =
            AppUtilsKt.lazyWithMode(LazyThreadSafetyMode.SYNCHRONIZED, CommonPlanRepositoryFactory.INSTANCE);
    /**
     * Book id, then plan source, mapped to the raw cells from the last non-empty response; the
     * inner maps keep insertion order.
     */
    public final Map<String, Map<PlanSource, List<CellViewData>>> cellsByBook = new HashMap<>();
    /**
     * Has the same keys as cellsByBook and holds the log id stored alongside those cells.
     */
    public final Map<String, Map<PlanSource, String>> logIdsByBook = new HashMap<>();

    public static final CommonPlanRepository getInstance() {
        return instance.getValue();
    }

    public CommonPlanRepository() {}

    /**
     * Returns null when nothing is cached for the book and source pair. Otherwise it builds fresh
     * holders from the stored cells on every call and passes the stored log id, or null if no log
     * id map exists for the book.
     */
    public final List<BaseCellModel> getCachedCells(String bookId, PlanSource planSource) {
        Map<PlanSource, List<CellViewData>> cellsBySource = cellsByBook.get(bookId);
        List<CellViewData> cells = null;
        if ((cellsBySource != null)) {
            cells = cellsBySource.get(planSource);
        }
        List result;
        if ((cells != null)) {
            CellHolderFactory factory = CellHolderFactory.INSTANCE;
            Map planLogIds = logIdsByBook.get(bookId);
            result = CellHolderFactory.buildCellHoldersWithDefaults(factory, cells,
                    planLogIds != null ? (String) planLogIds.get(planSource) : null, null, 4);
        } else {
            result = null;
        }
        return result;
    }

    /**
     * Returns early on an empty list, so an empty response never overwrites earlier cells.
     * Otherwise it replaces this book and source entry in both maps, creating each per-book map on
     * first use. The list is stored by reference, not copied.
     */
    public final void cacheCells(String bookId, PlanSource planSource, List<? extends CellViewData> list, String logId) {
        if ((MonitorUtils.isEmptyCollection(list))) {
            return;
        }
        Map cellsForBook;
        Map logIdsForBook;
        Map<PlanSource, List<CellViewData>> cellsBySource = cellsByBook.get(bookId);
        cellsForBook = cellsByBook;
        // The first cache write for a book creates its inner map; later writes reuse it.
        if ((cellsBySource == null)) {
            Map newMap = new LinkedHashMap<>();
            cellsForBook.put(bookId, newMap);
            cellsBySource = newMap;
        }
        ((Map) cellsBySource).put(planSource, list);
        logIdsForBook = logIdsByBook;
        Map<PlanSource, String> logIdsBySource = (Map<PlanSource, String>) logIdsForBook.get(bookId);
        if ((logIdsBySource == null)) {
            Map newMap = new LinkedHashMap<>();
            logIdsForBook.put(bookId, newMap);
            logIdsBySource = newMap;
        }
        logIdsBySource.put(planSource, logId);
    }

    /**
     * Builds a request from the three arguments. The returned Single emits the holders built from
     * the response cells, and caches those cells first when the list is non-empty.
     */
    public final Single<List<BaseCellModel>> fetchCommonPlan(String bookId, PlanSource planSource, I18nNovelGenre genre) {
        GetCommonPlanRequest request = new GetCommonPlanRequest();
        // The enum's wire string is sent; for example, CONTINUE_READ sends "continue_read".
        request.planSource = planSource.getValue();
        request.bookId = bookId;
        request.genre = genre;
        Observable observable = AppUtils.getCommonPlan(request)
            .map(new Function<GetCommonPlanResponse, List<BaseCellModel>>() {
                @Override
                public List<BaseCellModel> apply(GetCommonPlanResponse response) throws Exception {
                    Intrinsics.checkNotNullParameter(response, "it");
                    ScreenUtils.assertRspDataOk(response, false, "data");
                    ArrayList result = new ArrayList<>();
                    // An empty cell list still succeeds, with an empty list and no cache write.
                    if (!MonitorUtils.isEmptyCollection(response.data.cells)) {
                        CellHolderFactory factory = CellHolderFactory.INSTANCE;
                        List cellModels = response.data.cells;
                        Intrinsics.checkNotNullExpressionValue(cellModels, "it.data.cells");
                        result.addAll(CellHolderFactory.buildCellHoldersWithDefaults(factory, cellModels, response.logID, null, 4));
                        CommonPlanRepository repo = CommonPlanRepository.this;
                        String bookIdVal = bookId;
                        PlanSource sourceVal = planSource;
                        List cells = response.data.cells;
                        Intrinsics.checkNotNullExpressionValue(cells, "it.data.cells");
                        String logId = response.logID;
                        // A null logID makes this check throw, so the stream errors even though
                        // holders were already built. Nothing is cached in that case.
                        Intrinsics.checkNotNullExpressionValue(logId, "it.logID");
                        repo.cacheCells(bookIdVal, sourceVal, cells, logId);
                    }
                    return result;
                }
            });
        // Single.fromObservable signals NoSuchElementException if the observable completes without
        // an item, and IllegalArgumentException if it emits more than one item.
        Single result = Single.fromObservable(observable);
        Intrinsics.checkNotNullExpressionValue(result, "fromObservable(observable)");
        return result;
    }

    /**
     * The creation function handed to the lazy holder; its invoke builds the instance that
     * getInstance returns.
     */
    public static final class CommonPlanRepositoryFactory extends Lambda implements Function0 {
        public static final CommonPlanRepositoryFactory INSTANCE = new CommonPlanRepositoryFactory();

        @Override
        public Object invoke() {
            return new CommonPlanRepository();
        }

        public CommonPlanRepositoryFactory() {
            // An arity of 0 matches Function0's no-argument invoke.
            super(0);
        }
    }
}
