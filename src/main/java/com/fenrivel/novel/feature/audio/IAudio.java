package com.fenrivel.novel.feature.audio;

import android.content.Context;

import app.report2.PageRecorder;
import reader.audio.AudioEntranceTracker;
import reader.audio.AudioPlaybackChecker;
import reader.audio.AudioPlayer;
import reader.audio.AudioSdkListener;
import reader.audio.AudioService;
import app.audio.model.TtsEventReporter;
import app.widget.scheme.SchemeTarget;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Playback contract for audio books that is also a SchemeTarget, so it can be reached as a scheme
 * target as well as called directly.
 */
public interface IAudio extends SchemeTarget {
    String getBookId();

    String getBookName();

    AudioEntranceTracker getPlayInfo();

    AudioPlayer getPlayList();

    /** The app's one audio player (getPlayList), under the name the reader menu asks for it by. */
    default AudioPlayer getGlobalPlayer() {
        return getPlayList();
    }

    /** The same player under the name the history page stops it by. */
    default AudioPlayer getAudioPlayer() {
        return getPlayList();
    }

    int getDuration();

    int getCurrentPosition();

    int getPlayMode();

    int getBufferedPosition();

    TtsEventReporter getPlayConfig();

    int getChapterIndex(String chapterId);

    void seekTo(long position, boolean autoPlay);

    /** The play state that means playing (the player's dispatcher stores 103 while it plays). */
    default int getPlayingStatus() {
        return 103;
    }

    /** seekTo under the name the reader's audio sync calls it by. */
    default void setAudioPosition(long position, boolean autoPlay) {
        seekTo(position, autoPlay);
    }

    boolean isPlaying();

    AudioService getPlayer();

    /** The player service under the name the reader menu looks a book's audio (TTS) state up by. */
    default AudioService getAudioBookHelper() {
        return getPlayer();
    }

    AudioPlaybackChecker getController();

    /** Keeps the page a listening was started from; null when audio is not available. */
    app.reader.biz.api.audio.AudioRecordHolder getAudioRecordHolder();

    /**
     * startPosition is a boxed Integer and can be null, unlike the int positions elsewhere.
     * Several Strings and three booleans sit side by side here, so swapped arguments still
     * compile.
     */
    void startPlay(Context context, AudioService.BookData2 bookData, String chapterId, PageRecorder pageRecorder, String source, String scene, String extra, boolean autoPlay, boolean forcePlay, Integer startPosition, boolean openPage, String reportInfo);

    boolean isAudioReady();

    void initPlayer(Context context);

    /**
     * callback is a Kotlin function type, so Kotlin callers can pass a lambda returning Unit.
     */
    void playChapter(AudioService.BookData2 bookData, String chapterId, int index, float speed, String source, Function0<Unit> callback);

    void addListener(AudioSdkListener listener);

    void removeListener(AudioSdkListener listener);

    void release();

    /** Whether the reader menu shows the TTS guide again. */
    default app.reader.ttsguide.TtsGuideHelper getTtsGuideHelper() {
        return new app.reader.ttsguide.TtsGuideHelper();
    }
}
