/*
 * Extends the playback callbacks with player lifecycle, loading, buffering, focus and speed
 * events. Some defaults translate the global player's event names into these callbacks or into the
 * inherited ones, for example onPlayPrepared to onPrepared and onCacheHit to onHitMdlCache. The
 * rest do nothing unless overridden.
 */
package reader.audio;

public interface AudioSdkListener extends AudioEventListener {
    void onPlayerInit();

    void onPlayerDestroy();

    void onChapterLoaded(String bookId, String chapterId, int index, boolean autoPlay);

    void onBufferEnd();

    void onPlayerHide();

    void onAudioFocusChanged(boolean focused);

    void onSpeedChanged(int speed);

    /** A speed change the dispatcher reports without its value. */
    default void onSpeedChanged() {}

    /** An Android audio focus code: gain (1) means the player has the focus. */
    default void onAudioFocusChanged(int focus) {
        // Any other code, such as the loss codes -1 and -2, arrives as false.
        onAudioFocusChanged(focus == 1);
    }

    void onPlayerShow();

    /* The global player's names for the playback events; no-ops unless a listener overrides them. */
    default void onRenderStart() {}

    /** The play address response under the global player's name for it. */
    @Override
    default void onPlayAddressResponse(AudioEventListener.AudioPlayInfo audioPlayInfo) {
        // Overrides the inherited no-op, so every play address response reaches onFetchAudioInfo.
        onFetchAudioInfo(audioPlayInfo);
    }

    default void onFetchAudioInfo(AudioEventListener.AudioPlayInfo audioPlayInfo) {}

    default void onBookChanged(String newBookId, int mode) {}

    default void onPlayFailed(String bookId, String chapterId, int errCode, boolean continueError) {}

    default void onPlayerOver() {}

    default void onPrepare() {}

    default void onInterrupt(boolean isInterrupted) {}

    default void onCompletion() {}

    default void onPlayerStart() {}

    default void onPlayerResume() {}

    default void onItemChanged(String lastChapterId, String currentChapterId) {}

    default void onHitMdlCache(String bookId, String chapterId, String schemaVer, long hitSize) {}

    default void onUiStateChanged(int state) {}

    default void onBufferStart() {}

    /**
     * Separate from the one-argument onPlayStateChanged; neither calls the other.
     */
    default void onPlayStateChanged(int from, int to) {}

    default void onPlayerPaused() {}

    default void onExit() {}

    default void onBufferingUpdate(int percent) {}

    default void onPlayerStop() {}

    @Override
    default void onCacheHit(String listId, String itemId, String taskKey, long hitSize) {
        // The list id and item id take the book and chapter slots, and the task key takes the
        // schema version slot.
        onHitMdlCache(listId, itemId, taskKey, hitSize);
    }

    default void onPlayListSwitch(String listId, int size) {}

    default void onPlayPrepared() {
        onPrepared();
    }

    /**
     * Only the start of loading is passed on; false, the end, calls nothing.
     */
    default void onLoadingChanged(boolean isLoading) {
        if (isLoading) {
            onLoading();
        }
    }

    default void onPlayPaused() {
        onPlayPause();
    }

    /**
     * Resuming goes to onPlayerResume, not to onPlayStart.
     */
    default void onPlayResumed() {
        onPlayerResume();
    }

    default void onPlayInfoLoaded(String listId, String itemId, int position, int speed) {}
}
