/*
 * Handles the event fired when a page task ends in the reader activity, and does nothing when
 * there is no current page. For that page it may mark the content view as entered, apply a
 * screenshot block based on remote config, and report the first load time once. It then dispatches
 * onFramePageChanged with the chapter-loaded flag before clearing that flag, and logs a chapter
 * change when the page's chapter differs from the activity's stored chapter id. All state it reads
 * and updates lives on the activity and its ReaderClient.
 */
package app.reader.layout

import android.os.SystemClock
import android.view.WindowManager
import app.player.callback.AppUtils
import reader.args.TimedPageArgs as TaskEndArgs
import app.reader.dispatch.Listener
import reader.page.data.PageData
import app.reader.loading.PageLayoutManager as DefaultFrameController
import analytics.event.Params
import app.image.LogUtils2
import app.report2.ReportManager
import app.reader.bookdetail.BookDetailPageLineModel
import app.reader.chapter.ChapterLoadTracker as NovelRawDataObservable
import app.settings.ssconfig.SsConfigManager
import app.config.model.ScreenshotForbidConfig
import app.config.model.ScreenshotForbidModel
import com.fenrivel.novel.feature.bookreader.ReaderActivity

internal class TaskEndReceiver(val activity: ReaderActivity) : Listener<TaskEndArgs> {

    /** TaskEndArgs */
    override fun onEvent(event: TaskEndArgs) {
        event as TaskEndArgs

        LogUtils2.infoLogAlt("ReaderModule-Activity", "onReceive:TaskEndArgs, ")
        val data = activity.mReaderClient.pageController.getCurrentPageData()
        if (data != null) {
            val pageList = mutableListOf<PageData>()
            val pageController = activity.mReaderClient.pageController
            // The chapter page list is only filled for this controller type. Otherwise an empty
            // list is dispatched.
            if (pageController is DefaultFrameController) {
                // 所有分页
                pageController.getChapterPageList(data.chapterId)?.let {
                    pageList.addAll(it)
                }
            }

            // 当前为书籍详情页时不上报首次进入
            var needReporExt = true
            val chapterIndex = activity.mReaderContext.chapterIndex
            // When chapterIndex is 2 and bookInfo's current page is a book detail page,
            // initContentViewFuncV2 is skipped.
            if (chapterIndex == 2) {
                val bookInfo = activity.mReaderContext.bookInfo
                val originPageData = bookInfo?.pageController?.getCurrentPageData()
                if (originPageData is BookDetailPageLineModel) {
                    needReporExt = false
                }
            }
            if (needReporExt) {
                activity.initContentViewFuncV2(activity.bookId, data.chapterId)
            }

            val tag = "ScreenShotForbidController"
            LogUtils2.infoLogAlt(tag,"checkScreenshotForbid")
            val config = SsConfigManager.getValue(
                "v454_screenshot_forbid",
                ScreenshotForbidModel()
            )
            // Only forbid state 1 acts. FLAG_SECURE is added here but never cleared here, so it
            // stays on for the window.
            if (config.getForbidState() == 1) {
                val fontType: Int = activity.mReaderClient.readerStyle.getFontIndex(activity.bookId)
                LogUtils2.infoLogAlt(tag,"readerType = $fontType")
                // Font indexes other than 0, 2 and 3 map to an empty book type, which is then
                // passed to shouldForbidScreenshot.
                val bookType = when (fontType) {
                    0 -> "novel"
                    2, 3 -> "epub"
                    else -> ""
                }
                LogUtils2.infoLogAlt(tag,"isScreenshotForbidden = ${ScreenshotForbidConfig.shouldForbidScreenshot(bookType)}")
                if (ScreenshotForbidConfig.shouldForbidScreenshot(bookType)) {
                    activity.window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
                }
            }

            // This receiver sets pendingFlag and never clears it, so the load-time event is
            // reported once per activity unless other code resets it.
            if (!activity.pendingFlag) {
                activity.pendingFlag = true

                val currentTime = SystemClock.elapsedRealtime()
                // elapsedRealtime is monotonic, so the duration is not affected by wall-clock
                // changes, provided createTimeMillis came from the same clock.
                val duration = currentTime - activity.createTimeMillis
                LogUtils2.infoLogAlt("reportReaderMonitor", "first reader load completed duration ${duration}ms")
                
                // 上报首次加载完成事件
                val enterPageStyle = activity.mReaderContext.lastChapterIndex
                val pageRecord = AppUtils.getPageRecordFromIntent(activity)
                val extraInfo = pageRecord?.extraInfo

                val reportParams = Params()
                extraInfo?.let { reportParams.putAll(it) }
                val moduleName = reportParams.getString("module_name", null)
                // group_id is added only when module_name is present and is not one of the three
                // listed values.
                if (moduleName != null && moduleName != "first_launch" && moduleName != "stay_channel_book_recommend" && moduleName != "not_channel_recommend") {
                    reportParams.set("group_id", data.chapterId)
                }
                reportParams.set("detail_type", "item")
                reportParams.set("book_id", activity.bookId)
                enterPageStyle?.let { reportParams.set("enter_in_book_style", it) }
                // A duration of zero or less leaves load_time out of the report.
                if (duration > 0) reportParams.set("load_time", duration)
                ReportManager.reportEvent("reader_load_time", reportParams)
            }
            // 在此时通知一下
            val rawDataObservable =
                activity.mReaderClient.listenerRegistry as NovelRawDataObservable
            LogUtils2.infoLogAlt("ReaderModule", "onFramePageChanged,data=${data.index} pageDataList.size=${pageList.size} isJumpChapter=${rawDataObservable.isChapterLoaded()}")
            // The chapter-loaded flag is read for this dispatch before it is reset, so listeners
            // see its value for this page change.
            activity.lifecycleService.dispatchReaderLifecycle("onFramePageChanged", data, pageList, rawDataObservable.isChapterLoaded())
            synchronized(rawDataObservable) {
                // Cleared under the observable's lock, so the next page change reports false
                // unless the flag is set again.
                rawDataObservable.setChapterLoaded(false)
            }
            AppUtils.logEvent(activity.lifecycleService, "onTipsNext")

            val catalogData =
                activity.mReaderClient.chapterNavigator.book
            val catalog = catalogData.chapters[data.chapterId]
            val pageIndex = data.index
            val chapterId = catalog?.chapterId
            // Fires onChapterChanged only when the chapter differs, then stores the new id so the
            // same chapter does not fire again.
            if (catalog != null && chapterId != null && activity.chapterId != chapterId) {
                // 事件
                AppUtils.logEvent(
                    activity.lifecycleService,
                    "onChapterChanged",
                    catalog,
                    pageIndex
                )
                // 更新章节ID
                activity.chapterId = chapterId
            }
        }

    }
}
