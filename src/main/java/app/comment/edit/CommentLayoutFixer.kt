/*
 * Sets the edit view's panel layout height to the full screen height. Reassigning the changed
 * params makes the panel request a new layout.
 */
package app.comment.edit

import androidx.constraintlayout.widget.ConstraintLayout
import app.image.ScreenUtils
import com.fenrivel.novel.feature.social.view.edit.CommentEditView

class CommentLayoutFixer(private val editView: CommentEditView) : Runnable {
    override fun run() {
        val layoutParams = editView.panelLayout?.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.height = ScreenUtils.getScreenHeight(editView.context)
        editView.panelLayout?.layoutParams = layoutParams
    }
}
