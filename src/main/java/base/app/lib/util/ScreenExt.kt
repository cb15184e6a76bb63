package base.app.lib.util

import android.content.Context
import app.image.ScreenUtils

/** The screen helpers of ScreenUtils under the names the comic chapter-end recommendation imports. */
fun getScreenWidth(context: Context?): Int = ScreenUtils.getScreenWidth(context)

fun isSmallScreen(): Boolean = ScreenUtils.isSmallScreen()

/** This many dp in pixels, on the application's display. */
fun Float.dp2px(): Int = ScreenUtils.dp2px(this)
