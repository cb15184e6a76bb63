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
}
