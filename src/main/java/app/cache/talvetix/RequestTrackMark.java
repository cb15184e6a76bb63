/*
 * Records one tab-data request for quality reporting: its timing, error, place in a chain of
 * requests and the page state it produced. A caller sets the quality report once and marks the
 * start. When a result arrives, it fills page state through applyTabInfo and updateCells, or
 * records an error, which also measures durations. reportTrack turns these fields into category
 * and metric maps, lets subclasses add to them through fillReport, then copies them into the
 * report. refreshTab and switchScene set the tab scene and send the report. The parent link gives
 * each request its index, the gap since the parent's page arrived, and its parallel flag.
 */
package app.cache.talvetix;

import app.lib.common.util.NetworkUtils;
import app.channel.ChannelChecker;
import app.lib.monitor.report.ErrorReporter;
import app.lib.net.client.core.request.impl.error.CronetIOException;
import app.rpc.RpcException;
import analytics.event.Params;
import app.exception.ErrorCodeException;
import app.report2.ReportManager;
import app.image.LogUtils2;
import app.talvetix.cell.BaseCellModel;
import app.reader.report.scene.SceneEventReport;
import app.settings.ssconfig.AppUtilsKt;
import app.text.builder.helper.AppUtils;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.pages.talvetix.MallViewModel;
import com.fenrivel.novel.rpc.model.BookTabInfo;
import com.fenrivel.novel.rpc.model.LoadMoreType;
import com.fenrivel.novel.rpc.model.TabScene;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public class RequestTrackMark {
    public SceneEventReport quality;
    /**
     * Inherited from the parent at construction and set to true by loadNextPage.
     */
    public boolean isParallel;
    public boolean isPreload;
    public boolean isFromCache;
    public Integer errCode;
    public String errMsg;
    public Throwable error;
    /**
     * Durations and start times use -1 for not measured, and reports skip any value of zero or
     * less.
     */
    public long preloadRequestTime;
    public long requestStartTime;
    public long requestTime;

    public final String tabName;

    public final Long lastPreloadTime;

    public final Long preloadTime;

    /**
     * Created empty on first read; refreshTab sends a failure event only if something has put
     * values into it.
     */
    public final Lazy argsLazy;
    public long lastRequestInterval;
    /**
     * 1 for a request without a parent, otherwise one more than the parent's.
     */
    public int requestIndex;
    public final RequestTrackMark parent;

    public boolean isReady;

    /**
     * Null until a caller sets it, and most updates here do nothing while it is null.
     */
    public TalveTixPageState pageData;

    public RequestTrackMark() {
        this(null, null, null, null, null, 31);
    }

    public RequestTrackMark(String tabName, Long lastPreloadTime, Long preloadTime, Boolean bool, RequestTrackMark parent) {
        this.tabName = tabName;
        this.lastPreloadTime = lastPreloadTime;
        this.preloadTime = preloadTime;
        this.parent = parent;
        this.requestIndex = 1;
        this.lastRequestInterval = -1;
        this.preloadRequestTime = -1;
        this.argsLazy = AppUtilsKt.lazyUnsafe(ArgsFactory.INSTANCE);
        RequestTrackMark requestTrackMark2 = this.parent;
        if (requestTrackMark2 != null) {
            // A parent with index 2 gives this request index 3.
            this.requestIndex = requestTrackMark2.requestIndex + 1;
            TalveTixPageState talveTixPageState = this.parent.pageData;
            // Measured only when the parent's page has a start time, which updateCells sets; a
            // parent page that arrived at 10000 and a request built at 10750 give an interval of
            // 750.
            if (talveTixPageState != null && talveTixPageState.startTime > 0) {
                this.lastRequestInterval = System.currentTimeMillis() - this.parent.pageData.startTime;
            }
        }
        this.requestStartTime = -1L;
        this.requestTime = -1L;
        RequestTrackMark requestTrackMark3 = this.parent;
        boolean parentParallel = false;
        if (requestTrackMark3 != null ? requestTrackMark3.isParallel : false) {
            parentParallel = true;
        }
        // A request is parallel from the start when its parent was.
        this.isParallel = parentParallel;
    }

    public static void updateData$default(RequestTrackMark requestTrackMark, List cells, Boolean hasMore, int mask, Object marker) {
        // Only the cells are passed on, with no hasMore, so the page keeps its current hasMore
        // flag.
        requestTrackMark.updateCells(cells, null);
    }

    public final void updateDurations() {
        // Time since markRequestStart; without a recorded start (-1), neither duration changes,
        // and preload requests also keep it as preloadRequestTime.
        long currentTimeMillis = System.currentTimeMillis() - this.requestStartTime;
        if (this.isPreload && this.requestStartTime > 0) {
            this.preloadRequestTime = currentTimeMillis;
        }
        if (this.requestStartTime > 0) {
            this.requestTime = currentTimeMillis;
        }
    }

    /**
     * A Cronet error, whether thrown directly or as the cause, becomes "CronetIOException
     * errorCode|internalErrorCode", so codes 11 and 3 give "CronetIOException 11|3". Other errors
     * give their message, and a null error or message gives "unknown error".
     */
    public final String buildErrorMessage(Throwable th) {
        if (th instanceof CronetIOException) {
            StringBuilder newBuilderWithText = AppUtils.newBuilderWithText("CronetIOException ");
            CronetIOException cronetException = (CronetIOException) th;
            newBuilderWithText.append(cronetException.errorCode);
            newBuilderWithText.append('|');
            newBuilderWithText.append(cronetException.internalErrorCode);
            return newBuilderWithText.toString();
        } else if ((th != null ? th.getCause() : null) instanceof CronetIOException) {
            StringBuilder newBuilderWithText2 = AppUtils.newBuilderWithText("CronetIOException ");
            Throwable cause = th.getCause();
            CronetIOException causeException = null;
            if (cause instanceof CronetIOException) {
                causeException = (CronetIOException) cause;
            }
            newBuilderWithText2.append(causeException != null ? Integer.valueOf(causeException.errorCode) : null);
            newBuilderWithText2.append('|');
            newBuilderWithText2.append(causeException != null ? Integer.valueOf(causeException.internalErrorCode) : null);
            return newBuilderWithText2.toString();
        } else if (th != null) {
            String message = th.getMessage();
            return message == null ? "unknown error" : message;
        } else {
            return "unknown error";
        }
    }

    /**
     * Chained marks override this to take the start time from their parent.
     */
    public long getRequestStartTime() {
        return this.requestStartTime;
    }

    /**
     * Disk-backed quality reports override this to refuse paging.
     */
    public boolean canLoadMore() {
        return true;
    }

    /**
     * Does nothing without page state; a null planId or loadMoreType keeps the previous value.
     */
    public final void applyTabInfo(BookTabInfo bookTabInfo) {
        TalveTixPageState talveTixPageState = this.pageData;
        if (talveTixPageState != null) {
            talveTixPageState.logId = bookTabInfo.sessionId;
            talveTixPageState.hasMore = bookTabInfo.hasMore;
            // The server's next offset is kept as lastSavedTime.
            talveTixPageState.lastSavedTime = bookTabInfo.nextOffset;
            String planId = bookTabInfo.planId;
            if (planId != null) {
                talveTixPageState.sessionId = planId;
            }
            LoadMoreType loadMoreType = bookTabInfo.loadMoreType;
            if (loadMoreType != null) {
                talveTixPageState.loadMoreType = loadMoreType;
                // A checkpoint is built only for PreLoadParallel with room left and a positive
                // gap; a max of 100, a next of 20 and a gap of 20 build one, while a max of 20
                // does not.
                if (loadMoreType == LoadMoreType.PreLoadParallel) {
                    long maxOffset = bookTabInfo.maxOffset;
                    long nextOffset = bookTabInfo.nextOffset;
                    if (maxOffset > nextOffset) {
                        long offsetGap = bookTabInfo.offsetGap;
                        if (offsetGap > 0) {
                            talveTixPageState.checkpoint = new TalveTixPageState.Checkpoint(maxOffset, offsetGap, nextOffset, bookTabInfo.sessionId);
                        }
                    }
                }
            }
        }
    }

    /**
     * cells must be non-null when page state exists, and a null hasMore keeps the previous flag.
     */
    public final void updateCells(List<? extends BaseCellModel> cells, Boolean hasMore) {
        TalveTixPageState talveTixPageState = this.pageData;
        if (talveTixPageState != null) {
            talveTixPageState.cells = cells;
            // pageNumber holds the cell count.
            talveTixPageState.pageNumber = cells.size();
            // A child request built later measures its interval from this time.
            talveTixPageState.startTime = System.currentTimeMillis();
            if (hasMore != null) {
                talveTixPageState.hasMore = hasMore.booleanValue();
            }
        }
    }

    public final void recordError(Throwable th) {
        this.error = th;
        updateDurations();
        // Error codes and messages are kept only for preloads; the error itself and the durations
        // are kept for every request.
        if (this.isPreload) {
            // With no network a fixed code is used whatever the error; otherwise the exception's
            // own code for ErrorCodeException or RpcException, and a second fixed code for
            // anything else.
            this.errCode = !NetworkUtils.isNetworkAvailable(BaseApplication.getAppContext()) ? 19671003 : th instanceof ErrorCodeException ? ((ErrorCodeException) th).code : th instanceof RpcException ? ((RpcException) th).code : 19671001;
            this.errMsg = buildErrorMessage(th);
        }
    }

    /**
     * Must run before recordError or updateDurations, or no durations are measured.
     */
    public final void markRequestStart() {
        this.requestStartTime = System.currentTimeMillis();
    }

    /**
     * Hook for subclasses to add entries to the maps before they are copied into the report; does
     * nothing here.
     */
    public void fillReport(SceneEventReport quality, Map<String, Object> category, Map<String, Object> metrics) {
    }

    public final void reportTrack(SceneEventReport quality) {
        Map<String, Object> category = new LinkedHashMap<>();
        String tabSceneName = null;
        TalveTixPageState talveTixPageState = this.pageData;
        boolean hasErrorMessage = true;
        if (talveTixPageState != null) {
            TabScene tabScene = talveTixPageState.tabScene;
            if (tabScene != null) {
                switch (tabScene) {
                    case Comic:
                        tabSceneName = "comic";
                        break;
                    case ShortPlay:
                        tabSceneName = "drama";
                        break;
                    case Novel:
                        tabSceneName = "novel";
                        break;
                    default:
                        break;
                }
            }
            // With page state, tab_scene is put even when null, which happens for a missing scene
            // or one without a name here.
            category.put("tab_scene", tabSceneName);
            category.put("cell_size", Integer.valueOf(talveTixPageState.pageNumber));
            category.put("has_more", Boolean.valueOf(talveTixPageState.hasMore));
        }
        category.put("request_index", Integer.valueOf(this.requestIndex));
        Integer errorCode = this.errCode;
        if (errorCode != null) {
            category.put("preload_err_code", Integer.valueOf(errorCode.intValue()));
        }
        String preloadErrMsg = this.errMsg;
        if (preloadErrMsg != null) {
            // An empty preload message is left out.
            if ((preloadErrMsg.length() > 0) && preloadErrMsg != null) {
                category.put("preload_err_msg", preloadErrMsg);
            }
        }
        // A null error yields "unknown error", which is non-empty, so err_msg is then sent with
        // that text; it is dropped only for an empty exception message.
        String errorMessage = buildErrorMessage(this.error);
        if (errorMessage.length() <= 0) {
            hasErrorMessage = false;
        }
        String nonEmptyErrorMessage = hasErrorMessage ? errorMessage : null;
        if (nonEmptyErrorMessage != null) {
            category.put("err_msg", nonEmptyErrorMessage);
        }
        Map<String, Object> metrics = new LinkedHashMap<>();
        long interval = this.lastRequestInterval;
        // Values of zero or less, including the -1 used for unset, are left out.
        if (interval > 0) {
            metrics.put("last_request_interval", Long.valueOf(interval));
        }
        long preloadDuration = this.preloadRequestTime;
        if (preloadDuration > 0) {
            metrics.put("preload_request_time", Long.valueOf(preloadDuration));
        }
        long requestDuration = this.requestTime;
        if (requestDuration > 0) {
            metrics.put("request_time", Long.valueOf(requestDuration));
        }
        // Subclass entries go in before the copy, so they replace same-named keys set above.
        fillReport(quality, category, metrics);
        quality.metricsExtras.putAll(metrics);
        quality.putAllCategoryExtras(category);
    }

    public final void refreshTab(TabScene tabScene) {
        TalveTixPageState talveTixPageState = this.pageData;
        if (talveTixPageState != null) {
            talveTixPageState.tabScene = tabScene;
        }
        SceneEventReport sceneEventReport = this.quality;
        // The report is sent only once a quality report has been set.
        if (sceneEventReport != null) {
            reportTrack(sceneEventReport);
            SceneEventReport.reportResultOrDefault(sceneEventReport, null, 1, null);
        }
        Params params = (Params) this.argsLazy.getValue();
        Map<String, Object> values = params.values;
        boolean isEmpty = true;
        // The lazy read creates empty Params if none exist yet, so the failure event goes out only
        // when values were put in beforehand.
        if (!(values == null || values.isEmpty())) {
            isEmpty = false;
        }
        if (!isEmpty) {
            String errorReason = buildErrorMessage(this.error);
            // The tab name is always "discover", and error_reason goes in only if non-empty.
            params.put("tab_name", "discover");
            params.putNonEmpty("error_reason", errorReason);
            ReportManager.reportEvent("tab_refresh_fail", params);
        }
    }

    /**
     * Does nothing when paging is refused, which is the case for disk-backed reports.
     */
    public final void loadNextPage(MallViewModel mallViewModel) {
        boolean hasMore;
        if (canLoadMore()) {
            LogUtils2.debugLogAlt("MallViewModel", "triggerToLoadNextPage: ");
            // Set before the hasMore check, so this request and any request built with it as
            // parent count as parallel even when no next page is fetched.
            this.isParallel = true;
            TalveTixPageState talveTixPageState = this.pageData;
            if (talveTixPageState != null) {
                hasMore = talveTixPageState.hasMore;
            } else {
                hasMore = false;
            }
            if (hasMore) {
                // The next page is asked for in the Novel scene only.
                MallViewModel.loadFirstPageMore$default(mallViewModel, TabScene.Novel, this, null, 4);
            }
        }
    }

    public final void switchScene(TabScene tabScene) {
        TalveTixPageState talveTixPageState = this.pageData;
        if (talveTixPageState != null) {
            talveTixPageState.tabScene = tabScene;
        }
        SceneEventReport sceneEventReport = this.quality;
        if (sceneEventReport != null) {
            reportTrack(sceneEventReport);
            // The scene switch sends the report with result 0 and no failure event.
            sceneEventReport.reportResult(0);
        }
    }

    public final void setQuality(SceneEventReport quality) {
        try {
            // A null or identical report is ignored.
            if (quality == null) {
                return;
            }
            if (Intrinsics.areEqual(this.quality, quality)) {
                return;
            }
            if (this.quality != null) {
                String message = "quality has set";
                if (ChannelChecker.isDebugBuild(BaseApplication.getAppContext())) {
                    // Replacing a report already set throws in debug builds; in other builds it
                    // reports a message and then replaces it.
                    throw new IllegalAccessException(message);
                }
                ErrorReporter.reportMessage("quality has set");
            }
            this.quality = quality;
        } catch (Throwable thrown) {
            // The checked exception from the debug check passes through here unchanged.
            throw sneakyThrow(thrown);
        }
    }

    public RequestTrackMark(String tabName, Long lastPreloadTime, Long preloadTime, Boolean bool, RequestTrackMark parent, int mask) {
        this(null, null, null, (mask & 8) != 0 ? Boolean.FALSE : null, null);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked, so the throwable leaves as it is, and the return type lets
        // callers write throw before the call.
        throw (T) thrown;
    }
}
