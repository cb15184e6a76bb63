package lib.reader.sdk.core.util

import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.view.View
import android.view.Window
import app.ui.screen.UiUtils

/**
 * Window helpers of the reader's dialogs; the work is done by app.ui.screen.UiUtils.
 */
object WindowUtils {

    @JvmStatic
    fun dismissDialog(dialog: DialogInterface?) {
        if (dialog != null) {
            UiUtils.dismissDialog(dialog)
        }
    }

    @JvmStatic
    fun setNavigationBarColor(window: Window?, color: Int, alpha: Int) {
        if (window != null) {
            UiUtils.setNavigationBarColor(window, color, alpha)
        }
    }

    /** Light status-bar icons off (light = false) or on, as UiUtils.setLightStatusBar. */
    @JvmStatic
    fun setStatusBarLight(window: Window, light: Boolean) = UiUtils.setLightStatusBar(window, light)

    /** color with its alpha replaced, clamped to 0..255. */
    @JvmStatic
    fun applyAlpha(color: Int, alpha: Int): Int = UiUtils.withAlpha(color, alpha)

    @JvmStatic
    fun setNavigationBarDark(dialog: Dialog, dark: Boolean) = setNavigationBarDark(dialog.window, dark)

    /** A dark navigation bar takes light icons: the light-navigation-bar flag is cleared (API 26+). */
    @JvmStatic
    fun setNavigationBarDark(window: Window?, dark: Boolean) {
        if (window == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }
        val decorView = window.decorView
        var flags = decorView.systemUiVisibility
        flags = if (dark) {
            flags and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
        } else {
            flags or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        }
        decorView.systemUiVisibility = flags
    }
}
