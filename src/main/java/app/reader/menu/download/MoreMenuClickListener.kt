/*
 * Handles a tap on the reader menu's "more" button. It first reports a click event, then dismisses
 * the menu dialog. Then, when the owner is a ReaderActivity, it opens the feedback animation
 * dialog for the current book, chapter and theme in the dialog's place.
 */
package app.reader.menu.download

import analytics.event.Params
import app.book.model.BookCategory
import app.reader.layout.ReaderDismissListener
import app.reader.layout.ReaderViewUtils
import app.report2.ReportManager
import app.widget.scheme.ServiceLocator
import com.fenrivel.novel.feature.bookreader.ReaderActivity
import com.fenrivel.novel.feature.bookreader.menu.ReaderMenuDialog
import com.fenrivel.novel.feature.feedback.IFeedback
import com.fenrivel.novel.rpc.model.ApiBookInfo
import android.app.Activity
import android.view.View

class MoreMenuClickListener(private val dialog: ReaderMenuDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        val bookId = dialog.bookId
        val isGoDetailPage: Boolean = ReaderMenuDialog.isDetailPage(dialog)

        var p = Params()
        p.put("book_id", bookId)
        p.put("clicked_content", "more")
        p.put("genre", BookCategory.NOVEL.value)
        // The flag is added only for the new detail page; otherwise the key is left out.
        if (isGoDetailPage) {
            p.put("is_new_detail_page", 1)
        }
        ReportManager.reportEvent("click_reader", p)

        // The flag is set before dismiss(), so the dialog's dismiss handling can tell this close
        // is deliberate.
        dialog.isDismissing = true
        dialog.dismiss()

        val activity: Activity? = dialog.ownerActivity
        // The follow-up popup is shown only when the owner activity is a ReaderActivity; otherwise
        // the tap only reports the event and dismisses the menu.
        if (activity is ReaderActivity) {
            activity.menuPopup = ServiceLocator.getService(IFeedback::class.java).createAnimationDialog(activity)
            val bookFileInfo: ApiBookInfo = ReaderViewUtils.getBookProvider(activity.mReaderClient).bookInfo
            activity.menuPopup?.showWithBook(activity.bookId, activity.chapterId, bookFileInfo, activity.mReaderConfig.theme)
            // When the popup closes, ReaderDismissListener takes over restoring the reader.
            activity.menuPopup?.setOnDismissListener(ReaderDismissListener(activity))
            activity.menuPopup?.show()
            // These run after show() to set the activity's focus-restore and fullscreen state
            // while the popup is open.
            activity.skipFocusRestore = true
            activity.clearFullscreenFlag()
        }
    }
}
