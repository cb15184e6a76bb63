/*
 * On each chapter-shown event, looks up the new chapter's catalog by id through the reader's
 * catalog provider and writes its name into the toolbar title view.
 */
package app.comic.reader.logic;

import android.widget.TextView;

import com.belnevio.comic.lib.model.ComicCatalog;

import app.comic.ComicReader;
import app.comic.callback.EventListener;
import app.comic.event.ChapterShowedArgs;

import kotlin.jvm.internal.Intrinsics;

public final class CatalogTitleListener<T> implements EventListener<ChapterShowedArgs> {

    public final ComicReader client;
    public final ReaderToolbarController holder;

    public CatalogTitleListener(ComicReader comicReader, ReaderToolbarController readerToolbarController) {
        this.client = comicReader;
        this.holder = readerToolbarController;
    }

    @Override
    public void onEvent(ChapterShowedArgs chapterShowedArgs) {
        Intrinsics.checkNotNullParameter(chapterShowedArgs, "it");
        // The event's newChapter is used without a check, so it must be present.
        ComicCatalog findCatalog = this.client.catalogProvider.findCatalog(chapterShowedArgs.newChapter.chapterId);
        String catalogName = findCatalog != null ? findCatalog.getCatalogName() : null;
        // A missing catalog, a null name or an empty name leaves the current title as it is. A
        // null title view does the same.
        if ((catalogName == null || catalogName.length() == 0 ? 1 : 0) == 0) {
            TextView textView = this.holder.titleView;
            if (textView != null) {
                textView.setText(catalogName);
            }
        }
    }
}
