package comic.engine.config;

import app.comic.event.PageTurnMode;

/**
 * The reader settings under the name the page-turn mode listeners use; app.comic.listener.ReaderSettings
 * is this type with all its members.
 */
public interface ReaderSettings {

    /** Told the new page-turn mode after each change. */
    interface OnPageTurnModeChangeListener {
        void onPageTurnModeChanged(PageTurnMode pageTurnMode);
    }
}
