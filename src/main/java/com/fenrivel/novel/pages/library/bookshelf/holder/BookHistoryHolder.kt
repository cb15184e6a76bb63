/*
 * Binds a bookshelf history entry: a cover sized to the screen, a mask shown or hidden per book, a
 * click handler, and a pre-draw hook for books whose cover is not yet bound. The cover width is
 * set once when the holder is created, while bind runs on each reuse and replaces the listeners
 * left from the earlier item.
 */
package com.fenrivel.novel.pages.library.bookshelf.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenrivel.novel.pages.base.widget.BookCoverView
import app.novel.main.pages.library.bookshelf.listener.BookClickListener
import app.novel.main.pages.library.bookshelf.listener.BookPreDrawListener
import app.novel.main.pages.library.bookshelf.model.BookHistoryItem
import app.ui.base.util.DensityUtils
import app.sdk.core.internal.util.ApiServiceLocator
import ebooks.reader.mytopia.R

class BookHistoryHolder(
    parent: ViewGroup?,
    tags: Set<String>?,
    binder: BaseHistoryHolder.HistoryBinder?
) : BaseHistoryHolder(
    LayoutInflater.from(parent?.context)
        .inflate(R.layout.item_bookshelf_history, parent, false)
) {
    val coverLayout: FrameLayout = itemView.findViewById(R.id.cover_layout)
    val coverView: BookCoverView = itemView.findViewById(R.id.book_cover)
    val parent = parent
    val tags = tags
    val binder = binder
    val bookCoverMask: View = itemView.findViewById(R.id.book_cover_mask)

    init {
        parent?.let {
            // The cover frame takes 16% of the screen width, truncated; a width of 1080 px gives
            // 172.8, stored as 172.
            val screenWidth = DensityUtils.toPx(DensityUtils.getScreenWidth(it.context))
            val coverLayoutWidth = (screenWidth * 0.16f).toInt()
            coverLayout.layoutParams =
                (coverLayout.layoutParams as ConstraintLayout.LayoutParams).apply {
                    this.width = coverLayoutWidth
                }
        }
    }

    override fun bind(`object`: Any?, position: Int) {
        // A null item or null bookData leaves the row as it was, including the listeners from its
        // last bind.
        val item = `object` as BookHistoryItem? ?: return

        item.bookData?.let { bookData ->
            coverView.setBookCover(bookData.info.cover)
            // The mask is hidden only when the mask value is empty and the book is not hidden;
            // either condition alone keeps it visible.
            bookCoverMask.visibility =
                if (!ApiServiceLocator.isNotEmpty(bookData.info.mask) && !bookData.isHidden) View.GONE else View.VISIBLE

            itemView.setOnClickListener(
                BookClickListener(this, position, item)
            )
            if (!bookData.isCoverBound) {
                // Drop the pre-draw listener left from an earlier bind before adding a new one
                val oldListener = itemView.getTag(R.id.item_on_preDraw_listener)
                if (oldListener is ViewTreeObserver.OnPreDrawListener) {
                    itemView.viewTreeObserver.removeOnPreDrawListener(oldListener)
                }
                val listener = BookPreDrawListener(
                    this,
                    item,
                    this,
                    position
                )
                itemView.setTag(R.id.item_on_preDraw_listener, listener)
                itemView.viewTreeObserver.addOnPreDrawListener(listener)
            }
        }

    }
}
