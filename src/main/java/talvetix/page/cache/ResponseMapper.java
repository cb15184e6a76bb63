/*
 * Success-path map step for the tab request. It checks the response, stores page state and timings
 * on the RequestTrackMark and reports success to the tracer. When the request had no specific
 * scene, it also saves the server's tab list to TabSceneStore. It then picks one BookTabInfo,
 * builds its cells into models stamped with request and session ids, starts an asynchronous disk
 * write of the raw cells, and returns the chosen scene with the models. Any exception thrown here
 * is turned by ErrorHandler in mapResponse into an empty result.
 */
package talvetix.page.cache;

import android.os.SystemClock;

import app.talvetix.cell.BaseCellModel;
import app.talvetix.cell.CellHolderFactory;
import app.talvetix.cell.PageArgs;
import app.talvetix.cell.PageType;
import app.talvetix.tabscene.TabItem;
import app.talvetix.tabscene.TabSceneStore;
import app.cache.talvetix.TalveTixPageState;
import app.cache.talvetix.RequestTrackMark;
import app.image.ScreenUtils;
import app.launch.LaunchTimer;
import app.monitor.error.TalveTixException;
import app.picture.PictureLoaderConfig;
import app.player.callback.AppUtils;
import app.settings.ssconfig.AppUtilsKt;
import app.trace.scene.NetworkQualityTracer;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.rpc.model.BookTabData;
import com.fenrivel.novel.rpc.model.BookTabInfo;
import com.fenrivel.novel.rpc.model.CellViewData;
import com.fenrivel.novel.rpc.model.GetTalveTixHomePageResponse;
import com.fenrivel.novel.rpc.model.LoadMoreType;
import com.fenrivel.novel.rpc.model.TabScene;

import ebooks.reader.mytopia.R;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Function;

import kotlin.Pair;

public final class ResponseMapper<T, R> implements Function {
    public final RequestTrackMark trackMark;
    public final NetworkQualityTracer tracer;
    public final long offset;
    public final TabScene tabScene;
    public final long tabType;

    @Override
    public Object apply(Object o1) throws Exception {
        GetTalveTixHomePageResponse response = (GetTalveTixHomePageResponse) o1;
        // If this check throws, nothing below runs and trackMark keeps its previous pageData.
        ScreenUtils.assertRspDataOk(response, false, "data");
        RequestTrackMark mark = this.trackMark;
        String logID = response.logID;
        LoadMoreType type = response.loadMoreNow ? LoadMoreType.PreLoad : LoadMoreType.LazyLoad;
        mark.pageData = new TalveTixPageState(logID, null, false, null, type, 14);
        mark.updateDurations();
        NetworkQualityTracer.reportResult(this.tracer, true, null, 0, 6);
        ArrayList result = new ArrayList<>();
        BookTabData data = response.data;
        String sessionId = null;
        BookTabInfo tabInfo = null;
        // A null data or tab list leaves tabInfo null, so the result stays empty and the exception
        // near the end is thrown.
        if (data != null) {
            List<BookTabInfo> bookTabInfos = data.bookTabInfos;
            if (bookTabInfos != null) {
                TabScene requestScene = this.tabScene;
                long requestTabType = this.tabType;
                // Only a request with scene Unkown rewrites the stored tab list; a request for a
                // specific scene leaves TabSceneStore untouched.
                if (requestScene == TabScene.Unkown) {
                    // remember the tab list returned by the server
                    TabSceneStore writableStore = TabSceneStore.getInstance();
                    // In effect this needs at least two tabs; a response with zero or one tab
                    // stores a single createDefaultTab() entry instead of what the server sent.
                    if (!bookTabInfos.isEmpty() && bookTabInfos.size() >= 2) {
                        ArrayList<TabItem> list = new ArrayList<>();
                        for (BookTabInfo it : bookTabInfos) {
                            TabScene itemScene = it.tabScene;
                            // Tabs with a null scene are left out of the store but can still be
                            // picked by the selection loop below.
                            if (itemScene != null) {
                                list.add(new TabItem(itemScene, it.tabTitle, it.englishName));
                            }
                            if (it.tabScene == TabScene.Comic) {
                                String tabTitle = it.tabTitle;
                                String comicTitle;
                                // An empty or null Comic title falls back to the common_comics
                                // string; with several Comic tabs the last one wins.
                                if (tabTitle != null && tabTitle.length() != 0) {
                                    comicTitle = it.tabTitle;
                                } else {
                                    comicTitle = BaseApplication.getContext().getString(ebooks.reader.mytopia.R.string.common_comics);
                                }
                                PictureLoaderConfig.cacheKey = comicTitle;
                            }
                        }
                        writableStore.saveTabs(list);
                    } else {
                        writableStore.saveTabs(AppUtilsKt.singletonListOf(writableStore.createDefaultTab()));
                    }
                }
                // pick the tab that matches the requested type, scene and the server's selected scene
                for (BookTabInfo it : bookTabInfos) {
                    BookTabData currentData = response.data;
                    TabScene selectTabScene = currentData != null ? currentData.selectTabScene : null;
                    // First match wins; Unkown as the request scene, or a null selectTabScene,
                    // drops that condition. Example: request Unkown with tab type 0 and
                    // selectTabScene Comic picks the first tab of type 0 whose scene is Comic; if
                    // none matches, tabInfo stays null.
                    if (it.tabType == requestTabType
                            && (requestScene == TabScene.Unkown || requestScene == it.tabScene)
                            && (selectTabScene == null || selectTabScene == it.tabScene)) {
                        tabInfo = it;
                        sessionId = it.sessionId;
                        break;
                    }
                }
            }
        }
        TabScene infoScene = tabInfo != null ? tabInfo.tabScene : null;
        // Cells are built with Novel when no tab was chosen or its scene is null, while the
        // returned pair falls back to Unkown instead.
        TabScene cellScene = infoScene == null ? TabScene.Novel : infoScene;
        if (tabInfo != null) {
            mark.applyTabInfo(tabInfo);
        }
        CellHolderFactory factory = CellHolderFactory.INSTANCE;
        String responseLogId = response.logID;
        PageArgs args = new PageArgs(PageType.TALVETIX, null, 2);
        args.withTabScene(cellScene);
        ArrayList<BaseCellModel> cellModels = new ArrayList<>();
        if (tabInfo != null) {
            List<CellViewData> cells = tabInfo.cells;
            if (cells != null) {
                cellModels.addAll(factory.buildCellHolders(cells, responseLogId, args));
            }
        }
        for (BaseCellModel model : cellModels) {
            // A null logID is stamped as an empty string; sessionId below is passed on as is and
            // may be null.
            model.setRequestId(responseLogId == null ? "" : responseLogId);
        }
        for (BaseCellModel model : cellModels) {
            model.setSessionId(sessionId);
        }
        result.addAll(cellModels);
        // Reached when no tab was chosen or its cells build to nothing; throwing here makes
        // onErrorReturn emit the requested scene with an empty list.
        if (AppUtils.isNullOrEmpty(result)) {
            throw new TalveTixException(100000005, "request success but parse empty data", response.logID, null, null, 24);
        }
        List cellList = tabInfo != null ? tabInfo.cells : null;
        // offset comes from the request; 0 or below marks the first page for the disk writer, so a
        // preload offset of 20 is written as a later page.
        boolean isFirstPage = this.offset <= 0L;
        String logId = response.logID;
        DiskCacheWriter writer = new DiskCacheWriter<>(isFirstPage, cellScene, cellList, logId, tabInfo);
        // Subscribed without an observer on the IO scheduler, so the write does not delay this
        // emission and its outcome is not seen here.
        new io.reactivex.internal.operators.single.SingleCreate<>(writer).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe();
        // Stores the first response time only while launch timing is not yet recorded and this
        // slot is still zero.
        if (!LaunchTimer.recorded && LaunchTimer.responseMs == 0L) {
            LaunchTimer.responseMs = SystemClock.elapsedRealtime();
        }
        TabScene resultScene = tabInfo != null ? tabInfo.tabScene : null;
        return new Pair<>(resultScene == null ? TabScene.Unkown : resultScene, result);
    }

    public ResponseMapper(RequestTrackMark trackMark, NetworkQualityTracer tracer, long offset, TabScene tabScene, long tabType) {
        this.trackMark = trackMark;
        this.tracer = tracer;
        this.offset = offset;
        this.tabScene = tabScene;
        this.tabType = tabType;
    }
}
