package dorveza.log

import android.content.Context

/** The screen size in pixels; withDecor false leaves out nothing, as the display metrics hold it. */
object ScreenUtils {
    @JvmStatic
    fun getScreenWidth(context: Context, withDecor: Boolean): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(context: Context, withDecor: Boolean): Int = context.resources.displayMetrics.heightPixels
}
