/*
 * Fetches recommended-book data and decides when to splice it in as an extra page after the last
 * page of a comic chapter. Page changes drive the flow. With no recommendation cached,
 * onStateChanged calls requestRecommendData, whose response fills cachedConfig (the show rules)
 * and cachedRecommend (the cells). With one cached, reaching a chapter's last page runs the show
 * checks and inserts an EncryptedChapterData page into both the chapter's page list and the
 * recycler adapter. onCatalogReady counts chapters toward the show interval kept in the persisted
 * config from configHolder. A failed or too-small response sets notRequestInReader, which stops
 * all further requests.
 */
package app.comic.chapterend;

import android.util.LruCache;

import app.comic.ComicReader;
import app.comic.event.ChapterChangedArgs;
import app.comic.event.ChapterContent;
import app.comic.event.PageChangedArgs;
import app.comic.event.PageData;
import app.comic.frame.ComicClientHolder;
import app.comic.loader.ComicDataHolder;
import app.comic.model.EncryptedChapterData;
import app.comic.page.loader.ComicPageUtilsKt;
import app.config.model.IntRangeConfig;
import app.bookend.plan.CommonPlanRepository;
import app.bookend.plan.PlanSource;
import app.talvetix.cell.BaseCellModel;
import app.talvetix.cell.BookListCell;
import app.talvetix.cell.CellHolderFactory;
import app.debug.DebugSettings;
import app.image.JsonUtils;
import app.image.LogUtils2;
import app.image.ScreenUtils;
import app.player.callback.AppUtils;
import app.settings.ssconfig.AppUtilsKt;
import app.settings.ssconfig.SsConfigManager;

import com.belnevio.comic.lib.model.ComicCatalog;
import com.belnevio.comic.lib.recycler.ComicRecyclerView;
import com.google.gson.Gson;
import com.fenrivel.novel.rpc.model.ApiBookInfo;
import com.fenrivel.novel.rpc.model.BookTabInfo;
import com.fenrivel.novel.rpc.model.CellViewData;
import com.fenrivel.novel.rpc.model.ChapterRecommendConf;
import com.fenrivel.novel.rpc.model.GetCommonPlanRequest;
import com.fenrivel.novel.rpc.model.GetCommonPlanResponse;
import com.fenrivel.novel.rpc.model.I18nNovelGenre;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public final class ComicChapterEndHelper extends ComicClientHolder {

    public static final ComicChapterEndHelper Companion = null;

    /**
     * Returns the one persisted config built by configHolder. The interval counter and the click
     * and show-time records all live on this object, so every caller reads and changes the same
     * state.
     */
    public static ComicChapterEndRecommendConfig getCachedConfig() {
        return configHolder.getValue();
    }

    /**
     * Built on first access. It reads the JSON stored under key_chapter_end_config_comic, using an
     * empty string when the key is absent, and parses it. When parsing yields null, a fresh
     * default config is used instead, so getCachedConfig never returns null.
     */
    public static final Lazy<ComicChapterEndRecommendConfig> configHolder = AppUtilsKt.lazyUnsafe(() -> {
        String json = ComicChapterEndRecommendConfig.prefs.getString("key_chapter_end_config_comic", "");
        LogUtils2.infoLogAlt("ComicChapterEndRecommend", "json = " + json);
        ComicChapterEndRecommendConfig config = (ComicChapterEndRecommendConfig) JsonUtils.fromJson(json, ComicChapterEndRecommendConfig.class);
        if (config == null) {
            config = new ComicChapterEndRecommendConfig();
        }
        return config;
    });

    /**
     * Channel id of the last inserted recommendation cell. When set, it is sent with the next
     * request as lastChannelId.
     */
    public Long lastChannelId;
    /**
     * Set to true after a failed request or a response with fewer than three books. Nothing in
     * this class sets it back to false, so from then on both requestRecommendData and
     * onStateChanged stop requesting.
     */
    public boolean notRequestInReader;
    /**
     * Read once, on first access, from the comic_chapter_end_v405 setting, falling back to the
     * given IntRangeConfig when none is stored. Only its enable flag is kept. Together with
     * isAbEnabled it picks the request scene and which show rules apply.
     */
    public final Lazy v405EnabledHolder = AppUtilsKt.lazyUnsafe(() -> {
        Object value = SsConfigManager.getValue("comic_chapter_end_v405", new IntRangeConfig(0, false, 0, 7));
        boolean enable = ((IntRangeConfig) value).isEnable();
        LogUtils2.infoLogAlt("ComicChapterEndHelper", "ComicChapterEndV405Model init,enable = " + enable);
        return Boolean.valueOf(enable);
    });

    /**
     * Taken from the persisted config's isShownToday. It is tested when the request is built and
     * again when the response arrives, so each decision uses the value current at that moment.
     */
    public final boolean isAbEnabled() {
        return getCachedConfig().isShownToday();
    }

    /**
     * Starts at most one request at a time. It returns without requesting when bookId is null,
     * when notRequestInReader is set, when there is no reader, or while the previous request is
     * still undisposed.
     */
    public final void requestRecommendData(final String bookId, final String chapterId, final boolean isLastClicked) {
        if (bookId == null) {
            LogUtils2.infoLogAlt("ComicChapterEndHelper", "[requestRecommendData]bookId is empty");
        } else if (notRequestInReader) {
            LogUtils2.infoLogAlt("ComicChapterEndHelper", "[requestRecommendData]notRequestInReader is true");
        } else {
            ComicReader comicClient = this.comicClient;
            if (comicClient != null) {
                // The reader's book key selects the plan source. Key "1" maps to the strip source;
                // any other key, null included because Objects.equals is used, maps to the page
                // source.
                final String bookKey = ComicPageUtilsKt.getBookKey(comicClient);
                Disposable runningRequest = requestDisposable;
                if (runningRequest != null && !runningRequest.isDisposed()) {
                    LogUtils2.infoLogAlt("ComicChapterEndHelper", "[requestRecommendData]is requesting");
                    return;
                }
                LogUtils2.infoLogAlt("ComicChapterEndHelper", "[requestRecommendData]start request recommendData");
                PlanSource planSource;
                if (Objects.equals(bookKey, "1")) {
                    planSource = PlanSource.CHAPTER_END_RECOMMEND_STRIP_COMIC;
                } else {
                    planSource = PlanSource.CHAPTER_END_RECOMMEND_PAGE_COMIC;
                }
                GetCommonPlanRequest request = new GetCommonPlanRequest();
                request.planSource = planSource.getValue();
                request.bookId = bookId;
                request.genre = I18nNovelGenre.COMIC;
                request.lastShowId = chapterId;
                // Scene 1 is sent only when isAbEnabled holds and the v405 flag is off; every
                // other combination sends scene 2. The same test on the response decides whether
                // the server's rules are used.
                if (isAbEnabled() && !((Boolean) v405EnabledHolder.getValue())) {
                    request.reqScene = 1;
                } else {
                    request.reqScene = 2;
                }
                // onStateChanged passes false after leaving a recommendation page or when there is
                // no previous page, and true otherwise.
                request.isLastClicked = isLastClicked;
                Long channelId = lastChannelId;
                if (channelId != null) {
                    request.lastChannelId = channelId;
                }
                final PlanSource planSources = planSource;
                // Keeping the disposable lets the running-request guard above and onRelease see
                // and cancel it. The fetch runs on the IO scheduler and both callbacks run on the
                // Android main thread.
                requestDisposable = AppUtils.getCommonPlan(request)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<GetCommonPlanResponse>() {
                            @Override
                            public void accept(GetCommonPlanResponse getCommonPlanResponse) {
                                ScreenUtils.checkResponse(getCommonPlanResponse, false, "data");
                                List<CellViewData> cells = getCommonPlanResponse.data.cells;
                                // Only the first cell's book list is measured. A missing first
                                // cell or book list counts as size -1.
                                CellViewData cellViewData = CollectionsKt.getOrNull(cells, 0);
                                List<ApiBookInfo> books;
                                int size;
                                if (cellViewData != null && (books = cellViewData.books) != null) {
                                    size = books.size();
                                } else {
                                    size = -1;
                                }
                                // Fewer than three books is treated as a failure, for example 2 or
                                // the -1 above. Requests stop for this helper and nothing is
                                // cached, so cachedRecommend stays null.
                                if (size < 3) {
                                    LogUtils2.errorLogAlt("ComicChapterEndHelper", "[requestRecommendData]request data error,size = " + size);
                                    notRequestInReader = true;
                                    return;
                                }
                                // Logging only: the server rule object is serialized with Gson, or
                                // null is logged when it is absent.
                                StringBuilder sb = new StringBuilder();
                                sb.append("[requestRecommendData]request data success,chapterControllerConfig = ");
                                BookTabInfo bookTabInfo2 = getCommonPlanResponse.data;
                                ChapterRecommendConf chapterRecommendConf;
                                String confJson;
                                if (bookTabInfo2 != null && (chapterRecommendConf = bookTabInfo2.chapterRecommendConf) != null) {
                                    confJson = new Gson().toJson(chapterRecommendConf);
                                } else {
                                    confJson = null;
                                }
                                sb.append(confJson);
                                LogUtils2.infoLogAlt("ComicChapterEndHelper", sb.toString());
                                BookTabInfo bookTabInfo3 = getCommonPlanResponse.data;
                                if (bookTabInfo3 != null) {
                                    String planBookId = bookId;
                                    PlanSource planSource = planSources;
                                    // Server rules apply under the same test as request scene 1.
                                    // If the response lacks chapterRecommendConf, cachedConfig
                                    // keeps its earlier value, which may still be null, and then
                                    // the insert checks refuse.
                                    if (isAbEnabled() && !((Boolean) v405EnabledHolder.getValue())) {
                                        ChapterRecommendConf chapterRecommendConf2 = bookTabInfo3.chapterRecommendConf;
                                        if (chapterRecommendConf2 != null) {
                                            ControlConfig serverConfig = new ControlConfig();
                                            serverConfig.nextShowInterval = chapterRecommendConf2.nextShowInterval;
                                            serverConfig.userFreqLimit = chapterRecommendConf2.userFreqLimit;
                                            serverConfig.bookFreqLimit = chapterRecommendConf2.bookFreqLimit;
                                            // The server's begin and end insert limits become the
                                            // chapter bounds that checkChapterIndex tests.
                                            serverConfig.startChapterIndex = chapterRecommendConf2.beginInsertLimit;
                                            serverConfig.endChapterIndex = chapterRecommendConf2.endInsertLimit;
                                            cachedConfig = serverConfig;
                                        }
                                    } else {
                                        ControlConfig controlConfig;
                                        // With isAbEnabled false the rules are fixed: show after
                                        // 15 counted chapters, userFreqLimit 3 for the no-click
                                        // check, no per-book limit (-1), no lower chapter bound
                                        // (0), and the last chapter excluded (end 1).
                                        if (!isAbEnabled()) {
                                            ControlConfig fixedConfig = new ControlConfig();
                                            fixedConfig.nextShowInterval = 15;
                                            fixedConfig.bookFreqLimit = -1;
                                            fixedConfig.userFreqLimit = 3;
                                            fixedConfig.startChapterIndex = 0;
                                            fixedConfig.endChapterIndex = 1;
                                            controlConfig = fixedConfig;
                                        } else {
                                            // Here isAbEnabled holds and the v405 flag is on. The
                                            // v405 setting supplies the bounds of a random
                                            // interval that is drawn anew on each response. For
                                            // min 3 and max 7, nextShowInterval is one of 3 to 7
                                            // inclusive; random on an empty IntRange throws, so
                                            // min must not exceed max.
                                            ControlConfig randomConfig = new ControlConfig();
                                            Object minConfig = SsConfigManager.getValue("comic_chapter_end_v405", new IntRangeConfig(0, false, 0, 7));
                                            int minInterval = ((IntRangeConfig) minConfig).getMinInt();
                                            Object maxConfig = SsConfigManager.getValue("comic_chapter_end_v405", new IntRangeConfig(0, false, 0, 7));
                                            int maxInterval = ((IntRangeConfig) maxConfig).getMaxInt();
                                            // Interval is picked at random from the configured range
                                            randomConfig.nextShowInterval = RangesKt.random(new IntRange(minInterval, maxInterval), Random.Default);
                                            // Apart from the interval, the limits and chapter
                                            // bounds match the fixed rules above.
                                            randomConfig.bookFreqLimit = -1;
                                            randomConfig.userFreqLimit = 3;
                                            randomConfig.startChapterIndex = 0;
                                            randomConfig.endChapterIndex = 1;
                                            controlConfig = randomConfig;
                                        }
                                        cachedConfig = controlConfig;
                                    }
                                    LogUtils2.infoLogAlt("ComicChapterEndHelper", "[requestRecommendData]real chapterControllerConfig = " + cachedConfig);
                                    List<CellViewData> recommendCells = bookTabInfo3.cells;
                                    String logId = getCommonPlanResponse.logID;
                                    // A non-null cachedRecommend switches onStateChanged from
                                    // requesting to trying an insert. The same cells are also
                                    // handed to the shared CommonPlanRepository under this book id
                                    // and plan source.
                                    cachedRecommend = new CacheData(recommendCells, logId);
                                    CommonPlanRepository commonPlanRepository = CommonPlanRepository.getInstance();
                                    List<CellViewData> repositoryCells = bookTabInfo3.cells;
                                    String repositoryLogId = getCommonPlanResponse.logID;
                                    commonPlanRepository.cacheCells(planBookId, planSource, repositoryCells, repositoryLogId);
                                }
                            }
                        }, new Consumer<Throwable>() {
                            // A failed request stops further requests, the same as a too-small
                            // response.
                            @Override
                            public void accept(Throwable th) {
                                LogUtils2.errorLogAlt("ComicChapterEndHelper", "[requestRecommendData]chapter end recommend request error,throwable : " + th);
                                notRequestInReader = true;
                            }
                        });
            }
        }
    }

    /**
     * Counts a chapter toward the show interval. When the catalog's chapter resolves to an index
     * inside the bounds of checkChapterIndex, the persisted interval rises by one. Nothing is
     * counted while cachedConfig is null, because checkChapterIndex then returns false, and
     * nothing is counted when the book has no chapters.
     */
    @Override
    public void onCatalogReady(ChapterChangedArgs chapterChangedArgs) {
        ComicReader comicReader = comicClient;
        if (comicReader != null) {
            ComicDataHolder comicDataHolder = comicReader.catalogProvider;
            if (comicDataHolder == null) {
                return;
            }
            ComicCatalog comicCatalog = chapterChangedArgs.comicCatalog;
            if (comicCatalog == null) {
                return;
            }
            String chapterId = comicCatalog.getChapterId();
            if (chapterId == null) {
                return;
            }
            // With start 0, end 1 and 10 chapters, indexes 0 to 8 add to the interval and index 9
            // does not.
            int chapterIndex = comicDataHolder.indexOfChapter(chapterId);
            int chapterCount = comicDataHolder.getChapterCount();
            if (chapterCount > 0 && checkChapterIndex(chapterIndex, chapterCount)) {
                getCachedConfig().setInterval(getCachedConfig().getInterval() + 1);
                StringBuilder sb = new StringBuilder();
                sb.append("[onChapterChanged]checkChapterIndex is true,add interval to ");
                sb.append(getCachedConfig().getInterval());
                sb.append(",nextIntervalLimit = ");
                ControlConfig controlConfig = cachedConfig;
                sb.append(controlConfig == null ? null : Integer.valueOf(controlConfig.nextShowInterval));
                LogUtils2.infoLogAlt("ComicChapterEndHelper", sb.toString());
            }
        }
    }

    /**
     * Runs on each page change and has two modes. With a recommendation cached, it tries to insert
     * that recommendation after the chapter's last page and then returns whatever happens. Without
     * one, it requests a new one, except that the first qualifying change after an insertion is
     * swallowed by needSkipPageChange.
     */
    @Override
    public void onStateChanged(PageChangedArgs pageChangedArgs) {
        int size;
        String bookIdLast;
        PageData oldPageData = pageChangedArgs.oldPageData;
        Boolean isClicked = null;

        if (cachedRecommend != null) {
            final PageData newPageData = pageChangedArgs.newPageData;
            ComicReader comicReader = comicClient;
            if (comicReader != null && newPageData != null) {
                // Size of the new page's chapter as loaded, or -1 when the chapter or its page
                // list is not loaded. After the decrement, -1 becomes -2, which no page index
                // matches.
                ChapterContent chapterContent = comicReader.comicProvider.comic.loadedChapters.get(newPageData.chapterId);
                List<PageData> loadedPages;
                if (chapterContent != null && (loadedPages = chapterContent.pages) != null) {
                    size = loadedPages.size();
                } else {
                    size = -1;
                }
                // Only insert when the new page is the last page of its chapter
                if (size >= 0 && newPageData.pageIndex == --size) {
                    // The chapterId field, which is not declared in this class, is what serves as
                    // the book id here. It is used for the per-book check, recordShowTime and the
                    // request.
                    String bookId = chapterId;
                    if (bookId != null) {
                        final String chapterIdFinal = newPageData.chapterId;
                        // A chapter that already showed a recommendation is found by its chapter
                        // id in recommendCache. It gets the same data again and skips every show
                        // check.
                        CacheData finalCacheData = recommendCache.get(chapterIdFinal);
                        final boolean useShowedData = finalCacheData != null;
                        if (!useShowedData) {
                            boolean canInsert;
                            if (cachedRecommend != null) {
                                String checkBookId = chapterId;
                                if (checkBookId != null) {
                                    // A debug switch bypasses every check below.
                                    if (DebugSettings.getInstance().avoidChapterEndRecommendCheck) {
                                        LogUtils2.infoLogAlt("ComicChapterEndHelper", "[checkCanInsert]isAvoidChapterEndRecommendEndCheck = true,avoid check");
                                        canInsert = true;
                                    } else {
                                        final ControlConfig controlConfig = cachedConfig;
                                        if (controlConfig == null) {
                                            LogUtils2.infoLogAlt("ComicChapterEndHelper", "[checkCanInsert]don't insert with chapterControllerConfig is null");
                                            canInsert = false;
                                        } else {
                                            // The checks run in order and the first failure
                                            // refuses: counted interval below nextShowInterval,
                                            // chapter outside the bounds, the no-click check on
                                            // userFreqLimit, then the per-book check on
                                            // bookFreqLimit. For example, an interval of 12
                                            // against a limit of 15 refuses at once.
                                            int interval = getCachedConfig().getInterval();
                                            int nextIntervalLimit = controlConfig.nextShowInterval;

                                            if (interval < nextIntervalLimit) {
                                                LogUtils2.infoLogAlt("ComicChapterEndHelper", "[checkCanInsert]interval = " + getCachedConfig().getInterval() + ",nextIntervalLimit = " + nextIntervalLimit);
                                                canInsert = false;
                                            } else {
                                                ComicReader comicReader2 = comicClient;
                                                if (comicReader2 == null) {
                                                    canInsert = false;
                                                } else {
                                                    ComicDataHolder comicDataHolder = comicReader2.catalogProvider;
                                                    if (comicDataHolder != null) {
                                                        // The chapter tested against the bounds is the new
                                                        // page's chapter, not the one counted in
                                                        // onCatalogReady.
                                                        final int chapterIndex = comicDataHolder.indexOfChapter(newPageData.chapterId);
                                                        if (!checkChapterIndex(chapterIndex, comicDataHolder.getChapterCount())) {
                                                            LogUtils2.infoLogAlt("ComicChapterEndHelper", "[checkCanInsert]index = " + chapterIndex + ",startChapterIndex = " + controlConfig.startChapterIndex + ",endChapterIndex = " + controlConfig.endChapterIndex);
                                                            canInsert = false;
                                                        } else if (!getCachedConfig().exceedsNoClickLimit(controlConfig.userFreqLimit)) {
                                                            LogUtils2.infoLogAlt("ComicChapterEndHelper", "[checkCanInsert]no click,config = " + getCachedConfig());
                                                            canInsert = false;
                                                        } else if (getCachedConfig().canShowInBook(checkBookId, controlConfig.bookFreqLimit)) {
                                                            canInsert = true;
                                                        } else {
                                                            LogUtils2.infoLogAlt("ComicChapterEndHelper", "[checkCanInsert][checkShowInOneBookOneDay]freqLimit = " + controlConfig.bookFreqLimit + ",lastShowTime = " + String.valueOf(getCachedConfig().getShowTimeMap().get(checkBookId)));
                                                            canInsert = false;
                                                        }
                                                    } else {
                                                        canInsert = false;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    canInsert = false;
                                }
                            } else {
                                canInsert = false;
                            }
                            if (!canInsert) {
                                return;
                            }
                        }
                        // Fresh data comes from cachedRecommend; reused data keeps the entry taken
                        // from recommendCache.
                        if (!useShowedData) {
                            finalCacheData = this.cachedRecommend;
                            if (finalCacheData == null) {
                                return;
                            }
                        }
                        ComicReader comicReader3 = comicClient;
                        if (comicReader3 != null) {
                            List<CellViewData> recommendCells = finalCacheData.cells;
                            if (recommendCells != null && !recommendCells.isEmpty()) {
                                // Only the first cell model built from the cached cells is used,
                                // and it must be a BookListCell. Otherwise the insert is dropped
                                // with a log, and cachedRecommend stays for the next last page.
                                BaseCellModel cellModel = (BaseCellModel) CollectionsKt.getOrNull(CellHolderFactory.buildCellHoldersWithDefaults(CellHolderFactory.INSTANCE, finalCacheData.cells, finalCacheData.logId, null, 4), 0);
                                if (!(cellModel instanceof BookListCell)) {
                                    LogUtils2.errorLogAlt("ComicChapterEndHelper", "[tryInsertLine]insert failed with no BookListCellModel");
                                } else {
                                    LogUtils2.infoLogAlt("ComicChapterEndHelper", "[tryInsertLine]insert line useShowedData = " + useShowedData);
                                    ChapterContent chapterContent2 = comicReader3.comicProvider.comic.loadedChapters.get(chapterIdFinal);
                                    List<PageData> lastPages;
                                    PageData insertPageData;
                                    if (chapterContent2 != null && (lastPages = chapterContent2.pages) != null) {
                                        insertPageData = CollectionsKt.lastOrNull(lastPages);
                                    } else {
                                        insertPageData = null;
                                    }
                                    // If the chapter's last loaded page is already a
                                    // recommendation page, nothing is inserted, nothing is cached
                                    // and no show is recorded.
                                    if (insertPageData instanceof EncryptedChapterData) {
                                        LogUtils2.infoLogAlt("ComicChapterEndHelper", "[tryInsertLine]recommend has already insert");
                                    } else {
                                        BookListCell bookListCell = (BookListCell) cellModel;
                                        // The new page takes the index just after the current last
                                        // page, for example 5 after a page with index 4.
                                        PageData chapterData = new EncryptedChapterData(newPageData.pageIndex + 1, newPageData.chapterId, bookListCell);
                                        // The page list and the adapter are reached through the
                                        // reader held by dynamicPagingMachine, not through
                                        // comicReader3.
                                        comic.chain.ComicClientHolder pagingMachine = comicReader3.dynamicPagingMachine;
                                        ComicReader comicReader4 = pagingMachine.comicClient;
                                        // Splicing is skipped when the adapter is empty, but the
                                        // bookkeeping further down still runs and records the
                                        // show.
                                        if (comicReader4.frameController.getRecyclerView().getComicAdapter().dataList.size() > 0) {
                                            ComicReader comicReader5 = pagingMachine.comicClient;
                                            ChapterContent chapterContent3 = comicReader5.comicProvider.comic.loadedChapters.get(chapterData.chapterId);
                                            if (chapterContent3 != null) {
                                                List<PageData> targetPages = chapterContent3.pages;
                                                // The splice is skipped when the page list already
                                                // holds a page equal to the new one.
                                                if (targetPages != null && !targetPages.contains(chapterData)) {
                                                    // Insert into the chapter's pages and shift the indexes of the pages after it
                                                    List<PageData> pages = chapterContent3.pages;
                                                    // Pages after the inserted one move up by one so
                                                    // each index keeps matching its position. When the
                                                    // new page goes at the end, for example index 5 in a
                                                    // five-page list, no page follows it and the loop
                                                    // changes nothing.
                                                    pages.add(chapterData.pageIndex, chapterData);
                                                    Iterator<PageData> it = pages.iterator();
                                                    boolean inserted = false;
                                                    while (it.hasNext()) {
                                                        PageData page = it.next();
                                                        if (inserted) {
                                                            page.pageIndex++;
                                                        }
                                                        if (Objects.equals(page, chapterData)) {
                                                            inserted = true;
                                                        }
                                                    }
                                                    ComicReader comicReader6 = pagingMachine.comicClient;
                                                    if (!comicReader6.frameController.getRecyclerView().getComicAdapter().dataList.contains(chapterData)) {
                                                        ComicReader comicReader7 = pagingMachine.comicClient;
                                                        boolean chapterFound = false;
                                                        int pageIndex = 0;
                                                        int position = 0;
                                                        // Find the adapter position of the page index inside the chapter
                                                        for (PageData pageData : comicReader7.frameController.getRecyclerView().getComicAdapter().dataList) {
                                                            if (Objects.equals(chapterData.chapterId, pageData.chapterId)) {
                                                                chapterFound = true;
                                                            }
                                                            if (pageIndex == chapterData.pageIndex && chapterFound) {
                                                                break;
                                                            }
                                                            if (chapterFound) {
                                                                pageIndex++;
                                                            }
                                                            position++;
                                                        }
                                                        // If the chapter has no item in the adapter, nothing
                                                        // is added there, although the page list above was
                                                        // already changed.
                                                        if (chapterFound) {
                                                            ComicReader comicReader8 = pagingMachine.comicClient;
                                                            ComicRecyclerView recyclerView = comicReader8.frameController.getRecyclerView();
                                                            recyclerView.getComicAdapter().dataList.add(position, chapterData);
                                                            // Items from the insert position onward are rebound
                                                            // because their adapter positions shifted.
                                                            recyclerView.getComicAdapter().notifyItemInserted(position);
                                                            recyclerView.getComicAdapter().notifyItemRangeChanged(position, recyclerView.getComicAdapter().dataList.size() - position);
                                                        }
                                                    }
                                                }
                                            }
                                        }

                                        // Storing under the chapter id lets a later visit to this
                                        // chapter's last page reuse the same data.
                                        recommendCache.put(chapterIdFinal, finalCacheData);

                                        lastChannelId = bookListCell.getChannelId();
                                        // Only fresh data is consumed. Clearing cachedRecommend
                                        // makes the next page change a request, which
                                        // needSkipPageChange then delays by one change.
                                        if (!useShowedData) {
                                            cachedRecommend = null;
                                        }
                                        // A show is recorded for the book even when reused data is
                                        // shown again.
                                        getCachedConfig().recordShowTime(bookId);
                                        needSkipPageChange = true;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return;
        }
        // No recommendation is cached, so one is requested. The old page's chapter id is sent as
        // lastShowId, or the new page's when the old page has none.
        String bookId = chapterId;
        if (notRequestInReader) {
            LogUtils2.debugLogAlt("ComicChapterEndHelper", "[onFramePageChanged]notRequestInReader is true");
            return;
        }
        if (oldPageData != null) {
            if (oldPageData.chapterId == null) {
                bookIdLast = pageChangedArgs.newPageData.chapterId;
            } else {
                bookIdLast = oldPageData.chapterId;
            }
            LogUtils2.debugLogAlt("ComicChapterEndHelper", "[onFramePageChanged]lastPageData = " + oldPageData);
            // Leaving a recommendation page sends isLastClicked false; leaving any other page
            // sends true.
            EncryptedChapterData recommendPage = oldPageData instanceof EncryptedChapterData ? (EncryptedChapterData) oldPageData : null;
            if (needSkipPageChange) {
                LogUtils2.infoLogAlt("ComicChapterEndHelper", "[onChapterChanged]return with needSkipPageChange = true,wait for next page change");
                needSkipPageChange = false;
                return;
            }
            if (recommendPage != null) {
                isClicked = Boolean.FALSE;
            }
            LogUtils2.infoLogAlt("ComicChapterEndHelper", "[onFramePageChanged]last line is recommend and data is empty,isClicked = " + isClicked + ",request RecommendData");
            requestRecommendData(bookId, bookIdLast, isClicked != null ? isClicked.booleanValue() : true);
        } else {
            // With no previous page, the new page's chapter is sent, with isLastClicked false.
            requestRecommendData(bookId, pageChangedArgs.newPageData.chapterId, false);
        }
    }

    /**
     * Shared by onCatalogReady for counting and by the insert checks. It returns false until a
     * response has set cachedConfig.
     */
    public final boolean checkChapterIndex(int chapterIndex, int chapterCount) {
        ControlConfig controlConfig = cachedConfig;
        if (controlConfig == null) {
            return false;
        }
        // Chapter positions are compared one-based (chapterIndex + 1). A negative startChapterIndex or
        // endChapterIndex disables that bound. With start 0, end 1 and 10 chapters, index 9 gives
        // 10 > 9 and is rejected, while index 8 gives 9 > 9, which is false, so it is allowed. So
        // an end of 1 excludes the last chapter.
        boolean beforeStart = controlConfig.startChapterIndex >= 0 && chapterIndex + 1 < controlConfig.startChapterIndex;
        boolean afterEnd = controlConfig.endChapterIndex >= 0 && chapterIndex + 1 > chapterCount - controlConfig.endChapterIndex;
        return !beforeStart && !afterEnd;
    }

    /**
     * Detaches the reader, cancels a running request and clears recommendCache. Because the cache
     * is static, this also drops entries that any other instance stored.
     */
    @Override
    public void onRelease() {
        comicClient = null;
        Disposable disposable = requestDisposable;
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        recommendCache.evictAll();
    }

    /**
     * Static and bounded at three chapter ids; when a fourth is stored, the least recently used
     * entry drops out.
     */
    public static LruCache<String, CacheData> recommendCache = new LruCache<>(3);

    public Disposable requestDisposable;

    /**
     * Show rules from the latest usable response. It stays null until one arrives, which blocks
     * both counting and inserting.
     */
    public ControlConfig cachedConfig;
    /**
     * Fetched cells not yet shown; null means the next page change should request.
     */
    public CacheData cachedRecommend;

    /**
     * Set after an insertion and cleared by the next page change that reaches the request path,
     * which then returns without requesting.
     */
    public boolean needSkipPageChange;

    /**
     * Show rules for one response. nextShowInterval is the counted-chapter threshold;
     * userFreqLimit and bookFreqLimit go to the persisted config's no-click and per-book checks.
     * The two chapter bounds are read by checkChapterIndex, where a negative value turns that
     * bound off.
     */
    public final class ControlConfig {

        public int nextShowInterval = 15;

        public int bookFreqLimit = -1;

        public int userFreqLimit = -1;
        public int startChapterIndex;
        public int endChapterIndex = 1;

        /**
         * Used in the log lines that report the active rules.
         */
        @Override
        public String toString() {
            return "ChapterEndControlConfig(nextShowInterval=" + this.nextShowInterval + ", bookFreqLimit=" + this.bookFreqLimit + ", userFreqLimit=" + this.userFreqLimit + ", startChapterIndex=" + this.startChapterIndex + ", endChapterIndex=" + this.endChapterIndex + ")";
        }
    }

    /**
     * Pairs the response cells with the response log id, which is passed on when cell models are
     * built.
     */
    public final class CacheData {
        public final List<CellViewData> cells;

        public final String logId;

        public CacheData(List<? extends CellViewData> cellViewDataList, String logId) {
            // The unchecked cast only changes the element type seen here. The reference itself is
            // stored, so later changes to the caller's list show through.
            this.cells = (List<CellViewData>) cellViewDataList;
            this.logId = logId;
        }
    }
}
