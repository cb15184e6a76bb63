/*
 * Inflates a row of tap areas over the banner and turns taps on them into position numbers for a
 * listener. Taps from the three child views are merged and throttled to one per 300 ms. Each is
 * then mapped to position 0, 2 or 3; position 1 is never emitted.
 */
package com.fenrivel.novel.pages.detail.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.image.ClickObservables
import ebooks.reader.mytopia.R
import java.util.concurrent.TimeUnit

/**
 * 区分不同场景的点击
 */
class DetailBannerClickView : LinearLayout {

    private var itemClickListener: OnItemClickListener? = null

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.layout_bookdetail_view_pager, this, true)
        // throttleFirst passes the first tap and drops any others within the next 300 ms, across
        // all three views together.
        ClickObservables.clicksOf(
            findViewById(R.id.pre_item), findViewById(R.id.next_item), findViewById(R.id.next_next_item)
        )
            .throttleFirst(300, TimeUnit.MILLISECONDS)
            .subscribe { view ->
                val position: Int = when ((view as View).id) {
                    R.id.next_item -> 2
                    R.id.next_next_item -> 3
                    R.id.pre_item -> 0
                    else -> -1
                }
                // Taps from views with other ids, and taps made before a listener is set, are
                // dropped.
                if (position != -1) {
                    (itemClickListener)?.onItemClick(position)
                }
            }
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.itemClickListener = listener
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }
}
