package app.audio.model;

/**
 * Each callback marks one user entry point from which TTS playback begins.
 */
public interface TtsEventReporter {
    void onPlayThisWordTts(boolean isSamePlaying);

    void onHistoryOrBookshelfTts(boolean isHistory, int bookListIndex);

    void onPlayThisPageTts(int skipOrder);

    void onTtsGuideDialogClick();

    void onBookDetailClick();

    void onColdBoot();

    void onReaderTtsClick(boolean hasChangeChapter);

    /** Drops the trace of the entry point before a new playback starts. */
    void reset();
}
