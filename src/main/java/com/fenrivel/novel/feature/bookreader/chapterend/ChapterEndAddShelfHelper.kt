/*
 * Inserts an add-to-shelf entry at the end of one chapter, set by remote config, while the reader
 * pre-lays out its window of previous, current and next pages. onBookInfoReady looks up whether
 * the book is already shelved and registers a local receiver that repeats the lookup on
 * "reader_add_bookshelf". onBeforeTurn then checks each of the three pages. Where there is room,
 * it appends a ChapterEndAddShelfLine to the page. Otherwise it replaces a neighbouring slot with
 * a synthetic ChapterEndPageData. Visibility is kept in a per-book preference that holds the time
 * of the last show.
 */
package com.fenrivel.novel.feature.bookreader.chapterend

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.TextUtils
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import b.t.b.b0.g.j.bookshelfsync.BookShelfManager
import app.book.model.BookKind
import app.config.model.ShelfEnableConfig2
import app.config.model.ShowChapterConfig
import app.image.LogUtils2
import app.image.ScreenUtils
import app.player.callback.AppUtils
import reader.ReaderClient
import app.reader.api2.ReaderPageCallback
import app.reader.callback.ReaderVisibility
import app.reader.chapterend3.ChapterEndComment
import app.reader.core.AbsReaderCare
import app.reader.intercept.InterceptPageArgs
import app.reader.intercept.InterceptPageData
import app.reader.layout.ReaderViewUtils
import app.reader.loading.PageLayoutManager as DefaultFrameController
import app.reader.model.ReaderBaseModel
import app.reader.page.InterceptablePage
import app.settings.ssconfig.SsConfigManager
import app.settings.ssconfig.isTodayMillis
import app.settings.ssconfig.lazyUnsafe
import app.ui.span.render.BasePage
import app.ui.span.render.RangeSpanRenderer
import chapter.ChapterItem
import com.fenrivel.baselib.base.BaseApplication
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import reader.page.data.PageData

class ChapterEndAddShelfHelper : AbsReaderCare(), ReaderPageCallback, ReaderVisibility {

    /**
     * The preferences file is opened on first use, not when the helper is constructed.
     */
    private val prefsLazy = lazyUnsafe {
        AppUtils.getPrivatePrefs(
            BaseApplication.getAppContext(),
            "chapter_end_add_shelf"
        )
    }
    /**
     * The config value is read once, and showChapter is converted to a zero-based index:
     * showChapter 3 gives index 2, and showChapter 0 gives -1, which disables insertion.
     */
    private val insertChapterIndex = SsConfigManager.getValue("chapter_end_add_shelf_v405", ShowChapterConfig()).showChapter - 1
    /**
     * This stays false until the asynchronous shelf lookup delivers its result on the main thread,
     * so pages laid out before then can still get the entry.
     */
    private var alreadyAddShelf = false
    private var dismissed = false

    /**
     * Returns true when at least one of the three pages in the window passed every check in
     * insertShelfLineIfNeeded.
     */
    override fun onBeforeTurn(
        args: InterceptPageArgs,
        interceptCache: ReaderBaseModel,
        isFirst: Boolean
    ) : Boolean{
        if (alreadyAddShelf) {
            LogUtils2.infoLog(
                LOG_TAG, "" +
                        "[interceptPageData]" +
                        "isAlreadyAddShelf,no need insert"
            )
            return false
        }
        val chapterNavigator = args.readerClient.catalogProvider
        val size = chapterNavigator.chapterCount

        // Index must be below size - 1, so the last chapter never qualifies: with 10 chapters,
        // index 9 is rejected.
        if (this.insertChapterIndex >= 0 && insertChapterIndex < size - 1) {
            val pageDataList = args.dataArray
            // dataArray is read as three slots, previous, current and next, and any of them may be
            // null.
            val pre = pageDataList[0]
            val cur = pageDataList[1]
            val next = pageDataList[2]

            // A window that already holds an intercept page is left as it is, so a synthetic page
            // is never stacked on another.
            if (cur is InterceptPageData ||  pre is InterceptPageData || next is InterceptPageData) {

                LogUtils2.infoLog(
                    LOG_TAG, "" +
                            "[interceptPageData]" +
                            "isInterceptPageData = true,no need to check"
                )

                return false
            }


            // All three calls run, with no short-circuit, in this order: previous, next, current.
            // The locals were captured before any slot was replaced, so a synthetic page written
            // into slot 0 or 2 is not examined again in this pass.
            val interpretPre = insertShelfLineIfNeeded(args, pre)
            val interpretNext = insertShelfLineIfNeeded(args, next)
            val interpretCur = insertShelfLineIfNeeded(args, cur)
            LogUtils2.infoLog(
                LOG_TAG,
                "[onInterceptPage]interceptPageData result is pre:$interpretPre, cur:$interpretCur, next:$interpretNext"
            )
            return interpretPre || interpretNext || interpretCur
        } else {
            LogUtils2.infoLog(
                LOG_TAG,
                "[onInterceptPage]insertChapterIndex = " + insertChapterIndex + ",size = " + size + ",no need insert"
            )
            return false
        }
    }

    private fun buildPrefKey(): String {
        // A null bookId is formatted as the text "null", so every book without an id shares one
        // key.
        return "chapter_end_add_shelf_${readerContext?.bookId}"
    }

    /**
     * Stores the time of a show call per book, or clears it otherwise; isVisible reads it back.
     */
    override fun setVisible(show: Boolean) {
        // The in-memory flag mirrors the argument, and the stored timestamp is written or removed
        // to match it.
        dismissed = show
        if (show) {
            prefsLazy.value.edit().putLong(buildPrefKey(), System.currentTimeMillis())
                .apply()
        } else {
            prefsLazy.value.edit().remove(buildPrefKey()).apply()
        }
    }

    /**
     * A missing key reads back as -1. The entry counts as visible when the flag is set in this
     * instance or the stored show time falls on today.
     */
    override fun isVisible() = dismissed || prefsLazy.value.getLong(buildPrefKey(), -1).isTodayMillis()

    override fun onTipsShown(chapterItem: ChapterItem, index: Int) {
    }

    override fun onToast(bookId: String) {
        // After a toast the receiver is unregistered, so later shelf additions no longer refresh
        // alreadyAddShelf.
        LocalBroadcastManager.getInstance(BaseApplication.getAppContext()).unregisterReceiver(addShelfReceiver)
    }

    override fun onChaptersLoaded(currPageData: PageData?, list: List<PageData?>, isFirst: Boolean) {
        AppUtils.handlePageData(currPageData, list)
    }

    override fun onError2(e: Throwable?) {
    }

    override fun onBookInfoReady(client: ReaderClient) {
        // The lookup runs before the receiver is registered, so the initial state does not depend
        // on receiving a broadcast.
        queryAlreadyAddShelf()

        val actions = arrayOf("reader_add_bookshelf")
        if (actions.isNotEmpty()) {
            val filter = IntentFilter()
            for (action in actions) {
                if (!TextUtils.isEmpty(action)) {
                    filter.addAction(action)
                }
            }
            // Unregistering before registering means repeated onBookInfoReady calls leave one
            // registration of the same receiver.
            LocalBroadcastManager.getInstance(BaseApplication.getAppContext()).unregisterReceiver(addShelfReceiver)
            LocalBroadcastManager.getInstance(BaseApplication.getAppContext()).registerReceiver(addShelfReceiver, filter)
        }
    }

    @SuppressLint("CheckResult")
    private fun queryAlreadyAddShelf() {
        // The lookup runs on the io scheduler and its result arrives on the main thread. Errors go
        // to ChapterEndErrorIgnorer, which leaves alreadyAddShelf at its previous value.
        BookShelfManager.getInstance().isBookInShelf(
            readerContext?.bookId,
            BookKind.READ
        ).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer<Boolean> { alreadyAddShelf = it },
                ChapterEndErrorIgnorer
            )
    }

    /**
     * Returns true once every check passes, including when the low-space branch ends up adding
     * nothing, for example when pageData is the next slot.
     */
    private fun insertShelfLineIfNeeded(
        args: InterceptPageArgs,
        pageData: PageData?
    ) : Boolean {
        val context = readerContext ?: return false
        //添加加入书架入口
        if (pageData == null) {
            return false
        }

        // Only pages of the configured chapter go on; other chapters return false here.
        if (insertChapterIndex != args.readerClient.catalogProvider.indexOfChapter(pageData.chapterId)) {
            LogUtils2.infoLog(
                LOG_TAG,
                "[interceptPageData]insertChapterIndex = $insertChapterIndex"
            )
            return false
        }

        // This requires the reader's pageController to be a PageLayoutManager, because the cast
        // throws for any other type.
        val chapterPageList = (args.readerClient.pageController as DefaultFrameController).getChapterPageList(pageData.chapterId)
        val size = chapterPageList?.size ?: -1
        // A missing page list gives size -1 and counts as not completed. With 12 pages, only index
        // 11 passes.
        val isCompleted = size >= 0 && pageData.index == size - 1

        if (!isCompleted) {
            LogUtils2.infoLog(
                LOG_TAG, "" +
                        "[interceptPageData]" +
                        "not in chapter end,pageData.index = " +
                        pageData.index + ",chapterPageSize = " + size
            )
            return false
        }
        val lastLine = pageData.lastLine ?: return false

        // Only a chapter-end comment block or a RangeSpanRenderer may sit above the entry. The
        // padding below then pulls the entry 10dp up under a comment, or leaves a 16dp gap under a
        // span.
        if (lastLine !is ChapterEndComment && lastLine !is RangeSpanRenderer) {
            return false
        }
        val config = ShelfEnableConfig2.fetchConfig(true)
        if (!config.enabled) {
            return false
        }
        val readerConfig = args.readerClient.readerConfig
        // In full-screen mode with a dark theme the entry is appended with no space check.
        val fullScreen = readerConfig.isFullScreen && readerConfig.themeColors.isDarkTheme
        val line = ChapterEndAddShelfLine(context, pageData.chapterId)
        if (lastLine is ChapterEndComment) {
            line.paddingTop = -ScreenUtils.dp2px(10f).toFloat()
        } else if (lastLine is RangeSpanRenderer) {
            line.paddingTop = ScreenUtils.dp2px(16f).toFloat()
        }
        if (fullScreen) {
            attachLineToPage(line, pageData, lastLine)
            ReaderViewUtils.getFrameController(args.readerClient).updatePageView(pageData)
        } else {
            // Free space is the content bottom minus the last line's bottom minus page padding.
            // For example, 2000 - 1800 - 40 leaves 160 px, which is enough only when ICON_SIZE_PX
            // plus paddingTop is below 160.
            val bottomSpace = (args.readerClient.rectProvider.contentRect.bottom - lastLine.bounds2.bottom - pageData.padding).toFloat()
            val bottomSpaceTab = ChapterEndAddShelfLine.ICON_SIZE_PX + line.paddingTop
            if (bottomSpace > bottomSpaceTab) {
                //屏幕下面空间够用，直接插入
                attachLineToPage(line, pageData, lastLine)
                ReaderViewUtils.getFrameController(args.readerClient).updatePageView(pageData)
            } else {
                //下面空间不够 将下一页加入书架icon放置在整页的最后
                if (pageData == args.dataArray[1]) {
                    insertAddShelfPage(args, true)
                } else if (pageData == args.dataArray[0]) {
                    if (args.dataArray[1]?.lastLine !is ChapterEndAddShelfLine) {
                        insertAddShelfPage(args, false)
                    }
                }
            }
        }
        LogUtils2.infoLog(LOG_TAG, "[interceptPageData]insert ChapterEndAddShelfLine end")
        return true
    }

    /**
     * The receiver repeats the shelf lookup so a shelf addition made elsewhere stops further
     * insertions.
     */
    private val addShelfReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent == null) {
                return
            }
            if (TextUtils.isEmpty(intent.action)) {
                return
            }

            when(intent.action) {
                "reader_add_bookshelf" -> {
                    queryAlreadyAddShelf()
                }
            }
        }
    }

    /**将生成的页面追加到当前页面尾部 */
    private fun insertAddShelfPage(
        args: InterceptPageArgs,
        insertNext: Boolean
    ) {
        // Returns without changing the window when readerContext is null.
        val context = readerContext ?: return
        val list = args.dataArray
        val previous = list[0]
        val current = list[1]
        val next = list[2]

        LogUtils2.infoLog(LOG_TAG, "[insertAddShelfPage]insertNext:$insertNext")

        // The caller only reaches here when pageData equals slot 1 (insertNext) or slot 0, so the
        // asserted slot is non-null.
        val insertChapterId = if (insertNext) current!!.chapterId else previous!!.chapterId

        val docPos =
            args.readerClient.catalogProvider.indexOfChapter(insertChapterId)
        val docSize =
            args.readerClient.catalogProvider.chapterCount
        // No synthetic page follows the final chapter: with 10 chapters, docPos 9 returns.
        if (insertNext && docPos == docSize - 1) {
            return
        }

        val line = ChapterEndAddShelfLine(context, insertChapterId)
        val bounds = args.readerClient.rectProvider.contentRect
        // The entry is placed 32dp below the top of the content area and spans the full content
        // width.
        line.setBounds(
            bounds.left.toFloat(), bounds.top.toFloat() + ScreenUtils.dp2px(32f),
            bounds.width().toFloat()
        )

        val chapterPageData: PageData
        // A null bookInfo also aborts before any slot is replaced.
        val bookInfo = readerContext?.bookInfo ?: return
        if (insertNext) {
            // The synthetic page wraps the entry between the two neighbouring pages. It takes the
            // page count of the page after it and the chapterId of the chapter it follows.
            chapterPageData =
                ChapterEndPageData(args.readerClient, line, current!!, next!!)
            chapterPageData.count = next.count
            chapterPageData.chapterId = current.chapterId
        } else {
            chapterPageData =
                ChapterEndPageData(args.readerClient, line, previous!!, current!!)
            chapterPageData.count = previous.count
            chapterPageData.chapterId = previous.chapterId
        }

        // The slot is replaced in args.dataArray itself, so the reader sees the changed window and
        // the page that was in that slot drops out of it.
        if (insertNext) {
            list[2] = chapterPageData
        } else {
            list[0] = chapterPageData
        }
    }

    private fun attachLineToPage(
        line: ChapterEndAddShelfLine,
        pageData: PageData,
        lastLine: BasePage
    ) {
        // The entry goes directly below the last line, offset by its paddingTop. Callers refresh
        // the page view after it is added to the page's lines.
        line.setBounds(
            pageData.contentRect.left.toFloat(),
            lastLine.bounds2.bottom + line.paddingTop.toFloat(),
            pageData.contentRect.width().toFloat()
        )
        pageData.lines.add(line)
    }

    fun onReaderDetached() {
    }

    fun onPageIndexChanged(oldIndex: Int, newIndex: Int) {
    }

    /**
     * The helper returns itself, so the same instance receives the reader's page callbacks.
     */
    override fun getPageCallback(): ReaderPageCallback {
        return this
    }

    fun onProgressChanged(progress: Int) {
    }

    override fun getBusinessName(): String {
        return "ChapterEndAddShelfHelper"
    }

    fun getPriority(): Int {
        return 0
    }

    private class ChapterEndPageData(
        client: ReaderClient,
        line: BasePage,
        previous: PageData,
        next: PageData
    ) :
        InterceptablePage(
            client,
            line,
            previous,
            next
        ) {

        /**
         * Marks the inserted page as special, apart from normal chapter pages.
         */
        override fun isSpecialPage() = true

        companion object {
            private const val serialVersionUID = 2355994803048499071L
        }
    }

    /**
     * Swallows errors from the shelf lookup, so a failure leaves alreadyAddShelf unchanged.
     */
    object ChapterEndErrorIgnorer :
        Consumer<Throwable> {
        override fun accept(t: Throwable) {
        }

    }

    companion object {
        private const val LOG_TAG = "ChapterEndAddShelf"
    }
}
