/*
 * Reacts to each edit of the comment field. It animates the send button in when the text becomes
 * non-empty and out when it becomes empty, and it warns and reports past 800 characters. It then
 * stores the trimmed text on the view, notifies the state listener unless the change came from a
 * clear, and resizes the field to its line count.
 */
package app.comment.edit

import android.animation.ValueAnimator
import android.text.Editable
import android.text.TextWatcher
import androidx.constraintlayout.widget.ConstraintLayout
import analytics.event.Params
import app.image.ToastHelper
import app.report2.ReportManager
import com.fenrivel.novel.feature.social.view.edit.CommentEditView
import ebooks.reader.mytopia.R

class CommentTextWatcher(private val editView: CommentEditView) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        val trimmedText = s.toString().trim()
        
        // editView.text still holds the previous trimmed text at this point, so this fires only on
        // the empty-to-non-empty change, such as typing "a" into an empty field, and not on later
        // keystrokes.
        if (trimmedText.isNotEmpty() && editView.text.isEmpty()) {
            val animator = ValueAnimator.ofFloat(0f, 1f).apply {
                duration = editView.animDuration
            }
            animator.start()
            animator.addUpdateListener(EditIconShowListener(editView))
        }
        
        if (s.toString().trim().isEmpty() && editView.text.isNotEmpty()) {
            val animator = ValueAnimator.ofFloat(1f, 0f).apply {
                duration = editView.animDuration
            }
            animator.start()
            animator.addUpdateListener(EditIconHideListener(editView))
        }
        
        // The check counts trimmed characters and only warns without cutting the text, so every
        // further edit at 801 or more characters shows the toast and reports again.
        if (s.toString().trim().length > 800) {
            ToastHelper.showTextToast(editView.resources.getString(R.string.common_submitfailed_toomany_chars_toast, 800))
            val params = Params().apply {
                put("toast", "upper_limit_for_chapter_comment")
            }
            ReportManager.reportEvent("toast_show", params)
        }
        
        editView.text = s.toString().trim()
        // isTextCleared suppresses exactly one notification and is then reset, so the next edit
        // notifies the listener again.
        if (!editView.isTextCleared) {
            editView.stateListener?.onContentChanged(editView.text)
        } else {
            editView.isTextCleared = false
        }
        
        val layoutParams = editView.commentEdit?.layoutParams as ConstraintLayout.LayoutParams
        val lineCount = editView.commentEdit?.lineCount
        
        // The height steps through 40, 56 and 72 dp for up to three lines and stops at 88 dp for
        // four or more lines; a null line count matches no equality check and also gets 88 dp.
        when {
            lineCount == 2 -> layoutParams.height = editView.dpToPx(56f)
            lineCount == 3 -> layoutParams.height = editView.dpToPx(72f)
            lineCount == 1 || lineCount == 0 -> layoutParams.height = editView.dpToPx(40f)
            else -> layoutParams.height = editView.dpToPx(88f)
        }
        
        editView.commentEdit?.layoutParams = layoutParams
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}

/**
 * Converts dp to pixels with the edit view's context.
 */
internal fun CommentEditView.dpToPx(dp: Float): Int = CommentEditView.dp2Px(this, dp)
