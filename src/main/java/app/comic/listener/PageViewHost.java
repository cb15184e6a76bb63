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

    /** Width of the change-chapter pane (getPageCount), under the name the comic list reads it by. */
    default int getChapterViewWidth(boolean horizontal) {
        return getPageCount(horizontal);
    }

    /** Height of the change-chapter pane (getOffset), under the name the comic list reads it by. */
    default int getChapterViewHeight(boolean horizontal) {
        return getOffset(horizontal);
    }
}
