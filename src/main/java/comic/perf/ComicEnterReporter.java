/*
 * Reports how long it took to open a comic, triggered by the first page-loaded event it receives.
 * The reporter listens on the reader's raw data observable and unregisters itself on that first
 * event, so it runs at most once per registration. If the page is an EncryptImagePageData and the
 * shared ComicPerfState still holds a positive enterTime and a client, it does three things. It
 * builds a category map from reader settings and remote config, builds a metric map from the
 * positive timing stamps in the state, and reports "comic_enter_duration" measured from enterTime.
 * It then stops the "comic_enter_perform" scene and sets enterTime to -1.
 */
package comic.perf;

import app.comic.ComicReader;
import app.comic.callback.EventListener;
import app.comic.event.PageData;
import app.comic.event.PageLoadedArgs;
import app.comic.listener.ReaderSettings;
import app.comic.model.ComicUtilsKt;
import app.comic.model.EncryptImagePageData;
import app.config.model.AndroidCacheConfig;
import app.config.model.ContinueReadConfig;
import app.config4.SwitchConfig;
import app.settings.ssconfig.SsConfigManager;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class ComicEnterReporter implements EventListener<PageLoadedArgs> {
    public final ComicReader client;
    public final ComicPerfState state;

    public ComicEnterReporter(ComicReader client, ComicPerfState state) {
        this.client = client;
        this.state = state;
    }

    @Override
    public void onEvent(PageLoadedArgs args) {
        // Unregistering comes before any check, so if the first event's page is not an
        // EncryptImagePageData nothing is reported, and no later page can trigger the report.
        this.client.rawDataObservable.unregister(this);
        PageData pageData = args.currentPageData;
        EncryptImagePageData encryptImagePageData = null;
        if (pageData instanceof EncryptImagePageData) {
            encryptImagePageData = (EncryptImagePageData) pageData;
        }
        if (encryptImagePageData != null) {
            ComicPerfState enterState = this.state;
            // A non-positive enterTime means the entry was already reported (it is set to -1
            // below) or was never started.
            if (enterState.enterTime > 0 && enterState.client != null) {
                ComicReader stateClient = enterState.client;
                ReaderSettings settings;
                Object pageTurnMode;
                // Falls back to an empty string when the client, its comicConfig or the page turn
                // mode is null, so the pageMode category value is never null.
                if (stateClient == null || (settings = stateClient.comicConfig) == null || (pageTurnMode = settings.getPageTurnMode()) == null) {
                    pageTurnMode = "";
                }
                // Category values come from several sources: the state's two cache flags, the
                // page's imageUrl under resource_type, a fixed detail_preload_size of 5, and three
                // remote config keys read with the default objects passed in. The
                // "comic_preload_36516" config is fetched three separate times, once per field
                // read from it.
                Map category = MapsKt.mapOf(new Pair<>("full_cache", enterState.fullCacheEnabled), new Pair<>("catalog_cache", enterState.catalogCacheEnabled), new Pair<>("pageMode", pageTurnMode), new Pair<>("perform_switch", SsConfigManager.getValue("comic_cpu_monitor_switch", new SwitchConfig()).isEnabled()), new Pair<>("380_enable_preload_task", SsConfigManager.getValue("comic_bitmap_v380", new AndroidCacheConfig(0, 0, 0, false, false, 31)).isEnablePreloadTask()), new Pair<>("detail_preload_size", Integer.valueOf(5)), new Pair<>("resource_type", encryptImagePageData.imageUrl), new Pair<>("365_preload_size", SsConfigManager.getValue("comic_preload_36516", new ContinueReadConfig(false, 0, 0, 7)).getPreloadPicSize()), new Pair<>("365_preload_continue_enable", SsConfigManager.getValue("comic_preload_36516", new ContinueReadConfig(false, 0, 0, 7)).getEnable()), new Pair<>("365_preload_history_size", SsConfigManager.getValue("comic_preload_36516", new ContinueReadConfig(false, 0, 0, 7)).getHistoryBookSize()), new Pair<>("close_preload_dispose", Boolean.FALSE), new Pair<>("module_name", this.state.moduleName));
                // LinkedHashMap keeps the metric keys in the order they are put below.
                Map map = new LinkedHashMap();
                ComicPerfState timings = this.state;
                long syncTime = timings.syncTime;
                // Every timestamp starts at -1 in ComicPerfState, so only stages that recorded a
                // positive time are sent; for example syncTime -1 is left out while startLoadTime
                // 1200 is sent as startLoadTime=1200.
                if (syncTime > 0) {
                    map.put("sync_time", Long.valueOf(syncTime));
                }
                long parseSyncStart = timings.parseSyncStartTime;
                if (parseSyncStart > 0) {
                    map.put("parseComicSyncStart", Long.valueOf(parseSyncStart));
                }
                long parseSyncEnd = timings.parseSyncEndTime;
                if (parseSyncEnd > 0) {
                    map.put("parseComicSyncEnd", Long.valueOf(parseSyncEnd));
                }
                long viewInitEnd = timings.viewInitEndTime;
                if (viewInitEnd > 0) {
                    map.put("comicViewInitEnd", Long.valueOf(viewInitEnd));
                }
                long prepareComicEnd = timings.prepareComicEndTime;
                if (prepareComicEnd > 0) {
                    map.put("prepareComicEndTime", Long.valueOf(prepareComicEnd));
                }
                long prepareCatalogEnd = timings.prepareCatalogEndTime;
                if (prepareCatalogEnd > 0) {
                    map.put("prepareCatalogEndTime", Long.valueOf(prepareCatalogEnd));
                }
                long prepareProgressEnd = timings.prepareProgressEndTime;
                if (prepareProgressEnd > 0) {
                    map.put("prepareProgressEndTime", Long.valueOf(prepareProgressEnd));
                }
                long startLoad = timings.startLoadTime;
                if (startLoad > 0) {
                    map.put("startLoadTime", Long.valueOf(startLoad));
                }
                long loadingTaskStart = timings.loadingTaskStartTime;
                if (loadingTaskStart > 0) {
                    map.put("loadingTaskStartTime", Long.valueOf(loadingTaskStart));
                }
                long taskResultStart = timings.taskResultStartTime;
                if (taskResultStart > 0) {
                    map.put("taskResultStartTime", Long.valueOf(taskResultStart));
                }
                long taskResultEnd = timings.taskResultEndTime;
                if (taskResultEnd > 0) {
                    map.put("taskResultEndTime", Long.valueOf(taskResultEnd));
                }
                long bindDataStart = timings.bindDataStartTime;
                if (bindDataStart > 0) {
                    map.put("bindDataStartTime", Long.valueOf(bindDataStart));
                }
                // bindDataEndTime is added only when the start time is positive and the end has
                // been recorded.
                if (timings.bindDataStartTime > 0 && timings.bindDataEndTime > 0) {
                    map.put("bindDataEndTime", Long.valueOf(timings.bindDataEndTime));
                }
                // The duration runs from state.enterTime, and bookId goes in the extra map. Under
                // Kotlin's default-argument convention, the trailing mask 8 makes the fourth
                // argument, passed here as null, take its default.
                ComicUtilsKt.reportDuration$default("comic_enter_duration", 0, (this.state.enterTime), null, map, category, MapsKt.mapOf(new Pair[]{new Pair<>("bookId", this.state.bookId)}), 8);
                ComicReader comicReader = this.state.client;
                if (comicReader != null) {
                    ComicPerformanceMonitor.INSTANCE.stopScene("comic_enter_perform", comicReader);
                }
                // enterState is the same object as this.state, so writing -1 makes the enterTime
                // check above fail on any later call.
                enterState.enterTime = -1;
            }
        }
    }
}
