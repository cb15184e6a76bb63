/*
 * Color helpers for views: parsing color strings with a fallback, applying a 0-1 alpha to a color
 * int, and tinting a view's GradientDrawable background from a color resource. A static bridge
 * serves Java callers that leave alpha out.
 */
package app.image

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.math.MathUtils
import androidx.core.view.ViewCompat
import com.fenrivel.baselib.base.BaseApplication

object ViewColorHelper {


    /**
     * A missing leading # is added, so "FF0000" parses as "#FF0000". Any string that fails to
     * parse gives the default color instead.
     */
    fun parseColor(color: String, defaultColor: String = "#0A000000"): Int {
        return runCatching {
            if (color.isNotEmpty() && color[0] != '#') Color.parseColor("#$color") else Color.parseColor(
                color
            )
        }.getOrElse {
            Color.parseColor(defaultColor)
        }
    }

    // alpha: 0-1f

    fun setViewBackgroundColor(view: View, @ColorRes colorRes: Int, alpha: Float = 1f) {
        // Alpha from 0 to 1 maps to 0-255 by truncation, so 0.5 gives 127.
        view.applyBackgroundColor(
            (255f * alpha).toInt(),
            ContextCompat.getColor(BaseApplication.getAppContext(), colorRes)
        )
    }

    /** Default-argument bridge for Java callers: bit 4 of defaultsMask means alpha was left out (1f). */
    @JvmStatic
    fun setViewBackgroundColor(helper: ViewColorHelper, view: View, @ColorRes colorRes: Int, alpha: Float, defaultsMask: Int) {
        helper.setViewBackgroundColor(view, colorRes, if (defaultsMask and 4 != 0) 1f else alpha)
    }

    fun applyAlphaToColor(@ColorInt color: Int, alpha: Float): Int {
        var appliedColor = color
        if (alpha != 1f) {
            // Rounds up here, so 0.5 gives ceil(127.5) = 128. Out-of-range values are clamped, and
            // a result of 255 keeps the color's own alpha.
            val alphaInt = Math.ceil((alpha * 255f).toDouble()).toFloat()
            val alphaFixed = MathUtils.clamp(alphaInt.toInt(), 0, 255)
            if (alphaFixed != 255) {
                appliedColor = ColorUtils.setAlphaComponent(appliedColor, alphaFixed)
            }
        }

        return appliedColor
    }

    /**
     * Only a GradientDrawable background is changed, and any other background is left as is.
     * mutate keeps the change off other views sharing the same drawable state.
     */
    private fun View.applyBackgroundColor(alpha: Int, @ColorInt color: Int) {
        val drawable = background
        if (drawable is GradientDrawable) {
            (drawable.mutate() as GradientDrawable).apply {
                setColor(color)
                setAlpha(alpha)
                ViewCompat.setBackground(this@applyBackgroundColor, this)
            }
        }
    }
}
