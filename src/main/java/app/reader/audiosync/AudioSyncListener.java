/*
 * Adapts the audio SDK's listener to a second set of hooks. Each SDK callback it overrides either
 * forwards to one or more hooks or does nothing, and the hooks are empty, so a subclass overrides
 * only the hooks it needs. Several SDK events are dropped here: progress, loading, chapter info,
 * focus, speed, show and hide. A subclass that overrides an SDK method directly replaces that
 * method's forwarding.
 */
package app.reader.audiosync;

import reader.audio.AudioSdkListener;

/**
 * The audio player's listener as the sync controller overrides it: each player event is handed on
 * to the controller's hook of that meaning; the hooks do nothing unless overridden.
 */
public abstract class AudioSyncListener implements AudioSdkListener {
    /** The player's play state while it plays. */
    public static final int STATE_PLAYING = 103;

    /**
     * This is separate from the SDK's two-argument onChapterChanged, which is empty here and never
     * calls it.
     */
    public void onChapterChanged(String bookId, String chapterId, int toneId, boolean autoPlay) {
    }

    public void onPlayStateChanged(boolean playing) {
    }

    public void onPlayerPrepared() {
    }

    public void onListenPaused() {
    }

    public void onChapterPlayed(String bookId, String chapterId, String itemName, long duration) {
    }

    public void onPlayStatusChanged(int status) {
    }

    public void onInit() {
    }

    public void onPlayerPause() {
    }

    public void onBufferingStart() {
    }

    public void onBufferingProgress(int progress, int total) {
    }

    public void onBufferingEnd() {
    }

    public void onSpeedReset() {
    }

    public void onPlayerReset() {
    }

    public void onToneChanged(int toneId) {
    }

    public void onPlayerRelease() {
    }

    public void onTimerChanged(String first, String second) {
    }

    @Override
    public void onPlayStart() {
        // The order is the start hook, then playing true, then status STATE_PLAYING; a resume
        // sends only the playing flag.
        onPlayerStart();
        onPlayStateChanged(true);
        onPlayStatusChanged(STATE_PLAYING);
    }

    @Override
    public void onPlayerResume() {
        onPlayStateChanged(true);
    }

    @Override
    public void onChapterChanged(String bookId, int index) {
    }

    @Override
    public void onPlayPause() {
        // A pause runs the pause hook, then playing false, then onListenPaused.
        onPlayerPause();
        onPlayStateChanged(false);
        onListenPaused();
    }

    @Override
    public void onProgressChanged(int progress, int duration) {
    }

    @Override
    public void onPlayStop() {
        onPlayerStop();
    }

    @Override
    public void onLoading() {
    }

    @Override
    public void onChapterInfoLoaded(String bookId, String chapterId, int index, int position, int duration) {
    }

    @Override
    public void onPrepared() {
        onPlayerPrepared();
    }

    @Override
    public void onReleased() {
        onPlayerRelease();
    }

    @Override
    public void onChapterStart(String bookId, String chapterId) {
    }

    @Override
    public void onListenTimeReport(String bookId, String chapterId, String itemName, long duration) {
        // The listen-time report arrives as a played chapter, with the same book, chapter, item
        // name and duration.
        onChapterPlayed(bookId, chapterId, itemName, duration);
    }

    @Override
    public void onPlayStateChanged(int state) {
        // The SDK's int state goes to onPlayStatusChanged, not to the boolean onPlayStateChanged
        // overload that start, resume and pause use.
        onPlayStatusChanged(state);
    }

    @Override
    public void onPlayerInit() {
        onInit();
    }

    @Override
    public void onPlayerDestroy() {
    }

    @Override
    public void onChapterLoaded(String bookId, String chapterId, int index, boolean autoPlay) {
    }

    @Override
    public void onBufferStart() {
        onBufferingStart();
    }

    @Override
    public void onBufferingUpdate(int percent) {
        // The percent becomes progress out of a total of 100, so 40 gives onBufferingProgress(40,
        // 100).
        onBufferingProgress(percent, 100);
    }

    @Override
    public void onBufferEnd() {
        onBufferingEnd();
    }

    @Override
    public void onPlayerHide() {
    }

    @Override
    public void onAudioFocusChanged(boolean focused) {
    }

    @Override
    public void onSpeedChanged(int speed) {
    }

    @Override
    public void onPlayerShow() {
    }
}
