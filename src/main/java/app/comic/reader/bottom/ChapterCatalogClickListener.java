/*
 * Reopens the comic reader for the comic loaded in the chapter info view, and reports a
 * "click_catalogue" event with content "page" and enter type "click_reader".
 */
package app.comic.reader.bottom;

import android.view.View;

import app.analytics.Args;
import app.book.model.BookCategory;
import app.comic.ComicReader;
import app.comic.loader.BaseComicLoader;
import app.navigation.AppNavigator;
import app.player.callback.AppUtils;
import app.report2.PageRecorder;
import app.report2.ReportManager;

import com.fenrivel.novel.feature.comic.ui.widget.ComicChapterInfoView;

public final class ChapterCatalogClickListener implements View.OnClickListener {
    public final ComicChapterInfoView chapterInfoView;

    public ChapterCatalogClickListener(ComicChapterInfoView view) {
        this.chapterInfoView = view;
    }

    @Override
    public final void onClick(View view) {
        // The page recorder is taken from the view's context and handed to navigation.
        PageRecorder pageRecordFromObject = AppUtils.getPageRecordFromObject(this.chapterInfoView.getContext());
        ComicChapterInfoView infoView = this.chapterInfoView;
        ComicReader comicClient = infoView.comicClient;
        // If the client, its comic provider or the comic id is null, nothing opens and nothing is
        // reported.
        if (comicClient != null) {
            BaseComicLoader comicProvider = comicClient.comicProvider;
            if (comicProvider != null) {
                String str = comicProvider.comicId;
                if (str != null) {
                    // Only the context, the comic id, the page recorder and the comic genre are
                    // supplied. The remaining arguments are null, 0 or false.
                    AppNavigator.openComicReader$default(AppNavigator.INSTANCE, infoView.getContext(), str, pageRecordFromObject, null, 0, 0, false, BookCategory.COMIC.getValue(), null, null, false, null, null, null, null, null, null, null, 262008);
                    Args args = new Args();
                    args.put("book_id", str);
                    args.put("clicked_content", "page");
                    args.put("enter_type", "click_reader");
                    args.put("genre", BookCategory.COMIC.getValue());
                    ReportManager.onReport("click_catalogue", args);
                }
            }
        }
    }
}
