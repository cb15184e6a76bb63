/*
 * Shows a feed card holding a horizontally scrolling row of book cells. The constructor wires a
 * RecyclerView with a horizontal LinearLayoutManager, the inner adapter and a transparent divider
 * whose size sets the gap between cells. bindData hands the group's cellList to the adapter, which
 * replaces its items and rebinds. Each cell is sized from the screen width in its ViewHolder and
 * bound from its first book through the outer holder's cover, item and pre-draw tracking helpers.
 * The compact flag is fixed at construction and picks both the cell layout and every size ratio.
 */
package com.fenrivel.novel.pages.talvetix.holder

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.talvetix.cell2.ColumnCellModel
import app.talvetix.cell2.NonParsingCellModel
import app.image.LogUtils2
import app.image.ScreenUtils
import app.player.callback.AppUtils
import com.fenrivel.baselib.base.BaseApplication
import com.fenrivel.baselib.widget.decoration.DividerItemDecorationFixed
import com.fenrivel.novel.pages.base.widget.BookCoverView
import com.fenrivel.novel.rpc.model.CellViewData
import ebooks.reader.mytopia.R

class InfiniteTripleColumnsHolder<T : InfiniteTripleColumnsHolder.TripleColumnsGroup>(
    parent: ViewGroup,
    compact: Boolean
) : AbsMallBookCardHolder<T>(R.layout.item_infinite_triple_columns_list, parent) {

    private val recyclerView: RecyclerView
    private val adapter: TripleColumnsAdapter
    val compact: Boolean
    init {
        this.compact = compact
        recyclerView = itemView.findViewById(R.id.rv_content)
        adapter = TripleColumnsAdapter()

        // 初始化分割线
        val dividerItemDecoration = DividerItemDecorationFixed(context2, LinearLayoutManager.HORIZONTAL)
        // Usable width is the screen width minus 40dp, and the gap and divider height scale from
        // it. At 1080px and density 3 this gives 1080 - 120 = 960px.
        var width = ScreenUtils.getScreenWidth(BaseApplication.getAppContext()) - AppUtils.dpToPx(BaseApplication.getAppContext(), 40f)
        val drawable = context2?.let { ContextCompat.getDrawable(it, R.drawable.horizontal_divider_transparent_infinite_triple_cols) as GradientDrawable }
        var gapRatio = 33f/335
        var heightRatio = 128f/335
        // Compact mode uses a fixed 16dp gap. Otherwise the gap is 33/335 of the width, so 960 *
        // 33 / 335 ≈ 94.6, which truncates to 94px.
        val gap = if (compact) {
            AppUtils.dpToPx(BaseApplication.getAppContext(),16f)
        }else{
            (width * gapRatio).toInt()
        }
        // The divider is 128/335 of the width tall, about 366px for 960px. If context2 is null
        // there is no drawable, so the size step is skipped and the decoration gets null.
        drawable?.setSize(gap, (width * heightRatio).toInt())
        LogUtils2.infoLog("InfiniteTripleColumnsHolder", "width$gapRatio, height$heightRatio, drawale $drawable")
        dividerItemDecoration.drawable = drawable
        dividerItemDecoration.showFirstItem = false
        dividerItemDecoration.showEndItem = false
        recyclerView.addItemDecoration(dividerItemDecoration)
        recyclerView.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context2, androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL, false)
        recyclerView.adapter = adapter
        
        // 禁用 RecyclerView 的嵌套滚动
        recyclerView.isNestedScrollingEnabled = false
    }

    /**
     * 绑定数据到视图
     * @param data 数据模型
     * @param position 位置
     */
    override fun bindData(data: T, position: Int) {
        super.bindData(data, position)
        // cellList is typed as ColumnCellModel, so this cast is unchecked. Every element must
        // really be a NonParsingCellModel for the adapter's reads to work.
        adapter.setItems(data.cellList as List<NonParsingCellModel>)
    }

    /**
     * 获取模块类型
     */
    override fun getModuleType(): String {
        return "feed"
    }

    /**
     * A group model whose cellList holds the child cells shown in the row. It reports 3 columns
     * and a maximum of 15 items to the base model.
     */
    open class TripleColumnsGroup(cell: CellViewData) : ColumnCellModel(cell) {
        // 子 item 的数据列表
        @JvmField
        var cellList: MutableList<ColumnCellModel>  = ArrayList()

        /**
         * 获取每列的数量
         */
        override fun getColumnCount(): Int {
            return 3
        }

        /**
         * 获取最大数量
         */
        override fun getMaxItemCount(): Int {
            return 15
        }
    }


    inner class TripleColumnsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val items: MutableList<NonParsingCellModel> = ArrayList()

        /**
         * The given elements are copied into the adapter's own list, so later changes to the
         * caller's list are not seen. notifyDataSetChanged then rebinds every row.
         */
        fun setItems(list: List<NonParsingCellModel>) {
            items.clear()
            items.addAll(list)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // All cells in one holder share a single view type, chosen by compact.
            val layoutId = if (compact) R.layout.item_triple_columns_v2 else R.layout.item_triple_columns
            val itemView =
                LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
            return ViewHolder(itemView)
        }

        /**
         * Every read uses bookList[0], so each cell needs at least one book or binding throws.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val viewHolder = holder as InfiniteTripleColumnsHolder<T>.TripleColumnsAdapter.ViewHolder

            // 设置书名
            viewHolder.titleView?.text = items[position].bookList[0].bookName

            // 设置封面
            viewHolder.coverView?.let { coverView ->
                this@InfiniteTripleColumnsHolder.bindCoverView(coverView, items[position].bookList[0], true)
                coverView.updateComicLabel(items[position].bookList[0].isComic(), true, items[position].bookList[0].bookIcon)
            }

            // 设置书籍信息
            viewHolder.infoView?.text = items[position].bookList[0].recommendInfo

            // 打印调试信息
            LogUtils2.infoLog("InfiniteTripleColumnsHolder", "onBindViewHolder at position ${items[position].pinned}, " +
                    "bookName: ${items[position].bookList[0].bookName}, " +
                    "recommendInfo: ${items[position].bookList[0].recommendInfo}, \n " +
                    "coverUrl: ${items[position].bookList[0].thumbUrl}")

            // Passes the outer holder's boundData, set by super.bindData, together with the cell's
            // pinned value and its whole bookList.
            this@InfiniteTripleColumnsHolder.bindItemView(viewHolder.itemView, items[position].bookList[0], boundData,
                items[position].pinned,items[position].bookList)

            this@InfiniteTripleColumnsHolder.bindPreDrawTracking(
                viewHolder,
                items[position].bookList[0],
                boundData,
                items[position].pinned
            )
        }

        override fun getItemCount(): Int {
            return items.size
        }

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var coverView: BookCoverView? = null
            var titleView: TextView? = null
            var infoView: TextView? = null

            var itemLayout: ConstraintLayout? = null

            init {
                titleView = itemView.findViewById(R.id.tv_book_name)
                coverView = itemView.findViewById(R.id.book_cover)
                infoView = itemView.findViewById(R.id.tv_book_info)
                itemLayout = itemView.findViewById(R.id.item_layout)
                // item 模块总宽度
                val rightSpace = if (compact) 72f else 40f
                // Module width is the screen width minus 72dp when compact or 40dp otherwise. At
                // 1080px and density 3 that is 864px or 960px.
                val moudleWidth = ScreenUtils.getScreenWidth(BaseApplication.getAppContext()) -
                        AppUtils.dpToPx(BaseApplication.getAppContext(), rightSpace)
                val baseWidth = if (compact) 303f else 335f
                val baseCoverWidth = if (compact) 101f else 90f
                val baseCoverHeight = if (compact) 144f else 128f
                // Cell width and cover height come from the design ratio of the module width.
                // Non-compact at 960px gives 960 * 90 / 335 ≈ 257px wide and 960 * 128 / 335 ≈
                // 366px tall. Compact at 864px gives 288px and 410px.
                val itemWidth = moudleWidth * (baseCoverWidth / baseWidth)
                // 封面尺寸
                val coverHeight = moudleWidth * (baseCoverHeight / baseWidth)
                val coverParams =
                    coverView?.getLayoutParams() as ConstraintLayout.LayoutParams
                coverParams.height = coverHeight.toInt()
                coverView?.layoutParams = coverParams

                val itemViewParams =
                    itemLayout?.getLayoutParams() as LinearLayout.LayoutParams
                itemViewParams.width = itemWidth.toInt()
                itemLayout?.layoutParams = itemViewParams
            }
        }
    }
}
