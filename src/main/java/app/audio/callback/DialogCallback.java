package app.audio.callback;

/**
 * Told how a switch between live audio and TTS went: started (a loading dialog may show), then
 * succeeded or failed with a code (-100: no catalog to switch to).
 */
public interface DialogCallback {

    default void onSwitchStarted() {
    }

    void onSuccess();

    void onFailure(int code);
}
