package lib.core.push.sound;

/**
 * Told when a custom notification sound has been downloaded, or could not be.
 */
public interface SoundCallback {
    void onSoundReady(String path);

    void onSoundFailed(String url);
}
