/*
 * Refreshes the chapter info view's sort icon on every scroll state change of the catalogue list;
 * the other scroll callbacks come from EmptyScrollListener.
 */
package app.comic.reader.bottom;

import android.widget.AbsListView;

import app.ui.listview.EmptyScrollListener;

import com.fenrivel.novel.feature.comic.ui.widget.ComicChapterInfoView;

public final class ChapterListScrollListener extends EmptyScrollListener {
    public final ComicChapterInfoView chapterInfoView;

    public ChapterListScrollListener(ComicChapterInfoView view) {
        this.chapterInfoView = view;
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        // Runs for each state change, so a single fling can refresh the icon more than once.
        ComicChapterInfoView.updateSortIcon(this.chapterInfoView);
    }
}
