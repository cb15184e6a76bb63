/*
 * Binds the see-all tile in the bookshelf history list, sizing its cover frame with the same 16%
 * of screen width as BookHistoryHolder so it matches the book covers, and attaching a fresh
 * SeeAllClickListener on each bind.
 */
package com.fenrivel.novel.pages.library.bookshelf.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.novel.main.pages.library.bookshelf.listener.SeeAllClickListener
import app.novel.main.pages.library.bookshelf.model.SeeAllHistoryItem
import app.ui.base.util.DensityUtils
import ebooks.reader.mytopia.R

class SeeAllHistoryHolder(
    parent: ViewGroup?,
    historyItemClickListener: BaseHistoryHolder.HistoryBinder
) : BaseHistoryHolder(
    LayoutInflater.from(parent?.context)
        .inflate(R.layout.item_bookshelf_history_see_all, parent, false)
) {
    val parent = parent
    val binder = historyItemClickListener
    val coverLayout: FrameLayout = itemView.findViewById(R.id.cover_layout)

    init {
        // Skipped when parent is null, which leaves the layout's own width in place.
        parent?.let {
            val screenWidth = DensityUtils.toPx(DensityUtils.getScreenWidth(it.context))
            val coverLayoutWidth = (screenWidth * 0.16f).toInt()
            coverLayout.layoutParams =
                (coverLayout.layoutParams as ConstraintLayout.LayoutParams).apply {
                    this.width = coverLayoutWidth
                }
        }
    }

    override fun bind(`object`: Any?, position: Int) {
        // A null item is passed on to the listener as it is; an item of any other type fails the
        // cast.
        val item = `object` as SeeAllHistoryItem?
        itemView.setOnClickListener(
            SeeAllClickListener(this, position, item)
        )
    }
}
