/*
 * Shows a titled cell of hot search words, laid out in a horizontal staggered grid with two spans.
 * bindData copies the search ids and title from the cell data and hands the word list to
 * HotTrendAdapter. Each word binds to a chip that has a hot icon when flagged, gets margins by
 * position, and has a click listener wired to this holder. Each bound chip is also reported as
 * shown to the holder.
 */
package com.fenrivel.novel.pages.search.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.fenrivel.baselib.adapter.AbsRecyclerViewAdapter
import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder
import com.fenrivel.baselib.widget.recycler.CatchStaggeredGridLayoutManager
import com.fenrivel.novel.rpc.model.CellViewData
import com.fenrivel.novel.rpc.model.HotSearchData
import app.talvetix.cell.BaseCellModel
import app.book.model.SerializableBase
import app.search.callbacks.SearchReportCallback
import app.search.anim.HotTrendClickListener
import app.image.LogUtils2
import app.image.ScreenUtils
import core.ui.kit.view.ext.AppUtils
import ebooks.reader.mytopia.R

internal class HotTrendingHolder constructor(parent: ViewGroup?, @JvmField val listener: SearchReportCallback) :
    BaseSearchHolder<HotTrendingHolder.HotTrendingData>(R.layout.cell_search_hottrending, parent) {

     @JvmField var searchAttachedInfo: String? = null
     @JvmField var searchId: String? = null

     val titleView: TextView
     val contentView: RecyclerView
     val layoutManager: CatchStaggeredGridLayoutManager

     val adapter: HotTrendAdapter

    override fun getPaddingDp(): Float {
        return 24f
    }

    init {
        titleView = itemView.findViewById(R.id.tv_title)
        contentView = itemView.findViewById(R.id.recycle_content)
        // Two spans in a horizontal grid give two rows that scroll sideways.
        layoutManager = CatchStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL)
        contentView.setLayoutManager(layoutManager)

        // 禁用 RecyclerView 的 ScrollView 特性
        contentView.setNestedScrollingEnabled(false)
        contentView.setFocusableInTouchMode(false)
        adapter = HotTrendAdapter()
        contentView.setAdapter(adapter)
    }

    /**
     * The search ids are stored on the holder on each bind, replacing the values from the last
     * bound cell.
     */
    override fun bindData(data: HotTrendingData, position: Int) {
        super.bindData(data, position)
        searchAttachedInfo = data.getSearchAttachedInfo()
        searchId = data.getSearchId()
        titleView.text = data.getCellName()
        adapter.setItems(data.items)
    }

    internal inner class HotTrendAdapter : AbsRecyclerViewAdapter<Any>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return HotWordHolder(parent)
        }

        internal inner class HotWordHolder(parent: ViewGroup) : AbsRecyclerViewHolder<Any>(
            LayoutInflater.from(parent.context).inflate(R.layout.item_search_hottrend, parent, false)
        ) {
            override fun bindData(data: Any?, position: Int) {
                val item = data as HotWordData?
                LogUtils2.errorLogAlt(LogUtils2.DEFAULT_TAG, "onBind data:${item?.searchData?.data},pos:${adapterPosition}")
                val wordView = itemView.findViewById<TextView>(R.id.tv_word)
                wordView.text = item?.searchData?.data

                // A drawable id of 0 clears the icon, so a recycled chip does not keep the hot
                // icon of an earlier word.
                var leftDrawable = 0
                if ("1" == item?.searchData?.isFire) {
                    leftDrawable = R.drawable.icon_search_hot
                }
                wordView.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, 0, 0, 0)

                // Flagged words get a 10dp left padding next to the icon instead of 16dp. The
                // right padding is always 16dp.
                itemView.setPadding(
                    if ("1" == item?.searchData?.isFire) {
                        ScreenUtils.dpToPixel(context2, 10f)
                    } else {
                        ScreenUtils.dpToPixel(context2, 16f)
                    },
                    0,
                    ScreenUtils.dpToPixel(context2, 16f),
                    0
                )

                val layoutParams = itemView.layoutParams as ViewGroup.MarginLayoutParams
                // Positions 0 and 1 are the first item in each of the two spans, so they get the
                // 16dp start margin.
                if (adapterPosition == 0 || adapterPosition == 1) {
                    layoutParams.leftMargin = ScreenUtils.dpToPixel(context2, 16f)
                    layoutParams.rightMargin = ScreenUtils.dpToPixel(context2, 16f)
                    itemView.layoutParams = layoutParams
                } else {
                    when (adapterPosition) {
                        // Reached only from position 2 onward. With two or fewer items, the last
                        // item falls into the first branch instead.
                        dataList.size - 1 -> {
                            layoutParams.leftMargin = ScreenUtils.dpToPixel(context2, 0f)
                            layoutParams.rightMargin = ScreenUtils.dpToPixel(context2, 0f)
                            itemView.layoutParams = layoutParams
                        }
                        else -> {
                            layoutParams.leftMargin = ScreenUtils.dpToPixel(context2, 0f)
                            layoutParams.rightMargin = ScreenUtils.dpToPixel(context2, 16f)
                            itemView.layoutParams = layoutParams
                        }
                    }
                }
                // Every chip gets a 16dp top margin, whichever branch ran above.
                layoutParams.topMargin = ScreenUtils.dpToPixel(context2, 16f)
                itemView.layoutParams = layoutParams

                AppUtils.setClickWithFeedback(itemView, HotTrendClickListener(this@HotTrendingHolder, this, item))

                // The shown report uses a 1-based position, so adapterPosition 0 is reported as 1.
                this@HotTrendingHolder.reportItemShow(this, item!!, this@HotTrendingHolder.boundData, adapterPosition + 1)
            }
        }

    }

    internal class HotTrendingData
    (
        cell: CellViewData
    ) : BaseCellModel(cell) {

        // The words shown in the grid. bindData passes this list straight to the adapter.
        @JvmField var items: List<HotWordData>? = null
    }

    internal class HotWordData : SerializableBase() {
        @JvmField var searchData: HotSearchData? = null

        fun getSearchData(): HotSearchData? = searchData
    }
}
