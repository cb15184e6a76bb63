package player.sdk.core.log

import player.sdk.config.PlayerSettings

/**
 * The player's error log: lines go to the app's log delegate (set at launch), else to logcat.
 */
class VideoShopLogger {
    fun error(tag: String, msg: String) {
        val delegate = PlayerSettings.appConfig?.logDelegate
        if (delegate != null) delegate.e(tag, msg) else android.util.Log.e(tag, msg)
    }
}
