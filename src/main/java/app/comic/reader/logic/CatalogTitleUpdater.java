/*
 * Sets the toolbar title from the catalog carried directly by a chapter-changed event. It needs no
 * lookup, unlike the chapter-shown path.
 */
package app.comic.reader.logic;

import android.widget.TextView;

import com.belnevio.comic.lib.model.ComicCatalog;

import app.comic.callback.EventListener;
import app.comic.event.ChapterChangedArgs;

import kotlin.jvm.internal.Intrinsics;

public final class CatalogTitleUpdater<T> implements EventListener<ChapterChangedArgs> {

    public final ReaderToolbarController holder;

    public CatalogTitleUpdater(ReaderToolbarController readerToolbarController) {
        this.holder = readerToolbarController;
    }

    @Override
    public void onEvent(ChapterChangedArgs chapterChangedArgs) {
        Intrinsics.checkNotNullParameter(chapterChangedArgs, "it");
        ComicCatalog comicCatalog = chapterChangedArgs.comicCatalog;
        // Events without a catalog leave the title alone.
        if (comicCatalog != null) {
            String catalogName = comicCatalog.getCatalogName();
            // An empty name is ignored, so switching to an unnamed chapter keeps the previous
            // chapter's title.
            if ((catalogName.length() == 0 ? 1 : 0) == 0) {
                TextView textView = this.holder.titleView;
                if (textView != null) {
                    textView.setText(catalogName);
                }
            }
        }
    }
}
