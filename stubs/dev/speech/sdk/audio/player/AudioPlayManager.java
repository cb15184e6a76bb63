// Stands in for the speech SDK's player manager (dev.speech.sdk): it keeps the current player and
// pauses it on request; nothing is decoded here.
package dev.speech.sdk.audio.player;

public class AudioPlayManager {
    private AudioPlayer currentPlayer;

    public AudioPlayer getCurrentPlayer() {
        return currentPlayer;
    }

    public void setCurrentPlayer(AudioPlayer player) {
        currentPlayer = player;
    }

    public void pause() {
        if (currentPlayer != null) {
            currentPlayer.pause();
        }
    }
}
