package reader.audio;

import android.app.Activity;

import com.belnevio.reader.lib.datalevel.model.Catalog;

import java.util.List;
import java.util.Queue;

import kotlin.Pair;

public interface AudioPlayer extends app.novel.business.book.audio.PlayList, app.core.biz.feature.audio.AudioPlayer, app.novel.feature.api.audio.AudioPlayer {
    /** Listening time is counted for this book. */
    @Override
    default void setBookId(String bookId) {
        app.audio.player.listener.AudioTimeManager.getInstance().bookId = bookId;
    }

    /** Where the playback was started from, for the play events. */
    @Override
    default void setSource(String source) {
        app.audio.event.EventManager.getInstance().setPlaySource(source);
    }

    @Override
    default boolean isPaused() {
        return app.audio.playback.AudioSdkManager.isPaused();
    }


    /**
     * Callbacks for moving playback from the current book to another one, or for reporting that
     * the move was blocked or failed.
     */
    public interface AutoSwitchCallback {
        void autoSwitchBook(String toBookId);

        /**
         * The catalog list is handed over together with the id of the book whose switch was
         * blocked.
         */
        void blockAutoSwitchBook(String bookId, List<Catalog> list);

        void switchBookFailed(boolean isAuthorBanned, String bannedMessage, Throwable authorBannedTipBannerRsp);

        void switchBookSuccess(AudioEventListener.AudioPlayInfo audioPlayInfo);
    }

    /** Told when the catalog a play request waits for is loaded, with the chapter to play. */
    public interface CatalogListener {
        void onCatalogReady(String chapterId);
    }

    public interface DialogCallback {
        /**
         * Receives the tone id that was confirmed; onDismiss carries no value.
         */
        void onConfirm(int toneId);

        void onDismiss();
    }

    void pause();

    void resume();

    void playChapter(String bookId, String chapterId, int chapterIndex, int progress);

    void seekToSection(int sectionId, String chapterId);

    void updateCover(String coverUrl);

    int getPlayState();

    void stop();

    boolean isPlaying();

    void release();

    void attachActivity(Activity activity);

    void setCreationStatus(String creationStatus);

    AudioPlayerView getPlayerView();

    /** Takes the player view out of its floating layout, so another page can show it. */
    AudioPlayerView takePlayerView();

    /** The player view taken out of its floating layout, for the reader menu to show as its TTS panel. */
    default AudioPlayerView getTtsPanel() {
        return takePlayerView();
    }

    void updateProgress(int i, int i1);

    void setCanGotoReader(boolean canGotoReader);

    void hidePlayerView();

    /**
     * Progress is a float here, while playChapter takes an int.
     */
    void openPlayer(String bookId, String bookName, float progress, String chapterId, boolean showControllerView, AutoSwitchCallback autoSwitchCallback, boolean showFestivalAudioPlayerBanner);

    void setToneId(String bookId, int toneId);

    void preloadPlayInfo(String playinfoId);

    void setPlayQueue(Queue<Pair<String, String>> configs);

    /** Queues the (book id, first chapter id) pairs whose play info is loaded ahead (setPlayQueue). */
    default void preloadBooks(Queue<Pair<String, String>> books) {
        setPlayQueue(books);
    }

    boolean isPlayerShowing();

    void tryShowAudioPlayerView(Activity activity);

    /** Records the entrance the listening is reported under. */
    default void setEnterFrom(String enterFrom) {
        app.audio.event.EventManager.getInstance().setEnterFrom(enterFrom);
    }

    /** The callers' name for tryShowAudioPlayerView. */
    default void show(Activity activity) {
        tryShowAudioPlayerView(activity);
    }

    /* The global player's own names; each forwards to the member it stands beside, or does nothing. */
    default void exit() {
        release();
    }

    default void resetPlayRecord() {}

    default void preRequestInReader(String bookId, String chapterId, int index, int chapterChangedTime) {}

    default void onReaderOpen(int theme, String bookId) {}

    default void setPlayEntrance(String entrance) {}

    default int getCurrentTone() {
        return app.audio.playback.AudioSdkManager.getCurrentTone();
    }

    default void collapsePlayerView() {
        hidePlayerView();
    }

    default boolean hasLastPlayLiveAudio() {
        return false;
    }

    default void cancelPreload() {}

    default void setPlaySource(String source) {
        setSource(source);
    }

    default void updatePlayerViewColor(int theme, int color) {}

    default void setActive(boolean active) {}
    /** Whether the pending play request starts playing by itself once its catalog is ready. */
    default void setAutoPlay(boolean autoPlay) {}

    default void tryPlay(String bookId, String chapterId, float progress, String coverUrl, boolean isAutoPlay, CatalogListener listener, boolean isPlayFromContinueListen) {}

    default void onReaderChapterChanged(String readerChapterId, int readerChapterIndex) {}

    /** onReaderChapterChanged under the name the reader's audio sync calls it by. */
    default void setCurrentChapter(String chapterId, int chapterIndex) {
        onReaderChapterChanged(chapterId, chapterIndex);
    }

    /** preRequestInReader under the name the reader's audio sync calls it by. */
    default void updateChapter(String bookId, String chapterId, int index, int chapterChangedTime) {
        preRequestInReader(bookId, chapterId, index, chapterChangedTime);
    }

    /** The player takes the book's name with openPlayer; it keeps none set apart from that. */
    default void setBookName(String bookName) {}

    /** The reader's name for onReaderOpen: its theme and book are taken on each resume. */
    default void updateTheme(int theme, String bookId) {
        onReaderOpen(theme, bookId);
    }

    /** The reader menu's name for updatePlayerViewColor, with the theme's player colour. */
    default void updateTheme(int theme, int color) {
        updatePlayerViewColor(theme, color);
    }

    /** The reader's name for onReaderPause: the page with this tag lets go of the player. */
    default void detach(String readerTag) {
        onReaderPause(readerTag);
    }

    default void onReaderPause(String readerTag) {}

    default void preloadHistory(Queue<Pair<String, String>> bookQueue) {
        setPlayQueue(bookQueue);
    }

    default boolean isActive() {
        return isPlayerShowing();
    }
}
