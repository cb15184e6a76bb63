// Stands in for the speech SDK's player of one chapter (dev.speech.sdk): no engine runs here, so it never
// starts playing; it only keeps whether it plays or is paused.
package dev.speech.sdk.audio.player;

public class AudioPlayer {
    private boolean playing;
    private boolean paused;

    public boolean isPlaying() {
        return playing;
    }

    public boolean isPaused() {
        return paused;
    }

    public void pause() {
        if (playing) {
            playing = false;
            paused = true;
        }
    }
}
