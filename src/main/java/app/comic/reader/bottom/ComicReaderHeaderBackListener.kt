/*
 * Handles the reader header's back tap: it closes the screen through the hosting activity's back
 * handling, then reports a leave click for the current comic book to analytics.
 */
package app.comic.reader.bottom

import android.view.View
import analytics.event.Params
import app.book.model.BookCategory
import app.report2.ReportManager
import com.fenrivel.baselib.base.AbsActivity
import com.fenrivel.novel.feature.comic.ui.widget.ComicReaderHeader

class ComicReaderHeaderBackListener(private val header: ComicReaderHeader) :
    View.OnClickListener {

    override fun onClick(v: View) {
        // Back is triggered only when the header sits in an AbsActivity, but the report below is
        // sent either way.
        if (header.context is AbsActivity) (header.context as AbsActivity).onBackPressed()

        val bookId = header.headerCallback?.getBookId()
        val params = Params().apply {
            put("book_id", bookId)
            put("clicked_content", "leave")
            put("genre", BookCategory.COMIC.value)
        }
        ReportManager.reportEvent("click_reader", params)
    }
}
