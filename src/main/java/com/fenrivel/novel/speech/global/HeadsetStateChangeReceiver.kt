/*
 * Handles the headset broadcasts GlobalPlayManager registers: a plug event is only logged, while
 * audio becoming noisy pauses playback if the current player is playing.
 */
package com.fenrivel.novel.speech.global

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.util.Log

import com.fenrivel.novel.feature.audio.global.GlobalPlayManager
import dev.speech.sdk.audio.SpeechSdk
import dev.speech.sdk.audio.player.AudioPlayManager

class HeadsetStateChangeReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (Intent.ACTION_HEADSET_PLUG == intent.action) {
            // Extra state 1 means plugged in; any other value, including a missing extra that
            // defaults to 0, is logged as unplugged.
            if (intent.getIntExtra("state", 0) == 1) {
                GlobalPlayManager.logger.log(Log.INFO, "receive action ACTION_HEADSET_PLUG, headset in, do nothing")
            } else {
                GlobalPlayManager.logger.log(Log.INFO, "receive action ACTION_HEADSET_PLUG, noisy or headset out")
            }
        }
        if (AudioManager.ACTION_AUDIO_BECOMING_NOISY == intent.action) {
            GlobalPlayManager.logger.log(Log.INFO, "receive action ACTION_AUDIO_BECOMING_NOISY, headset out")
            val manager: AudioPlayManager = SpeechSdk.getAudioPlayManager()
            // Pauses only active playback; a paused or absent player is left as it is.
            if (manager.currentPlayer?.isPlaying() == true
            ) {
                GlobalPlayManager.logger.log(Log.INFO, "current playing, trigger stop")
                SpeechSdk.getAudioPlayManager().pause()
            }
        }
    }
}
