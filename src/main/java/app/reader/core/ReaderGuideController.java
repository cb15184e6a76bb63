package app.reader.core;

/**
 * The reader's guide overlay, as the reader asks whether it is on screen
 * (ReaderContext.guideController).
 */
public interface ReaderGuideController {
    boolean isShowing();
}
