/*
 * Inflates a layout with three clickable items and turns their taps into index callbacks. All
 * three views feed one throttled subscription set up at construction, and each accepted tap is
 * mapped from its view id to an index and passed to itemClickListener if one is set.
 */
package com.fenrivel.novel.pages.detail.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.image.ClickObservables as ClickUtils
import ebooks.reader.mytopia.R
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit

class BannerClickView(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    var itemClickListener: OnItemClickListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_bookdetail_view_pager, this, true)

        val preItem = findViewById<View>(R.id.pre_item)
        val nextItem = findViewById<View>(R.id.next_item)
        val nextNextItem = findViewById<View>(R.id.next_next_item)
        // Clicks are throttled to one per 300 ms
        ClickUtils.clicksOf(preItem, nextItem, nextNextItem).throttleFirst(300L, TimeUnit.MILLISECONDS).subscribe(Consumer<Any> { o ->
            val index = when ((o as View).id) {
                // The indexes are 0, 2 and 3; no view yields 1.
                R.id.pre_item -> 0
                R.id.next_item -> 2
                R.id.next_next_item -> 3
                else -> -1
            }
            // -1 marks an unmatched view id, and that tap is dropped.
            if (index != -1) {
                itemClickListener?.onItemClick(index)
            }
        })
    }

    /**
     * Same effect as assigning itemClickListener directly.
     */
    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.itemClickListener = listener
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }
}
