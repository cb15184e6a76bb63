package player.sdk.core.log

import player.sdk.config.PlayerSettings

/**
 * The player's log: lines go to the app's log delegate (set at launch), else to logcat.
 */
class VideoShopLogger {
    fun error(tag: String, msg: String) {
        val delegate = PlayerSettings.appConfig?.logDelegate
        if (delegate != null) delegate.e(tag, msg) else android.util.Log.e(tag, msg)
    }

    fun verbose(tag: String, msg: String) {
        val delegate = PlayerSettings.appConfig?.logDelegate
        if (delegate != null) delegate.v(tag, msg) else android.util.Log.v(tag, msg)
    }

    fun debug(tag: String, msg: String) {
        val delegate = PlayerSettings.appConfig?.logDelegate
        if (delegate != null) delegate.d(tag, msg) else android.util.Log.d(tag, msg)
    }
}
