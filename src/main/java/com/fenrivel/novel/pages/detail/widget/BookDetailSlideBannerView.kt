/*
 * Lays out a horizontal strip of book cover tabs that follows a view pager. The selected tab gets
 * the max dimensions, is unclipped and is shifted down by itemMargin; every other tab gets the min
 * dimensions. Scroll callbacks blend size, alpha and vertical offset between the two states by the
 * scroll fraction. The inner TabAdapter creates TabHolder items and loads cover images through
 * Fresco. On a selection change it re-rounds the covers and hands the newly selected holder's
 * backgrounds and colors to slidingBookListener. Default drawables and colors are built lazily
 * once, and every holder shares the same instances.
 */
package com.fenrivel.novel.pages.detail.widget

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.image.BitmapUtils
import app.image.LogUtils2
import app.image.ReportParams
import app.image.ScreenUtils
import app.book.detail.contract.BackgroundUpdater
import app.book.model.BookCoverData
import app.bookdetail.banner.BannerImageLoader
import b.t.b.image.FrescoImageLoader
import app.image.cover.BookCoverRequest
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.fenrivel.novel.pages.base.bookdetail.widget.BaseBindViewPageSlideBannerView
import com.fenrivel.novel.pages.base.bookdetail.widget.BaseBindViewPageSlideBannerView.BannerAdapter as BindAdapter
import com.fenrivel.novel.pages.base.bookdetail.widget.BaseBindViewPageSlideBannerView.BannerHolder as BindHolder
import com.fenrivel.novel.rpc.model.TtsAvailability
import ebooks.reader.mytopia.R
import kotlin.math.ceil
import kotlin.math.max

/**
 * Bases its tab sizing on the base class's min/max dimensions, scale values, deltas, itemMargin
 * and itemSpacing.
 */
class BookDetailSlideBannerView : BaseBindViewPageSlideBannerView {

    /**
     * Receives background updates from TabAdapter.onSelectionChanged; while it is null, selection
     * changes only re-round the covers.
     */
    @JvmField var slidingBookListener: BackgroundUpdater? = null
    /**
     * Cache for defaultHeaderBg; it stays null until that getter first runs and is then reused by
     * every TabHolder.
     */
    var headerBg: GradientDrawable? = null
    var gradientBg: GradientDrawable? = null
    var arrowBg: GradientDrawable? = null
    /**
     * A value of 0 means not yet resolved, so defaultTitleColor fetches the color resource on
     * first use and caches it here.
     */
    var titleColor = 0
    var colorBg = 0
    var contentBg: Drawable? = null
    /**
     * Small radius used on the top corners of unselected covers, for example 4 dp.
     */
    val cornerRadius = dpToPx(4).toFloat()
    /**
     * Twice the small radius (8 dp), used on all four corners of the selected cover.
     */
    val cornerRadiusLarge = cornerRadius * 2

    constructor(context: Context?) : this(context, null)
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    companion object {
        const val initialIndex = 0

        @JvmStatic
        fun setCorners(
            view: BookDetailSlideBannerView,
            cover: View?,
            tl: Float,
            tr: Float,
            bl: Float,
            br: Float,
        ) {
            // A non-null cover that is not a SimpleDraweeView makes this cast throw; a null cover
            // makes the whole call a no-op.
            val draweeView: SimpleDraweeView? = cover as SimpleDraweeView?
            draweeView?.let {
                val roundingParams: RoundingParams? = draweeView.hierarchy?.roundingParams
                // Fresco stores eight values, two per corner, in the order top-left, top-right,
                // bottom-right, bottom-left, so indices 0, 2, 4 and 6 hold one value for each
                // corner.
                val cornerRadii = roundingParams?.cornersRadii
                // 圆角未变化时不重复设置
                if (cornerRadii != null
                    && cornerRadii.size == 8
                    && cornerRadii[0] == tl
                    && cornerRadii[2] == tr
                    && cornerRadii[4] == br
                    && cornerRadii[6] == bl
                ) {
                    return
                }
                val cornerRadius = RoundingParams()
                // Fresco's argument order is top-left, top-right, bottom-right, bottom-left, which
                // is why br comes before bl here.
                cornerRadius.setCornersRadii(tl, tr, br, bl)
                draweeView.hierarchy?.setRoundingParams(cornerRadius)
            }
        }
    }

    /**
     * Snaps a holder to its resting state with no scroll fraction. For example, with
     * currentPosition 3, every other position up to 4 gets translationY 0, and position 5 and
     * beyond sit lower by itemSpacing.
     */
    override fun updateHolderState(holder: BindHolder<*, *>?, position: Int, isPre: Boolean) {
        val dataHolder = holder as TabHolder
        if (position == currentPosition) {
            setClipForPosition(position, false)
            layoutTab(dataHolder.container, maxHeight.toInt(), maxWidth.toInt(), maxScale)
            dataHolder.view.translationY = itemMargin
        } else {
            setClipForPosition(position, true)
            layoutTab(dataHolder.container, minHeight.toInt(), minWidth.toInt(), minScale)
            val top: Int = if (position < currentPosition + 2) 0 else itemSpacing.toInt()
            dataHolder.view.translationY = top.toFloat()
        }
    }


    /**
     * Scrolls this view horizontally so the strip tracks the pager, with each step being minHeight
     * wide. For example, with minHeight 100, position 2, isPre true and offset 0.25, left is 225.
     * With position 3, isPre false and a position that is not current, left is 300 − 75 = 225.
     */
    override fun onTabScroll(position: Int, isPre: Boolean, offsetPercent: Float) {
        var left: Float = position * minHeight
        if (isPre) {
            left += offsetPercent * minHeight
        } else if (position != viewPager.currentItem || offsetPercent != 0f) {
            left -= (1 - offsetPercent) * minHeight
        }
        scrollTo(left.toInt(), 0)
    }

    /**
     * At the start of the visible range children are clipped again; at the end they may draw
     * outside their bounds.
     */
    override fun onRangeUpdated(begin: Int, end: Int) {
        setClipForPosition(begin, true)
        setClipForPosition(end, false)
    }

    override fun getSimpleName() = "BookDetailSlideBannerView"

    /** The base class's log tag. */
    private val logTag: String get() = tag

    fun setSlidingBookListener(listener: BackgroundUpdater) {
        this.slidingBookListener = listener
    }

    /**
     * Returns the larger of two counts: twice the pager's offscreen limit plus 2, or the number of
     * minHeight-wide tabs across the screen plus 3. For example, a 1080 px screen with minHeight
     * 200 gives ceil(5.4) + 3 = 9, and an offscreen limit of 2 gives 6, so the result is 9.
     */
    fun computeOffscreenCount(viewPager: SlidingViewPager): Int {
        val screenW: Int = ScreenUtils.getScreenWidth(mContext)
        val fit: Int = ceil((screenW / minHeight).toDouble()).toInt() + 3
        return max(viewPager.offscreenPageLimit * 2 + 2, fit)
    }

    /**
     * Unbound indices, such as positions past either end during a scroll, are ignored. Turning
     * clipping off lets a growing or shifted cover draw outside its container's padding and
     * bounds.
     */
    fun setClipForPosition(tabIndex: Int, clip: Boolean) {
        if (!isItemBound(tabIndex)) {
            return
        }
        getHolder(tabIndex)?.container?.setClipToPadding(clip)
        getHolder(tabIndex)?.container?.setClipChildren(clip)
    }

    /**
     * Writes the second argument into the layout width and the third into the height, then adds
     * itemSpacing to the height to leave room for the bottom padding set in onConfigLayout. The
     * layout params must already be LinearLayout params, otherwise the cast throws.
     */
    fun layoutTab(view: View?, width: Int, height: Int, alpha: Float) {
        if (view == null) {
            return
        }
        val params: LinearLayout.LayoutParams =
            (view.layoutParams as LinearLayout.LayoutParams).also {
                it.width = width
                it.height = (height + itemSpacing).toInt()
            }
        view.layoutParams = params
        view.alpha = alpha
    }

    private val defaultHeaderBg: GradientDrawable
        get() {
            if (headerBg == null) {
                val start: Int = ContextCompat.getColor(mContext, R.color.color_636363)
                val end: Int = ContextCompat.getColor(mContext, R.color.color_BEBEBE)
                headerBg = GradientDrawable(
                    GradientDrawable.Orientation.BL_TR,
                    intArrayOf(start, end)
                )
            }
            return headerBg!!
        }

    private val defaultGradientBg: GradientDrawable
        get() {
            if (gradientBg == null) {
                // Derives a translucent color from a fixed input through
                // BitmapUtils.adjustHsvAlpha; defaultArrowBg repeats the same call.
                val color: Int = BitmapUtils.adjustHsvAlpha(
                    Int.MIN_VALUE,
                    0.04f,
                    0.90f,
                    0.80f
                )
                // Fades from transparent on the left to the derived color on the right.
                gradientBg = GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    intArrayOf(mContext.resources.getColor(R.color.transparent), color)
                )
            }
            return gradientBg!!
        }

    private val defaultArrowBg: GradientDrawable
        get() {
            if (arrowBg == null) {
                val color: Int = BitmapUtils.adjustHsvAlpha(
                    Int.MIN_VALUE,
                    0.04f,
                    0.90f,
                    0.80f
                )
                // Both ends are the same color, so this is a solid fill.
                arrowBg = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(color, color)
                )
            }
            return arrowBg!!
        }

    private val defaultTitleColor: Int
        get() {
            if (titleColor == 0) {
                titleColor = ContextCompat.getColor(mContext, R.color.color_E6E6E6)
            }
            return titleColor
        }

    private val defaultColorBg: Int
        get() {
            if (colorBg == 0) {
                colorBg = ContextCompat.getColor(mContext, R.color.color_white)
            }
            return colorBg
        }

    private val defaultContentBg: Drawable
        get() {
            if (contentBg == null) {
                contentBg =
                    ColorDrawable(getResources().getColor(R.color.color_F6F6F6))
            }
            return contentBg!!
        }

    /**
     * Holds one cover tab. Its background and color fields are what onSelectionChanged passes to
     * slidingBookListener for the selected position.
     */
    inner class TabHolder(parent: ViewGroup, itemView: View) :
        BindHolder<View, BookCoverData>(parent, itemView) {

        lateinit var draweeView: SimpleDraweeView

        lateinit var autoLiveIcon: View


        lateinit var headerBackground: Drawable

        lateinit var contentBackground: Drawable

        lateinit var gradientBackground: Drawable

        lateinit var arrowBackground: Drawable
        /** 标题文字颜色 */
        @JvmField var titleTextColor: Int = 0

        /** 整体背景色 */
        @JvmField var backgroundColor: Int = 0
        /**
         * When true, canBind returns false for this holder's position; reset clears it.
         */
        @JvmField var bindSkipped = false

        init {
            autoLiveIcon = itemView.findViewById(R.id.iv_live_auto)
            draweeView =
                view.findViewById<SimpleDraweeView>(R.id.book_detail_cover)
            resolveBackgrounds()
        }

        /**
         * Restores the shared defaults so a recycled holder does not report backgrounds or colors
         * tied to the data it held before.
         */
        override fun reset() {
            super.reset()
            bindSkipped = false
            resolveBackgrounds()
        }

        fun resolveBackgrounds() {
            headerBackground = defaultHeaderBg
            contentBackground = defaultContentBg
            gradientBackground = defaultGradientBg
            arrowBackground = defaultArrowBg
            titleTextColor = defaultTitleColor
            backgroundColor = defaultColorBg
        }
    }

    /**
     * Sits between the base banner view and the tab holders: it creates and binds each tab and
     * reacts to selection, scroll and offset events.
     */
    inner class TabAdapter : BindAdapter<BindHolder<*, *>, Any?>() {
        /**
         * Inflates with no parent, so the root's layout params come from the base class; layoutTab
         * later casts them to LinearLayout params.
         */
        override fun onCreateItem(parent: ViewGroup, position: Int): TabHolder {
            LogUtils2.infoLog(logTag, "onCreateTabHolder:$position")
            val container: View =
                View.inflate(mContext, R.layout.layout_bookdetail_bookcover, null)
            return TabHolder(parent, container)
        }

        /**
         * The bottom padding equals itemSpacing, which layoutTab adds back into each tab's height.
         */
        override fun onConfigLayout(view: View, divider: ViewGroup.MarginLayoutParams) {
            view.setPadding(0, 0, 0, itemSpacing.toInt())
        }

        /**
         * Binds when no holder exists yet for the position, or when the existing one has not been
         * marked bindSkipped.
         */
        override fun canBind(position: Int, data: Any?): Boolean {
            val tabData = data as BookCoverData?
            val holder = getHolder(position) as? TabHolder
            return holder == null || !holder.bindSkipped
        }

        /**
         * Repeats the layout from updateHolderState and also sets the cover rounding. The current
         * tab gets the large radius on all corners; the others get small top corners and square
         * bottom corners.
         */
        override fun onBindItem(h: BindHolder<*, *>, position: Int) {
            val holder = h as TabHolder
            if (currentPosition == position) {
                setClipForPosition(position, false)
                layoutTab(holder.container, maxHeight.toInt(), maxWidth.toInt(), maxScale)
                holder.view.translationY = itemMargin
                setCorners(
                    this@BookDetailSlideBannerView,
                    holder.draweeView,
                    cornerRadiusLarge,
                    cornerRadiusLarge,
                    cornerRadiusLarge,
                    cornerRadiusLarge
                )
            } else {
                setClipForPosition(position, true)
                layoutTab(holder.container, minHeight.toInt(), minWidth.toInt(), minScale)
                val top: Int =
                    if (position < currentPosition + 2) 0 else itemSpacing.toInt()
                holder.view.translationY = top.toFloat()
                setCorners(
                    this@BookDetailSlideBannerView,
                    holder.draweeView,
                    cornerRadius,
                    cornerRadius,
                    0f,
                    0f
                )
            }
            // dataList must hold BookCoverData at this position, otherwise the cast throws.
            holder.data = dataList[position] as BookCoverData
            val callback = BannerImageLoader(holder, this@BookDetailSlideBannerView, position)

            val extra: ReportParams = BookCoverRequest("detail", "")
            // The pre-increment bumps the data's version before reporting it, so a version of 0 is
            // recorded as bind_count 1 and stays at 1 on the data.
            extra.params.put("bind_count", ++holder.data.version)
            FrescoImageLoader.load(
                holder.draweeView,
                holder.data.bookCoverUrl,
                callback,
                true,
                extra
            )
            holder.autoLiveIcon.visibility =
                if (holder.data.isLiveAudio) View.VISIBLE else View.GONE
            // Still visible for audio books that are region-disabled, but dimmed to 30% opacity.
            holder.autoLiveIcon.alpha =
                if (holder.data.ttsAvailability == TtsAvailability.RegionDisabled) 0.3f else 1.0f
        }

        /**
         * pos1 is the previous selection and pos2 the new one. Either holder may be null; the
         * rounding is then applied only to the holder that exists, after logging the mismatch.
         */
        override fun onSelectionChanged(
            pos1: Int, pos2: Int, preHolder: BindHolder<*, *>?,
            curHolder: BindHolder<*, *>?
        ) {
            val pre = preHolder as TabHolder?
            val cur = curHolder as TabHolder?
            if (pre == null || cur == null) {
                LogUtils2.infoLog(logTag, "notifyPageChange err ! pre=$preHolder cur=$curHolder")
            }
            pre?.let {
                setCorners(
                    this@BookDetailSlideBannerView,
                    pre.draweeView,
                    cornerRadius,
                    cornerRadius,
                    0f,
                    0f
                )
            }
            cur?.let {
                setCorners(
                    this@BookDetailSlideBannerView,
                    cur.draweeView,
                    cornerRadiusLarge,
                    cornerRadiusLarge,
                    cornerRadiusLarge,
                    cornerRadiusLarge
                )
            }
            if (slidingBookListener != null) {
                val holder: TabHolder? = getHolder(pos2) as TabHolder?
                if (holder != null) {
                    slidingBookListener?.applyBackground(
                        pos1, pos2, holder.headerBackground,
                        holder.contentBackground, holder.gradientBackground,
                        holder.arrowBackground, holder.titleTextColor, holder.backgroundColor,
                    )
                }
                // When no holder exists for the new position and there was no earlier selection
                // (pos1 is −1), the shared defaults are pushed instead. With no holder and pos1
                // not −1, the listener is not called.
                if (holder == null && pos1 == -1) {
                    slidingBookListener?.applyBackground(
                        pos1, pos2, defaultHeaderBg,
                        defaultContentBg, defaultGradientBg, defaultArrowBg,
                        defaultTitleColor, defaultColorBg,
                    )
                }
            }
        }


        /**
         * Blends tabs while the pager moves from leftPos toward leftPos + 1 by offsetPercent. The
         * left tab is unclipped, the next one is unclipped, and the one after that is clipped
         * again.
         */
        override fun onScrolled(
            realPos: Int, leftPos: Int, offsetPercent: Float,
            isScrollByIndex: Boolean, allItem: SparseArray<BindHolder<*, *>>,
        ) {
            setClipForPosition(leftPos, false)
            setClipForPosition(leftPos + 1, false)
            setClipForPosition(leftPos + 2, true)
            val pre: TabHolder? =
                if (isScrollByIndex && leftPos > 0) allItem[leftPos - 1] as TabHolder? else null
            val center: TabHolder? = allItem[leftPos] as TabHolder?
            val post: TabHolder? = allItem[leftPos + 1] as TabHolder?
            var top: Float
            if (pre != null) {
                // The left tabs shrink from max and the next tab grows from min by the same
                // fraction. For example, at offset 0.5 with a heightDelta of 100, the second
                // argument to layoutTab is maxHeight − 50 for the left tab and minHeight + 50 for
                // the next one.
                top = maxHeight - heightDelta * offsetPercent
                layoutTab(
                    pre.container, top.toInt(), (maxWidth - widthDelta * offsetPercent).toInt(),
                    (maxScale - scaleRange * offsetPercent)
                )
            }
            if (center != null) {
                top = maxHeight - heightDelta * offsetPercent
                layoutTab(
                    center.container, top.toInt(), (maxWidth - widthDelta * offsetPercent).toInt(),
                    (maxScale - scaleRange * offsetPercent)
                )
            }
            if (post != null) {
                top = minHeight + heightDelta * offsetPercent
                layoutTab(
                    post.container, top.toInt(), (minWidth + widthDelta * offsetPercent).toInt(),
                    minScale + scaleRange * offsetPercent
                )
            }
            if (pre != null) {
                // At offset 0 the left tab sits at itemMargin and the next one at 0. These swap as
                // offsetPercent reaches 1.
                top = itemMargin - itemMargin * offsetPercent
                pre.view?.translationY = top
            }
            if (center != null) {
                top = itemMargin - itemMargin * offsetPercent
                center.view?.translationY = top
            }
            if (post != null) {
                top = itemMargin * offsetPercent
                post.view?.translationY = top
            }
            // The tab two to the right rises from itemSpacing toward 0 as it moves into the band
            // that updateHolderState leaves unshifted.
            if (isItemBound(leftPos + 2)) {
                val top: Float = itemSpacing - itemSpacing * offsetPercent
                (allItem[leftPos + 2] as TabHolder).view.translationY = top
            }
        }

        /**
         * Mirrors onScrolled for a pager offset measured from pos: the tab at pos shrinks from
         * max, the tab at pos − 1 grows from min, and pos + 1 is clipped.
         */
        override fun onOffsetChanged(
            pos: Int, offset: Float,
            allItem: SparseArray<BindHolder<*, *>>,
        ) {
            setClipForPosition(pos, false)
            setClipForPosition(pos - 1, false)
            setClipForPosition(pos + 1, true)
            val center: TabHolder? = allItem[pos] as TabHolder?
            val pre: TabHolder? = allItem[pos - 1] as TabHolder?
            var top: Float
            if (center != null) {
                top = maxHeight - heightDelta * offset
                layoutTab(
                    center.container,
                    top.toInt(),
                    (maxWidth - widthDelta * offset).toInt(),
                    maxScale - scaleRange * offset
                )
            }
            if (pre != null) {
                top = minHeight + heightDelta * offset
                layoutTab(
                    pre.container, top.toInt(), (minWidth + widthDelta * offset).toInt(),
                    minScale + scaleRange * offset
                )
            }
            if (center != null) {
                top = itemMargin - itemMargin * offset
                center.view.translationY = top
            }
            if (pre != null) {
                top = itemMargin * offset
                pre.view.translationY = top
            }
            val nextPos: Int = pos + 1
            // The tab at pos + 1 is shifted only when its index is inside the adapter count and a
            // holder is already stored under that key; otherwise nothing moves.
            val post: TabHolder? =
                if (nextPos < getCount() && allItem.indexOfKey(nextPos) >= 0) allItem[nextPos] as TabHolder else null
            post?.let {
                // Moves down from 0 toward itemSpacing as offset goes from 0 to 1.
                val top: Float = itemSpacing * offset
                post.view.translationY = top
            }
        }
    }

}
