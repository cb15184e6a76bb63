package app.comic.listener;

import android.view.View;

import app.comic.event.ChapterChangedArgs;

/**
 * All three getters take the same REVERSE flag, so pass matching values when combining results.
 */
public interface PageViewHost extends ClientListener {
    int getOffset(boolean REVERSE);

    View getPageView(boolean REVERSE);

    int getPageCount(boolean REVERSE);

    void onChapterChanged(ChapterChangedArgs chapterChangedArgs);

    /** The change-chapter view (getPageView), under the name the comic adapter reads it by. */
    default View getView(boolean top) {
        return getPageView(top);
    }

    /** Width of the change-chapter pane (getPageCount), under the name the comic list reads it by. */
    default int getChapterViewWidth(boolean horizontal) {
        return getPageCount(horizontal);
    }

    /** Height of the change-chapter pane (getOffset), under the name the comic list reads it by. */
    default int getChapterViewHeight(boolean horizontal) {
        return getOffset(horizontal);
    }
}
