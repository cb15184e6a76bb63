/*
 * Decides after a chapter is selected whether its pages must be reloaded, then reloads and swaps
 * them into the reader. onSelected runs every checker's checkChapter on an IO thread. If any
 * checker reports true, it either reloads at once or, when the chapter has no laid-out pages yet,
 * hands off to ChapterReloadListener on the event bus. reloadChapter builds a Maybe chain:
 * ReloadChapterSource produces the data, MemoryPageMapper maps it to a PageData, and
 * ReloadResultHandler applies it through refreshReader, or defers it while a page flip is running.
 * pendingReloads allows one running reload per chapter id, and attachReaderContext must run first
 * so that there are checkers to consult.
 */
package app.reader.reload

import android.text.TextUtils
import android.util.Log
import app.image.LogUtils2
import app.reader.core.AbsReaderCare
import app.reader.core.ReaderContext
import app.reader.callback.ReaderTextListener
import app.reader.state.ReaderStateSwitch
import app.share.util.ShareUtils
import reader.ReaderClient
import reader.args.PageViewLayoutArgs
import reader.args.PagesArgs
import reader.args.PairPageLayer
import com.belnevio.reader.lib.args.WheelChangeListener
import reader.page.data.PageData
import app.reader.loading.PageLayoutManager as DefaultFrameController
import app.reader.loading.MemoryPageMapper
import app.reader.loading.ReloadChapterSource
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.ConcurrentHashMap

/**
 * 章节数据变化后重新加载章节并刷新阅读器页面
 */
class RePageController : AbsReaderCare(), ReaderTextListener {

    /**
     * Holds the running reload subscription for each chapter id; while an entry exists, further
     * reload requests for that chapter are dropped, and ReloadFinisher removes the entry when the
     * chain ends.
     */
    private val pendingReloads = ConcurrentHashMap<String, Disposable>()
    /**
     * Checkers consulted on each selection, filled by attachReaderContext; their results are
     * combined by AnyTrueChecker.
     */
    private val repageTasks = mutableListOf<ChapterBooleanSource>()

    override fun getBusinessName(): String {
        return "RePageController"
    }

    override fun onSelected(chapterId: String) {
        // Single.zip over an empty source list emits an error instead of a result, so nothing is
        // started while no checkers are attached.
        val taskSize = repageTasks.size
        if (taskSize <= 0) {
            return
        }
        LogUtils2.infoLog("RePageController", "[startRePageTask]taskSize = ${taskSize},chapterId = $chapterId")
        // Every checker runs, and the zipped results are reduced by AnyTrueChecker, so results
        // false, true, false give true and trigger a reload; the checks are subscribed on IO and
        // the outcome is handled on the main thread.
        Single.zip(repageTasks.map { it.checkChapter(chapterId) }, AnyTrueChecker).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ success ->
            if (success) {
                // The context may have been detached while the checks ran; in that case the result
                // is ignored.
                val client = readerContext?.bookInfo ?: return@subscribe
                val layout = client.pageController.layoutCache.getLayoutData(chapterId)
                // Null layout data and an empty page list are treated alike: the reload waits for
                // the listener instead of running now.
                if (layout?.pageDataList.isNullOrEmpty()) {
                    LogUtils2.infoLog("RePageController", "[onChapterDataReloaded]chapter's pageData is not ready,wait for taskEndArgs,chapterId = ${chapterId}.")
                    client.eventBus.register(ChapterReloadListener(chapterId, client, this))
                } else {
                    LogUtils2.infoLog("RePageController", "[onChapterDataReloaded]chapter's pageData is already,start reload chapter, chapterId = ${chapterId}.")
                    reloadChapter(client, chapterId)
                }
            }
        })
    }

    /**
     * Zip combiner that returns true as soon as any element is a Boolean true; null and
     * non-Boolean elements count as false, so [false, null, true] gives true and [false, false,
     * false] gives false.
     */
    private object AnyTrueChecker : Function<Array<Any?>, Boolean> {
        override fun apply(params: Array<Any?>): Boolean {
            params.forEach {
                if (it is Boolean && it) {
                    return true
                }
            }
            return false
        }
    }

    override fun attachReaderContext(readerContext: ReaderContext) {
        // Runs first so the base class holds the context before the checkers are built with it;
        // each call appends another three checkers.
        super.attachReaderContext(readerContext)
        repageTasks.add(PageDataChecker(readerContext))
        repageTasks.add(AuthorSpeakPreparer(readerContext))
        repageTasks.add(LastChapterChecker(readerContext))
    }

    fun reloadChapter(client: ReaderClient, chapterId: String) {
        // A reload for this chapter is still in flight, so this request is dropped rather than
        // queued.
        val t = pendingReloads[chapterId]
        if (t != null) {
            LogUtils2.infoLog("RePageController", "[reloadChapterData]dispose is running, drop it,chapterId = $chapterId")
            return
        }
        LogUtils2.infoLog("RePageController", "[reloadChapter]start a reload task, chapterId = $chapterId")
        val pageController = client.pageController
        // Only a PageLayoutManager (imported as DefaultFrameController) can be reloaded; any other
        // controller returns without doing anything.
        if (pageController !is DefaultFrameController) {
            return
        }
        ShareUtils.logReaderDebug("重新加载章节数据: %s.", chapterId)
        // If ReloadChapterSource completes empty, the map, doAfterSuccess and result handler are
        // skipped. doFinally runs on success, empty, error or dispose, so the pendingReloads entry
        // is always cleared; ChapterLoadingConsumer runs on subscription and ChapterRunnable runs
        // after the result handler.
        pendingReloads[chapterId] = Maybe.create(ReloadChapterSource(pageController, chapterId)).map(MemoryPageMapper(pageController, chapterId)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(ChapterLoadingConsumer(client, chapterId)).doAfterSuccess(ChapterRunnable(client, chapterId)).doFinally(ReloadFinisher(chapterId, this)).subscribe(ReloadResultHandler(pageController, client, this, chapterId), ReloadErrorHandler(chapterId))
    }

    /**
     * The reload result is not applied during a page flip, as the inline note says; it is
     * re-posted as a ChapterReloadRequest on the event bus and applied later.
     */
    private class ReloadResultHandler(private val pageController: DefaultFrameController, private val client: ReaderClient, private val listener: RePageController, private val chapterId: String) : Consumer<PageData> {
        override fun accept(t: PageData) {
            val flipping = pageController.isFlipping
            if (flipping) {//延迟刷新currentData
                client.eventBus.register(ChapterReloadRequest(pageController, client, listener, chapterId))
                return
            }
            refreshReader(listener, client, pageController, t, chapterId)
        }
    }

    /**
     * Errors are only logged; ReloadFinisher still clears the entry, so a later selection can
     * retry.
     */
    private class ReloadErrorHandler(private val chapterId: String) : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            LogUtils2.infoLog("RePageController", "reload chapter with error, chapterId = ${chapterId}: ${Log.getStackTraceString(t)}.")
        }
    }

    /**
     * Removing the entry is what lets a later request for the same chapter start a new reload.
     */
    private class ReloadFinisher(private val chapterId: String, private val listener: RePageController) : Action {
        override fun run() {
            LogUtils2.infoLog("RePageController", "[reloadChapter]end a reload task, chapterId = $chapterId")
            listener.pendingReloads.remove(chapterId)
        }
    }

    companion object {
        /**
         * Rebuilds the neighbouring pages around the reloaded page t. If t belongs to chapterId,
         * it replaces the current page, the model and both neighbours. Otherwise it only touches a
         * neighbour slot when t sits at a chapter boundary next to chapterId.
         */
        @JvmStatic
        fun refreshReader(listener: RePageController, client: ReaderClient, pageController: DefaultFrameController, t: PageData, chapterId: String) {
            //因为currentPageData更新了，所以其他页也需要在pageData基础上更新
            val rebuildPageData = pageController.rebuildPageData(t)
            val dataNext = pageController.adjustPageData(t)
            // The array is ordered as previous at 0, reloaded at 1 and next at 2, which is the
            // order the slot writes below rely on.
            val datas = arrayOf(rebuildPageData, t, dataNext)

            //update currentPageData
            val isSelected = t.chapterId == chapterId
            if (isSelected) {
                client.interceptor.setConfig(PagesArgs(client, datas, ReaderStateSwitch(false)))
                LogUtils2.infoLog("RePageController", "[refreshReader]update currentData,chapterId = $chapterId")
                // Slot 1 is the current page; the model is rebuilt from the layout and data in
                // that slot, then the WheelChangeListener event is posted with the new page.
                pageController.pageDatas[1] = datas[1]
                val model = pageController.client.model
                model.setModel(PageViewLayoutArgs(pageController.pageLayouts[1], pageController.pageDatas[1], pageController.client))//initModel
                pageController.client.eventBus
                        .post(WheelChangeListener(datas[1]))//event
                // getOrNull skips the selection step when no layout exists at index 1.
                pageController.pageLayouts.getOrNull(1)?.run {
                    pageController.client.readerConfig.pageTurnMode
                    this.setItemsSelected(true)
                }
                pageController.prevPageData = datas[0]
                pageController.nextPageData = datas[2]
            } else {
                //因为后续可能已经从attachXXX更新为originPage，不能将之前的attachXXX覆盖
                var newPrevPageData = rebuildPageData
                var newNextPageData = dataNext
                //之前的attachXXX
                val orgPreviousPageData = pageController.previousPageData
                val orgNextPageData = pageController.nextPageData
                // An existing PairPageLayer is kept as the next page. Its right side is replaced
                // only when it already has one and the new next page is an original page. The
                // wrapper then equals orgNextPageData, so the nextPageData assignment below is
                // skipped and the in-place change is what takes effect.
                if (orgNextPageData is PairPageLayer) {
                    val attachNext = orgNextPageData.right
                    val dataNextNextName = newNextPageData?.javaClass?.name ?: "null"
                    LogUtils2.infoLog("RePageController", "[refreshReader]nextPage is interceptPageData, attachNext is $orgNextPageData, attachNextNext is ${attachNext?.javaClass?.name ?: "null"}, dataNext is $dataNextNextName")
                    if (orgNextPageData.right != null && newNextPageData != null && newNextPageData.isOriginalPage) {
                        orgNextPageData.right = newNextPageData
                    }
                    newNextPageData = orgNextPageData
                }

                // Same handling for the previous side: the wrapper is kept and only its existing
                // left side is replaced by an original page.
                if (orgPreviousPageData is PairPageLayer) {
                    val attachPreviousPreviousPageDataName = orgPreviousPageData.left?.javaClass?.name ?: "null"
                    val dataPreviousPreviousPageDataName = newPrevPageData?.javaClass?.name ?: "null"
                    LogUtils2.infoLog("RePageController", "[refreshReader]prePage is interceptPageData, attachPrevious is $orgPreviousPageData, attachPreviousPrevious is ${attachPreviousPreviousPageDataName}, dataPrevious is $dataPreviousPreviousPageDataName")
                    if (orgPreviousPageData.left != null && newPrevPageData != null && newPrevPageData.isOriginalPage) {
                        orgPreviousPageData.left = newPrevPageData
                    }
                    newPrevPageData = orgPreviousPageData
                }

                //update previousPageData
                if (newPrevPageData != null && newPrevPageData != orgPreviousPageData && TextUtils.equals(client.chapterOrder.findPrevChapterId(t.chapterId), chapterId) && t.index == 0) {
                    LogUtils2.infoLog("RePageController", "[refreshReader]updatePreviousPageData,chapterId = $chapterId.")
                    pageController.prevPageData = newPrevPageData
                }
                //update nextPageData
                if (newNextPageData != null && newNextPageData != orgNextPageData) {
                    val nextChapterId = client.chapterOrder.findNextChapterId(t.chapterId)
                    val pages = pageController.getChapterPageList(t.chapterId)
                    if (!pages.isNullOrEmpty()) {
                        var lastValidPage: PageData? = null
                        // Scans backwards for the last valid page; with pages 0 to 9 where 8 and 9
                        // are invalid, lastValidPage has index 7.
                        for (index in pages.size - 1 downTo 0) {
                            val p = pages[index]
                            if (p.isValid) {
                                lastValidPage = p
                                break
                            }
                        }
                        // The next slot changes only when chapterId follows t's chapter and t is
                        // its last valid page.
                        if (lastValidPage != null && TextUtils.equals(nextChapterId, chapterId) && t.index == lastValidPage.index) {
                            LogUtils2.infoLog("RePageController", "[refreshReader]updateNextPageData,chapterId = $chapterId.")
                            pageController.nextPageData = newNextPageData
                        }
                    }
                }
            }
        }
    }
}
