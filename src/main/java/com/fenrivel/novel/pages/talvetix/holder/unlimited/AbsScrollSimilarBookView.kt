/*
 * Shows a horizontally scrolling row of similar-book cards inside an infinite-feed item. Card
 * count and sizes are worked out once from the screen width in the companion. The init block
 * inflates the container and sets up a horizontal RecyclerView with gap dividers and a fixed
 * height. It also reports a slide event whenever scrolling settles at a new offset. refreshModule
 * pushes the inherited `books` into the private adapter, which binds each card's cover, texts,
 * impression listener and throttled click action; subclasses change sizing and line limits through
 * the open getters.
 */
package com.fenrivel.novel.pages.talvetix.holder.unlimited

import android.annotation.SuppressLint
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import base.common.kit.ui.utils.AppUtils
import app.image.ClickObservable
import app.image.ScreenUtils
import app.book.model.ItemDataModel
import app.talvetix.similar.SimilarBookModule
import app.talvetix.similar.SimilarBookPreDrawListener
import app.talvetix.similar.SimilarBookRefreshAction
import app.talvetix.similar.SimilarBookWideView
import analytics.event.Params
import app.report2.ReportManager
import app.settings.ssconfig.lazyUnsafe

import com.fenrivel.baselib.base.BaseApplication
import com.fenrivel.baselib.widget.decoration.DividerItemDecorationFixed
import com.fenrivel.novel.pages.base.widget.BookCoverView
import com.fenrivel.novel.pages.talvetix.holder.InfiniteBookHolder
import com.fenrivel.novel.widget.FixRecyclerView

import ebooks.reader.mytopia.R

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

abstract class AbsScrollSimilarBookView(itemView: View, holder: InfiniteBookHolder<*>) :
    SimilarBookModule(itemView, holder) {
    private val bookHolder = holder
    private val rootView: FrameLayout
    private val adapter: BookAdapter
    private val recyclerView: RecyclerView
    /**
     * Horizontal offset at the last reported settle; each new settle is compared with it to pick
     * the slide direction, and a first flush resets it to 0.
     */
    private var lastScrollX = 0

    companion object ItemWidthCalculator {
        private const val CARD_COUNT_INITIAL = 3
        private const val GAP_REGULAR = 16f
        private const val WIDTH_SHOWN = 0.25
        /**
         * These values are initialized in declaration order, so MIN_W and contentWidth must stay
         * above defaultItemCount, which reads them while it is being built.
         */
        private val MIN_W = AppUtils.dp2px(BaseApplication.getAppContext(), 80f)
        private val contentWidth =
            (ScreenUtils.getScreenWidth(BaseApplication.getAppContext()) - 2 * AppUtils.dp2px(BaseApplication.getAppContext(), 20f)).toFloat()
        private const val TOTAL_GAP_BASE = 16f
        /**
         * Starts at 3 cards and adds one until a card is no wider than MIN_W, so the result may be
         * narrower than 80dp. With 1px per dp and a 360 screen, contentWidth is 320: 3 cards give
         * (320-64)/3≈85.3, which is over 80; 4 cards give (320-80)/4=60, so the count is 4.
         */
        private val defaultItemCount = run {
            var ct = CARD_COUNT_INITIAL
            var currentWidth = calcItemWidth(ct, contentWidth)
            // Add cards until each card is no wider than the minimum width
            while (currentWidth > MIN_W) {
                ct++
                currentWidth = calcItemWidth(ct, contentWidth)
            }
            ct
        }
        private val itemWidth = calcItemWidth(defaultItemCount, contentWidth)
        /**
         * For the 4×60 example this gives (320 - 4.25*60 - 16)/4 = 12.25; it is evaluated on first
         * access through .value.
         */
        @JvmField val spacing = lazyUnsafe {
            (contentWidth - (defaultItemCount + WIDTH_SHOWN) * itemWidth - AppUtils.dp2px(BaseApplication.getAppContext(), GAP_REGULAR)) / defaultItemCount
        }
        /**
         * For the same example this gives (320 - 4*16)/3.8 ≈ 67.4.
         */
        @JvmField val coverWidth = lazyUnsafe {
            (contentWidth - defaultItemCount * AppUtils.dp2px(BaseApplication.getAppContext(), GAP_REGULAR)) / (defaultItemCount - 0.2)
        }
        /**
         * The cover takes 142% of the item width, plus 86dp for text: 60*1.42+86 = 171.2 in the
         * example.
         */
        private val itemHeight by lazyUnsafe { (itemWidth * 142 / 100) + AppUtils.dp2px(BaseApplication.getAppContext(), 86f) }
        @JvmField val coverHeight = lazyUnsafe { AppUtils.dp2px(BaseApplication.getAppContext(), 102f) + (coverWidth.value * 142 / 100) }

        /**
         * count cards share totalWidth after count+1 gaps of 16dp, one on each edge and one
         * between each pair of cards.
         */
        fun calcItemWidth(count: Int, totalWidth: Float): Float {
            return (totalWidth - (count + 1) * AppUtils.dp2px(BaseApplication.getAppContext(), TOTAL_GAP_BASE)) / count
        }
    }

    init {
        rootView = LayoutInflater.from(itemView.context)
            .inflate(R.layout.talvetix_infinite_scroll_similar_book_container, null, false) as FrameLayout
        adapter = BookAdapter()
        recyclerView = rootView.findViewById<FixRecyclerView>(R.id.recycler_view).apply {
            // Turned off so horizontal drags are not dispatched as nested scrolls to the enclosing
            // feed.
            isNestedScrollingEnabled = false
            addItemDecoration(
                DividerItemDecorationFixed(context, RecyclerView.HORIZONTAL).apply {
                    dividerDrawable = GradientDrawable().apply {
                        shape = GradientDrawable.RECTANGLE
                        // The gap between cards is the divider's width, taken from getItemGap();
                        // the leading and trailing edges use the fixed 16dp header and footer
                        // drawables instead. The open getters run during construction, so
                        // overrides must not depend on subclass properties.
                        setSize(getItemGap().toInt(), -1)
                        setColor(ContextCompat.getColor(context, android.R.color.transparent))
                    }
                    setFooterDrawable(ContextCompat.getDrawable(context, R.drawable.horizontal_divider_transparent_16))
                    setHeaderDrawable(ContextCompat.getDrawable(context, R.drawable.horizontal_divider_transparent_16))
                    drawFooter = true
                    drawHeader = true
                }
            )
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = this@AbsScrollSimilarBookView.adapter
            (this.layoutParams as ViewGroup.LayoutParams).let {
                it.height = getItemHeight().toInt()
                layoutParams = it
            }
        }
        lastScrollX = recyclerView.scrollX
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Only a settle at a new offset reports: going from 0 to 240 gives deltaX 240
                    // and "right", then back to 100 gives -140 and "left". A release with no
                    // movement reports nothing.
                    val currentScrollX = recyclerView.computeHorizontalScrollOffset()
                    val deltaX = currentScrollX - lastScrollX
                    if (deltaX != 0) {
                        lastScrollX = currentScrollX
                        ReportManager.reportEvent("click_slide_trending", Params().apply {
                            putNonEmpty("module_name", "trending_more")
                            putNonEmpty("slide_direction", if (deltaX > 0) "right" else "left")
                        })
                    }
                }
            }
        })
    }

    open fun getNameMaxLines() = 2

    open fun getWideTitleMaxLines() = 1

    override val contentView: View get() = rootView

    override fun refreshModule(firstFlush: Boolean) {
        // On a first flush the row returns to the start, and the baseline goes back to 0 so the
        // next settle is measured from there.
        if (firstFlush) {
            recyclerView.scrollToPosition(0)
            lastScrollX = 0
        }
        adapter.setData(books)
        rootView.requestLayout()
    }

    open fun getItemWidth() = itemWidth

    open fun getItemHeight() = itemHeight

    open fun getItemGap(): Float = AppUtils.dp2px(BaseApplication.getAppContext(), GAP_REGULAR).toFloat()

    private inner class BookAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val items = mutableListOf<ItemDataModel>()
        override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return ItemViewHolder(
                LayoutInflater.from(viewGroup.context).inflate(R.layout.item_unlimited_scroll_similar_book, null, false)
            )
        }

        override fun getItemCount() = items.size
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val iHolder = holder as ItemViewHolder
            // getOrNull leaves the card unbound if the position is outside the current list.
            items.getOrNull(position)?.apply {
                bookHolder.bindCoverView(iHolder.cover, this, true)
                iHolder.nameView.text = bookName
                iHolder.infoView.text = recommendInfo

                if (this@AbsScrollSimilarBookView is SimilarBookWideView) {
                    // In the wide variant the info line count depends on whether the name fits in
                    // two item widths. With itemWidth 60 the limit is 120px: a 100px name gives
                    // getWideTitleMaxLines(), while a 150px name gives 1.
                    iHolder.infoView.maxLines = if (iHolder.nameView.paint.measureText(bookName) <= getItemWidth() * 2) {
                        getWideTitleMaxLines()
                    } else {
                        1
                    }
                }

                val pageRecord = app.player.callback.copyPageRecorder(getPageRecord())
                // Rank is 1-based, so the first card reports 1.
                pageRecord.extraInfo["rank"] = position + 1
                pageRecord.extraInfo["book_id"] = bookId
                holder.itemView.viewTreeObserver.addOnPreDrawListener(
                    SimilarBookPreDrawListener(this, holder, this@AbsScrollSimilarBookView, pageRecord)
                )
                val clickViews = arrayOf(holder.itemView)
                // Only the first click on the card within any 500ms window reaches
                // SimilarBookRefreshAction, which receives the card's position and the adapter's
                // live list.
                Observable.create(ClickObservable.ClickSource(1, -1.0f, -1, *clickViews))
                    .throttleFirst(500L, TimeUnit.MILLISECONDS)
                    .subscribe(SimilarBookRefreshAction(this@AbsScrollSimilarBookView, this, position, items))
            }
        }

        @SuppressLint("NotifyDataSetChanged")
        fun setData(list: List<ItemDataModel>?) {
            if (list != null) {
                items.clear()
                items.addAll(list)
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Inner class so that it can call the open size and line-count getters. The card's size and
     * the name's line limit are set once when the holder is created, not on each bind.
     */
    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cover: BookCoverView = itemView.findViewById(R.id.book_cover)
        val nameView: TextView = itemView.findViewById<TextView>(R.id.tv_book_name).apply {
            maxLines = getNameMaxLines()
        }
        val infoView: TextView = itemView.findViewById(R.id.tv_book_info)

        init {
            (itemView.findViewById<View>(R.id.item_container)).let { cardView ->
                (cardView.layoutParams as ViewGroup.LayoutParams).let { lp ->
                    lp.width = getItemWidth().toInt()
                    lp.height = getItemHeight().toInt()
                    cardView.layoutParams = lp
                }
            }
        }
    }
}
