// Stands in for the speech (text-to-speech playback) SDK that an older copy of the audio player
// page calls (dev.speech.sdk), which no registry serves and whose engine is native: one process-wide
// player manager, with no player until one is set.
package dev.speech.sdk.audio;

import dev.speech.sdk.audio.player.AudioPlayManager;

public final class SpeechSdk {
    private static final AudioPlayManager audioPlayManager = new AudioPlayManager();

    private SpeechSdk() {
    }

    public static AudioPlayManager getAudioPlayManager() {
        return audioPlayManager;
    }
}
