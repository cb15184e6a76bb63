/*
 * Shows a feed card whose body is a horizontally scrolling list of book cells, two per screen
 * width. The outer holder chooses its layout from isComicStyle, sizes a transparent divider
 * between cells, and hosts DoubleColumnsAdapter. bindData passes the block's items into that
 * adapter. The adapter works out every cell dimension once from the screen width, and its
 * ViewHolder applies those sizes when the view is created. Each bind then fills text and cover
 * from the cell's first book and hands click and exposure handling back to the outer holder. When
 * flag is set, the unlimited variant replaces the proportional sizes with fixed dp values.
 */
package com.fenrivel.novel.pages.talvetix.holder

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util2.AppUtils
import app.image.LogUtils2
import app.image.ScreenUtils
import app.talvetix.cell2.ColumnCellModel
import app.talvetix.cell2.NonParsingCellModel
import app.talvetix.listeners.CoverImageCallback
import app.talvetix.listeners.TextLinesPreDrawListener
import app.book.model.ItemDataModel
import app.book.model.SerializableBase
import app.talvetix.cell.BaseCellModel
import com.fenrivel.baselib.base.BaseApplication
import com.fenrivel.baselib.widget.decoration.DividerItemDecorationFixed
import com.fenrivel.novel.pages.base.widget.BookCoverView
import com.fenrivel.novel.rpc.model.CellViewData
import ebooks.reader.mytopia.R

class InfiniteDoubleColumnsHolder(
    parent: ViewGroup,
    val isComicStyle: Boolean,
    val flag: Boolean,
) : AbsMallBookCardHolder<InfiniteDoubleColumnsHolder.InfiniteDoubleColumnsData>(
    if (isComicStyle) R.layout.item_infinite_double_columns_list_comic else R.layout.item_infinite_double_columns_list,
    parent
) {

    /**
     * Horizontal list that every cell of this card is bound into; the init block gives it its
     * decoration, layout manager and adapter.
     */
    val contentList = itemView.findViewById<RecyclerView>(R.id.rv_content)

    /** The comic layout and the unlimited (flag) layout, under the names the cover callback reads. */
    val isComic: Boolean get() = isComicStyle
    val isUnlimited: Boolean get() = flag
    val columnsAdapter = DoubleColumnsAdapter()

    init {
        // The divider's drawable size is what spaces cells apart, so its width is the gap between
        // neighbouring cells.
        val itemDecoration = DividerItemDecorationFixed(context, LinearLayoutManager.HORIZONTAL)
        // 装饰类 => 跟其Item类型和数量比较相关的
        val widthDp = if (isComicStyle) 7.0f else 15.0f
        // Content width is the screen minus 40dp; with a 1080px screen at density 3 that gives
        // 1080 - 120 = 960px.
        val screenWidth =
            ScreenUtils.getScreenWidth(BaseApplication.getAppContext()) - AppUtils.dpToPx(
                BaseApplication.getAppContext(), 40.0f
            )
        // With no context the drawable stays null, and the decoration gets no divider drawable.
        val drawable = context?.let {
            ContextCompat.getDrawable(
                it,
                R.drawable.horizontal_divider_transparent_infinite_double_cols
            ) as GradientDrawable
        }
        // Proportional gap: 15dp on a 335dp-wide design, so 960 * 15/335 ≈ 42px for the standard
        // style and 960 * 7/335 ≈ 20px for comics; flag uses a fixed 15dp instead.
        val widthRatio = widthDp / 335
        val marginWidthPx =
            if (flag) AppUtils.dpToPx(BaseApplication.getAppContext(), 15f) else (
                    screenWidth * widthRatio).toInt()
        // divider height: 128f/335f of the content width
        drawable?.setSize(marginWidthPx, (screenWidth * 0.38208956f).toInt())
        LogUtils2.infoLogAlt(
            "InfiniteTripleColumnsHolder",
            "width" + widthRatio + ", height" + 0.38208956f + ", drawale " + drawable
        )
        itemDecoration.dividerDrawable = drawable
        // Dividers sit only between cells, never before the first or after the last.
        itemDecoration.showLastDivider = false
        itemDecoration.showFirstDivider = false
        contentList.addItemDecoration(itemDecoration)

        contentList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        contentList.adapter = columnsAdapter
        // The card sits inside an outer scrolling list, so this inner list does not take part in
        // nested scrolling.
        contentList.isNestedScrollingEnabled = false
    }

    override fun bindData(data: InfiniteDoubleColumnsData, position: Int) {
        super.bindData(data, position)

        // The adapter replaces its whole list on every bind, so a recycled card never shows the
        // previous block's cells.
        columnsAdapter.setItems(data.items)
    }

    override fun getModuleType() = "feed"

    /**
     * 一个Item 里面有2列显示
     */
    inner class DoubleColumnsAdapter :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Cells currently shown; only setItems replaces them.
         */
        val items = mutableListOf<NonParsingCellModel>()
        val holder: InfiniteDoubleColumnsHolder get() = this@InfiniteDoubleColumnsHolder
        /**
         * Flat colour used as the gradient view's background on every bind.
         */
        val placeholderDrawable = ColorDrawable(
            context.resources.getColor(R.color.color_F6F6F6)
        )
        /**
         * All sizes below are computed once per adapter from the screen width. For example, at
         * 1080px and density 3, flag gives 1080 - 405 = 675px and otherwise 960px.
         */
        val sideMarginDp = if (flag) 135.0f else 40.0f
        val contentWidth =
            ScreenUtils.getScreenWidth(BaseApplication.getAppContext()) - AppUtils.dpToPx(
                BaseApplication.getAppContext(),
                sideMarginDp
            )
        /**
         * Non-flag sizes on 960px: cover 286px wide and 406px tall, margins 34px. Flag sizes on
         * 675px: cover 337px wide and 478px tall, margins 48px top and 60px start.
         */
        val coverWidth =
            contentWidth * if (flag) 0.5f else 0.29850745f// dp 100f/335f
        val coverHeight =
            contentWidth * if (flag) 0.7083333f else 0.4238806f//dp 142f/335f
        val coverTopMargin =
            if (flag) AppUtils.dpToPx(BaseApplication.getAppContext(), 16f).toFloat() else contentWidth * 0.035820894f //dp12f/335f
        val coverStartMargin =
            if (flag) AppUtils.dpToPx(BaseApplication.getAppContext(), 20f).toFloat() else contentWidth * 0.035820894f
        val textMarginDp =
            if (flag) AppUtils.dpToPx(BaseApplication.getAppContext(), 12f).toFloat() else contentWidth * 0.035820894f //dp12f/335f
        val itemHeightDp = if (isComicStyle) 162.0f else 160.0f
        /**
         * With flag the cell is the cover plus a start margin on each side (2 * 60 + 337.5 =
         * 457.5px). Otherwise it is a share of the content width, 960 * 160/335 ≈ 458px for the
         * standard style.
         */
        val itemLayoutWidth =
            if (flag) (2 * coverStartMargin + coverWidth) else contentWidth * (itemHeightDp / 335)
        val infoHeightDp = if (flag) 80.0f else if (isComicStyle) 82.0f else 86.0f
        /**
         * Cell height stacks cover, top margin and a fixed dp block for the name and info text.
         */
        val itemLayoutHeight =
            coverHeight + coverTopMargin + AppUtils.dpToPx(
                BaseApplication.getAppContext(),
                infoHeightDp
            )

        fun setItems(list: List<NonParsingCellModel>) {
            items.clear()
            items.addAll(list)
            // Every cell is redrawn, because the whole list is swapped.
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // flag takes priority over isComicStyle when choosing the cell layout.
            val layoutRes =
                if (flag) R.layout.item_double_columns_comic_v2 else if (isComicStyle) R.layout.item_double_columns_comic else R.layout.item_double_columns
            val view: View = LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val h = holder as ViewHolder
            // 每个分页item，views 的name 和 cover
            h.nameView?.text = (items[position].bookList[0] as ItemDataModel).bookName
            val isComic = (items[position].bookList[0] as ItemDataModel).isComic()
            h.coverView?.updateComicLabel(
                isComic,
                true,
                (items[position].bookList[0] as ItemDataModel).bookIcon
            )
            // Comic books show the comic background and hide the gradient; other books do the
            // reverse. Both branches set both views, so a recycled cell never keeps the other
            // state.
            if (isComic) {
                h.gradientView?.visibility = View.GONE
                h.comicBackgroundView?.visibility = View.VISIBLE
            } else {
                h.gradientView?.visibility = View.VISIBLE
                h.comicBackgroundView?.visibility = View.GONE
            }
            h.infoView?.text = (items[position].bookList[0] as ItemDataModel).recommendInfo
            h.gradientView?.background = placeholderDrawable
            if (flag) {
                // In the unlimited layout the comic background image and its white fill are set
                // again on every bind.
                h.comicBackgroundView?.let {
                    it.setImageDrawable(
                        ResourcesCompat.getDrawable(
                            it.context.resources,
                            R.drawable.bg_talvetix_comic_double_unlimited_v2,
                            null
                        )
                    )
                    it.setBackgroundColor(
                        ResourcesCompat.getColor(
                            it.context.resources,
                            R.color.white,
                            null
                        )
                    )
                }
            }
            // Cover loading goes through the outer holder; the callback receives this adapter, the
            // position, the outer holder and this cell's ViewHolder.
            this@InfiniteDoubleColumnsHolder.bindCoverView(
                h.coverView,
                items[position].bookList[0] as ItemDataModel,
                true,
                CoverImageCallback(this, position, this@InfiniteDoubleColumnsHolder, h)
            )
            // The pre-draw listener gets the name view and its ViewHolder once the text has been
            // laid out.
            h.nameView?.apply {
                viewTreeObserver?.addOnPreDrawListener(
                    TextLinesPreDrawListener(
                        this,
                        h
                    )
                )
            }

            LogUtils2.infoLogAlt(
                "InfiniteTripleColumnsHolder",
                "onBindViewHolder at position ${items.get(position).pinned}, bookName: " +
                        "${(items[position].bookList[0] as ItemDataModel).bookName}, recommendInfo: " +
                        "${(items[position].bookList[0] as ItemDataModel).recommendInfo}, \n coverUrl: " +
                        "${(items[position].bookList[0] as ItemDataModel).thumbUrl}"
            )

            // Click binding receives the card's own bound model as well as the cell's pinned value
            // and full bookList; boundData must be a BaseCellModel.
            this@InfiniteDoubleColumnsHolder.bindItemView(
                h.itemView,
                items[position].bookList[0] as ItemDataModel,
                boundData as BaseCellModel,
                items.get(position).pinned,
                items.get(position).bookList,
            )

            // Exposure tracking is registered per cell against the same card model and pinned
            // value.
            this@InfiniteDoubleColumnsHolder.bindPreDrawTracking(
                h,
                items[position].bookList[0] as SerializableBase,
                boundData as BaseCellModel,
                items.get(position).pinned,
            )
        }

        /**
         * Sizes are applied in init rather than on bind because they depend only on the adapter's
         * fixed dimensions, and recycled views keep them.
         */
        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var nameView: TextView? = null
            var coverView: BookCoverView? = null
            var coverCardView: CardView? = null
            @JvmField var infoView: TextView? = null
            var itemLayout: ConstraintLayout? = null
            var gradientView: View? = null


            var comicBackgroundView: ImageView? = null
            /**
             * 一个小Item 有着对应的 child views
             */
            init {
                nameView = itemView.findViewById<TextView>(R.id.tv_book_name)
                coverView = itemView.findViewById<BookCoverView>(R.id.book_cover)
                coverCardView = itemView.findViewById<CardView>(R.id.book_cover_card_view)
                infoView = itemView.findViewById<TextView>(R.id.tv_book_info)
                itemLayout = itemView.findViewById<ConstraintLayout>(R.id.item_layout)
                gradientView = itemView.findViewById<View>(R.id.gradient_background)
                comicBackgroundView = itemView.findViewById<ImageView>(R.id.iv_comic_background)

                // The unlimited layout sizes the card wrapping the cover, while the other layouts
                // size the cover view itself. Whichever view is used must exist and sit in a
                // ConstraintLayout, or the cast throws.
                val constraintLayoutParams = if (flag) coverCardView?.layoutParams as ConstraintLayout.LayoutParams else coverView?.layoutParams as ConstraintLayout.LayoutParams
                constraintLayoutParams.width = coverWidth.toInt()
                constraintLayoutParams.height = coverHeight.toInt()
                constraintLayoutParams.marginStart = coverStartMargin.toInt()
                constraintLayoutParams.topMargin = coverTopMargin.toInt()
                if (flag) {
                    coverCardView?.layoutParams = constraintLayoutParams
                } else {
                    coverView?.layoutParams = constraintLayoutParams
                }
                // item_layout must be a child of a LinearLayout for this cast to succeed.
                val layoutParams = itemLayout?.layoutParams as LinearLayout.LayoutParams
                layoutParams.width = itemLayoutWidth.toInt()
                layoutParams.height = itemLayoutHeight.toInt()
                itemLayout?.layoutParams = layoutParams

                // Name and info text share the same horizontal inset, so both line up with the
                // cover's start margin.
                val infoViewLayoutParams = infoView?.layoutParams as ConstraintLayout.LayoutParams
                infoViewLayoutParams.marginStart = textMarginDp.toInt()
                infoViewLayoutParams.marginEnd = textMarginDp.toInt()
                infoView?.layoutParams = infoViewLayoutParams
                val nameViewLayoutParams = nameView?.layoutParams as ConstraintLayout.LayoutParams
                nameViewLayoutParams.marginStart = textMarginDp.toInt()
                nameViewLayoutParams.marginEnd = textMarginDp.toInt()
                nameView?.layoutParams = nameViewLayoutParams
            }
        }
    }

    /**
     * Model for one card, holding the cells that bindData passes to the adapter.
     */
    open class InfiniteDoubleColumnsData(cell: CellViewData) : ColumnCellModel(cell) {
        @JvmField var items = mutableListOf<ColumnCellModel>()
        /**
         * 排布几列
         */
        override fun getColumnCount(): Int {
            return 2
        }

        /**
         * 一个block中item 的数量
         */
        override fun getMaxItemCount(): Int {
            return 12
        }
    }
}
