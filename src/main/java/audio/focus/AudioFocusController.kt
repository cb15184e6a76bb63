/*
 * Holds the system AudioManager and a focus request slot that starts as null for callers to fill.
 */
package audio.focus

import android.content.Context
import android.media.AudioFocusRequest
import android.media.AudioManager

class AudioFocusController(context: Context) {
    val audioManager: AudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    var audioFocusRequest: AudioFocusRequest? = null
}
