/*
 * Works out whether the search history grid needs one line or two. It measures each shown record's
 * text width and packs the widths into a fixed row width. HistoryGridAdapter binds each record to
 * a chip, giving it margins by position and a click listener. SearchHistoryData holds the records
 * and shows at most six.
 */
package com.fenrivel.novel.pages.search.holder

import android.text.StaticLayout
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenrivel.baselib.adapter.AbsRecyclerViewAdapter
import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder
import app.talvetix.cell.BaseCellModel
import app.search.anim.HistoryGridItemClickListener
import app.book.db.SearchRecord
import app.image.LogUtils2
import app.image.ScreenUtils
import core.ui.kit.view.ext.AppUtils
import ebooks.reader.mytopia.R

internal class HistoryGridHolder protected constructor() : BaseSearchHolder<BaseCellModel>(0, null) {

    var lineCount: Int = 0

    override fun bindData(data: BaseCellModel, position: Int) {
        data as SearchHistoryData
        computeLineCount(data, position)
    }

    /**
     * Stores the result in the lineCount field. It is 1 when there are three or fewer records or
     * the helper view cannot be found, and 2 when the packed widths overflow one row.
     */
    fun computeLineCount(data: SearchHistoryData, position: Int) {
        super.bindData(data, position)
        val list = data.getDisplayRecords()
        var lineCount = 1
        if (list.size > 3) {
            // The inflated helper TextView is used only to measure text with its paint. It is
            // never attached to a parent.
            val helpView = LayoutInflater.from(context2).inflate(R.layout.layout_textview_width_helper, null, false)
            val helperView = helpView?.findViewById<TextView>(R.id.tv_search_grid_help)
            if (helperView != null) {
                val maxWidth = AppUtils.dpToPx(context2, 680f)
                val paddingWidth = AppUtils.dpToPx(context2, 16f)
                val maxItemWidth = AppUtils.dpToPx(context2, 216f).toFloat()
                var currentLineWidth = 0f
                for (item in list) {
                    helperView.text = item.searchRecord
                    var width = getTextViewWidth(helperView)
                    LogUtils2.infoLogAlt("TextViewWidthHelper", "getTextViewWidth: $width")
                    // Each chip's width is capped at 216dp, so one long record counts no wider
                    // than that.
                    if (!(width < maxItemWidth)) {
                        width = maxItemWidth
                    }
                    // Each chip adds its width plus 16dp of padding. For example, chips of 200,
                    // 216 and 200dp bring the running width to 216, 448 and then 664dp. A fourth
                    // chip of 100dp would reach 764dp, which exceeds 680dp, so the line count
                    // becomes 2.
                    if (currentLineWidth + width > maxWidth) {
                        lineCount = 2
                        break
                    } else {
                        currentLineWidth += width + paddingWidth
                    }
                }
            }
        }
        this.lineCount = lineCount
    }

    /**
     * Measures the width of the whole text laid out on one unwrapped line with the view's paint.
     */
    fun getTextViewWidth(textView: TextView): Float {
        val paint = textView.paint
        return StaticLayout.getDesiredWidth(textView.text.toString(), 0, textView.text.length, paint)
    }

    internal inner class HistoryGridAdapter : AbsRecyclerViewAdapter<Any>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return SearchItemHolder(parent)
        }

        internal inner class SearchItemHolder(parent: ViewGroup) : AbsRecyclerViewHolder<Any>(
            LayoutInflater.from(parent.context).inflate(R.layout.item_search_history_grid, parent, false)
        ) {
            override fun bindData(data: Any?, position: Int) {
                val record = data as SearchRecord?
                val wordView = itemView.findViewById<TextView>(R.id.tv_word)

                wordView.text = record?.searchRecord

                val layoutParams = itemView.layoutParams as ViewGroup.MarginLayoutParams
                // The first chip gets 16dp on both sides, the last gets none, and chips in between
                // get 16dp on the right only. When there is a single item, position 0 matches the
                // first branch first.
                when (adapterPosition) {
                    0 -> {
                        layoutParams.leftMargin = ScreenUtils.dpToPixel(context2, 16f)
                        layoutParams.rightMargin = ScreenUtils.dpToPixel(context2, 16f)
                        itemView.layoutParams = layoutParams
                    }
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
                // Every chip gets the same 16dp bottom margin, whichever branch ran above.
                layoutParams.bottomMargin = ScreenUtils.dpToPixel(context2, 16f)
                itemView.layoutParams = layoutParams

                AppUtils.setClickWithFeedback(itemView, HistoryGridItemClickListener(null, this, record))
            }
        }

    }

    internal class SearchHistoryData : BaseCellModel(null) {
        var records: MutableList<SearchRecord> = mutableListOf()

        /**
         * Returns at most the first six records. The subList is a view backed by records, not a
         * copy.
         */
        fun getDisplayRecords(): List<SearchRecord> {
            if (records.size <= 6) {
                return records
            }
            return records.subList(0, 6)
        }
    }
}
