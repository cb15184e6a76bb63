package reader.audio;

/**
 * Adds player lifecycle, visibility, focus and speed callbacks on top of the playback events in
 * AudioEventListener.
 */
public interface AudioSdkListener extends AudioEventListener {
    void onPlayerInit();

    void onPlayerDestroy();

    void onChapterLoaded(String str, String str2, int i, boolean z2);

    void onBufferEnd();

    void onPlayerHide();

    void onAudioFocusChanged(boolean z2);

    void onSpeedChanged(int i);

    void onPlayerShow();
}
