/*
 * Builds the reader's book-end page as a ReaderPageView that owns one
 * ReaderBookEndRecommendLayout, created once when the block is constructed. Depending on the
 * distribution flavor config, the layout is filled either with plain recommend content, posted as
 * a task, or with a plan fetched on the IO scheduler and delivered on the main thread, falling
 * back to plain content on any error. On each draw the layout is moved into the given parent
 * frame. While attached, the block listens to the page model for reward-task progress. On each
 * enter the layout is activated and exposure events are reported.
 */
package app.reader.recommend

import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import android.widget.FrameLayout
import analytics.event.Params
import app.book.model.BookCategory
import app.bookend.plan.CommonPlanRepository
import app.bookend.plan.PlanSource
import app.image.NetworkStateMonitor
import app.player.callback.AppUtils
import app.reader.core.ReaderContext
import app.reader.layout.ReaderViewUtils
import app.reader.paging.ReaderPageView
import app.reader.progress.ReadProgressListener
import app.comment.model.CommentActions
import app.report2.ReportManager
import app.task.TaskCenterProxy
import com.fenrivel.novel.config.IDistributionFlavorConfig
import com.fenrivel.novel.feature.bookreader.recommend.ReaderBookEndRecommendLayout
import com.fenrivel.novel.rpc.model.ApiBookInfo
import com.fenrivel.novel.rpc.model.I18nNovelGenre
import core.monitor.EventReporter
import e.books.reading.apps.R
import alvenix.page.model.TaskInfo2
import org.json.JSONObject
import java.io.Serializable

class BookEndRecommendBlock(readerContext: ReaderContext, @JvmField val bookInfo: ApiBookInfo) :
    ReaderPageView<ReaderBookEndRecommendLayout>(readerContext), ReadProgressListener {
  @JvmField
  val bookId =
      readerContext.bookId
  /**
   * Read once from the data controller's delegate and null when there is no data controller; the
   * same object is given to the layout and returned by commentManager.
   */
  val commentDispatcher =
      readerContext.dataController
          ?.delegate
  /**
   * Read in onEnter, where only a String creation_update_status is forwarded.
   */
  val extras2: Map<String, Serializable?>? =
      readerContext.extras

  @JvmField
  var layout: ReaderBookEndRecommendLayout? = null

  init {
    // The reader config comes from the context's bookInfo; when that is null the layout gets a
    // null config.
    layout =
        ReaderBookEndRecommendLayout(
            readerContext.activity, null, 0,
            readerContext.bookInfo?.let { ReaderViewUtils.getReaderConfig(it) }, 6)
    layout?.commentDispatcher = commentDispatcher

    if (!IDistributionFlavorConfig.impl.isReaderBookDistributionEnable()) {
      // Posted through the task center rather than called inline, so the content is bound later,
      // not inside the constructor.
      AppUtils.postTask(
          TaskCenterProxy.instance,
          "",
          { layout?.showRecommendContent() })
    } else {
      // Only the success path shows distribution content; any error in the fetch or its delivery
      // falls back to the plain recommend layout.
      CommonPlanRepository.getInstance()
          .fetchCommonPlan(bookId, PlanSource.CONTINUE_READ, I18nNovelGenre.NOVEL)
          .subscribeOn(io.reactivex.schedulers.Schedulers.io())
          .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
          .subscribe(
              { response ->
                layout?.showDistributionContent(response)
              },
              { error ->
                layout?.showRecommendContent()
              })
    }
  }

  /** The show of the book-end comment module is reported once per page. */
  private var pendingFlag = false

  /** Binds the book end without recommendations (ShowRecommendLambda). */
  private fun ReaderBookEndRecommendLayout.showRecommendContent() {
    ShowRecommendLambda(this@BookEndRecommendBlock).invoke()
  }

  /** Binds the book end with the fetched plan's cells (BookEndRecommendConsumer). */
  private fun ReaderBookEndRecommendLayout.showDistributionContent(cells: List<*>) {
    BookEndRecommendConsumer<Any>(this@BookEndRecommendBlock).accept(cells)
  }

  /** The bind has run (showData), so the recommend list is loaded or known to be empty. */
  private val ReaderBookEndRecommendLayout.recommendLoaded: Boolean
    get() = showData

  /** The comment module shown at the book end. */
  private val ReaderBookEndRecommendLayout.commentManager: CommentActions?
    get() = commentDispatcher

  /**
   * Lets onEnter read CommentActions.hasMore() as a property.
   */
  private val CommentActions.hasMore: Boolean
    get() = hasMore()

  override fun createView(): ReaderBookEndRecommendLayout? {
    return layout
  }

  /**
   * Nothing is painted on the canvas; the page is a real view, so drawing means making sure it
   * sits in parentLayout.
   */
  override fun drawContent(parentLayout: FrameLayout?, canvas: Canvas, paint: Paint) {
    val layout: ReaderBookEndRecommendLayout =
        (getContentView() as? ReaderBookEndRecommendLayout)
            ?: return
    // Re-parenting only when the parent differs keeps repeated draws from removing and re-adding
    // the view.
    if (layout.parent != parentLayout) {
      AppUtils.removeFromParent(layout)
      // Existing FrameLayout params are reused as they are; new ones fill the parent and take a
      // truncated top offset, e.g. bounds.top 120.6 gives topMargin 120.
      val layoutParams =
          if (layout.layoutParams is FrameLayout.LayoutParams) layout.layoutParams
              as FrameLayout.LayoutParams
          else
              FrameLayout.LayoutParams(
                  FrameLayout.LayoutParams.MATCH_PARENT,
                  FrameLayout.LayoutParams.MATCH_PARENT).apply {
                    topMargin = bounds.top.toInt()
                  }
      parentLayout?.addView(layout, layoutParams)
    }
    // Runs on every draw, even when the view was not moved, so theme changes show on the next
    // frame.
    layout.refreshTheme()
  }

  /**
   * Called by the page model while this block is registered between onAttach and onDetach.
   */
  override fun onProgressChanged(task: TaskInfo2?, progress: Long?) {
    layout?.setRewardSubtitle(task, progress)
  }

  override fun onAttach() {
    readerContext.pageModel?.addListener(this)
    // Reward info is reloaded on every attach, not only the first.
    layout?.loadRewardInfo()
  }

  override fun onDetach() {
    readerContext.pageModel?.removeListener(this)
  }

  /**
   * The page height is the reader content rect height, or 0 when the context has no bookInfo.
   */
  override fun getHeight(): Float {
    return readerContext.bookInfo?.let { ReaderViewUtils.getReaderConfig(it).contentRect.height() }
        ?.toFloat()
        ?: 0f
  }

  override fun onExit() {
    super.onExit()
    layout?.active = false
  }

  override fun onEnter() {
    super.onEnter()

    layout?.apply {
      active = true
      // The isLoaded flag lives on the layout, so book_end_enter_event is sent once per layout.
      if (!isLoaded) {
        isLoaded = true
        showStartTime = System.currentTimeMillis()
        // Blank means the title frame is INVISIBLE or GONE.
        val isBlank = findViewById<FrameLayout>(R.id.bookend_title).visibility != View.VISIBLE

        EventReporter.report(
            "book_end_enter_event",
            JSONObject().apply {
              putOpt("type", "novel")
              putOpt("is_blank", if (isBlank) 1 else 0)
              // When showData is null, putOpt skips the key instead of writing null.
              putOpt("is_recommend_show", showData?.let { if (it) 1 else 0 })
              putOpt("network_type", NetworkStateMonitor.instance.changeCount)
            },
            null,
            null)
      }

      // 书尾推荐
      if (recommendLoaded && recommendShown) {
        // This event is not guarded by a flag and is sent on every enter while both conditions
        // hold.
        ReportManager.reportEvent(
            "show_recommend_module",
            Params().apply {
              put("book_id", bookId)
              put("recommend_reason", "continue_reading")
              recommendModuleName?.let { put("reader_end_module_name", it) }
              put("genre", BookCategory.NOVEL.value)
            })
      }

      // 书评推荐位
      commentManager?.let { manager ->
        if (!pendingFlag && manager.hasMore) {
          // Sent only when more comments exist; pendingFlag is set afterwards and never cleared
          // here, so later enters skip it.
          ReportManager.reportEvent(
              "show_reader_end_module",
              Params().apply {
                put("book_id", bookId)
                put("module_name", "mark")
              })
          pendingFlag = true
        }
      }
    }

    // Sent on every enter, even when the layout is null.
    ReportManager.reportEvent(
        "show_reader_end",
        Params().apply {
          put("book_id", bookId)
          (extras2?.get("creation_update_status") as? String)?.let {
            put("creation_update_status", it)
          }
        })
  }
}
