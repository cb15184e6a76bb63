/*
 * Stretches the comment dialog's emoji layout to the full screen height. On the first run only, it
 * attaches a keyboard helper to the hosting activity's window and gives it a
 * KeyboardVisibilityListener bound to the dialog.
 */
package app.bookscore.dialog

import androidx.constraintlayout.widget.ConstraintLayout
import app.image.KeyboardHelper
import app.image.ScreenUtils
import app.player.callback.AppUtils
import com.fenrivel.novel.feature.social.view.dialog.BookCommentDialog

class DialogHeightFixer(private val dialog: BookCommentDialog) : Runnable {
    override fun run() {
        val layoutParams = dialog.emojiLayout?.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.height = ScreenUtils.getScreenHeight(dialog.context)
        dialog.emojiLayout?.layoutParams = layoutParams
        
        // Checking the tracker first keeps repeated runs from creating and registering a second
        // helper.
        if (dialog.tracker == null) {
            val window = AppUtils.getActivity(dialog.context)?.window
            val helper = KeyboardHelper(window)
            dialog.tracker = helper
            helper.keyboardListener = KeyboardVisibilityListener(dialog)
            helper.startObserving(null)
        }
    }
}
