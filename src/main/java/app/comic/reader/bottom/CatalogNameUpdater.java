/*
 * Updates the reader header's description with the catalog name carried by a chapter-changed
 * event.
 */
package app.comic.reader.bottom;

import android.text.TextUtils;

import app.comic.callback.EventListener;
import app.comic.event.ChapterChangedArgs;

import com.belnevio.comic.lib.model.ComicCatalog;
import com.fenrivel.novel.feature.comic.ui.widget.ComicReaderHeader;

import kotlin.jvm.internal.Intrinsics;

public final class CatalogNameUpdater<T> implements EventListener<ChapterChangedArgs> {

    public final ComicReaderHeader header;

    public CatalogNameUpdater(ComicReaderHeader header) {
        this.header = header;
    }

    /**
     * Unlike the chapter-showed listener, the name comes straight from the event, with no provider
     * lookup.
     */
    public void onEvent(ChapterChangedArgs event) {
        ChapterChangedArgs it = event;
        Intrinsics.checkNotNullParameter(it, "it");
        // The event may carry no catalog; then, as with an empty name, the header text is left
        // unchanged.
        ComicCatalog catalog = it.comicCatalog;
        if (catalog != null) {
            String catalogName = catalog.getCatalogName();
            if (!TextUtils.isEmpty(catalogName)) {
                this.header.descView.setText(catalogName);
            }

        }
    }
}
