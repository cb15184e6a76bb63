/*
 * Binds one book search result into a RecyclerView row and switches the card between a collapsed
 * form (short abstract, large cover, arrow) and an expanded form (full abstract, small cover,
 * read-more button). BookItemData holds each cell's derived text and state (expandedFlag,
 * maxLines, authorText, trendingHeight), so bindData measures only once per item and reuses the
 * results on later binds. bindData chooses expandAbstract or collapseAbstract from isExpanded(). A
 * tap on the collapsed click area expands the card with width, fade and spring animations, and a
 * tap on the expanded description collapses it with value animators whose listeners receive this
 * holder. Every animation goes into one shared set, so a rebind or a new tap can cancel it first.
 */
package com.fenrivel.novel.pages.search.holder

import android.annotation.SuppressLint
import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.Rect
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.dynamicanimation.animation.FloatPropertyCompat
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.recyclerview.widget.RecyclerView
import app.util2.AppUtils.dpToPx
import app.base.ui.ext.view.isSeachExpandSupported
import app.base.ui.ext.view.setClickWithFeedback
import app.anim.CubicBezierInterpolator
import app.report2.ReportManager
import app.image.ClickObservables
import app.image.ScreenUtils
import app.image.ViewUtils
import app.novel.biz.config.comic.ComicLabelConfig
import app.navigation.AppNavigator
import app.talvetix.cell.BaseCellModel
import app.book.model.ItemDataModel
import app.search.callbacks.SearchReporter
import app.search.anim.InfiniteBookNotVisibleCheck
import app.search.anim.InfiniteBookScrollEndListener
import app.search.anim.SearchBookSizeAnimListener
import app.search.anim.SearchBookWidthAnimListener
import app.search.anim.SearchTrendingAlphaListener
import app.search.anim.SearchTrendingExpandListener
import app.search.anim.TrendingAnimationEndListener
import app.search.highlight.SearchCellHighlight
import app.settings.ssconfig.SsConfigManager
import app.config.model.BookDetailOptConfig
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.fenrivel.baselib.base.BaseApplication
import com.fenrivel.novel.config.IDistributionFlavorConfig
import com.fenrivel.novel.pages.base.widget.BookCoverView
import com.fenrivel.novel.rpc.model.CellViewData
import com.fenrivel.novel.rpc.model.NovelShowType
import ebooks.reader.mytopia.R
import java.util.concurrent.TimeUnit

/**
 * The layout is chosen by the companion's pickLayout, because it must be known before the
 * superclass constructor runs and no instance exists yet.
 */
class SearchInfiniteBookV2Holder<T : SearchInfiniteBookV2Holder.BookItemData>(val parentGroup: ViewGroup, isComic: Boolean
) : BaseSearchHolder<T>(pickLayout(isComic), parentGroup) {

    /**
     * Accessing this property inflates the ViewStub. lazy makes that happen at most once per
     * holder, because a stub cannot be inflated twice. collapseAbstract checks readMoreShown so
     * that a holder that never expanded never inflates it.
     */
    private val readMoreContainer: View by lazy {
        itemView.findViewById<ViewStub>(R.id.read_more_container).inflate()
    }
    /**
     * Nullable because the chosen layout may not contain the line, and updateDivider returns early
     * in that case.
     */
    private val dividerLine: View? by lazy {
        itemView.findViewById<View>(R.id.divider_split_line)
    }
    private val bookDesExpandView: TextView by lazy {
        itemView.findViewById<TextView>(R.id.tv_book_des_expand)
    }
    val bookCover: BookCoverView = itemView.findViewById(R.id.book_cover)
    private val bookNameView: TextView = itemView.findViewById(R.id.tv_book_name)
    private val authorView: TextView = itemView.findViewById(R.id.tv_author)
    private val age18View: TextView = itemView.findViewById(R.id.tv_18)
    private val bookInfoView: TextView = itemView.findViewById(R.id.tv_book_info)
    private val bookDesView: TextView = itemView.findViewById(R.id.tv_book_des)
    private val characterView: TextView? = itemView.findViewById(R.id.tv_character)
    private val comicLabelContainer:View? = itemView.findViewById(R.id.comic_label_container)
    private val comicLabelTv:TextView? = itemView.findViewById(R.id.infinite_comic_label_tv)
    private val endMask: View = itemView.findViewById(R.id.view_end_mask)
    private val arrowView: ImageView = itemView.findViewById(R.id.iv_unlimited_right_arrow)

    @JvmField val trendingRoot: ConstraintLayout = itemView.findViewById(R.id.trending_root)

    /** The list this holder is shown in, and that list's adapter (set before holders are created). */
    @JvmField val listContainer: ViewGroup = parentGroup
    @JvmField val bookAdapter: com.fenrivel.baselib.adapter.RecyclerHeaderFooterClient? =
        (parentGroup as? RecyclerView)?.adapter as? com.fenrivel.baselib.adapter.RecyclerHeaderFooterClient

    /** The expanded description: the list scrolls on when less than half of it is on screen. */
    fun getAnchorView(): View = bookDesExpandView
    /**
     * Read once per holder. This flavor check is separate from the isSeachExpandSupported check
     * that picks the layout and feeds BookItemData.isExpanded.
     */
    private val shrinkAbstractContainer: View = itemView.findViewById(R.id.shrink_abstract_container)
    private val clickArea:View = itemView.findViewById(R.id.view_click_area)
    private val supportExpand =
        IDistributionFlavorConfig.impl.isSearchResultSupportExpand(true)

    /**
     * Every field comes from element 0 of the book list. The order of steps matters: leftover
     * animations are stopped and the root height reset before the expanded or collapsed state is
     * applied.
     */
    @SuppressLint("SetTextI18n")
    override fun bindData(data: T, position: Int) {
        super.bindData(data, position)
        //移除动画相关
        setLayoutHeight(ViewGroup.LayoutParams.WRAP_CONTENT, trendingRoot)
        // A recycled holder can still have springs or value animators running from its previous
        // item. Cancelling them stops their listeners from writing heights and margins into this
        // item's views. The set itself is only cleared later, at the next expand or collapse tap.
        cancelAnimators()
        // Views are reused, so the mask background is set once per holder. If getDrawable returns
        // null, the background stays empty and the next bind tries again.
        if (endMask.background == null) {
            if (supportExpand) {
                val drawable = ContextCompat.getDrawable(
                    context,
                    R.drawable.bg_mall_unlimited_mask_new
                )
                if (drawable != null) {
                    val grayColor = Color.parseColor("#F6F6F6")
                    DrawableCompat.setTint(drawable, grayColor)
                    endMask.background = drawable
                }
            } else {
                endMask.setBackgroundResource(R.drawable.bg_mall_unlimited_mask)
            }
        }
        if (supportExpand){
            arrowView.setImageResource(R.drawable.icon_unlimited_down_arrow)
        }
        bindBookCover(bookCover, data.getBookList()[ZERO_INDEX], true)

        // comic label
        if ((data.getBookList()[ZERO_INDEX]).isComic()){
            comicLabelContainer?.visibility = View.VISIBLE
            val query = ComicLabelConfig.comicLabel
            val comicLabelTvVal = query.ifEmpty {
                BaseApplication.getAppContext().getString(R.string.common_comics)
            }
            comicLabelTv?.text = comicLabelTvVal
            val queryColor =if (data.isComicQueryType()){
                ContextCompat.getColor(context, R.color.color_303030)
            }else{
                ContextCompat.getColor(context, R.color.color_888888)
            }
            comicLabelTv?.setTextColor(queryColor)
        }else{
            comicLabelContainer?.visibility = View.GONE
        }

        val bookName = data.titleHighlight?.highlightedText ?: data.getBookList()[ZERO_INDEX].bookName
        bookNameView.text = bookName
        // -1 means the value has not been measured yet. The result is cached on the data, so later
        // binds skip measuring. Note that the title width decides the description's line count.
        // Example: screen 1080px at density 3 gives 1080 - 408 = 672px; a 500px title yields 3
        // lines and an 800px title yields 2.
        if (data.maxLines<0){
            // re-measure the text width
            val size = bookNameView.paint.measureText(bookName, 0, bookName.length)
            data.maxLines = if (size <= maxTextWidthInt){
                3
            }else{
                2
            }
        }
        bookDesView.maxLines = data.maxLines

        var age18Width = 0f
        // The tag shows only for search-book cells at age 18 or over with an age-range query. Its
        // plain-text width is subtracted from the space left for the author line.
        if (data.bookItem.ageRange >= 18 && data.isSearchBookType && data.isAgeRangeQueryType()){
            age18View.visibility = View.VISIBLE
            val age18Text = " | 18+"
            val display = if (data.age18Lazy.value){
                buildHighlightedText(age18Text, listOf(listOf(3L, 3L)))
            }else{
                age18Text
            }
            age18View.text = display
            // re-measure the text width
            age18Width = age18View.paint.measureText(age18Text)
        }else{
            age18View.visibility = View.GONE
        }
        val maxWidth = maxTextWidth - age18Width
        // author data prepare
        if(data.authorText.isNullOrEmpty()){
            val text = when{
                authorView.paint.measureText(data.authorLine.toString()) <= maxWidth -> {
                    data.authorLineWithSecond
                }
                // append writes the second category into the stored builder itself. Example:
                // maxWidth 672px and a full line of 700px fail the first test; a truncated line of
                // 500px passes, and the shown text becomes truncated author, first category and
                // ",second".
                authorView.paint.measureText(data.authorLineTruncated.toString()) <= maxWidth -> {
                    data.authorLineTruncated.append(data.secondCategory)
                }
                authorView.paint.measureText(data.authorLineTruncatedBoth.toString()) <= maxWidth -> {
                    data.authorLineTruncatedBoth.append(data.secondCategory)
                }
                else -> {
                    // Last resort: truncated author and full first category, without the second
                    // category, even if this still overflows.
                    data.authorLineTruncated
                }
            }
            data.authorText = text
            authorView.text = text
        }else{
            authorView.text = data.authorText
        }
        // Hidden on every bind and shown again only in the role branch, so a recycled row does not
        // keep the character prefix.
        characterView?.visibility = View.GONE
        // book info
        val roleName = data.getBookList()[ZERO_INDEX].role
        // double check the condition of displaying roleName
        val roleNameValid = data.isSearchBookType && data.isRoleNameQueryType()
                && !TextUtils.isEmpty(data.bookItem.role)
                && data.roleHighlight?.highlightedText != null
                && !data.hasRoleName && !data.isCreationStatuesQueryType()

        // 检查是否需要显示状态文本
        if (roleNameValid || data.hasRoleName){
            // An alias highlight (hasRoleName) is shown without the prefix. Otherwise the role
            // highlight, or the raw role, follows the "character name" prefix.
            val roleText = if (data.hasRoleName){
                data.aliasHighlight?.highlightedText
            }else {
                characterView?.text =
                    "${context.getString(R.string.common_charactername)} "
                characterView?.visibility = View.VISIBLE
                data.roleHighlight?.highlightedText
                    ?: roleName
            }
            bookInfoView.text = roleText
        }else{
            // No role line applies, so the line shows the completed or ongoing status with the
            // episode count (comics) or chapter count (novels).
            val isFinished = data.getBookList()[ZERO_INDEX].isFinished
            val status = context.getString(if (isFinished ) R.string.common_book_status_completed
                        else R.string.common_book_status_ongoing)

            val serialCount = data.bookItem.bookInfo.serialCount
            // 2. 构建要显示的字符串
            val statusText =  if (data.bookItem.isComic()) {
                    "$status: ${context.resources.getString(R.string.common_book_ep_num, serialCount)}"
                } else {
                "$status: ${context.resources.getString(R.string.common_book_chapter_num, serialCount)}"
            }

            // 3. 关键逻辑：判断是否需要高亮
            // 条件：isSearchBookType && isCreationStatuesQueryType && isFinished匹配
            if (data.isSearchBookType && data.isCreationStatuesQueryType() && data.isFinishedQueryType() == data.bookItem.isFinished) {
                // 4. 条件满足：高亮状态文本
                val highlightStart = 0
                // "status" 的长度 + 1 (为冒号)
                val highlightEnd = status.length + 1

                bookInfoView.text = buildHighlightedText(
                    statusText,
                    listOf(listOf(highlightStart.toLong(), highlightEnd.toLong()))
                )

            } else {
                // 5. 条件不满足：显示普通文本
                bookInfoView.text = statusText
            }
        }

        // The abstract highlight wins over the plain abstract. With the config option on, any text
        // that is not a SpannableString is cut to its first 120 characters, while SpannableString
        // highlights are kept whole.
        val highlightText = data.abstractHighlight?.highlightedText ?:
        data.getBookList()[ZERO_INDEX].abstractInfo
        val opt = SsConfigManager.getValue("bad_phone_opt_v320", BookDetailOptConfig())
        bookDesView.text = if (opt.isItemTextOpt() && highlightText !is SpannableString){
            ViewUtils.subSequenceSafe(highlightText, 0, 120)
        }else{
            highlightText
        }
        // The expanded card uses a 50x71dp cover and the collapsed card an 80x114dp cover.
        // Assigning layoutParams again triggers a relayout. If the params are not ConstraintLayout
        // params, the size is left unchanged.
        if (data.isExpanded()){
            expandAbstract(data, position)
            val oldParams: ViewGroup.LayoutParams = bookCover.layoutParams
            val params = oldParams as? ConstraintLayout.LayoutParams
            params?.run {
                width = dpToPx(bookCover.context, 50f)
                height = dpToPx(bookCover.context, 71f)
                bookCover.layoutParams = params
            }

        }else{
            collapseAbstract(data, position)
            val oldParams: ViewGroup.LayoutParams = bookCover.layoutParams
            val params = oldParams as? ConstraintLayout.LayoutParams
            params?.run {
                width = dpToPx(bookCover.context, 80f)
                height = dpToPx(bookCover.context, 114f)
                bookCover.layoutParams = params
            }
        }

        // Both base helpers receive adapterPosition rather than the position argument.
        bindTrendingCell(
            trendingRoot,
            data.getBookList()[ZERO_INDEX],
            boundData as BaseCellModel,
            adapterPosition,
            data.getBookList()
        )
        bindItemAction(
            this,
            data.getBookList()[ZERO_INDEX],
            data,
            adapterPosition,
            getResultTypeName()
        )
    }

    /**
     * Copies a fixed set of keys from the page recorder, adds the click area, and reports through
     * SearchReporter. Callers pass a 1-based rank (position + 1).
     */
    private fun reportItemClick(
        book: ItemDataModel, rank: Int, boundCell: BaseCellModel, clickArea: String
    ) {
        val pageRecorder = getPageRecorder()
        val extra = pageRecorder.pick(
            "tab_name",
            "subtab_name",
            "pattern",
            "history_rank",
            "update_status"
        )
        extra.putExtra("click_area", clickArea)
        SearchReporter.reportClickBook(
            book,
            getResultTypeName(),
            rank,
            boundCell,
            extra,
            null
        )
    }
    /**
     * During press feedback the whole trending root, not just the tapped view, dims to 0.6 alpha
     * and returns to 1.0. A null view is ignored.
     */
    private fun setClickFade(view: View?, onClick: View.OnClickListener?){
        view?.run {
            setClickWithFeedback(onClick = onClick, onFeedbackStart = {
                trendingRoot.alpha = 0.6f
            }, onFeedbackEnd = {
                trendingRoot.alpha = 1.0f
            })
        }
    }

    /** The holder's context, as the animation listeners read it. */
    val hostContext: android.content.Context
        get() = context

    // The views the collapse fade (SearchTrendingAlphaListener) acts on: the expanded abstract and
    // the read-more button fade out, and the arrow comes back; expandAbstract restores their alpha.
    val titleView: TextView
        get() = bookDesExpandView

    val readMoreView: View
        get() = readMoreContainer

    val tipsView: View
        get() = arrowView

    /** The last frame of the collapse animation: the card takes its collapsed state. */
    fun onSectionSelected(data: BookItemData, position: Int) = collapseAbstract(data, position)

    /** Sets the height of the trending area, as setLayoutHeight does. */
    fun setTrendingHeight(height: Int, view: View) = setLayoutHeight(height, view)

    /**
     * Also forces the width to MATCH_PARENT on each call, including every frame of the height
     * spring. Does nothing when the view has no layout params.
     */
    private fun setLayoutHeight(height :Int, view: View){
        val params = view.layoutParams
        params?.run {
            this.height = height
            width = ViewGroup.LayoutParams.MATCH_PARENT
            view.layoutParams = this
        }
    }

    // bounds of the view in screen coordinates
    fun getRectOnScreen(view: View): Rect {
        // Screen coordinates make the positions of views in different parents comparable.
        // collapseAbstract subtracts two tops to get a vertical offset.
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        return Rect(location[0], location[1], location[0] + view.width, location[1] + view.height)
    }

    /**
     * Records which constraint set was applied last. Because it starts as true, on a fresh holder
     * the first updateAbstractLayout(true) changes nothing, and the first call with false applies
     * the shrink set.
     */
    private var abstractExpanded = true
    /**
     * Each branch runs only when the state actually changes. Every call clones the live layout, so
     * constraints not touched here keep their current values.
     */
    private fun updateAbstractLayout(expandAbstract: Boolean){
        if (expandAbstract && !abstractExpanded){
            // expand abstract
            val constraint = ConstraintSet()
            constraint.clone(trendingRoot)
            // Expanded: the full description hangs 83dp below the root top, the same value the
            // margin spring targets, and the right column lines up with the cover.
            constraint.connect(R.id.tv_book_des_expand, TOP, R.id.trending_root, TOP)
            constraint.setMargin(R.id.tv_book_des_expand, TOP, dpToPx(context, 83f))
            constraint.connect(R.id.right_container,TOP, R.id.book_cover, TOP)
            constraint.connect(R.id.right_container, BOTTOM, R.id.book_cover, BOTTOM)
            constraint.connect(R.id.book_cover, BOTTOM, -1, BOTTOM)
            constraint.applyTo(trendingRoot)
            abstractExpanded = true
        }else if (!expandAbstract && abstractExpanded){
            // shrink the abstract
            val constraint = ConstraintSet()
            constraint.clone(trendingRoot)
            // Collapsed: the description sits 12dp under the cover, and the cover and right column
            // are each pinned to both the root's top and bottom.
            constraint.connect(R.id.tv_book_des_expand, TOP, R.id.book_cover, BOTTOM)
            constraint.connect(R.id.book_cover, TOP,  R.id.trending_root, TOP)
            constraint.connect(R.id.book_cover, BOTTOM, R.id.trending_root, BOTTOM)
            constraint.connect(R.id.right_container,TOP, R.id.trending_root, TOP)
            constraint.connect(R.id.right_container, BOTTOM,  R.id.trending_root, BOTTOM)
            constraint.setMargin(R.id.tv_book_des_expand, TOP, dpToPx(context, 12f))
            constraint.applyTo(trendingRoot)
            abstractExpanded = false
        }
    }

    /**
     * The set holds Any because SpringAnimation is not an Animator. Objects of any other type are
     * skipped.
     */
    private fun cancelAnimators() {
        animators.forEach { animator ->
            when (animator) {
                is SpringAnimation -> animator.cancel()
                is Animator -> animator.cancel()
            }
        }
    }

    /**
     * Writes the flag only on a change. isExpanded reads through expandSupported, so the stored
     * flag matters only where expansion is supported.
     */
    private fun setExpandState(data: BookItemData, expand: Boolean){
        if (expand && !data.isExpanded()){
            data.expandedFlag = true
        }else if (!expand && data.isExpanded()){
            data.expandedFlag = false
        }
    }

    /**
     * Switches the views to the expanded form and marks the data as expanded. It runs both from
     * bindData and from the collapsed tap before the expand animations start.
     */
    private fun expandAbstract(data: BookItemData, position: Int){
        val book  =  data.bookItem
        bookNameView.maxLines = 1
        updateAbstractLayout(true)
        readMoreContainer.alpha = 1f
        bookDesExpandView.alpha = 1f
        // The line under this card depends on whether the next row is this type. The previous
        // row's line also depends on this row, so that holder recomputes its own line.
        updateDivider()
        (parentGroup as? RecyclerView)?.findViewHolderForAdapterPosition(adapterPosition - 1)
            ?.let { holder ->
                (holder as? SearchInfiniteBookV2Holder<*>)?.updateDivider()
            }
        arrowView.visibility = View.GONE
        clickArea.visibility = View.GONE
        bookDesExpandView.text = data.abstractFullHighlight?.highlightedText ?: book.abstractInfo
        shrinkAbstractContainer.visibility = View.GONE
        bookDesExpandView.visibility = View.VISIBLE
        readMoreContainer.visibility = View.VISIBLE

        // 设置展开区域绑定
        setClickFade(bookDesExpandView, View.OnClickListener {
            ClickAgent.onClick(it)
            if (data.isExpanded()){
                // 缩短简介区域
                bookNameView.maxLines = 2
                // The flag is cleared before the animations start, so a rebind mid-animation takes
                // the collapsed path.
                setExpandState(data, false)
                shrinkAbstractContainer.visibility = View.VISIBLE
                // The running expand animations are cancelled before they are forgotten.
                cancelAnimators()
                animators.clear()
                //还原状态要改变原布局高度的animator
                (parentGroup as? RecyclerView)?.findViewHolderForAdapterPosition(adapterPosition - 1)
                    ?.let { holder ->
                        (holder as? SearchInfiniteBookV2Holder<*>)?.updateDivider(false)
                    }
                // The own line is hidden with the margin animation. The previous row's line is
                // hidden without it.
                updateDivider(false, true)
                updateAbstractLayout(false)
                // Size 30→0 over 250ms is the reverse of the 0→30 width animation used when
                // expanding.
                val animator = ValueAnimator.ofFloat(30f, 0f).apply {
                    addUpdateListener(SearchBookSizeAnimListener(this@SearchInfiniteBookV2Holder))
                    animators.add(this)
                    duration = 250
                    interpolator = CubicBezierInterpolator(0.22, 1.0, 0.36, 1.0)
                    start()
                }
                val alpha  =  ValueAnimator.ofFloat(1f, 0f).apply{
                        addUpdateListener(SearchTrendingAlphaListener(this@SearchInfiniteBookV2Holder))
                        animators.add(this)
                        duration = 180
                        interpolator = CubicBezierInterpolator(0.22, 1.0, 0.36, 1.0)
                        start()
                    }
                // The start height is the root's measured height, or its layout-param height when
                // the measured height is 0. The height animates from there down to the 114dp
                // collapsed height, and the listener receives the data and position.
                val targetHeight = trendingRoot.measuredHeight.toFloat()
                    .takeIf { it > 0 } ?: trendingRoot.layoutParams.height.toFloat()
                val value = dpToPx(context, 114f).toFloat()
                val height = ValueAnimator.ofFloat(targetHeight,  value).apply{
                        addUpdateListener(SearchTrendingExpandListener(this@SearchInfiniteBookV2Holder,
                            value, data, position
                        ))
                        animators.add(this)
                        duration = 180
                        interpolator = CubicBezierInterpolator(0.22, 1.0, 0.36, 1.0)
                        start()
                    }
            }
            reportItemClick(book, position + 1, data, "introduction_more")
        })
        // 开启阅读按钮
        readMoreContainer.setClickWithFeedback(View.OnClickListener {
            ClickAgent.onClick(it)
            val chapterIndex = adapterPosition
            AppNavigator.openBookReader(AppNavigator.INSTANCE, context, book.bookId, getPageRecorder().pick("discover","update_status").apply {
                extraInfo.put("book_id", book.bookId)
                extraInfo.put("module_name", "search_result")
                extraInfo.put("rank", chapterIndex + 1)
                extraInfo.put("genre", book.genre)
                extraInfo.put("click_area", "read_more")
                extraInfo.put("page_type", "home_page")
            }, "", -1, book.genre, -100, true, true, null, "", 2008)
            reportItemClick(book, chapterIndex + 1, data, "read_more")
        }, 1)
        setExpandState(data, true)
        readMoreShown = true
    }

    /**
     * Every animation this holder starts is added here so that bindData and the next tap can
     * cancel them. Both taps clear the set.
     */
    private val animators = mutableSetOf<Any>()
    // 缩短简介，恢复头部 item
    private var readMoreShown: Boolean = false
    /**
     * Restores the collapsed form. It runs from bindData and from onSectionSelected when the
     * collapse animation ends.
     */
    private fun collapseAbstract(data: BookItemData, position: Int){
        bookNameView.maxLines = 2
        updateAbstractLayout(false)
        updateDivider(false)
        shrinkAbstractContainer.visibility = View.VISIBLE
        arrowView.visibility = View.VISIBLE
        endMask.visibility = View.VISIBLE
        //展开区域只响应展开动画
        clickArea.visibility = View.VISIBLE
        // Each call subscribes a new throttled stream on the click area. throttleFirst drops taps
        // that follow within 500ms of an accepted one.
        ClickObservables.clicks(clickArea).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
            // In the non-expandable flavor, the tap is forwarded as a click on the whole card.
            if (!supportExpand){
                trendingRoot.performClick()
            }else if (!data.isExpanded()){
                val book = data.bookItem
                getPageRecorder().toTrackEvent("tab_name", "update_status").apply {
                    put("book_id", book.bookId)
                    put("module_name", "search_result")
                    put("rank", position + 1)
                    put("genre", book.genre)
                    put("page_type", "home_page")
                    ReportManager.reportEvent("click_book_more", this)
                }
                animators.clear()
                //还原状态要改变原布局高度的animator
                val targetHeight = dpToPx(context, 114f)
                expandAbstract(data, position)
                // A positive cached trendingHeight is used as is. Otherwise the root is measured
                // at screen width with unbounded height, after expandAbstract has already switched
                // it to the expanded constraints.
                val targetHeightF =
                    data.trendingHeight.takeIf { it > 0f }
                        ?: trendingRoot.run {
                            val displayMetrics = resources.displayMetrics
                            val heightPixels = displayMetrics.heightPixels
                            measure(
                                View.MeasureSpec.makeMeasureSpec(
                                    displayMetrics.widthPixels,
                                    View.MeasureSpec.EXACTLY
                                ),
                                View.MeasureSpec.makeMeasureSpec(
                                    heightPixels, View.MeasureSpec.UNSPECIFIED
                                )
                            )
                            measuredHeight.toFloat()
                        }

                setLayoutHeight(targetHeight, trendingRoot)
                // On-screen tops come from the last layout pass, which ran before the new
                // constraints took effect. The full description therefore starts where the short
                // one was drawn and then springs to 83dp. Example: description top 900px and cover
                // top 600px give a 300px starting margin.
                val marginLeft = getRectOnScreen(bookDesView).top - getRectOnScreen(bookCover).top
                ValueAnimator.ofFloat( 0f,30f).apply{
                    addUpdateListener(SearchBookWidthAnimListener(this@SearchInfiniteBookV2Holder))
                    animators.add(this)
                    duration = 250
                    interpolator = CubicBezierInterpolator(0.22, 1.0, 0.36, 1.0)
                    start() }
                // A 350ms fade-in. Its end listener receives the position and a visibility check
                // built on this holder.
                ObjectAnimator.ofFloat(bookDesExpandView, View.ALPHA, 0f ,1f).apply{
                    animators.add(this)
                    duration = 350
                    interpolator = CubicBezierInterpolator(0.22, 1.0, 0.36, 1.0)
                    addListener(InfiniteBookScrollEndListener(this@SearchInfiniteBookV2Holder, position, InfiniteBookNotVisibleCheck(this@SearchInfiniteBookV2Holder)))
                    start()
                }
                // margin_top
                val marginTopAnim = object : FloatPropertyCompat<View>("margin_top"){
                    override fun getValue(view: View): Float {
                        val layoutParams = (view.layoutParams) as ConstraintLayout.LayoutParams
                        return layoutParams.topMargin.toFloat()
                    }

                    override fun setValue(view: View, value: Float) {
                        view.run {
                            val param = layoutParams
                            val params = param as? ConstraintLayout.LayoutParams
                            params?.run {
                                topMargin = value.toInt()
                                layoutParams = params
                            }
                        }
                    }
                }
                val heightAnim = object : FloatPropertyCompat<View>("view_height") {
                    override fun getValue(view: View): Float {
                        return view.getLayoutParams().height.toFloat()
                    }

                    override fun setValue(view: View, value: Float) {
                        setLayoutHeight(value.toInt(), view)
                    }
                }
                bookDesExpandView.run {
                    val param = layoutParams
                    val params = param as? ConstraintLayout.LayoutParams
                    params?.run {
                        topMargin = marginLeft
                        layoutParams = params
                    }
                }

                // Stiffness 300 with a damping ratio of 0.75, which is under 1, so the height
                // overshoots slightly before it settles. The end listener receives the data.
                val springAnimationHeight = SpringAnimation(trendingRoot, heightAnim, targetHeightF).apply {
                    animators.add(this)
                    spring.run {
                        stiffness = 300f
                        dampingRatio = 0.75f
                    }
                    setStartVelocity(0f)
                    addEndListener(TrendingAnimationEndListener(this@SearchInfiniteBookV2Holder, data))
                    start()
                }
                // Same spring settings, moving the description's top margin to 83dp to match the
                // expanded constraint set.
                val springAnimationMargin: SpringAnimation =  SpringAnimation(bookDesExpandView, marginTopAnim, dpToPx(context, 83f)*1.0f).apply{
                    animators.add(this)
                    spring.run {
                        stiffness = 300f
                        dampingRatio = 0.75f
                    }
                    setStartVelocity(0f)
                    start()
                }
            }
        }
        // Only hides the read-more views if this holder showed them, so a holder that never
        // expanded does not inflate the stub.
        if (readMoreShown){
            bookDesExpandView.visibility = View.GONE
            readMoreContainer.visibility = View.GONE
        }
        // A tap on the short abstract acts as a tap on the whole card.
        setClickFade(bookDesView, View.OnClickListener {
            ClickAgent.onClick(it)
            trendingRoot.performClick()
        })
        setExpandState(data, false)
        readMoreShown = false
    }
    // 有两个地方需要设置显隐状态，使用时需要外部传入显隐状态
    fun updateDivider(initVisibility: Boolean = true, animate: Boolean = false){
        val line = dividerLine ?: return
        val preVisibility = line.visibility
        line.run {
            val params = layoutParams as? ConstraintLayout.LayoutParams
            params?.run {
                topMargin = dpToPx(this@SearchInfiniteBookV2Holder.context, 16f)
                layoutParams = params
            }
        }
        val canShow = if (!initVisibility && (boundData as BookItemData?)?.isExpanded() != true){
            false
        } else{
            val nextItem = (parentGroup as? RecyclerView)?.findViewHolderForAdapterPosition(
                adapterPosition + 1
            )
            nextItem is SearchInfiniteBookV2Holder<*>
        }
        line.visibility = if (canShow) View.VISIBLE else View.GONE
        // Animates only when this call has just turned a visible line to GONE, moving its margin
        // from 16dp to 0 over 250ms.
        if (animate && preVisibility != line.visibility && line.visibility == View.GONE){
            ValueAnimator.ofFloat(dpToPx(context, 16f).toFloat(), 0f).apply {
                addUpdateListener(TopMarginListener(line))
                animators.add(this)
                duration = 250
                interpolator = CubicBezierInterpolator(0.22, 1.0, 0.36, 1.0)
            }.start()
        }
    }

    /**
     * Writes each frame's value, truncated to an int, into the view's top margin. Views without
     * ConstraintLayout params are ignored.
     */
    class TopMarginListener (val view: View): ValueAnimator.AnimatorUpdateListener{
        override fun onAnimationUpdate(animation: ValueAnimator) {
            val value = (animation.animatedValue as Float).toInt()
            val params = view.layoutParams as? ConstraintLayout.LayoutParams
            params?.run {
                topMargin = value
                view.layoutParams = params
            }
        }
    }
    /**
     * Screen width minus 136dp is the width left for text beside the cover. It is computed once
     * with the float overload and once (next) with the int overload, and both are used during
     * bind.
     */
    private val maxTextWidth: Int = ScreenUtils.getScreenWidth(context) - dpToPx(
        BaseApplication.getAppContext(), 136f
    )
    private val maxTextWidthInt: Int = ScreenUtils.getScreenWidth(context) - dpToPx(
        BaseApplication.getAppContext(), 136
    )

    /**
     * Kotlin runs initializers in declaration order. The init block fills the highlights and book
     * list before bookItem and the fields after it read them, so an empty book list fails here.
     */
    open class BookItemData( cellViewData: CellViewData) : SearchCellHighlight(cellViewData){
        var expandedFlag = false
        // Gates the age tag, role line and status highlight during bind.
        val isSearchBookType = cellType == NovelShowType.WD_SEARCH_BOOK.value
        val expandSupported =
            IDistributionFlavorConfig.impl.isSeachExpandSupported()
        // Evaluated on first read. It is true when the age-range highlight has non-empty text.
        val age18Lazy = lazy {
            val highlight = ageRangeHighlight
            !highlight?.highlightedText.isNullOrEmpty()
        }


        // -1 is the "not yet measured" sentinel for the description's line count.
        var maxLines = -1
        @JvmField
        var trendingHeight = -1f
        init {
            applyHighlights(cellViewData)
            bookList = parseBookData(cellViewData.books)
        }
        val bookItem =getBookList()[ZERO_INDEX]
        val firstCategory = bookItem.categoryList.getOrNull(ZERO_INDEX)?.name ?: ""
        // ",name" of the second category, or an empty builder. Example: categories [Fantasy,
        // Romance] give ",Romance".
        val secondCategory:SpannableStringBuilder = bookItem.categoryList.getOrNull(1)?.name
            ?.takeIf { it.isNotEmpty() }?.let {
            SpannableStringBuilder(",").append(it)
        } ?: SpannableStringBuilder()
        // highlight character name
        val hasRoleName = aliasHighlight?.highlightedText.isNullOrEmpty().not()
        // When there is no first category, the author alone is the final text. Otherwise it stays
        // null until bindData picks a variant that fits.
        var authorText: CharSequence? = if (firstCategory.isEmpty()) {
            authorHighlight?.highlightedText ?: bookItem.author
        } else {
            null
        }
        // Example: author "Ann" and category "Fantasy" give "Ann | Fantasy".
        val authorLine = SpannableStringBuilder(authorHighlight?.highlightedText ?: bookItem.author).append(" | ").append(firstCategory)
        val authorLineWithSecond =
            SpannableStringBuilder(authorLine).append(secondCategory)
        // Keeps the first 10 characters of the author and always adds "...". Example: "Alexandrina
        // Smith" becomes "Alexandrin... | Fantasy".
        val authorLineTruncated = SpannableStringBuilder(
            ViewUtils.subSequenceSafe(
                authorHighlight?.highlightedText ?: bookItem.author, 0, 10
            )
        ).append("... | ").append(firstCategory)
        // Also cuts the category to 10 characters with a trailing "...".
        val authorLineTruncatedBoth = SpannableStringBuilder(
            ViewUtils.subSequenceSafe(
                authorHighlight?.highlightedText ?: bookItem.author, 0, 10
            )
        ).append("... | ").append(
            ViewUtils.subSequenceSafe(firstCategory, 0, 10)
        ).append("...")
        // Always false in flavors without expansion, whatever the stored flag says.
        fun isExpanded(): Boolean =
            if (!expandSupported) false else expandedFlag

        // As in the feed cards, an expanded card reports its clicks as "cover_more".
        fun hasMoreCover(): Boolean = isExpanded()
    }


    /**
     * The comic and novel subclasses add nothing beyond BookItemData.
     */
    class ComicBookItemData(cellViewData: CellViewData) : BookItemData(cellViewData)
    class NovelBookItemData(cellViewData: CellViewData) : BookItemData(cellViewData)

    companion object {
        private const val ZERO_INDEX = 0
        /**
         * The "fix" layouts are used when expansion is supported and the v2 layouts otherwise,
         * each in a comic and a novel form.
         */
        private fun pickLayout(isComic: Boolean): Int = let {
            if (IDistributionFlavorConfig.impl.isSeachExpandSupported()){
                if (isComic) R.layout.item_search_singlebook_comic_fix_layout
                else R.layout.item_search_singlebook_novel_fix_layout
            }else{
                if (isComic) R.layout.item_search_singlebook_comic_v2
                else R.layout.item_search_singlebook_v2
            }
        }
    }
}
