/*
 * Per-frame listener for the end container while the panel expands. The end margin is set to a
 * quarter of the rising value. When the config type read under the given key is 3 or more, the top
 * margin follows the value and the indicator is made visible and faded in from 0 to 1.
 */
package app.continueread.tracking

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import app.settings.ssconfig.SsConfigManager
import app.config.model.TypeConfig5

class ExpandUpdateListener(
    private val view: View,
    private val continueReadAnimator: ContinueReadAnimator,
    private val size: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(it: ValueAnimator) {
        (it.animatedValue as? Int)?.let { marginEnd ->
            (view.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                // Integer division means a value of 32 gives an end margin of 8, and any value
                // below 4 gives 0.
                val marginEndVal = marginEnd / 4
                setMarginEnd(marginEndVal)
                // Style variants 3 and above also animate the top margin and the indicator
                if ((SsConfigManager.getValue("continue_dialog_style_opt_v380", TypeConfig5(0, 1)) as TypeConfig5).getType() >= 3) {
                    topMargin = marginEnd
                    // Visibility is set on every frame, which undoes the GONE that the shrink
                    // listener leaves at zero; alpha is the value over size, so 16 of 32 gives
                    // 0.5.
                    continueReadAnimator.indicatorView?.visibility = View.VISIBLE
                    continueReadAnimator.indicatorView?.alpha = marginEnd  * 1.0f / size
                }
                view.layoutParams = this
            }
        }
    }
}
