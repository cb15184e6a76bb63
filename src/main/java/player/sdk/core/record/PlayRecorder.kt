/*
 * Times stretches of playback: status 103 opens a stretch, any other status or a stop closes it,
 * and flush reports the length in ms as an audio_play_duration event through appConfig.playEvent.
 */
package player.sdk.core.record

import android.os.SystemClock
import app.play.manager.player.Player
import org.json.JSONObject
import player.intercept.PlayEventListener
import player.sdk.config.PlayerSettings

/**
 * Measures how long each stretch of playback lasted and reports it through the SDK's event reporter.
 */
object PlayRecorder {
    private var playingSince = 0L

    @JvmField
    val listener: PlayEventListener = object : PlayEventListener() {
        override fun onStatusChanged(playInfo: Player?, playerPlayState: Int) {
            if (playerPlayState == 103) {
                // Repeated 103 reports keep the first start time, so the measured stretch is not
                // shortened.
                if (playingSince == 0L) playingSince = SystemClock.elapsedRealtime()
            } else {
                flush()
            }
        }

        override fun onPlayStopped() {
            flush()
        }
    }

    private fun flush() {
        val since = playingSince
        if (since == 0L) return
        // Cleared before the reporter lookup, so with no reporter set the stretch is dropped, and
        // a second flush reports nothing.
        playingSince = 0L
        val reporter = PlayerSettings.appConfig?.playEvent ?: return
        val data = JSONObject()
        // For example, a stretch started at 10000 ms elapsed and flushed at 25000 reports 15000.
        data.put("duration", SystemClock.elapsedRealtime() - since)
        reporter.onEvent("audio_play_duration", data)
    }
}
