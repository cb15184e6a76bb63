/*
 * Decides, as the reader turns pages, whether to append a book recommendation line and a coin line
 * to the last page of a chapter, and fetches the recommendation data for it. onChaptersLoaded
 * starts requestRecommendData, whose response fills cacheRecommendData and either
 * needShowChapterIds or controllerConfig, depending on abConfig. onBeforeTurn passes the previous,
 * current and next pages to interceptPageData, which checks chapter-end position, frequency rules
 * and free space before tryInsertLine appends a ChapterEndPage. Each insertion clears the fresh
 * data, so a later page change requests new data. onTipsShown advances the interval counters that
 * the frequency rules read.
 */
package app.reader.chapterend2

import android.util.LruCache
import app.account.AccountManager2
import app.config.model.AdFrequencyConfig
import app.config.model.AddShelfShowConfig
import app.config.model.ChapterIndexConfig as ReadDoubleTaskConfig
import app.debug.DebugSettings
import app.image.JsonUtils
import app.image.LogUtils2
import app.image.ScreenUtils
import app.player.callback.AppUtils
import app.reader.api2.ReaderPageCallback
import app.reader.chapterend3.ChapterEndComment
import app.reader.chapterquestion.ChapterEndQuestionLine
import app.reader.core.AbsReaderCare
import app.reader.core.ReaderContext
import app.reader.chapter.ReaderPageDecorator as ReaderFrameController
import app.reader.loading.RectProvider
import app.reader.model.ReaderBaseModel
import app.reader.paging.ReaderPageView
import app.talvetix.cell.BookListCell
import app.talvetix.cell.CellHolderFactory
import reader.page.data.PageData
import app.settings.ssconfig.SsConfigManager
import app.settings.ssconfig.lazyUnsafe
import app.widget.scheme.ServiceLocator
import reader.args.PagesArgs
import reader.args.PairPageLayer
import chapter.ChapterItem
import reader.ReaderClient
import app.reader.loading.PageLayoutManager as DefaultFrameController
import com.fenrivel.novel.advert.chapterbeforead.api.ChapterBeforeAdDelegator
import com.fenrivel.novel.feature.bookreader.chapterend.ChapterEndRecommendConfig
import com.fenrivel.novel.feature.ug.alvenix.lite.IAlveNixLiteService
import com.fenrivel.novel.rpc.model.CellViewData
import com.fenrivel.novel.rpc.model.GetCommonPlanRequest
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Acts as its own ReaderPageCallback. All of its state is per instance, except recommendCache,
 * recommendConfig and noClickData, which live in the companion and are shared by every instance.
 */
class ChapterEndHelper : AbsReaderCare(), ReaderPageCallback {

    companion object {
        private const val TAG = "ChapterEndHelper"

        private const val COIN_TAG = "ChapterEnd-Coin"

        /**
         * Keyed by book id and holds the data last inserted for that book. With capacity 1, only
         * the most recent book's entry survives. interceptPageData reuses the entry when the page
         * is in lastInsertedChapterId, and then skips the frequency checks.
         */
        @JvmField
        val recommendCache = LruCache<String, RecommendData>(1)

        /**
         * Computed on first access from the object cached under the current user id, or a default
         * when nothing is cached. After that the same instance is returned, and onTipsShown and
         * tryInsertLine change it in place.
         */
        @get:JvmName("recommendConfigValue")
        private val recommendConfig by lazyUnsafe {
            val userId = AccountManager2.getInstance().userIdString
            AppUtils.getCachedObject<ChapterEndRecommendConfig>(userId, "key_chapter_end_config") ?: ChapterEndRecommendConfig()
        }

        /**
         * Null when the chapter_end_v395 switch is off at first access. Otherwise it is parsed
         * from preferences, falling back to a new empty object when parsing yields null.
         */
        @get:JvmName("noClickDataValue")
        private val noClickData by lazyUnsafe {
            val config = SsConfigManager.getValue("chapter_end_v395", AdFrequencyConfig())
            if (config.enabled) {
                val jsonStr = ChapterEndNoClickData.preferences.getString("chapter_end_no_click_data", "")
                LogUtils2.infoLogAlt("ChapterEndNoClickData", "json = $jsonStr")
                JsonUtils.fromJsonSafe(jsonStr, ChapterEndNoClickData::class.java) ?: ChapterEndNoClickData()
            } else {
                null
            }
        }

        @JvmStatic
        fun getNoClickData(): ChapterEndNoClickData? = noClickData

        @JvmStatic
        fun getRecommendConfig(): ChapterEndRecommendConfig = recommendConfig
    }

    /**
     * The in-flight recommendation request. requestRecommendData starts no new request while this
     * is not disposed, and onToast disposes it.
     */
    private var requestDisposable: Disposable? = null

    /**
     * Fresh response data that has not been inserted yet. While it is non-null, onChaptersLoaded
     * makes no new request. tryInsertLine clears it after inserting it.
     */
    private var cacheRecommendData: RecommendData? = null

    /**
     * Set when a response has fewer than three books, has no logID, or errors. Nothing in this
     * class resets it, so this instance stops requesting for good.
     */
    private var notRequestInReader: Boolean = false

    /**
     * Filled only from responses received while abConfig is disabled. While it is null, the old
     * rule set and isChapterIndexValid reject every chapter.
     */
    private var controllerConfig: ChapterControllerConfig? = null

    /**
     * Cached result of getIntervalData. It is loaded from preferences once and reused afterwards.
     */
    private var intervalData: ChapterEndIntervalData? = null

    /**
     * Read once, when the instance is created, and selects between the two rule sets. onBeforeTurn
     * reads the same key again on every call.
     */
    private var abConfig = SsConfigManager.getValue("chapter_end_v395", AdFrequencyConfig())

    private var useNewRecommendPlan: Boolean =
        SsConfigManager.getValue("chapter_end_recommend_v370", AddShelfShowConfig()).enable

    /**
     * Chapter ids from the server in which the newer rules allow an insertion. An empty list from
     * the server does not replace an earlier one.
     */
    private var needShowChapterIds: List<String>? = null

    /**
     * Together with recommendCache, marks the chapter whose end already holds the cached
     * recommendation.
     */
    private var lastInsertedChapterId: String? = null

    /**
     * Channel id of the last inserted cell. It is sent with the next request.
     */
    private var lastChannelId: Long? = null

    /**
     * Created in attachReaderContext. While it is null, no coin line is considered.
     */
    private var coinLineHelper: ReaderContextHolder? = null

    /**
     * Page passed to the previous onChaptersLoaded call. Its chapter id and click state go into
     * the next request.
     */
    private var lastPageData: PageData? = null

    // 上一个章节id，用于判断页面是向前还是向后
    private var previousChapterId: String? = null

    /**
     * Set by tryInsertLine. It swallows exactly one onChaptersLoaded call that has a previous
     * page, so the page change right after an insertion sends no request.
     */
    private var needSkipPageChange = false

    override fun getBusinessName(): String {
        return "ChapterEndHelper"
    }

    override fun onBookInfoReady(readerClient: ReaderClient) {

    }

    override fun getPageCallback(): ReaderPageCallback {
        return this
    }

    /**
     * Three pages, matching onBeforeTurn, which reads args.pages at indexes 0, 1 and 2 as
     * previous, current and next.
     */
    override fun getPageCount(): Int = 3

    override fun onDataChanged() {
    }

    /**
     * Keeps the reward state first, then swaps lastPageData before any early return, so the
     * previous page is tracked even when no request is made. A request is skipped if fresh data is
     * waiting, earlier requests failed, or the current page already shows a recommendation line.
     */
    override fun onChaptersLoaded(data: PageData, pageDataList: List<PageData>, isUpdate: Boolean) {
        AppUtils.keepChapterEndReward(data, pageDataList)
        val tempPage = lastPageData
        lastPageData = data
        if (cacheRecommendData != null) {
            LogUtils2.infoLogAlt(TAG, "[onChapterChanged]recommend data is not empty,no need to request")
            return
        }

        if (notRequestInReader) {
            LogUtils2.infoLogAlt(TAG, "[onFramePageChanged]notRequestInReader is true")
            return
        }

        val showing = findRecommendLine(data)

        if (showing != null) {
            LogUtils2.infoLogAlt(TAG, "[onFramePageChanged]isChapterEndRecommendShowing is true,wait for next page change")
            return
        }

        // 刚进书的时候没有上一帧界面，tempPage == null，所以直接发起请求
        if (tempPage != null) {
            LogUtils2.debugLogAlt(TAG, "[onFramePageChanged]lastPageData = $tempPage,finalLine = ${tempPage.lastLine}")
            val lastPage = tempPage

            val hasRecommendLine = findRecommendLine(lastPage)

            // 刚插入过推荐时跳过这一次翻页，重置标志位后不再继续处理
            if (needSkipPageChange) {
                LogUtils2.infoLogAlt(TAG, "[onChapterChanged]return with needSkipPageChange = true,wait for next page change")
                needSkipPageChange = false
                return
            }

            // Null when the previous page had no recommendation line. The request then reports it
            // as clicked.
            val isClicked = hasRecommendLine?.layout?.isClicked
            LogUtils2.infoLogAlt(TAG, "[onFramePageChanged]last line is recommend and data is empty,isClicked = $isClicked,request RecommendData")
            requestRecommendData(readerContext?.bookId, lastPage.chapterId, isClicked ?: true)
        } else {
            // First page after opening the book: request for the current chapter, reported as
            // clicked.
            requestRecommendData(readerContext?.bookId, data.chapterId, true)
        }

        lastPageData = data
    }

    /**
     * Returns true when the page is the last page of its chapter and holds, or has just been
     * given, a special line. Recommendation and coin insertions are both attempted, and either one
     * succeeding yields true.
     */
    private fun interceptPageData(args: PagesArgs, pageData: PageData?, from: String): Boolean {
        if (pageData == null) return false
        LogUtils2.debugLogAlt(TAG, "[interceptPageData]start interceptPageData from = $from")

        val lastLine = pageData.lines.lastOrNull()
        val readerView = args.reader
        // Assumes the reader's pageController is a DefaultFrameController. Any other type throws
        // ClassCastException here.
        val pageController = readerView.pageController as DefaultFrameController
        val currentChapterPages = pageController.getChapterPageList(pageData.chapterId)
        // -1 when the chapter's page list is unknown, which makes the next check fail.
        val totalPageCount = currentChapterPages?.size ?: -1

        // Only the final page passes. For example, in a 12-page chapter only index 11 goes on.
        if (totalPageCount < 0 || pageData.index != totalPageCount - 1) {
            LogUtils2.infoLogAlt(TAG, "[interceptPageData]not in chapter end,pageData.index = ${pageData.index},chapterPageSize = $totalPageCount")
            return false
        }

        val navigator = readerView.chapterNavigator
        val chapterIndex = navigator.indexOfChapter(pageData.chapterId)

        // 已经插入了特殊的line，直接拦截
        if (lastLine is ChapterEndQuestionLine ||
            (lastLine != null && ChapterBeforeAdDelegator.INSTANCE.isChapterBeforeAdLine(lastLine)) ||
            lastLine is AlveNixLiteLayer
        ) {
            LogUtils2.infoLogAlt(TAG, "[interceptPageData]lastLine has already insert,lastLine is ${lastLine!!::class.java.name} chapterIndex=$chapterIndex pageIndex=${pageData.index}")
            return true
        }

        // 特殊行为下的页面，直接return true减免后面的ui逻辑
        if (lastLine is ReaderPageView<*> && lastLine.isHandlingTouch()) {
            LogUtils2.infoLogAlt(TAG, "[interceptPageData]lastLine is insertWithoutOtherLine,lastLine is ${lastLine::class.java.name} chapterIndex=$chapterIndex pageIndex=${pageData.index}")
            return true
        }

        val bookId = readerView.bookInfo.bookId
        val cachedData = recommendCache.get(bookId)
        // True when this book has cached inserted data and the page is in the chapter that last
        // received it. That data is then inserted again without the frequency checks below.
        val isInsertedData = cachedData != null && lastInsertedChapterId == pageData.chapterId

        // 插入推荐
        val interceptRecommend = run recommend@{
            // 如果已经插入过章节推荐，不插入任何推荐
            if (lastLine is ChapterEndPage) {
                LogUtils2.infoLogAlt(TAG, "[interceptRecommendPageData]has already insert, chapterIndex=$chapterIndex pageIndex=${pageData.index}")
                return@recommend true
            }

            // 如果使用已经请求过的推荐数据,不需要判断下列条件直接插入
            if (!isInsertedData) {
                // 一套新的插入的推荐逻辑
                val cantInsertInV395 = if (abConfig.enabled) {
                    var canInsert = false

                    // The do/while(false) lets each check break out early with a single canInsert
                    // result.
                    do {
                        if (cacheRecommendData == null) {
                            LogUtils2.infoLogAlt(TAG, "[checkCanInsertV390]have no cacheRecommendData")
                            canInsert = false
                            break
                        }

                        if (DebugSettings.getInstance().avoidChapterEndRecommendCheck) {
                            LogUtils2.infoLogAlt(TAG, "[checkCanInsertV390]isAvoidChapterEndRecommendEndCheck = true,avoid check")
                            canInsert = true
                            break
                        }

                        val index2 = navigator.indexOfChapter(pageData.chapterId)
                        val checkChapterIndex2 = isChapterIndexValid(index2, navigator.chapterCount)

                        if (!checkChapterIndex2) {
                            LogUtils2.infoLogAlt(TAG, "[checkCanInsertV390]index = $index2,startLimit = ${abConfig.preLimit},endLimit = ${abConfig.afterLimit}")
                            canInsert = false
                            break
                        }

                        val data = getNoClickData()

                        if (data != null && !data.isWithinLimit(abConfig.noClickMaxCount)) {
                            LogUtils2.infoLogAlt(TAG, "[checkCanInsertV390]noClick today is over size, ${getNoClickData()?.noClickIds?.size} >= ${abConfig.noClickMaxCount} ")
                            canInsert = false
                            break
                        }

                        val localIntervalData = getIntervalData()

                        if (localIntervalData != null) {
                            if (localIntervalData.countInOneDay >= abConfig.bookMaxCountOneDay) {
                                LogUtils2.infoLogAlt(TAG, "[checkCanInsertV390]countInOneDay is over size，countInOneDay = ${localIntervalData.countInOneDay}")
                                canInsert = false
                                break
                            } else if (!localIntervalData.checkShowWithMinInterval(abConfig.minInterval)) {
                                LogUtils2.infoLogAlt(TAG, "[checkCanInsertV390]don't show,checkShowWithMinInterval is false")
                                canInsert = false
                                break
                            } else if (localIntervalData.checkShowWithMaxInterval(abConfig.maxInterval)) {
                                LogUtils2.infoLogAlt(TAG, "[checkCanInsertV390]need to show,checkShowWithMaxInterval is true")
                                canInsert = true
                                break
                            }
                        }

                        if (needShowChapterIds != null && needShowChapterIds!!.contains(pageData.chapterId)) {
                            LogUtils2.infoLogAlt(TAG, "[checkCanInsertV390]need to show with chapterIds contains ${pageData.chapterId}")
                            canInsert = true
                            break
                        } else {
                            LogUtils2.infoLogAlt(TAG, "[checkCanInsertV390]not in needShowChapterIdList,dont need insert")
                            canInsert = false
                            break
                        }
                    } while (false)

                    !canInsert
                } else {
                    false
                }

                // 旧的插入推荐逻辑
                val cantInsert = if (!abConfig.enabled) {
                    var canInsert = false

                    do {
                        if (cacheRecommendData == null) {
                            canInsert = false
                            break
                        }

                        if (DebugSettings.getInstance().avoidChapterEndRecommendCheck) {
                            LogUtils2.infoLogAlt(TAG, "[checkCanInsert]isAvoidChapterEndRecommendEndCheck = true,avoid check")
                            canInsert = true
                            break
                        }

                        val controller = controllerConfig
                        if (controller == null) {
                            LogUtils2.infoLogAlt(TAG, "[checkCanInsert]don't insert with chapterControllerConfig is null")
                            canInsert = false
                            break
                        }

                        // The interval counts chapters that passed onTipsShown. For example, with
                        // nextShowInterval 15, an interval of 14 blocks the insertion.
                        if (getRecommendConfig().interval < controller.nextShowInterval) {
                            LogUtils2.infoLogAlt(TAG, "[checkCanInsert]interval = ${getRecommendConfig().interval},nextIntervalLimit = ${controller.nextShowInterval}")
                            canInsert = false
                            break
                        }

                        val index = navigator.indexOfChapter(pageData.chapterId)
                        val checkChapterIndex =
                            isChapterIndexValid(index, navigator.chapterCount)

                        if (!checkChapterIndex) {
                            LogUtils2.infoLogAlt(TAG, "[checkCanInsert]index = $index,startChapterIndex = ${controller.beginInsertLimit},endChapterIndex = ${controller.endInsertLimit}")
                            canInsert = false
                            break
                        }

                        if (!getRecommendConfig().checkShowWithNoClick(controller.userFreqLimit)) {
                            LogUtils2.infoLogAlt(TAG, "[checkCanInsert]no click,config = ${getRecommendConfig()}")
                            canInsert = false
                            break
                        }

                        val currentBookId = readerView.bookInfo.bookId
                        if (!getRecommendConfig().checkShowInOneBookOneDay(currentBookId, controller.bookFreqLimit)) {
                            LogUtils2.infoLogAlt(TAG, "[checkCanInsert][checkShowInOneBookOneDay]freqLimit = ${controller.bookFreqLimit},lastShowTime = ${getRecommendConfig().showTimeMap[currentBookId]}")
                            canInsert = false
                            break
                        }

                        canInsert = true
                    } while (false)

                    !canInsert
                } else {
                    false
                }

                // Only one of the two rule sets runs; the other stays false. A block from either
                // one rejects the insertion.
                if (cantInsertInV395 || cantInsert) {
                    LogUtils2.infoLogAlt(TAG, "[interceptRecommendLine]cantInsertInV395 = $cantInsertInV395,cantInsert = $cantInsert")
                    return@recommend false
                }
            }

            // Unless this is the chapter's original last page, insert only after a
            // ChapterEndComment line.
            if (!pageData.isOriginalLastPage && lastLine !is ChapterEndComment) {
                LogUtils2.infoLogAlt(TAG, "[interceptRecommendLine]lastLine is not ChapterEndCommentLine, lastLine = ${lastLine}, pageData = $pageData, isOriginalLastPage = ${pageData.isOriginalLastPage}")
                return@recommend false
            }

            if (lastLine is ChapterEndQuestionLine ||
                (lastLine != null && ChapterBeforeAdDelegator.INSTANCE.isChapterBeforeAdLine(lastLine))
            ) {
                LogUtils2.infoLogAlt(TAG, "[interceptPageData]lastLine has already insert,lastLine is ${lastLine!!::class.java.name}, chapterIndex=$chapterIndex pageIndex=${pageData.index}")
                return@recommend true
            }

            // Reinserted data comes from recommendCache, new data from cacheRecommendData. If the
            // chosen source is null, nothing is inserted.
            val finalData = (if (isInsertedData) cachedData else cacheRecommendData) ?: return@recommend false
            val readerConfig = args.reader.readerConfig

            // In paged mode with theme colors enabled, the line is inserted without checking the
            // free space.
            if (readerConfig.isPagedMode() && readerConfig.themeColors.enabled) {
                tryInsertLine(
                    bookId,
                    pageData,
                    finalData,
                    isInsertedData
                )
                return@recommend true
            }

            val line = pageData.lastLine
            val bounds = line?.bounds2

            if (bounds == null) {
                false
            } else {
                val bottom = bounds.bottom
                val lastFrame = args.reader.rectProvider as RectProvider
                // Free space below the last line. For example, content bottom 1800, line bottom
                // 1400 and padding 40 leave 360, which must exceed ChapterEndPage.DEFAULT_HEIGHT.
                val remainingPx = lastFrame.contentRect.bottom - bottom - pageData.padding

                if (remainingPx > ChapterEndPage.DEFAULT_HEIGHT) {
                    tryInsertLine(
                        bookId,
                        pageData,
                        finalData,
                        isInsertedData
                    )
                    true
                } else {
                    LogUtils2.infoLogAlt(TAG, "[interceptRecommendPageData]has no enough space")
                    false
                }
            }
        }

        // The coin line is tried whatever the recommendation result was, so one page can get both.
        // interceptCoin is null when there is no helper.
        val helper = coinLineHelper
        val interceptCoin: Boolean? = if (helper != null) {
            interceptCoinLine(helper, args, pageData)
        } else {
            null
        }

        return interceptRecommend || interceptCoin == true
    }

    // 在章节末尾插入金币行
    private fun interceptCoinLine(helper: ReaderContextHolder, args: PagesArgs, pageData: PageData): Boolean {
        // Requires the chapter index to be at least the configured startIndex and not the book's
        // last chapter. A coin line already present counts as intercepted without adding a second
        // one.
        val chapterNavigator = args.reader.chapterNavigator
        val chapterIndex = chapterNavigator.indexOfChapter(pageData.chapterId)
        val doubleTaskConfig = SsConfigManager.getValue("read_double_task_v320", ReadDoubleTaskConfig())

        if (chapterIndex < doubleTaskConfig.startIndex) {
            LogUtils2.infoLogAlt(COIN_TAG, "[interceptCoinLine]has no correct startIndex,don't need to insert coinLine")
            return false
        }

        if (chapterIndex == chapterNavigator.chapterCount - 1) {
            LogUtils2.infoLogAlt(COIN_TAG, "[interceptCoinLine]bookend,don't need to insert coinLine")
            return false
        }

        val finalLine = pageData.lastLine
        if (finalLine is AlveNixLiteLayer) {
            LogUtils2.infoLogAlt(COIN_TAG, "[interceptCoinLine]has already insert")
            return true
        }

        val context = helper.readerContext
        val activity = context.activity
        // Without book info or its reader config, no coin line is built.
        val readerConfig = context.bookInfo?.readerConfig ?: return false

        // A null view from the service means no coin line for this page.
        val view = ServiceLocator.getService(IAlveNixLiteService::class.java)
            .getChapterEndCoinHelper()
            .createCoinLineView(activity, helper, readerConfig.theme)
        if (view == null) {
            LogUtils2.infoLogAlt(COIN_TAG, "[interceptCoinLine]return null view,don't need to insert coinLine")
            return false
        }

        val argsReaderConfig = args.reader.readerConfig
        val isThemePagedMode = argsReaderConfig.isPagedMode() && argsReaderConfig.themeColors.enabled

        val bounds = finalLine?.bounds2 ?: return false
        val bottom = bounds.bottom
        // Unlike the recommendation check, page padding is not subtracted here.
        val remainingPx = (args.reader.rectProvider as RectProvider).contentRect.bottom - bottom

        // No top gap directly after a comment line, otherwise 32dp. The gap is counted against the
        // free space.
        val paddingTop = if (finalLine is ChapterEndComment) {
            ScreenUtils.dp2px(0f)
        } else {
            ScreenUtils.dp2px(32f)
        }
        view.setPadding(0, paddingTop, 0, 0)

        val coinLine = AlveNixLiteLayer(view, helper.readerContext)
        // For example, 300px free, line height 200 and padding 96 leave 4, which is at least 0, so
        // the line is inserted.
        val leftSpace = remainingPx - coinLine.lineHeight - paddingTop

        if (isThemePagedMode || leftSpace >= 0f) {
            // Placed at the bottom of the previous last line, spanning the page's content width.
            coinLine.setBounds(pageData.contentRect.left, bounds.bottom, pageData.contentRect.width())
            pageData.lines.add(coinLine)
            LogUtils2.infoLogAlt(COIN_TAG, "[interceptCoinLine]insert coin line")
            return true
        }

        LogUtils2.infoLogAlt(COIN_TAG, "[interceptCoinLine]has no enough space")
        return false
    }

    /**
     * Returns null without a book id or when abConfig is disabled. Otherwise it loads the data
     * once from the preference key that includes the book id, or creates new data for the book.
     * resetIfNewDay runs only at that load; later calls return the cached object unchanged.
     */
    private fun getIntervalData(): ChapterEndIntervalData? {
        val id = readerContext?.bookId
        if (id != null) {
            if (!abConfig.enabled) {
                return null
            }

            val intervalData = intervalData
            if (intervalData != null) {
                return intervalData
            }

            val jsonStr = ChapterEndIntervalData.prefs.getString("{chapter_end_interval_}_$id", "")
            LogUtils2.infoLogAlt("ChapterEndIntervalData", "json = $jsonStr")
            val localIntervalData = JsonUtils.fromJsonSafe(jsonStr, ChapterEndIntervalData::class.java) ?: ChapterEndIntervalData(id)

            localIntervalData.resetIfNewDay()
            this.intervalData = localIntervalData
            return localIntervalData
        }
        return null
    }

    /**
     * Counts chapters toward the interval rules. It does nothing when the chapter count is unknown
     * or the chapter is outside the insertion range. Under the older rules, a null
     * controllerConfig makes every chapter invalid, so nothing is counted before the first
     * response.
     */
    override fun onTipsShown(chapterItem: ChapterItem, page: Int) {
        val helper = readerContext
        val client = readerContext?.bookInfo
        val navigator = client?.chapterNavigator
        val checkChapterNumber = navigator?.chapterCount ?: -1
        val checkChapterIndex = navigator?.indexOfChapter(chapterItem.chapterId) ?: -1

        if (checkChapterNumber <= 0 || !isChapterIndexValid(checkChapterIndex, checkChapterNumber)) {
            return
        }

        if (abConfig.enabled) {
            val pageData = helper?.bookInfo?.pageController?.currentPageData
            val findRecommendLine = if (pageData != null) {
                findRecommendLine(pageData)
            } else {
                null
            }

            // Under the newer rules, a page that already shows a recommendation does not advance
            // the interval.
            if (findRecommendLine == null) {
                getIntervalData()?.addInterval()
            }
        } else {
            // Changes the shared companion config in place. This method does not persist it.
            getRecommendConfig().interval += 1
            LogUtils2.infoLogAlt(TAG, "[onChapterChanged]checkChapterIndex is true,add interval to ${getRecommendConfig().interval},nextIntervalLimit = ${controllerConfig?.nextShowInterval}")
        }
    }

    override fun attachReaderContext(readerContext: ReaderContext) {
        super.attachReaderContext(readerContext)
        // The coin line path needs this holder; before this call interceptCoinLine is never
        // reached.
        coinLineHelper = ReaderContextHolder(readerContext)
    }

    override fun onPageScrolled(position: Int, positionOffset: Int) {
    }

    override fun onPageSelected(position: Int) {

    }

    override fun onError2(error: Throwable) {

    }

    /**
     * previousChapterId is updated before the PairPageLayer early return, so the direction is
     * tracked on every turn. For example, moving from chapter index 5 to 6 checks the next page
     * and the current page but leaves the previous page untouched.
     */
    override fun onBeforeTurn(args: PagesArgs, interceptCache: ReaderBaseModel, isCoverPage: Boolean): Boolean {
        val pages = args.pages
        val prevPage = pages[0]
        val curPage = pages[1]
        val nextPage = pages[2]

        val curChapterId = curPage.chapterId
        val prevChapterId = previousChapterId
        previousChapterId = curChapterId

        if (curPage is PairPageLayer || prevPage is PairPageLayer || nextPage is PairPageLayer) return false

        val config = SsConfigManager.getValue("chapter_end_v395", AdFrequencyConfig())

        val canInterceptPre: Boolean
        val canInterceptNext: Boolean

        // 章节发生切换时，只拦截翻页方向上的相邻页
        if (!config.enabled ||
            // 同一章节内翻页
            prevChapterId == curChapterId) {
            canInterceptPre = true
            canInterceptNext = true
        } else { // 向前翻页或者向后翻页
            // indexOfChapter is compared for both ids. A negative index on either side allows both
            // neighbours to be intercepted.
            val prevChapterIndex = args.reader.chapterNavigator.indexOfChapter(prevChapterId)
            val curChapterIndex = args.reader.chapterNavigator.indexOfChapter(curChapterId)

            // 任一章节索引无效时都放行
            if (prevChapterIndex < 0 || curChapterIndex < 0) {
                canInterceptPre = true
                canInterceptNext = true
            } else if (curChapterIndex > prevChapterIndex) { // 向后翻页
                canInterceptPre = false
                canInterceptNext = true
            } else { // 向前翻页
                canInterceptPre = true
                canInterceptNext = false
            }
        }

        val checkPrevChapterMeetsRecommendConditions = if (!canInterceptPre) {
            false
        } else {
            interceptPageData(args, prevPage, "pre")
        }

        val checkNextChapterMeetsRecommendConditions = if (!canInterceptNext) {
            false
        } else {
            interceptPageData(args, nextPage, "next")
        }

        // The current page is always checked. All three calls run before the results are combined,
        // because each call may add lines to its page.
        val checkCurChapterMeetsRecommendConditions = interceptPageData(args, curPage, "cur")

        LogUtils2.infoLogAlt(
            TAG,
            "[onInterceptPage]interceptPageData result is pre:$checkPrevChapterMeetsRecommendConditions, cur:$checkCurChapterMeetsRecommendConditions, next:$checkNextChapterMeetsRecommendConditions, canInterceptPre:$canInterceptPre, canInterceptNext:$canInterceptNext"
        )

        return checkPrevChapterMeetsRecommendConditions
                || checkNextChapterMeetsRecommendConditions
                || checkCurChapterMeetsRecommendConditions
    }

    /**
     * reqScene is 2 when the newer rules have no chapter list yet, 0 when they have one, and 1
     * under the older rules.
     */
    private fun requestRecommendData(bookId: String?, lastShowId: String, isLastClicked: Boolean) {
        if (bookId == null) {
            LogUtils2.infoLogAlt(TAG, "[requestRecommendData]bookId is empty")
            return
        }
        // 上次请求失败，不再请求
        if (notRequestInReader) {
            LogUtils2.infoLogAlt(TAG, "[requestRecommendData]notRequestInReader is true")
            return
        }

        val request = GetCommonPlanRequest().apply {
            planSource = if (useNewRecommendPlan) {
                "chapter_end_recommend_new"
            } else {
                "chapter_end_recommend"
            }
            this.bookId = bookId
            this.lastShowId = lastShowId
            reqScene = if (abConfig.enabled) {
                if (needShowChapterIds.isNullOrEmpty()) {
                    2
                } else {
                    0
                }
            } else {
                1
            }
            this.isLastClicked = isLastClicked
            this@ChapterEndHelper.lastChannelId?.let {
                this.lastChannelId = it
            }
        }

        val disposable = requestDisposable
        // Only one request at a time. A call during an active request returns after the request
        // object has been built.
        if (disposable != null && !disposable.isDisposed) {
            LogUtils2.infoLogAlt(TAG, "[requestRecommendData]is requesting")
            return
        }

        LogUtils2.infoLogAlt(TAG, "[requestRecommendData]start request recommendData")

        // The request runs on the io scheduler and the result is handled on the main thread, so
        // the fields below are written on the main thread.
        requestDisposable = AppUtils.getCommonPlan(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                ScreenUtils.assertRspDataOk(response, false, "data")
                // The first cell must carry at least three books. A missing cell or book list
                // counts as -1 and stops all further requests.
                val cellSize = response.data.cells[0]?.books?.size ?: -1
                if (cellSize < 3) {
                    LogUtils2.errorLogAlt(TAG, "[requestRecommendData]request data error,size = $cellSize")
                    notRequestInReader = true
                } else if (response.logID == null) {
                    LogUtils2.errorLogAlt(TAG, "[requestRecommendData]request data error,requestId is null")
                    notRequestInReader = true
                } else {
                    LogUtils2.infoLogAlt(TAG, "[requestRecommendData]request data success,chapterControllerConfig = ${response.data?.chapterRecommendConf}")
                    response.data?.let { data ->
                        data.chapterRecommendConf?.let { config ->

                            if (abConfig.enabled) {
                                config.recommendItemList?.let {
                                    if (it.isNotEmpty()) {
                                        // Only a non-empty list replaces the chapters allowed
                                        // under the newer rules.
                                        needShowChapterIds = config.recommendItemList
                                    }
                                }
                            } else {
                                // Under the older rules, server values replace the defaults of
                                // ChapterControllerConfig.
                                controllerConfig = ChapterControllerConfig().apply {
                                    nextShowInterval = config.nextShowInterval
                                    userFreqLimit = config.userFreqLimit
                                    bookFreqLimit = config.bookFreqLimit
                                    beginInsertLimit = config.beginInsertLimit
                                    endInsertLimit = config.endInsertLimit
                                }
                            }
                        }

                        val logId = response.logID
                        val recommendData = RecommendData(
                            data.cells,
                            logId
                        )
                        // Once stored, the data can be inserted by interceptPageData, and
                        // onChaptersLoaded stops requesting until it is consumed.
                        cacheRecommendData = recommendData
                    }
                }
            }, { throwable ->
                // 请求失败，不再请求
                LogUtils2.errorLogAlt(TAG, "[requestRecommendData]chapter end recommend request error,throwable : $throwable")
                // Any error also disables requests for the rest of this instance.
                notRequestInReader = true
            })
    }

    /**
     * Returns the first ChapterEndPage among the page's lines, or null when there is none.
     */
    private fun findRecommendLine(data: PageData): ChapterEndPage? {
        for (line in data.lines) {
            if (line is ChapterEndPage) {
                return line
            }
        }
        return null
    }

    /**
     * Disposes any pending request and detaches the reader context. After that, getIntervalData
     * and tryInsertLine return early.
     */
    override fun onToast(bookId: String) {
        val disposable = requestDisposable
        if (disposable != null && !disposable.isDisposed) {
            requestDisposable?.dispose()
        }
        readerContext = null
    }

    /**
     * Newer rules: the zero-based index must be at least preLimit and index+1 at most
     * count-afterLimit. With 100 chapters, preLimit 5 and afterLimit 3, indexes 5 to 96 pass.
     * Older rules use the one-based position between beginInsertLimit and count-endInsertLimit;
     * with the defaults 20 and 3 that is indexes 19 to 96.
     */
    private fun isChapterIndexValid(index: Int, chapterCount: Int): Boolean {
        if (abConfig.enabled) {
            if (index < abConfig.preLimit || index + 1 > chapterCount - abConfig.afterLimit) {
                return false
            }
        } else {
            val controller = controllerConfig
            if (controller == null || index + 1 < controller.beginInsertLimit || index + 1 > chapterCount - controller.endInsertLimit) {
                return false
            }
        }
        return true
    }

    /**
     * The cells and logId are passed together to CellHolderFactory when the line is built.
     */
    class RecommendData(
        val cells: List<CellViewData>,
        val logId: String
    )

    /**
     * Defaults used until a server response overwrites them. nextShowInterval is drawn once per
     * instance from 10 to 30 inclusive.
     */
    class ChapterControllerConfig {
        var nextShowInterval: Int = (10..30).random()
        var bookFreqLimit: Int = 2
        var userFreqLimit: Int = 2
        var beginInsertLimit: Int = 20
        var endInsertLimit: Int = 3
    }

    /**
     * Builds the first cell, which must be a BookListCell, and adds a ChapterEndPage below the
     * page's last line. It then refreshes the page view, records the data for reuse, consumes
     * fresh data, records the show, and arms needSkipPageChange.
     */
    private fun tryInsertLine(
        bookId: String,
        pageData: PageData,
        data: RecommendData,
        isInsertedData: Boolean
    ) {
        LogUtils2.infoLogAlt(TAG, "[tryInsertLine]start")
        val readerContext = readerContext ?: return
        val finalLine = pageData.lines.lastOrNull() ?: return

        val cell = CellHolderFactory.buildCellHolders(data.cells, data.logId).getOrNull(0)
        if (cell !is BookListCell) {
            LogUtils2.errorLogAlt(TAG, "[tryInsertLine]insert failed with no BookListCellModel")
            return
        }

        LogUtils2.infoLogAlt(TAG, "[tryInsertLine]insert line useShowedData = $isInsertedData")
        val line = ChapterEndPage(readerContext, pageData.chapterId, cell)
        if (finalLine is ChapterEndComment) {
            // No title margin directly after a comment line.
            line.layout.setTitleMarginTop(0)
        }
        line.setBounds(pageData.contentRect.left, finalLine.bounds2!!.bottom, pageData.contentRect.width())
        pageData.lastLine
        pageData.lines.add(line)

        val client = readerContext.bookInfo
        val component = client?.pageController

        val frameController = component as? ReaderFrameController
        // The page view is refreshed only when the page controller is a ReaderFrameController.
        frameController?.updatePageView(pageData)

        // Recorded so that a later pass over this chapter end reuses the same recommendation.
        recommendCache.put(bookId, data)
        lastInsertedChapterId = pageData.chapterId
        lastChannelId = cell.channelId
        // When cached data was reused, any waiting fresh data is kept for a later chapter.
        if (!isInsertedData) {
            cacheRecommendData = null
        }

        // Feeds the frequency checks: the newer rules mark the shown state in the interval data,
        // the older rules record the show time for this book.
        if (abConfig.enabled) {
            getIntervalData()?.markShown()
        } else {
            getRecommendConfig().updateShowTime(readerContext.bookId)
        }

        needSkipPageChange = true
    }
}
