/*
 * Renders one book card in an endless feed and lets it switch between a collapsed cover state and
 * an expanded state that shows the full abstract and a read-more button. bindData picks the state
 * from the data's expand flag, builds the report used for the similar-books module and asks the
 * data whether to show that module. The data's tracker then calls back through the ModuleListener
 * methods, which set the module's skeleton state and show or dismiss it. Expand and collapse run
 * ValueAnimators and SpringAnimations kept in one shared set, which bindData cancels. Neighbouring
 * holders are found by adapter position so that the dividers between expanded cards stay in step.
 */
package com.fenrivel.novel.pages.talvetix.holder

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Rect
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.dynamicanimation.animation.FloatPropertyCompat
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import app.account.ReadInfoRecorder
import app.anim.CubicBezierInterpolator
import app.base.event.EventArgs
import app.report2.PageRecorder
import app.report2.ReportManager
import app.task.TaskCenterProxy
import app.base.util.CommonUtils
import app.image.ScreenUtils
import app.base.util.clicks
import app.book.model.BookCategory
import app.book.model.ItemDataModel
import app.talvetix.cell.BaseCellModel
import app.talvetix.model.cell.BookListCellModel
import app.talvetix.cell2.NonParsingCellModel
import app.talvetix.cell2.ColumnCellModel
import app.book.dislike.DislikeManager
import app.talvetix.ui.infinite.AbstractExpandUpdateListener
import app.talvetix.listeners.AnimationEndCallbackListener
import app.talvetix.ui.infinite.CollapseHeightUpdateListener
import app.talvetix.listeners.ExpandUpdateListener
import app.talvetix.listeners.CoverResizeListener
import app.talvetix.listeners.FadeUpdateListener
import app.talvetix.ui.infinite.RecyclerViewRestoreRunnable
import app.talvetix.listeners.TrendingAnimationEndListener
import app.talvetix.similar.LoadSimilarBooksTask
import app.talvetix.similar.SimilarBookAdapterModule
import app.talvetix.similar.SimilarBookCompactView
import app.talvetix.similar.SimilarBookModule
import app.talvetix.similar.SimilarBookModule2
import app.talvetix.similar.SimilarBookWideView
import app.navigation.AppNavigator
import lib.infra.common.settings.service.registry.ServiceManager
import app.settings.ssconfig.SsConfigManager
import app.settings.bookListOf
import app.settings.ssconfig.lazyUnsafe
import app.config.model.BookDetailOptConfig
import app.config4.EnableConfig
import app.config.model.PageTouchConfig
import app.config.model.QuaternaryReaderConfig
import app.config.model.ReadStyleConfig
import app.config.model.ShrinkConfig
import app.config.model.SimilarBookRecommendConfig
import app.config.model.TypeConfig4
import com.fenrivel.novel.config.IDistributionFlavorConfig
import com.fenrivel.novel.feature.continueread.IContinueRead
import com.fenrivel.novel.pages.base.widget.BookCoverView
import com.fenrivel.novel.pages.talvetix.util.SlowScrollLinearLayoutManager
import com.fenrivel.novel.rpc.model.CellViewData
import common.ktx.clearTag
import common.ktx.dpToPx
import common.ktx.postDelay
import common.ktx.setScaleClickListener
import ebooks.reader.mytopia.R
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlin.math.min

/**
 * The layout is chosen once per holder by pickLayout before any view lookup below runs. The holder
 * itself is the ModuleListener handed to the similar-book views and to the data's tracker.
 */
class InfiniteBookHolder<T : InfiniteBookHolder.InfiniteBookData>(parent: ViewGroup) :
    AbsMallBookCardHolder<T>(pickLayout(), parent), SimilarBookModule2.ModuleListener {
    companion object {
        // The expandable layout is used when expanding is allowed or the similar book recommendation is on.
        private fun pickLayout(): Int {
            // The value passed in starts with enable set to 1. Outcomes: enable 1 gives the expand
            // layout; otherwise the flavor check and the recommend config must both pass for the
            // expand layout; every other case gives the compact layout.
            val value = EnableConfig()
            value.setEnable(1)
            val allowExpand = SsConfigManager.getValueWith("infinite_allow_expand_v415", value).enable
            return if (allowExpand == 1) {
                R.layout.item_trending_expand_fix_layout
            } else if (IDistributionFlavorConfig.impl.isUnlimitedSimilarBookEnable()) {
                if (SsConfigManager.getValueWith("unlimited_similar_book_recommend_v418", SimilarBookRecommendConfig()).isEnable) {
                    R.layout.item_trending_expand_fix_layout
                } else {
                    R.layout.item_talvetix_singlebook_compact
                }
            } else {
                R.layout.item_talvetix_singlebook_compact
            }
        }
    }

    /**
     * Kept as a plain ViewGroup. Every use casts it to RecyclerView to find neighbour holders or
     * to scroll, and each of those paths does nothing when the cast fails.
     */
    val recyclerParent: ViewGroup = parent

    /**
     * Read once at construction with the same key and start value that pickLayout uses. Most of
     * the mask, divider, background and click choices below branch on it.
     */
    val allowExpand: Boolean = run {
        val value = EnableConfig()
        value.setEnable(1)
        SsConfigManager.getValueWith("infinite_allow_expand_v415", value).enable == 1
    }
    val bookCover: BookCoverView = itemView.findViewById(R.id.book_cover)
    val bookName: TextView = itemView.findViewById(R.id.tv_book_name)
    val bookInfo: TextView = itemView.findViewById(R.id.tv_book_info)
    val bookDes: TextView = itemView.findViewById(R.id.tv_book_des)

    val clickArea: View = itemView.findViewById(R.id.view_click_area)
    val arrowView: ImageView = itemView.findViewById(R.id.iv_unlimited_right_arrow)
    val endMask: View = itemView.findViewById(R.id.view_end_mask)

    /**
     * May be null. getDivider returns it, and updateDivider returns early when it is missing.
     */
    val dividerLine: View? by lazyUnsafe { itemView.findViewById<View>(R.id.divider_split_line) }
    /**
     * Lazy because a ViewStub can be inflated only once; every later access returns the same
     * inflated view.
     */
    val readMoreContainer: View by lazyUnsafe {
        (itemView.findViewById<ViewStub>(R.id.read_more_container)).inflate()
    }
    val expandDes: TextView by lazyUnsafe { itemView.findViewById<TextView>(R.id.tv_book_des_expand) }

    val rightContainer: View = itemView.findViewById(R.id.right_container)
    val trendingRoot: ConstraintLayout = itemView.findViewById(R.id.trending_root)

    val shrinkAbstractContainer: View = itemView.findViewById(R.id.shrink_abstract_container)
    /**
     * Usable text width in pixels. For example, a 1080 px screen with a 48 px start margin and 32
     * px horizontal margins gives 1080 - 48 - 64 = 968. It sizes rightContainer and is the limit
     * for measuring the title and the info line.
     */
    val contentWidth: Int =
        ScreenUtils.getScreenWidth(context) - context.resources.getDimensionPixelOffset(R.dimen.mall_item_content_margin_start) - context.resources.getDimensionPixelOffset(R.dimen.mall_item_container_margin_hor) * 2

    /**
     * Read lazily once per holder. isAlwaysAbstract and isCollapseEnabled decide what a tap on the
     * expanded abstract does.
     */
    val interactConfig: ShrinkConfig by lazyUnsafe {
        SsConfigManager.getValueWith("infinite_interact_opt", ShrinkConfig())
    }

    /**
     * Holds both Animators and SpringAnimations, hence Any. bindData cancels them without clearing
     * the set; realExpandAbstract and the collapse path clear it before adding new ones.
     */
    val animators: MutableSet<Any> = LinkedHashSet()
    /**
     * true means the expanded abstract is pinned 83dp below the top of trendingRoot; false means
     * it sits 12dp below the cover. updateDesConstraints applies a ConstraintSet only when this
     * flag must change.
     */
    var isLayoutDefault = true

    // Whether the expanded abstract is currently shown
    var isAbstractShown: Boolean = false

    /**
     * Created once per holder by getSimilarHelper and reused for every later binding.
     */
    var similarHelper: SimilarBookModule? = null

    /**
     * Rebuilt on every bindData and passed to each module.show call; onShowModule adds
     * recommend_info to it.
     */
    var pendingReport: PageRecorder? = null

    /**
     * With isAbTesting false this never creates a module, so onRecycled and onMessage only dismiss
     * one that already exists. Otherwise the config style picks the view: 1 gives the compact
     * view, 2 the wide view, and any other value the adapter module.
     */
    fun getSimilarHelper(isAbTesting: Boolean): SimilarBookModule? {
        similarHelper?.let { return it }
        if (!isAbTesting) return null

        val value = SsConfigManager.getValueWith("unlimited_similar_book_opt_v454", TypeConfig4())
        val module = when (value.style) {
            1 -> SimilarBookCompactView(itemView, this)
            2 -> SimilarBookWideView(itemView, this)
            else -> SimilarBookAdapterModule(itemView, this)
        }
        similarHelper = module
        return module
    }

    override fun onRecycled() {
        getSimilarHelper(false)?.dismiss(false)
        super.onRecycled()
    }

    override fun isSelectable(): Boolean {
        return false
    }

    override fun getModuleType(): String {
        return "feed"
    }

    /**
     * Skeleton states set by this holder are 1 while loading, 3 on fallback and 2 once books
     * arrive in onShowModule.
     */
    override fun onLoading(needAttach: Boolean) {
        val module = getSimilarHelper(true) ?: return
        val originalReport = pendingReport

        module.skeleton.setState(1)
        module.show(false, needAttach, originalReport)
    }

    override fun onFallback(needAttach: Boolean) {
        val module = getSimilarHelper(true) ?: return
        val originalReport = pendingReport

        module.skeleton.setState(3)
        module.show(false, needAttach, originalReport)
    }

    /**
     * Returns the card to its cover state without resetting the shared show counters.
     */
    override fun onMessage(reason: String) {
        getSimilarHelper(false)?.dismiss(false)
        onShowModuleCover(false)
    }

    /**
     * Refuses results for a book this holder no longer shows, for example after it was rebound to
     * another cell or detached.
     */
    override fun canShowModule(bookId: String): Boolean {
        if (isViewAttached) {
            if (bookId == data?.firstBook()?.bookId) {
                return true
            }
        }
        return false
    }

    /**
     * The first show is judged from the cell's shown flag before that flag is set to true, so only
     * the first display counts. The cell name replaces the module title only when it is not empty.
     */
    override fun onShowModule(cell: BookListCellModel, bookId: String, isAnim: Boolean) {
        val module = getSimilarHelper(true) ?: return

        val originalReport = pendingReport

        module.skeleton.setState(2)
        module.books = cell.getBookList()

        cell.getCellName().takeIf { it.isNotEmpty() }?.let {
            module.titleView?.text = it
        }

        val cfg = SsConfigManager.getValue("unlimited_similar_book_opt_v454", TypeConfig4())

        module.setFirstShow(!cell.isShown())
        cell.setShown(true)
        if (originalReport != null) {
            originalReport.extraInfo["recommend_info"] = cell.getRecommendInfo()
        }
        module.show(true, isAnim, originalReport)
    }

    /**
     * In expand mode the RecyclerView is given the card background and a tag first. Its item
     * animator is replaced so that a restore runnable is posted 130 ms after a change finishes or
     * 400 ms after a remove finishes.
     */
    override fun deleteWholeModuleCard() {
        if (allowExpand) {
            val recyclerView = recyclerParent as? RecyclerView ?: return

            recyclerView.setBackgroundResource(R.drawable.bg_trending_mid_card)
            recyclerView.setTag(R.id.talvetix_rv_bg_change, true)

            recyclerView.itemAnimator = object : DefaultItemAnimator() {
                override fun onChangeFinished(item: RecyclerView.ViewHolder?, oldItem: Boolean) {
                    super.onChangeFinished(item, oldItem)
                    recyclerView.postDelayed(RecyclerViewRestoreRunnable(recyclerView), 130L)
                }

                override fun onRemoveFinished(item: RecyclerView.ViewHolder?) {
                    super.onRemoveFinished(item)
                    recyclerView.postDelayed(RecyclerViewRestoreRunnable(recyclerView), 400L)
                }
            }
        }

        // The card above takes over the divider of the removed card
        val prev = (recyclerParent as? RecyclerView)?.findViewHolderForAdapterPosition(adapterPosition - 1) as? InfiniteBookHolder<*>
        // Passing false keeps the previous card's divider only while that card is itself expanded
        // or showing its abstract.
        prev?.updateDivider(false)

        // The neighbour update runs before super removes this card, while adapterPosition still
        // points at it.
        super.deleteWholeModuleCard()
    }

    /**
     * On every show the data decides again whether the similar-books module appears; a false
     * answer dismisses it.
     */
    override fun onShown() {
        super.onShown()
        tryShowSimilarBooks()
    }

    /**
     * With force false, showSimilarBooks proceeds only when the tracker is already loading. A
     * missing data object or a false result dismisses the module.
     */
    fun tryShowSimilarBooks(fromClick: Boolean = false) {
        val current = data
        if (current == null || !current.showSimilarBooks(this, fromClick, false)) {
            onMessage("")
        }
    }

    /** Called when the similar-books module hides: the card goes back to its cover state. */
    fun collapseAbstract(withAnim: Boolean) {
        onShowModuleCover(false)
    }

    /**
     * With resetCount true this also clears the tracker's expanded flag, zeroes the shared
     * showCount and stamps the reset time. Both callers in this holder pass false.
     */
    fun onShowModuleCover(resetCount: Boolean) {
        val current = data
        if (current != null) {
            current.isAbstractVisible = false
            if (resetCount) {
                current.readTracker.isExpanded = false
                SimilarBookModule2.showCount = 0L
                SimilarBookModule2.lastResetTime = System.currentTimeMillis()
            }
        }
        updateDivider(false)
    }

    override fun onPairSelected(reason: String, recommendInfo: String?) {
        // The early returns leave the card untouched when there is no data or no book list.
        val current: BookListCellModel = data ?: return
        val bookList = current.getBookList() ?: return
        // The module stays unless the list is empty or its first book was removed
        if (bookList.isNotEmpty() && !bookList[0].selected && !DislikeManager.getDislikedBookIds().contains(bookList[0].bookId)) {
            return
        }
        deleteWholeModuleCard()
    }

    override fun updateBookAt(bookId: String, position: Int, data: ItemDataModel): Boolean {
        // Any update removes the whole card rather than replacing the book, and the method returns
        // true every time.
        deleteWholeModuleCard()
        return true
    }

    fun getExpandDesView(): TextView = expandDes
    fun getDivider(): View? = dividerLine

    /**
     * Scrolls only when the item is on screen and its bottom, minus 20dp, passes the list's
     * bottom. When the continue-read bar shows, passing 48dp above the bottom is enough. Example
     * at 3x density: bottom 1900, list bottom 2000, limit 2000 - 144 = 1856; with the bar showing
     * it scrolls with offset min(44, 144) = 44.
     */
    fun scrollIntoView(itemPosition: Int) {
        val isBarShowing = ServiceManager.getService(IContinueRead::class.java).isWindowShowing()

        val location = IntArray(2)
        val outRect = IntArray(2)
        itemView.getLocationOnScreen(location)
        (recyclerParent as? RecyclerView)?.getLocationOnScreen(outRect)
        val top = location[1]
        val itemShowBottom = top + itemView.height - ScreenUtils.dp2px(context, 20f)

        val recyclerBottom = outRect[1] + ((recyclerParent as? RecyclerView)?.height ?: 0)
        val recyclerLimit = recyclerBottom - ScreenUtils.dp2px(context, 48f)

        val needScroll = (itemShowBottom > recyclerBottom || (isBarShowing && itemShowBottom > recyclerLimit)) && CommonUtils.isShownOnScreen(itemView)
        if (needScroll) {
            val rv = recyclerParent as? RecyclerView ?: return
            val strategy = rv.layoutManager as? SlowScrollLinearLayoutManager ?: return
            val client = recyclerClient
            // The target position is clamped into 0..data list size; with no client the upper
            // bound is 0.
            val finalOffset = max(0, min(itemPosition, client?.getDataListSize() ?: 0))
            if (isBarShowing) {
                strategy.offset = min(itemShowBottom - recyclerLimit, ScreenUtils.dp2px(rv.context, 48f))
            } else {
                strategy.offset = 0
            }
            // Only a SlowScrollLinearLayoutManager can scroll here, because its offset field sets
            // how far the item ends up from the edge.
            strategy.smoothScrollToPosition(rv, RecyclerView.State(), finalOffset)
        }
    }

    /**
     * Absolute screen bounds of the view. realExpandAbstract subtracts two of them to get a
     * vertical distance.
     */
    fun getScreenRect(view: View): Rect {
        val loc = IntArray(2)
        view.getLocationOnScreen(loc)
        return Rect(loc[0], loc[1], loc[0] + view.width, loc[1] + view.height)
    }

    // Dims the card while the view is pressed
    fun bindClick(view: View?, listener: View.OnClickListener) {
        // A null view is ignored. The alpha goes back to 1 on release, and bindData resets it as
        // well.
        if (view != null) {
            view.setScaleClickListener(
                listener,
                onTouchDown = { trendingRoot.alpha = 0.6f },
                onTouchUp = { trendingRoot.alpha = 1f }
            )
        }
    }

    /**
     * Requesting the state already applied does nothing, so repeated calls cost no relayout.
     */
    fun updateDesConstraints(forceDefault: Boolean) {
        when {
            (forceDefault && !isLayoutDefault) -> {
                val constraintSet = ConstraintSet()
                constraintSet.clone(trendingRoot)
                constraintSet.connect(R.id.tv_book_des_expand, ConstraintSet.TOP, R.id.trending_root, ConstraintSet.TOP)
                constraintSet.setMargin(R.id.tv_book_des_expand, ConstraintSet.TOP, context.dpToPx(83f))
                constraintSet.applyTo(trendingRoot)
                isLayoutDefault = true
            }
            (!forceDefault && isLayoutDefault) -> {
                val constraintSet = ConstraintSet()
                constraintSet.clone(trendingRoot)
                constraintSet.connect(R.id.tv_book_des_expand, ConstraintSet.TOP, R.id.book_cover, ConstraintSet.BOTTOM)
                constraintSet.setMargin(R.id.tv_book_des_expand, ConstraintSet.TOP, context.dpToPx(12f))
                constraintSet.applyTo(trendingRoot)
                isLayoutDefault = false
            }
        }
    }

    /**
     * Each call first resets the top margin to 16dp, undoing an earlier animated shrink. With
     * forceShow false the divider stays visible only while this card is expanded or showing its
     * abstract.
     */
    fun updateDivider(forceShow: Boolean = true, isAnimated: Boolean = false) {
        val divider = getDivider() ?: return
        val originalVisibility = divider.visibility

        (divider.layoutParams as? ConstraintLayout.LayoutParams)?.let {
            it.topMargin = context.dpToPx(16f)
            divider.layoutParams = it
        }

        if (forceShow) {
            divider.visibility = View.VISIBLE
        } else {
            divider.visibility = if (data?.isExpandState() == true || data?.isAbstractVisible == true) View.VISIBLE else View.GONE
        }
        // Animates only a change to GONE: the margin runs from 16dp to 0 over 250 ms. It is
        // tracked in animators so that a rebind cancels it.
        if (isAnimated && originalVisibility != divider.visibility && divider.visibility == View.GONE) {
            val animator = ValueAnimator.ofFloat(context.dpToPx(16f).toFloat(), 0f)
            animator.addUpdateListener {
                val value = it.animatedValue as Float
                (divider.layoutParams as? ConstraintLayout.LayoutParams)?.let { params ->
                    params.topMargin = value.toInt()
                    divider.layoutParams = params
                }
            }
            animators.add(animator)
            animator.duration = 250
            animator.interpolator = CubicBezierInterpolator(0.22, 1.0, 0.36, 1.0)
            animator.start()
        }
    }

    // A recycled card may keep the press dimming of bindClick; every bind shows it at full alpha.
    fun updateItemStyle() {
        trendingRoot.alpha = 1f
    }

    /**
     * Width is always forced to MATCH_PARENT. A view without layout params is left unchanged. The
     * height spring in realExpandAbstract also uses this as its setter.
     */
    fun setViewHeight(height: Int, view: View) {
        val params = view.layoutParams
        if (params != null) {
            params.height = height
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            view.layoutParams = params
        }
    }

    // Keeps the client's count of expanded cards in step with the data
    fun setBookExpanded(data: T, expanded: Boolean) {
        // While the data's expand switch is on, repeated calls with the same value leave the count
        // unchanged. Example: lastPosition 2 becomes 3 on expand and returns to 2 on collapse, and
        // it never drops below 0.
        if (expanded && !data.isExpandState()) {
            data.isExpanded = true
            recyclerClient?.lastPosition =
            (recyclerClient?.lastPosition ?: -1) + 1
        } else if (!expanded && data.isExpandState()) {
            data.isExpanded = false
            recyclerClient?.let {
                if (it.lastPosition > 0) {
                    it.lastPosition -= 1
                }
            }
        }
    }

    fun getReadMoreContainerView(): View {
        return readMoreContainer
    }

    /**
     * Order matters. Animations from the previous binding are cancelled before the divider and
     * height are reset, and the height returns to WRAP_CONTENT to undo the fixed heights set while
     * expanding or collapsing.
     */
    override fun bindData(item: T, position: Int) {
        super.bindData(item, position)

        if (allowExpand && itemView.background == null) {
            itemView.setBackgroundResource(R.drawable.bg_trending_mid_card)
        }

        cancelAnimators()

        if (endMask.background == null) {
            endMask.setBackgroundResource(if (allowExpand) {
                R.drawable.bg_mall_unlimited_mask_new
            } else {
                R.drawable.bg_mall_unlimited_mask
            })
        }

        // A divider is shown above an expanded next card. In expand mode it is otherwise hidden,
        // so the two checks together decide the divider from the neighbour below.
        val next = (recyclerParent as? RecyclerView)?.findViewHolderForAdapterPosition(adapterPosition + 1) as? InfiniteBookHolder<*>
        if (next != null && next.data?.isExpandState() == true) {
            updateDivider()
        }

        if (allowExpand) {
            if (next?.data?.isExpandState() != true) getDivider()?.visibility = View.GONE
            (trendingRoot.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                // Only the card with rank 0 gets a 4dp top gap.
                it.topMargin = context.dpToPx(if (item.rank == 0) 4f else 0f)
                trendingRoot.layoutParams = it
            }
        }

        setViewHeight(ViewGroup.LayoutParams.WRAP_CONTENT, trendingRoot)
        updateItemStyle()

        val bookList = item.getBookList()
        // An empty or missing list returns before the texts, cover, click handlers and report are
        // bound.
        if (bookList.isNullOrEmpty()) {
            return
        }

        (rightContainer.layoutParams as? ConstraintLayout.LayoutParams)?.let {
            it.width = contentWidth
            rightContainer.layoutParams = it
        }

        val book = item.firstBook() ?: return
        val textWidth = bookName.paint.measureText(book.bookName)
        // A title that fits in contentWidth leaves room for three abstract lines; a wider one
        // leaves two. For example, 900 px against 968 px gives 3.
        bookDes.maxLines = if (textWidth <= contentWidth) {
            3
        } else {
            2
        }
        bookName.text = book.bookName
        bookInfo.text = book.recommendInfo

        val infoText = book.recommendInfo
        // When the recommend line is too wide, it becomes the first comma part of firstRecommend,
        // a bar, then secondRecommend. For example, "Fantasy,Magic" and "1.2M reads" give "Fantasy
        // | 1.2M reads".
        if (bookInfo.paint.measureText(infoText) <= contentWidth) {
            bookInfo.text = infoText
        } else {
            val first = book.firstRecommend?.split(",")?.get(0) ?: ""
            val second = book.secondRecommend
            bookInfo.text = "$first | $second"
        }

        // The subtitle is cached on the data, so a rebind reuses it. An empty abstract caches "",
        // and takeIf treats that as missing, so it is rebuilt on each bind. With the truncate flag
        // it keeps at most 120 characters.
        var subtitle: CharSequence? = item.cachedSubtitle.takeIf { it.isNotEmpty() }
        if (subtitle == null) {
            val abstractText: CharSequence? =
                if (SsConfigManager.getValue("bad_phone_opt_v320", BookDetailOptConfig()).isAbstractTruncateEnable) {
                    item.firstBook()?.abstractInfo?.let { CommonUtils.safeSubstring(it, 0, 120) }
                } else {
                    item.firstBook()?.abstractInfo
                }
            val value: CharSequence = abstractText ?: ""
            item.cachedSubtitle = value
            subtitle = value
        }
        bookDes.text = subtitle

        if (allowExpand) {
            arrowView.setImageResource(R.drawable.icon_unlimited_down_arrow)
        }

        bookCover.also {
            bindCover(it, book, true)
            it.showBookTag(book.isComic(), true, book.bookIcon)

            // The cover size follows the state: 50x71dp when expanded, 80x114dp when collapsed.
            if (item.isExpandState()) {
                showIntroduction(item, position)
                (it.layoutParams as? ConstraintLayout.LayoutParams)?.let { params ->
                    params.width = it.context.dpToPx(50f)
                    params.height = it.context.dpToPx(71f)
                    it.layoutParams = params
                }
            } else {
                showCollapsedState(item, position)
                (it.layoutParams as? ConstraintLayout.LayoutParams)?.let { params ->
                    params.width = it.context.dpToPx(80f)
                    params.height = it.context.dpToPx(114f)
                    it.layoutParams = params
                }
            }
        }

        // A tap on the card also forces a similar-books load for this card.
        bindItemClick(trendingRoot, book, boundData as BaseCellModel, item.rank, bookListOf(book), {
            item.showSimilarBooks(this@InfiniteBookHolder, true, true)
            val lastValue = SsConfigManager.getValue("similar_book_recommend_config_v1", PageTouchConfig())
        })

        // from_rank is 1-based (rank + 1), while module_rank is the raw adapter position.
        val report = PageRecorder()
        report.putExtra("module_name", "trending_more")
        val current = data
        if (current != null) {
            report.putExtra("from_book_id", current.firstBook()?.bookId)
            report.extraInfo["from_rank"] = current.rank + 1
        }
        if (!TextUtils.isEmpty("module_rank")) {
            report.typedExtras["module_rank"] = position
        }

        // Stored before tryShowSimilarBooks, so any callback reached from it uses this binding's
        // report.
        pendingReport = report
        tryShowSimilarBooks()
    }

    /** Cancels the tracked expand and collapse animations; SpringAnimation is not an Animator. */
    private fun cancelAnimators() {
        // Each kind needs its own cancel call, because SpringAnimation and Animator share no type.
        for (animator in animators) {
            when (animator) {
                is SpringAnimation -> animator.cancel()
                is Animator -> animator.cancel()
            }
        }
    }

    /**
     * Lays out the collapsed card. The arrow, mask and tap area disappear only when the click
     * option is off and expanding is not allowed.
     */
    fun showCollapsedState(data: T, position: Int) {
        updateDesConstraints(false)
        shrinkAbstractContainer.visibility = View.VISIBLE

        if (SsConfigManager.getValue("unlimited_click_opt_v335", QuaternaryReaderConfig()).enable != 1 && !allowExpand) {
            arrowView.visibility = View.GONE
            endMask.visibility = View.GONE
            clickArea.visibility = View.GONE
        } else {
            arrowView.visibility = View.VISIBLE
            endMask.visibility = View.VISIBLE
            clickArea.visibility = View.VISIBLE
            // Taps are throttled to one per 500 ms. In expand mode the abstract expands in place;
            // otherwise the root is tagged as an abstract tap that goes straight to the detail
            // page and clicked.
            clickArea.clicks().throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
                val value = EnableConfig()
                value.setEnable(1)
                SsConfigManager.getValue("infinite_allow_expand_v415", value).enable
                if (allowExpand) {
                    realExpandAbstract(data, position)
                } else {
                    trendingRoot.setTag(R.id.item_view_click_is_abstract, true)
                    trendingRoot.setTag(R.id.item_view_click_unlimited_direct_go_detail, true)
                    trendingRoot.performClick()
                }
            }
        }

        // Clears the tag that showIntroduction may have set, so a rebound collapsed card does not
        // keep it.
        trendingRoot.clearTag(R.id.item_view_click_always_abstract)

        // Hides the expanded views only if they were shown, which keeps the read-more ViewStub
        // uninflated on cards that never expanded.
        if (isAbstractShown) {
            getExpandDesView().visibility = View.GONE
            getReadMoreContainerView().visibility = View.GONE
        }

        bindClick(bookDes, View.OnClickListener {
            trendingRoot.setTag(R.id.item_view_click_is_abstract, true)
            trendingRoot.performClick()
        })
        // In expanded state the long click is tagged cover_more before it is forwarded to the
        // root.
        bookDes.setOnLongClickListener {
            if (data.isExpandState()) {
                trendingRoot.setTag(R.id.infinite_card_click_area, "cover_more")
            }
            return@setOnLongClickListener trendingRoot.performLongClick()
        }

        // Drops the expanded flag and the client's count together with the holder flag.
        setBookExpanded(data, false)
        isAbstractShown = false
    }

    /**
     * Shows the expanded state at once, without animation. Alphas return to 1 because the collapse
     * fade leaves them at 0. Dividers on this card and the previous one are forced on.
     */
    fun showIntroduction(data: T, position: Int) {
        val book = data.firstBook() ?: return
        updateDesConstraints(true)
        getReadMoreContainerView().alpha = 1f
        getExpandDesView().alpha = 1f
        updateDivider()
        val prev = (recyclerParent as? RecyclerView)?.findViewHolderForAdapterPosition(adapterPosition - 1) as? InfiniteBookHolder<*>
        prev?.updateDivider()

        arrowView.visibility = View.GONE
        clickArea.visibility = View.GONE
        getExpandDesView().text = book.abstractInfo

        shrinkAbstractContainer.visibility = View.GONE
        getExpandDesView().visibility = View.VISIBLE
        getDivider()?.visibility = View.VISIBLE
        getReadMoreContainerView().visibility = View.VISIBLE

        // The tag set here is removed again in showCollapsedState.
        if (interactConfig.isAlwaysAbstract) {
            trendingRoot.setTag(R.id.item_view_click_always_abstract, true)
        }

        bindClick(getExpandDesView(), View.OnClickListener {
            // With collapse enabled, a tap on an expanded card reverses the expansion. The cover
            // runs 30 to 0 over 250 ms, the text fades 1 to 0 over 180 ms, and the height runs
            // from its current value to 114dp over 180 ms. The click is reported whether or not
            // the card was expanded.
            if (interactConfig.isCollapseEnabled) {
                if (data.isExpandState()) {
                    setBookExpanded(data, false)

                    shrinkAbstractContainer.visibility = View.VISIBLE

                    // Earlier expand springs are stopped and forgotten before the collapse
                    // animators are added.
                    cancelAnimators()
                    animators.clear()

                    val prevHolder = (recyclerParent as? RecyclerView)?.findViewHolderForAdapterPosition(adapterPosition - 1) as? InfiniteBookHolder<*>
                    prevHolder?.updateDivider(false, true)
                    updateDesConstraints(false)

                    ValueAnimator.ofFloat(30f, 0f).apply {
                        addUpdateListener(CoverResizeListener(this@InfiniteBookHolder))
                        animators.add(this)
                        duration = 250
                        interpolator = CubicBezierInterpolator(0.22, 1.0, 0.36, 1.0)
                        start()
                    }
                    ValueAnimator.ofFloat(1f, 0f).apply {
                        addUpdateListener(FadeUpdateListener(this@InfiniteBookHolder))
                        animators.add(this)
                        duration = 180
                        interpolator = CubicBezierInterpolator(0.22, 1.0, 0.36, 1.0)
                        start()
                    }

                    // The divider stays visible when the next card is expanded
                    val nextHolder = (recyclerParent as? RecyclerView)?.findViewHolderForAdapterPosition(adapterPosition + 1) as? InfiniteBookHolder<*>
                    val isNextExpanded = nextHolder?.data?.isExpandState() == true
                    updateDivider(isNextExpanded)

                    // A card not measured yet reports 0, so the height in its layout params is
                    // used instead.
                    val startHeight = trendingRoot.measuredHeight.toFloat().takeIf { it > 0f }
                        ?: trendingRoot.layoutParams.height.toFloat()
                    val endHeight = context.dpToPx(114f).toFloat()
                    ValueAnimator.ofFloat(startHeight, endHeight).apply {
                        addUpdateListener(CollapseHeightUpdateListener(this@InfiniteBookHolder as InfiniteBookHolder<InfiniteBookData>, endHeight, data, position))
                        animators.add(this)
                        duration = 180
                        interpolator = CubicBezierInterpolator(0.22, 1.0, 0.36, 1.0)
                        start()
                    }
                }
                reportBookClick(data, book, position, "introduction_more")
            } else if (interactConfig.isAlwaysAbstract) {
                trendingRoot.setTag(R.id.infinite_card_click_area, "introduction_more")
                trendingRoot.setTag(R.id.item_view_click_is_abstract, true)
                trendingRoot.performClick()
            } else {
                trendingRoot.setTag(R.id.infinite_card_click_area, "introduction_more")
                trendingRoot.performClick()
            }
        })

        getExpandDesView().setOnLongClickListener {
            return@setOnLongClickListener trendingRoot.performLongClick()
        }

        getReadMoreContainerView().setScaleClickListener(View.OnClickListener {
            val rank = data.rank
            var isReaderWraped = false
            // Only novels with read style 1 open the reader directly; every other book opens its
            // detail page. Either way the click is reported with the card rank and a similar-books
            // load is forced.
            if (book.isNovel()) {
                val value = SsConfigManager.getValue("mall_trending_card_read_style", ReadStyleConfig()).readStyle
                isReaderWraped = value == 1
            }
            val fromPage = PageRecorder()
            fromPage.extraInfo["book_id"] = book.bookId
            fromPage.extraInfo["tab_name"] = "discover"
            fromPage.extraInfo["bookstore_id"] = bookstoreId
            fromPage.extraInfo["module_name"] = data.cellEngName
            fromPage.extraInfo["module_rank"] = modulePosition.toString()
            fromPage.extraInfo["rank"] = rank + 1
            fromPage.extraInfo["genre"] = book.genre
            fromPage.extraInfo["click_area"] = "read_more"
            fromPage.extraInfo["category_name"] = categoryName
            fromPage.extraInfo["page_type"] = "home_page"
            if (isReaderWraped) {
                AppNavigator.openReader(
                    context,
                    book.bookId,
                    fromPage,
                    book.genre, 2,
                    false,
                )
            } else {
                AppNavigator.openBookPage(AppNavigator.INSTANCE,
                    context,
                    book.bookId,
                    fromPage,
                    "", -1, -1, true, book.genre, false, false, false, null, null, null, "", false, "", false, 0,
                )
            }
            reportBookClick(
                data,
                book,
                rank,
                "read_more"
            )
            data.showSimilarBooks(this@InfiniteBookHolder, true, true)
        })
        // Marks the data expanded and bumps the client's count; realExpandAbstract depends on this
        // having run through showIntroduction.
        setBookExpanded(data, true)
        isAbstractShown = true
    }

    /**
     * Ignored when already expanded. It reports click_book_more, switches to the expanded views,
     * then animates height and text position with springs.
     */
    fun realExpandAbstract(data: T, position: Int) {
        if (data.isExpandState()) return
        val interactOpt = SsConfigManager.getValue("infinite_interact_opt", ShrinkConfig())
        val book = data.firstBook() ?: return

        val clickData = EventArgs()
        clickData.put("book_id", book.bookId)
        clickData.put("tab_name", "discover")
        clickData.put("module_name", data.cellEngName)
        clickData.put("rank", data.rank + 1)
        clickData.put("genre", BookCategory.NOVEL.value)
        clickData.put("page_type", "home_page")
        ReportManager.onEvent("click_book_more", clickData)

        animators.clear()
        val collapsedHeight = context.dpToPx(130f)

        showIntroduction(data, position)
        // A cached expandHeight above 0 is reused. Otherwise the root is measured at full display
        // width, exactly, with unbounded height.
        val endHeight = data.expandHeight.takeIf { it > 0f } ?: run {
            val helperHeight = trendingRoot
            val heightPixels = helperHeight.resources.displayMetrics.heightPixels
            helperHeight.measure(
                View.MeasureSpec.makeMeasureSpec(helperHeight.resources.displayMetrics.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(heightPixels, View.MeasureSpec.UNSPECIFIED)
            )
            helperHeight.measuredHeight.toFloat()
        }
        // Set before the spring starts. SpringAnimation reads its start value from the property,
        // so the height grows from 130dp.
        setViewHeight(collapsedHeight, trendingRoot)

        // The expanded abstract starts where the short abstract is
        val startTop = getScreenRect(bookDes).top - getScreenRect(bookCover).top

        // Runs 0 to 30 over 250 ms; the collapse path runs the opposite 30 to 0 through
        // CoverResizeListener.
        ValueAnimator.ofFloat(0f, 30f).apply {
            addUpdateListener(AbstractExpandUpdateListener(this@InfiniteBookHolder))
            animators.add(this)
            duration = 250
            interpolator = CubicBezierInterpolator(0.22, 1.0, 0.36, 1.0)
            start()
        }

        // Fades the full abstract in over 350 ms. This is the longest timed animator here, and its
        // end listener gets this holder and the position.
        ObjectAnimator.ofFloat(getExpandDesView(), View.ALPHA, 0f, 1f).apply {
            animators.add(this)
            duration = 350
            interpolator = CubicBezierInterpolator(0.22, 1.0, 0.36, 1.0)
            addListener(AnimationEndCallbackListener(null, true, this@InfiniteBookHolder, position))
            start()
        }

        // Adapts the top margin and the height to FloatPropertyCompat so SpringAnimation can drive
        // them. The margin getter casts without a check, while the setters skip other layout param
        // types.
        val marginTop = object : FloatPropertyCompat<View>("margin_top") {
            override fun getValue(obj: View): Float {
                return (obj.layoutParams as ConstraintLayout.LayoutParams).topMargin.toFloat()
            }

            override fun setValue(obj: View, value: Float) {
                val layoutParams = obj.layoutParams
                if (layoutParams is ConstraintLayout.LayoutParams) {
                    layoutParams.topMargin = value.toInt()
                    obj.layoutParams = layoutParams
                }
            }
        }
        val viewHeightWrapper = object : FloatPropertyCompat<View>("view_height") {
            override fun getValue(obj: View): Float {
                return obj.layoutParams.height.toFloat()
            }

            override fun setValue(obj: View, value: Float) {
                setViewHeight(value.toInt(), obj)
            }
        }

        (getExpandDesView().layoutParams as? ConstraintLayout.LayoutParams)?.let {
            it.topMargin = startTop
            getExpandDesView().layoutParams = it
        }

        // A damping ratio of 0.75 is below 1, so the height can overshoot endHeight slightly
        // before settling; stiffness 300 sets its speed.
        SpringAnimation(trendingRoot, viewHeightWrapper, endHeight).apply {
            animators.add(this)
            spring.stiffness = 300f
            spring.dampingRatio = 0.75f
            setStartVelocity(0f)
            addEndListener(TrendingAnimationEndListener(this@InfiniteBookHolder, data))
            start()
        }

        // Springs the margin to 83dp, the same margin that updateDesConstraints(true) sets, so the
        // animation ends where the default constraint places the text.
        SpringAnimation(getExpandDesView(), marginTop, context.dpToPx(83f) * 1f).apply {
            animators.add(this)
            spring.stiffness = 300f
            spring.dampingRatio = 0.75f
            setStartVelocity(0f)
            start()
        }
    }

    fun onAbstractShown(isExpand: Boolean) {
        // Forces the divider visible; the animation in updateDivider runs only on a change to
        // GONE, so none starts here.
        updateDivider(true, true)
        data?.let { dataCache ->
            dataCache.isAbstractVisible = true
            val tracker = dataCache.readTracker
            tracker.isExpanded = true
            tracker.isShown = true
            // Each module is counted only once
            if (isExpand && !tracker.hasCounted) {
                tracker.hasCounted = true
                SimilarBookModule2.showCount = SimilarBookModule2.showCount + 1
            }
        }
    }

    /**
     * Holds the expand and visibility state on the data, so it survives holder recycling. The
     * transient fields are skipped by serializers that honour the JVM transient flag.
     */
    open class InfiniteBookData(cellViewData: CellViewData) : ColumnCellModel(cellViewData) {

        /**
         * Read by updateDivider; set by onAbstractShown and cleared by onShowModuleCover.
         */
        var isAbstractVisible = false

        /**
         * Raw flag; readers go through isExpandState so that the switch can override it.
         */
        var isExpanded = false

        /** The card's place in the feed (pinned), 0 for the first. */
        val rank: Int get() = pinned

        /**
         * Read when each data object is created, separately from the holder's own copy.
         */
        @JvmField val allowExpand: Boolean = run {
            val value = EnableConfig()
            value.setEnable(1)
            SsConfigManager.getValueWith("infinite_allow_expand_v415", value).enable == 1
        }

        @Transient
        val readTracker = SimilarBookModule2(this)

        @Transient
        var cachedSubtitle: CharSequence = ""

        /**
         * A value of 0 or less means unknown, and realExpandAbstract then measures the card
         * instead.
         */
        var expandHeight = -1f

        // Never expanded while the switch is off
        fun isExpandState(): Boolean = if (!allowExpand) false else isExpanded

        /**
         * Null for an empty list. Callers return early on null.
         */
        fun firstBook(): ItemDataModel? = getBookList().getOrNull(0)

        /**
         * Returns true only when a result was dispatched or a load was posted. It returns false
         * when not forced and the tracker is not loading, or when canLoad refuses.
         */
        fun showSimilarBooks(callback: SimilarBookModule2.ModuleListener, isFastClicked: Boolean, force: Boolean): Boolean {
            var shown = false
            // Without force, nothing happens unless a load is already in progress.
            if (!force && !readTracker.loading) {
                return false
            }
            val tracker = readTracker
            // A forced call marks the tracker loading and records module info keyed by the
            // tracker's book id.
            if (force) {
                tracker.loading = true
                val bookId = tracker.getBookId()
                val moduleName = tracker.moduleName
                SimilarBookModule2.moduleInfoMap[bookId] = SimilarBookModule2.ModuleInfo(bookId, moduleName)
            }

            if (!isFastClicked && tracker.loading && !force) {
                val lastReadTime = ReadInfoRecorder.getInstance().getReadTime(tracker.getBookId(), true).takeIf { it > 0L } ?: 0L
                val inWindow = if (lastReadTime > SimilarBookModule2.config.value.yy * 60000) false else tracker.isWithinReadWindow(lastReadTime)
                if (inWindow) {
                    val recommendConfig = SsConfigManager.getValue("unlimited_similar_book_recommend_v418", SimilarBookRecommendConfig())
                }
            }

            // A finished tracker dispatches to its stored listener, not to the caller.
            if (tracker.isDone) {
                tracker.dispatch(tracker.listener)
                shown = true
            } else {
                // A non-fast call adopts the caller as listener. A fast call re-dispatches when
                // the module is shown but collapsed, when limits are skipped or when a result is
                // cached; otherwise it posts a load after 200 ms if canLoad allows. Every path
                // here returns true except a refused canLoad.
                if (!isFastClicked) {
                    tracker.listener = callback
                    tracker.dispatch(callback)
                } else if (tracker.isShown && !tracker.isExpanded) {
                    tracker.dispatch(tracker.listener)
                } else if (tracker.skipLimits) {
                    tracker.dispatch(tracker.listener)
                } else if (tracker.result != null) {
                    tracker.dispatch(tracker.listener)
                } else {
                    if (!tracker.canLoad(false)) {
                        return shown
                    }
                    TaskCenterProxy.getDefault().postDelay(
                        "unlimited_similar_book",
                        200L,
                        LoadSimilarBooksTask(tracker)
                    )
                }
                shown = true
            }
            return shown
        }

        override fun supportDislike(): Boolean = true
    }

    /**
     * The two subclasses add no members and share all behaviour of InfiniteBookData.
     */
    class InfiniteBookDataFirst(cell: CellViewData) : InfiniteBookData(cell)
    class InfiniteBookDataSecond(cell: CellViewData) : InfiniteBookData(cell)
}
