/*
 * Removes the reader download guide when its animation ends: if the guide is still visible, it is
 * set to GONE and detached from its ViewGroup parent, so a finished hide animation leaves no view
 * behind.
 */
package app.reader.guide

import android.animation.Animator
import android.view.View
import android.view.ViewGroup
import com.fenrivel.novel.feature.bookreader.guide.ReaderDownloadGuide

class GuideAnimatorListener(val guide: ReaderDownloadGuide) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {}

    override fun onAnimationEnd(animator: Animator) {
        if (guide.visibility == View.VISIBLE) {
            guide.visibility = View.GONE
            if (guide.parent is ViewGroup) {
                (guide.parent as ViewGroup).removeView(guide)
            }
        }
    }

    override fun onAnimationCancel(animator: Animator) {}

    override fun onAnimationRepeat(animator: Animator) {}
}
