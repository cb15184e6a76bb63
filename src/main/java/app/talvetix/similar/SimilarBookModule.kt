/*
 * Base for the similar-book block inside an infinite book card: it builds and styles the container
 * lazily, shows or hides it with height animations, and reports and opens books. Subclasses supply
 * contentView and refreshModule; show calls refreshModule with the stored firstShow flag before
 * showModule, so setFirstShow must come first. showModule keeps the incoming PageRecorder in
 * similarRecord, which getPageRecord and every report use until hideModule clears it along with
 * books. After a show or hide the holder is told through onAbstractShown or collapseAbstract,
 * after the animation when there is one.
 */
package app.talvetix.similar

import android.animation.ValueAnimator
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.anim.CubicBezierInterpolator
import app.book.model.ItemDataModel
import app.talvetix.listeners.AnimationEndCallbackListener
import app.config.model.ReadStyleConfig
import app.config.model.TimeWindowConfig
import app.navigation.AppNavigator
import app.player.callback.AppUtils
import app.report2.PageRecorder
import app.report2.ReportManager
import app.settings.ssconfig.SsConfigManager
import app.settings.ssconfig.lazyUnsafe
import app.task.TaskCenterProxy
import com.fenrivel.novel.pages.talvetix.holder.InfiniteBookHolder
import com.fenrivel.novel.platform.baseres.widget.skeleton.LightSkeletonCommonLayout
import ebooks.reader.mytopia.R

abstract class SimilarBookModule(
    private val itemView: View,
    @JvmField val holder: InfiniteBookHolder<*>
) {
    /**
     * On first access, reuses the background if it is a GradientDrawable and otherwise replaces it
     * with a new one, then sets the color and 4 dp corners, inflates the inner layout into the
     * frame and makes the close button hide with animation.
     */
    val container by lazyUnsafe {
        itemView.findViewById<FrameLayout>(R.id.similar_book_container).apply {
            this.background.let {
                (it as? GradientDrawable ?: GradientDrawable()).apply {
                    this.setColor(
                        ContextCompat.getColor(
                            context, R.color.layout_L3_4
                        )
                    )
                    this.cornerRadius = AppUtils.dpToPx(context, 4f).toFloat()
                }.run {
                    this@apply.background = this
                }
            }
            LayoutInflater.from(itemView.context).inflate(
                R.layout.view_stub_talvetix_infinite_similar_book_container,
                this, true
            )
            findViewById<View>(R.id.iv_close)?.setOnClickListener {
                hideModule(true)
            }
        }
    }

    /**
     * Wraps contentView in a skeleton with a reload action, then adds it to book_container
     * centered vertically; reading contentView here builds the subclass's layout.
     */
    val skeleton by lazyUnsafe {
        LightSkeletonCommonLayout.wrap(
            contentView,
            R.layout.skeleton_mall_infinite_similar_book_module,
            InfiniteBookReloadAction(this)
        )
            .apply {
                clipChildren = false
                minimumHeight = AppUtils.dpToPx(this@apply.context, 143f)
                enableEnterAnim = true
            }
            .also {
                container.findViewById<FrameLayout>(R.id.book_container)?.addView(it)
                it.layoutParams.let { lp ->
                    if (lp is FrameLayout.LayoutParams) {
                        lp.gravity = Gravity.CENTER_VERTICAL
                        it.layoutParams = lp
                    }
                }
            }
    }

    val titleView by lazyUnsafe {
        container.findViewById<TextView>(R.id.tv_module_title)
    }

    protected abstract val contentView: View

    /**
     * Set only by a non-null record in showModule and cleared in hideModule.
     */
    protected var similarRecord: PageRecorder? = null

    var books: List<ItemDataModel>? = null

    protected abstract fun refreshModule(isModuleShowEvent: Boolean)

    /**
     * Set before each show: whether it is the first show for the card, which fills the content
     * from its start again.
     */
    private var firstShow = false

    fun setFirstShow(firstShow: Boolean) {
        this.firstShow = firstShow
    }

    /** Fills the content from books, then shows the module. */
    fun show(isModuleShowEvent: Boolean, withAnim: Boolean, record: PageRecorder?) {
        refreshModule(firstShow)
        showModule(isModuleShowEvent, withAnim, record)
    }

    fun dismiss(withAnim: Boolean) = hideModule(withAnim)

    /**
     * Without a stored record, each call builds a new one, so extras added to it are not kept
     * between calls.
     */
    protected fun getPageRecord() =
        similarRecord ?: PageRecorder().apply {
            putExtra("module_name", "trending_more")
        }

    protected fun hideModule(
        withAnim: Boolean
    ) {
        // Cleared first, so rows bound during the collapse hide instead of showing stale books.
        books = null
        val startHeight = container.height
        // A height of 0, for example before the first layout, skips the animation and hides at
        // once.
        if (withAnim && startHeight > 0) {
            ValueAnimator.ofInt(startHeight, 0).apply {
                addUpdateListener { animator ->
                    (animator.animatedValue as Int).let {
                        setLayoutHeight(it, container)
                        // At 0 the height goes back to WRAP_CONTENT before hiding, so the next
                        // show measures the content again.
                        if (it == 0) {
                            setLayoutHeight(ViewGroup.LayoutParams.WRAP_CONTENT, container)
                            container.isVisible = false
                            holder.collapseAbstract(withAnim)
                        }
                    }
                }
                duration = 150
            }.start()
        } else {
            container.isVisible = false
            holder.collapseAbstract(withAnim)
        }

        // event
        if (withAnim) {
            ReportManager.onReport("click_module", AppUtils.buildReportExtras(getPageRecord().copy()))
        }

        similarRecord = null
    }

    protected fun showModule(isModuleShowEvent: Boolean, withAnim: Boolean, record: PageRecorder?) {
        val config = SsConfigManager.getValue(
            "similar_book_recommend_config_v2",
            TimeWindowConfig()
        )
        if (record != null) {
            similarRecord = record
        }
        // The rank defaults to 0 when there is no record or no module_rank, and it is passed to
        // the removal task and the end listener.
        val rank = record?.getParamAs("module_rank", 0) ?: 0

        container.isVisible = true

        // Posts SimilarBookRemoveAction 50 ms later under a fixed tag, and only for animated
        // shows.
        val delayTask = {
            TaskCenterProxy.getDefault().postDelayed(
                "unlimited_similar_book",
                50L,
                SimilarBookRemoveAction(this@SimilarBookModule, rank),
            )
        }

        if (withAnim && isModuleShowEvent) {
            // Grows the height from 0 to 198 px over 300 ms, and it is added to holder.animators
            // so the holder can reach it.
            ValueAnimator.ofInt(0, 198).apply {
                addUpdateListener { animator ->
                    (animator.animatedValue as Int).let {
                        setLayoutHeight(it, container)
                    }
                }
                holder.animators.add(this)
                addListener(
                    AnimationEndCallbackListener({
                        setLayoutHeight(ViewGroup.LayoutParams.WRAP_CONTENT, container)
                        holder.onAbstractShown(isModuleShowEvent)
                        delayTask()
                    }, false, holder, rank))
                duration = 300
                this.interpolator = CubicBezierInterpolator(0.25, 0.1, 0.25, 0.1)
            }.start()
        } else {
            // Without animation the size is set at once, and the holder is told right away.
            container.layoutParams?.let {
                it.height = ViewGroup.LayoutParams.WRAP_CONTENT
                it.width = ViewGroup.LayoutParams.MATCH_PARENT
                container.layoutParams = it
            }
            if (withAnim) {
                delayTask()
            }
            holder.onAbstractShown(isModuleShowEvent)
        }
    }

    /**
     * isClickEvent picks click_book or show_book, and both use the same extras.
     */
    protected fun reportBookEvent(
        pageRecord: PageRecorder, isClickEvent: Boolean
    ) {
        ReportManager.onReport(
            if (isClickEvent) "click_book" else "show_book",
            AppUtils.buildReportExtras(pageRecord)
        )
    }

    protected fun openBook(book: ItemDataModel, book_pos: Int, bookList: List<ItemDataModel>) {
        // Same rank and book_id extras as the impression record, so click and show reports match.
        val pageRecord = getPageRecord().copy().apply {
            extraInfo["rank"] = book_pos + 1
            extraInfo["book_id"] = book.bookId
        }

        (holder.cellData as? InfiniteBookHolder.InfiniteBookData)?.readTracker?.clearTimeOnly()

        reportBookEvent(pageRecord, true)

        // The detail page opens only when the book is a novel and the config read style is 1;
        // otherwise the reader page gets the position and the whole list.
        val isNovel = book.isNovel() &&
                SsConfigManager.getValue(
                    "mall_trending_card_read_style",
                    ReadStyleConfig()
                ).readStyle == 1
        if (isNovel) {
            AppNavigator.openBookDetail(AppNavigator.INSTANCE, itemView.context, book.bookId, pageRecord, "", -1, 2, true, true, null, false, 0, null, null, "", 0)
        } else {
            AppNavigator.openBookPage(AppNavigator.INSTANCE,
                itemView.context,
                book.bookId,
                pageRecord, "", -1,
                book_pos, true,
                book.genre, false, false, false,
                bookList, null, null, "", false, "", false, 0
            )
        }
    }

    /**
     * Reassigning layoutParams starts a new layout pass; width is always MATCH_PARENT, and a view
     * with no params is left as it is.
     */
    private fun setLayoutHeight(height: Int, container: View) {
        container.layoutParams?.let {
            it.height = height
            it.width = ViewGroup.LayoutParams.MATCH_PARENT
            container.layoutParams = it
        }
    }
}
