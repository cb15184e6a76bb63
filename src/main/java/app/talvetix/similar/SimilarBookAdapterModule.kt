/*
 * Shows similar books as rows in an AdapterLinearLayout, which calls back into this module to bind
 * each row and to report how many rows it shows. Each bind fills a row from books by position,
 * registers a one-time pre-draw check that reports the book's impression, and sets up a throttled
 * click that opens the book with the list cut to the reported count. refreshModule rebinds the
 * rows that already exist, so content changes without inflating new rows.
 */
package app.talvetix.similar

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.core.view.isVisible
import app.book.model.ItemDataModel
import app.image.ClickObservable
import app.report2.PageRecorder
import app.settings.ssconfig.lazyUnsafe
import com.fenrivel.novel.pages.base.widget.BookCoverView
import com.fenrivel.novel.pages.talvetix.holder.InfiniteBookHolder
import com.fenrivel.novel.platform.baseres.widget.skeleton.AdapterLinearLayout
import ebooks.reader.mytopia.R
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class SimilarBookAdapterModule(
    private val rootView: View,
    holder: InfiniteBookHolder<*>
) : SimilarBookModule(rootView, holder), AdapterLinearLayout.BindListener {
    /**
     * Stays -1 until onCountComputed runs, and clicks do nothing while it is not positive.
     */
    private var itemCount: Int = -1

    /**
     * Inflated without a parent on first access through contentView, and registers this module as
     * the bind listener, so the layout's binding and count callbacks land here.
     */
    private val listLayout by lazyUnsafe {
        LayoutInflater.from(rootView.context).inflate(
            R.layout.talvetix_infinite_similar_book_container, null, false
        ).let {
            val container = (it as AdapterLinearLayout)
            container.setBindListener(this)
            container
        }
    }

    override fun onItemBound(view: View, position: Int) {
        // A row with no matching book, or any row while books is null, is hidden; with 3 books and
        // 4 rows, row 3 is hidden.
        val book = books?.getOrNull(position) ?: run {
            view.isVisible = false
            return
        }
        // Local copy that the click lambda captures, so a later hideModule setting books to null
        // does not change the list a click opens with.
        val books = books ?: return
        view.isVisible = true

        val ivCover = view.findViewById<BookCoverView>(R.id.book_cover)
        val tvBookName = view.findViewById<TextView>(R.id.tv_book_name)
        val tvBookInfo = view.findViewById<TextView>(R.id.tv_book_info)

        holder.bindCoverView(ivCover, book, true)

        // Copied so the per-row rank and book_id do not go into the shared record; rank is
        // 1-based, so position 0 reports rank 1.
        val pageRecord = getPageRecord().copy().apply {
            extraInfo["rank"] = position + 1
            extraInfo["book_id"] = book.bookId
        }

        // The impression report waits until just before the row is drawn, when visibility can be
        // checked.
        view.viewTreeObserver.addOnPreDrawListener(PreDrawImpressionListener(
            book, this, pageRecord, view
        ))

        tvBookName?.text = book.bookName
        tvBookInfo?.text = book.recommendInfo

        // throttleFirst takes the first click in each 500 ms window and drops the rest, which
        // stops a double tap from opening the book twice.
        Observable.create(
            ClickObservable.ClickSource(1, -1f, -1, view)
        )
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe {
                if (itemCount > 0) {
                    // Limit the list to the number of items the layout reported
                    val formModuleBookList = if (itemCount >= books.size)
                        books
                    else books.subList(0, itemCount)
                    openBook(book, position, formModuleBookList)
                }
            }
    }

    override val contentView: View
        get() = listLayout

    override fun refreshModule(isModuleShowEvent: Boolean) {
        // Goes through listLayout.listener, which is this module once listLayout has been built,
        // so every existing child is rebound at its own index.
        if (listLayout.childCount > 0) {
            for (i in 0..<listLayout.childCount) {
                listLayout.getChildAt(i)?.let { itemView ->
                    listLayout.listener?.onItemBound(itemView, i)
                }
            }
        }
    }

    override fun onCountComputed(count: Int) {
        itemCount = count
    }

    /**
     * Reports one show event per book, using the per-row record built in onItemBound.
     */
    private class PreDrawImpressionListener(
        private val item: ItemDataModel,
        private val owner: SimilarBookAdapterModule,
        private val pageRecord: PageRecorder,
        private val view: View,
    ): ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            // item.flag marks a book as already reported, so rebinding the same item does not
            // report it again; if the root view is not on screen at this pre-draw, nothing is
            // reported for this bind.
            if (!item.flag) {
                if (owner.rootView.getGlobalVisibleRect(Rect())) {
                    // item report
                    owner.reportBookEvent(this@PreDrawImpressionListener.pageRecord, false)
                    item.flag = true
                }
                // Removed in both branches, so only the first pre-draw after binding is checked.
                view.viewTreeObserver.removeOnPreDrawListener(this)
            } else {
                view.viewTreeObserver.removeOnPreDrawListener(this)
            }
            // Returning true lets the frame draw.
            return true
        }
    }
}
