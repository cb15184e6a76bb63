/*
 * Shows a header module listing BookHistoryItem entries as cover cards, built by the inner
 * BookGuessFollowAdapter and its ViewHolder. Each bind loads the cover, sets reading progress and
 * the updated sign, attaches a GuessFollowClickListener and reports a show_book event. The adapter
 * reads tabName, screenWidth and marginStart from the header through followView, so these and the
 * adapter's own lateinit fields must be set before any holder is created or bound. A BookState
 * subscriber on the adapter clears a book's isDownloaded flag, which changes the updated sign the
 * next time that row is bound.
 */
package com.fenrivel.novel.pages.library.bookshelf.headershow

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import app.util2.AppUtils
import reader.event.BookState
import app.anim.margin.BookHistoryItem
import app.library.bookshelf.header.AbstractBookShelfHeader
import app.library.bookshelf.header.GuessFollowClickListener
import analytics.event.Params
import app.report2.ReportManager
import com.ss.android.messagebus.Subscriber
import com.fenrivel.novel.pages.base.widget.BookCoverView
import ebooks.reader.mytopia.R

/**
 * Passes null for both base constructor arguments; the view comes from getLayoutId because
 * createView returns null.
 */
class BookGuessFollowView protected constructor() : AbstractBookShelfHeader(null, null) {
    /**
     * Read on every bind for the show_book report, so reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tabName: String
    /**
     * Read only when a ViewHolder is created, to size the updated sign; left at 0, the sign gets
     * zero width and height.
     */
    var screenWidth = 0
    /**
     * Cut to an Int when applied, so 12.7 becomes a 12 pixel start margin.
     */
    var marginStart: Float = 0f

    var isEnabled: Boolean = false

    /** Whether the history list around this header is being edited. */
    var isEditMode: Boolean = false

    /** Nothing built by hand: the header inflates its layout. */
    override fun createView(): View? = null

    override fun getLayoutId(): Int = R.layout.item_book_guess_follow

    /** Header reset (list hidden, or too few books to follow): the module is hidden until shown again. */
    fun reset() {
        hide()
    }

    inner class BookGuessFollowAdapter : RecyclerView.Adapter<BookGuessFollowAdapter.ViewHolder>() {
        /**
         * getItemCount reads this, so it must be assigned before the RecyclerView first asks for a
         * count.
         */
        lateinit var books: List<BookHistoryItem>
        /**
         * Applied only in ViewHolder init, so changing it later does not resize holders that
         * already exist.
         */
        var itemWidth: Float = 0f
        /**
         * Also sets the cover background to a quarter of this height, so 200 gives 50.
         */
        var itemHeight: Float = 0f
        /**
         * Source of the context, tab name, margin and screen width used while creating and binding
         * holders.
         */
        lateinit var followView: BookGuessFollowView

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_book_guess_follow, parent, false)
            return ViewHolder(itemView)
        }

        override fun getItemCount(): Int {
            return books.size
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val context = followView.context
            // Only the top two corners are rounded by 4dp, and the bottom corners stay square.
            val dp4 = AppUtils.dpToPx(context, 4f).toFloat()
            holder.coverView?.setCornerRadii(dp4, dp4, 0f, 0f)

            val bookInfo = books[position]

            holder.coverView?.bindCover(
                bookInfo.progress.coverUrl, BookCoverView.ExtrasData("library").apply {
                    // The pre-increment changes the item's version on every bind, so binding the
                    // same item three times passes 1, 2, then 3 when it starts from 0.
                    bindCount = ++bookInfo.version
                }
            )

            // The bar fills by currentProgress over bookVersion, so max 10 with progress 4 shows
            // 40%.
            holder.progressBar?.max = bookInfo.bookVersion
            holder.progressBar?.progress = bookInfo.progress.currentProgress
            holder.updatedSignView?.visibility =
                if (bookInfo.isDownloaded) View.VISIBLE else View.GONE
            // The position is captured at bind time and handed to the listener along with this
            // adapter and the item.
            holder.itemLayout?.setOnClickListener(
                GuessFollowClickListener(
                    followView,
                    bookInfo,
                    this,
                    position
                )
            )

            // Sent on every bind, so rebinding a row after scrolling reports it again; the rank is
            // 1-based.
            ReportManager.reportEvent(
                "show_book",
                Params().apply {
                    append("tab_name", followView.tabName)
                    append("module_name", "recommend_history")
                    append("rank", position + 1)
                    append("genre", bookInfo.bookCategory)
                    append("book_id", bookInfo.bookId)
                }
            )
        }

        inner class ViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView) {
            val itemLayout: RelativeLayout? = itemView.findViewById(R.id.item_layout)
            val coverView: BookCoverView? = itemView.findViewById(R.id.book_cover)
            val coverBgView: ImageView? = itemView.findViewById(R.id.book_cover_bg)
            val progressBar: ProgressBar? = itemView.findViewById(R.id.sub_read_progress)
            val updatedSignView: ImageView? = itemView.findViewById(R.id.iv_updated_sign)

            init {
                // The cast needs item_layout's params to be FrameLayout.LayoutParams; other
                // params, or none, throw here.
                itemLayout?.layoutParams = (itemLayout?.layoutParams as FrameLayout.LayoutParams).apply {
                    width = itemWidth.toInt()
                    height = itemHeight.toInt()

                    marginStart = followView.marginStart.toInt()
                }

                coverBgView?.layoutParams = coverBgView?.layoutParams?.apply {
                    height = (itemHeight / 4).toInt()
                }

                // The updated sign is sized relative to the screen width
                val signWidth = followView.screenWidth * 0.18996416f
                // With a 1080 pixel screen the sign becomes 205 by 77 pixels after the Int cut.
                val signHeight = followView.screenWidth * 0.07168459f
                updatedSignView?.layoutParams = updatedSignView?.layoutParams?.apply {
                    width = signWidth.toInt()
                    height = signHeight.toInt()
                }
            }
        }

        @Subscriber
        fun onBookHasUpdateStatusChanged(event: BookState) {
            // Acts only on unselected events and clears the first matching bookId, then stops.
            if (!event.isSelected) {
                for (bookInfo in books) {
                    if (event.bookId == bookInfo.bookId) {
                        bookInfo.isDownloaded = false
                        break
                    }
                }
            }
        }
    }
}
