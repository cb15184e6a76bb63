package lib.app.novel.reader.impl.theme

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import app.reader.skin.SkinHelper
import app.theme.color.ThemeColors

/**
 * Colours and drawables of the reader menu for a reader theme (1 white, 2 yellow, 3 green, 4 blue,
 * 5 night), taken from the skin and theme colour tables.
 */
object ReaderThemeHelper {

    fun getTintedDrawable(@DrawableRes drawableId: Int, theme: Int): Drawable? =
        SkinHelper.getTintedDrawable(drawableId, theme)

    fun tintImage(view: ImageView, @ColorInt tintColor: Int) {
        SkinHelper.tintImage(view, tintColor)
    }

    /** The primary (C1) colour of the theme, for icons and their labels. */
    @ColorInt
    fun getIconColor(theme: Int, alpha: Float): Int = SkinHelper.getC1Color(theme, alpha)

    /** The secondary (C2) colour of the theme, for the icons of the top menu bar. */
    @ColorInt
    fun getMenuIconColor(theme: Int): Int = SkinHelper.getC2Color(theme)

    /** The arrow of a tip bubble takes the bubble's own background colour. */
    @ColorInt
    fun getArrowColor(theme: Int): Int = SkinHelper.getTipBackgroundColor(theme)

    @DrawableRes
    fun getBubbleBackground(theme: Int): Int = SkinHelper.getTtsTipBackgroundRes(theme)

    /** The accent colour of the theme, handed to the floating player. */
    @ColorInt
    fun getPlayerColor(theme: Int): Int = ThemeColors.instance.getAccentColor(theme)
}
