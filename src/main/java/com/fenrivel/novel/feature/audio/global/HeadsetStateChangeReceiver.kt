/*
 * Receives headset broadcasts for the global player. A headset plug change is only logged, whether
 * the headset went in or out. An audio-becoming-noisy broadcast stops playback if the audio SDK
 * reports it is playing.
 */
package com.fenrivel.novel.feature.audio.global

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.audio.playback.AudioSdkManager

class HeadsetStateChangeReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if ("android.intent.action.HEADSET_PLUG" == intent.action) {
            // A missing state extra reads as 0 and is logged as headset out.
            if (intent.getIntExtra("state", 0) == 1) {
                GlobalPlayManager.logger.log(4, "receive action ACTION_HEADSET_PLUG, headset in, do nothing")
            } else {
                GlobalPlayManager.logger.log(4, "receive action ACTION_HEADSET_PLUG, noisy or headset out")
            }
        }
        if ("android.media.AUDIO_BECOMING_NOISY" == intent.action) {
            val logger = GlobalPlayManager.logger
            logger.log(4, "receive action ACTION_AUDIO_BECOMING_NOISY, headset out")
            // A paused or idle player is left alone; only active playback is stopped.
            if (AudioSdkManager.isPlaying()) {
                logger.log(4, "current playing, trigger stop")
                AudioSdkManager.stop()
            }
        }
    }
}
