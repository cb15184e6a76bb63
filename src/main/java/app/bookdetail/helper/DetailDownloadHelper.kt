/*
 * Connects the book detail toolbar's download button to the download service. The init block
 * restyles the toolbar views, registers a listener with IDownload, queries the status once and
 * subscribes to throttled clicks. A status reaches updateUi by two paths. One is the asynchronous
 * query, which runs on the io scheduler and is delivered on the main thread through
 * DownloadStatusConsumer. The other is the listener callbacks, which are routed through
 * runOnMainThread. updateUi turns a status code into icon, text, progress and alpha, and records
 * it in currentStatus.
 */
package app.bookdetail.helper

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.book.model.BookCategory
import app.settings.ssconfig.containsElement
import app.download.model.DownloadStatus
import app.image.ClickObservables
import app.image.LogUtils2
import app.image.ThreadUtils
import app.player.callback.AppUtils
import app.reader.download.DownloadItem
import app.task.TaskCenterProxy
import app.widget.scheme.ServiceLocator
import com.fenrivel.baselib.base.BaseApplication
import com.fenrivel.baselib.widget.CircleProgressView
import com.fenrivel.novel.feature.bookdownload.IBookDownload
import com.fenrivel.novel.feature.download.IDownload
import com.fenrivel.novel.pages.detail.fragment.BookDetailFragment
import ebooks.reader.mytopia.R
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit
import io.reactivex.functions.Consumer
import io.reactivex.internal.operators.single.SingleFromCallable

class DetailDownloadHelper(
    @JvmField val context: Context,
    @JvmField val fragment: BookDetailFragment,
    detailToolBar: LinearLayout
) {
    var downloadLayout: LinearLayout? = null
    var downloadIcon: ImageView? = null
    var downloadText: TextView? = null
    var progressView: CircleProgressView? = null
    val downloadListener = DownloadListener()
    /**
     * Holds -1 until the first updateUi call, and after that the last status shown.
     */
    @JvmField var currentStatus = -1

    init {
        // Each toolbar view is changed only when found, so a missing view skips its restyling
        // rather than failing.
        val toolbar = detailToolBar.findViewById<LinearLayout>(R.id.topbar_right_action2)
        toolbar?.run {
            // 1 is LinearLayout.VERTICAL, which stacks the icon above the text.
            orientation = 1
            // The cast requires the parent to supply MarginLayoutParams, and reassigning
            // layoutParams makes the view request a new layout with the changed margin.
            val layoutParams = this.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.marginEnd = AppUtils.dpToPx(BaseApplication.getAppContext(), 10)
            this.layoutParams = layoutParams
        }
        detailToolBar.findViewById<TextView>(R.id.tv_topbar_right_action2)?.run {
            val layoutParams = this.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.height = AppUtils.dpToPx(BaseApplication.getAppContext(), 12)
            layoutParams.marginStart = 0
            this.layoutParams = layoutParams
            // With a fixed 12dp height and a 32dp minimum width, short labels stay centred in a
            // stable box.
            minWidth = AppUtils.dpToPx(BaseApplication.getAppContext(), 32)
            gravity = Gravity.CENTER
            AppUtils.applyTextStyle(this, R.style.TextStyle_OP_Regular_9, R.color.texticon_T5)
        }
        detailToolBar.findViewById<View>(R.id.iv_close)?.run {
            val layoutParams = this.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.bottomMargin = AppUtils.dpToPx(BaseApplication.getAppContext(), 6)
            this.layoutParams = layoutParams
        }
        detailToolBar.findViewById<View>(R.id.tv_book_name)?.run {
            val layoutParams = this.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.bottomMargin = AppUtils.dpToPx(BaseApplication.getAppContext(), 3)
            this.layoutParams = layoutParams
        }
        detailToolBar.findViewById<TextView>(R.id.tv_more)?.run {
            visibility = View.VISIBLE
        }
        // If ll_download is absent this stays null, and every later write to it in updateUi is
        // skipped through the safe calls.
        downloadLayout = detailToolBar.findViewById<LinearLayout>(R.id.ll_download)?.apply {
            visibility = View.VISIBLE
        }
        downloadIcon = detailToolBar.findViewById(R.id.iv_download)
        downloadText = detailToolBar.findViewById(R.id.tv_download)
        progressView = detailToolBar.findViewById(R.id.pb_download)
        // The listener is registered before the first query so that status changes are delivered
        // from the start.
        ServiceLocator.get(IDownload::class.java).addListener(downloadListener)
        loadStatus()
        // throttleFirst lets the first click through and drops any further clicks within the next
        // 500 ms.
        ClickObservables.clicksOf(downloadLayout)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe(DownloadClickHandler(this))
    }

    fun loadStatus() {
        // The id is captured once, so the consumer checks the downloaded state of the book that
        // was queried even if the fragment's current book changes later.
        val bookId = fragment.currentBookId()
        SingleFromCallable(DownloadStatusCallable(bookId))
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                DownloadStatusConsumer(bookId, this),
                Consumer<Throwable> {
                    // Any failure of the query falls back to the not-started appearance instead of
                    // leaving the button unset.
                    updateUi(DownloadStatus.NOT_STARTED.value)
                }
            )
    }

    // Status 1: waiting, 2/3: downloading with progress, 200: downloaded
    fun updateUi(status: Int, progress: Int = 0) {
        // Every branch assigns all five values, so any code other than 1, 2, 3 or 200 (including
        // the initial -1) gets the plain download look from else.
        val animating: Boolean
        val showProgress: Boolean
        val dimmed: Boolean
        val textRes: Int
        val iconRes: Int
        when (status) {
            1 -> {
                animating = true
                showProgress = false
                dimmed = false
                textRes = R.string.common_waiting
                iconRes = R.drawable.icon24_pending
            }
            2, 3 -> {
                animating = false
                showProgress = true
                dimmed = false
                textRes = R.string.common_download
                iconRes = R.drawable.icon24_download_detail
            }
            200 -> {
                animating = false
                showProgress = false
                dimmed = true
                textRes = R.string.common_downed
                iconRes = R.drawable.icon24_downloaded_detail
            }
            else -> {
                animating = false
                showProgress = false
                dimmed = false
                textRes = R.string.common_download
                iconRes = R.drawable.icon24_download_detail
            }
        }
        downloadIcon?.let { icon ->
            icon.setImageResource(iconRes)
            // The animation is loaded and started again on each waiting update, and any other
            // status clears a running animation.
            if (animating) {
                val animation: Animation =
                    AnimationUtils.loadAnimation(icon.context, R.anim.feedback_downloading_anim)
                animation.interpolator = LinearInterpolator()
                icon.startAnimation(animation)
            } else {
                icon.clearAnimation()
            }
        }
        // The label is set first and then replaced by the percentage when progress is shown; for
        // example, progress 45 shows "45%" and sets the ring to 45f.
        downloadText?.setText(textRes)
        if (showProgress) {
            downloadIcon?.visibility = View.GONE
            progressView?.visibility = View.VISIBLE
            progressView?.setProgress(progress.toFloat())
            downloadText?.text = "$progress%"
        } else {
            progressView?.visibility = View.GONE
            downloadIcon?.visibility = View.VISIBLE
        }
        // Only the downloaded status dims the whole button to 30% opacity; every other status
        // restores full opacity.
        downloadLayout?.alpha = if (dimmed) 0.3f else 1.0f
        currentStatus = status
    }



    /**
     * Callbacks may arrive off the main thread, so each one checks the fragment's current book id
     * before handing a Runnable to runOnMainThread.
     */
    inner class DownloadListener : IDownload.Listener {
        override fun onBooksUpdated(books: Array<String>) {
            LogUtils2.infoLogAlt("BookDetailDownloadHelper", app.util2.AppUtils.newBuilderWithText("onDownloadedDeleted, ").append(books).toString())
            // Batches that do not include the current book are ignored; a batch that does include
            // it resets the button to not started.
            if (!containsElement(books, fragment.currentBookId())) {
                return
            }
            runOnMainThread(this@DetailDownloadHelper, DeletedResetTask(this@DetailDownloadHelper), "BookDetailDownloadHelper-onDownloadedDeleted")
        }

        /**
         * These Runnables carry the helper explicitly so the work can be run at once or posted by
         * runOnMainThread.
         */
        inner class DownloadFailResetTask(val helper: DetailDownloadHelper) : Runnable {
            override fun run() {
                helper.updateUi(DownloadStatus.NOT_STARTED.value)
            }
        }

        inner class StatusUpdateTask(val helper: DetailDownloadHelper, val status: Int, val progress: Int) : Runnable {
            override fun run() {
                helper.updateUi(status, progress)
            }
        }

        inner class DeletedResetTask(val helper: DetailDownloadHelper) : Runnable {
            override fun run() {
                helper.updateUi(DownloadStatus.NOT_STARTED.value)
            }
        }

        /**
         * The id is read on each call, so it follows the fragment's current book.
         */
        override fun getBookIds(): Array<String> {
            return arrayOf(fragment.currentBookId())
        }

        override fun onError(status: Int, bookId: String, error: Throwable?) {
            LogUtils2.infoLogAlt("BookDetailDownloadHelper", "onDownloadFail, bookId: $bookId, currentBookId: ${fragment.currentBookId()}, $error")
            if (bookId == fragment.currentBookId()) {
                runOnMainThread(this@DetailDownloadHelper, DownloadFailResetTask(this@DetailDownloadHelper), "BookDetailDownloadHelper-onDownloadFail")
            }
        }

        /**
         * The priority argument is what is passed to updateUi as the progress percentage, and
         * status is passed on unchanged.
         */
        override fun onProgress(status: Int, bookId: String, state: Int, index: Int, priority: Int) {
            val logMsg = "onDownloadStatusChanged, status: $status, progress: $priority, bookId: $bookId, currentBookId: ${fragment.currentBookId()}"
            LogUtils2.infoLogAlt("BookDetailDownloadHelper", logMsg)
            if (bookId == fragment.currentBookId()) {
                runOnMainThread(this@DetailDownloadHelper, StatusUpdateTask(this@DetailDownloadHelper, status, priority), "BookDetailDownloadHelper-onDownloadStatusChanged")
            }
        }
    }

    /**
     * Runs on the io scheduler and queries the novel category; the result is typed Any and is cast
     * by DownloadStatusConsumer.
     */
    class DownloadStatusCallable(val bookId: String) : Callable<Any> {
        override fun call(): Any {
            return ServiceLocator.get(IDownload::class.java).queryDownloadStatus(bookId, BookCategory.NOVEL.value, true)
        }
    }

    class DownloadStatusConsumer(val bookId: String, val helper: DetailDownloadHelper) : Consumer<Any?> {
        override fun accept(result: Any?) {
            // A null result means not started with 0 progress, and a result that is not a
            // DownloadItem throws ClassCastException here.
            val downloadItem = result as DownloadItem?
            val state = downloadItem?.state ?: DownloadStatus.NOT_STARTED.value
            var actualState = state
            // State 2 is shown as not started unless IBookDownload reports the book as downloaded.
            if (state == 2 && !ServiceLocator.get<IBookDownload>(IBookDownload::class.java).isBookDownloaded(bookId)) {
                actualState = DownloadStatus.NOT_STARTED.value
            }
            // Integer division is used: priority 37 with chapterCount 120 gives 3700 / 120 = 30,
            // and a chapterCount of null or 0 gives 0 instead of dividing by zero.
            val progress = downloadItem?.chapterCount?.takeIf { it != 0 }?.let {
                downloadItem.priority * 100 / it
            } ?: 0
            helper.updateUi(actualState, progress)
        }
    }

    companion object {
        /**
         * On the main thread the Runnable runs at once; on any other thread it is wrapped in a
         * RunnableTask named taskName and posted to the main thread.
         */
        fun runOnMainThread(thisRef: DetailDownloadHelper, r: Runnable, taskName: String) {
            if (ThreadUtils.isMainThread()) {
                r.run()
            } else {
                TaskCenterProxy.Holder.instance.delegate.executeOnMainThread(RunnableTask(taskName, r))
            }
        }
    }
}
