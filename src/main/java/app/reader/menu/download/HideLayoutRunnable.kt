/*
 * Removes the dialog's guide view, when it is visible, by hiding it and detaching it from its
 * parent. Any exception raised while doing so is caught and dropped.
 */
package app.reader.menu.download

import android.view.View
import android.view.ViewGroup
import com.fenrivel.novel.feature.bookreader.menu.ReaderMenuDialog

class HideLayoutRunnable(private val dialog: ReaderMenuDialog) : Runnable {
    override fun run() {
        try {
            val guideView = dialog.guideView
            if (guideView != null && guideView.visibility == View.VISIBLE) {
                guideView.visibility = View.GONE
                val parent = guideView.parent
                // The view is only detached when its parent is a ViewGroup; otherwise it is just
                // left hidden.
                if (parent is ViewGroup) {
                    parent.removeView(guideView)
                }
            }
        } catch (e: Exception) {
        }
    }
}
