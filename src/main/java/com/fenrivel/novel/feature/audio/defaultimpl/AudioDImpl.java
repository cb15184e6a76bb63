package com.fenrivel.novel.feature.audio.defaultimpl;

import android.content.Context;

import reader.audio.AudioPlaybackChecker;
import reader.audio.AudioPlayer;
import reader.audio.AudioSdkListener;
import reader.audio.AudioService;
import reader.audio.AudioEntranceTracker;
import app.audio.model.TtsEventReporter;
import app.report2.PageRecorder;

import com.fenrivel.novel.feature.audio.IAudio;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AudioDImpl implements IAudio {
    @Override
    public void initPlayer(Context context) {
    }

    /**
     * All arguments are dropped, so nothing starts and isPlaying keeps returning false afterwards.
     */
    @Override
    public void startPlay(Context context, AudioService.BookData2 listenBook, String chapterId, PageRecorder enterFrom, String incomingBookId, String curReadChapterId, String playEntrance, boolean needSwitchBook, boolean isWorksTransfer, Integer chapterIndex, boolean autoPlay, String startPositionTimer) {
    }

    @Override
    public void playChapter(AudioService.BookData2 listenBook, String chapterId, int backReadDelta, float speed, String playEntrance, Function0<Unit> playTtsCallback) {
    }

    @Override
    public TtsEventReporter getPlayConfig() {
        // Callers get null here and from the other object getters below, so they must check before
        // use.
        return null;
    }

    @Override
    public void addListener(AudioSdkListener listener) {
    }

    @Override
    public void removeListener(AudioSdkListener listener) {
    }

    @Override
    public void release() {
    }

    @Override
    public AudioPlayer getPlayList() {
        return null;
    }

    @Override
    public String getBookId() {
        // An empty string rather than null, so string calls on the result do not throw.
        return "";
    }

    @Override
    public String getBookName() {
        return "";
    }

    @Override
    public int getPlayMode() {
        return 0;
    }

    @Override
    public void seekTo(long curPos, boolean play) {

    }

    @Override
    public boolean isPlaying() {
        return false;
    }

    @Override
    public boolean isAudioReady() {
        return false;
    }

    @Override
    public AudioEntranceTracker getPlayInfo() {
        return null;
    }

    @Override
    public AudioService getPlayer() {
        return null;
    }

    @Override
    public AudioPlaybackChecker getController() {
        return null;
    }

    @Override
    public app.reader.biz.api.audio.AudioRecordHolder getAudioRecordHolder() {
        return null;
    }

    @Override
    public int getDuration() {
        return 0;
    }

    @Override
    public int getCurrentPosition() {
        return 0;
    }

    @Override
    public int getBufferedPosition() {
        return 0;
    }

    @Override
    public int getChapterIndex(String bookId) {
        // Returns -1 for every bookId, unlike the other int getters that return 0.
        return -1;
    }
}
