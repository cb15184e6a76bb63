/*
 * Keeps the reader header's description text in step with the chapter being shown. On each
 * chapter-showed event it looks up the catalog entry for the new chapter's id through the reader's
 * catalog provider. It then writes that entry's name into the header.
 */
package app.comic.reader.bottom;

import android.text.TextUtils;
import android.widget.TextView;

import app.comic.ComicReader;
import app.comic.callback.EventListener;
import app.comic.event.ChapterShowedArgs;

import com.belnevio.comic.lib.model.ComicCatalog;
import com.fenrivel.novel.feature.comic.ui.widget.ComicReaderHeader;

import kotlin.jvm.internal.Intrinsics;

public final class CatalogNameByChapterUpdater<T> implements EventListener<ChapterShowedArgs> {

    public final ComicReader readerController;
    public final ComicReaderHeader header;

    public CatalogNameByChapterUpdater(ComicReader readerController, ComicReaderHeader header) {
        this.readerController = readerController;
        this.header = header;
    }

    public void onEvent(ChapterShowedArgs event) {
        ChapterShowedArgs it = event;
        Intrinsics.checkNotNullParameter(it, "it");
        String chapterId = it.newChapter.chapterId;
        // Gives null when no catalog entry matches, which leaves catalogName null.
        ComicCatalog catalog = this.readerController.catalogProvider.getCatalogByChapterId(chapterId);
        String text = null;
        String catalogName = text;
        if (catalog != null) {
            catalogName = catalog.getCatalogName();
        }

        // A null or empty name leaves the previous header text in place rather than clearing it.
        if (!TextUtils.isEmpty(catalogName)) {
            TextView descView = this.header.descView;
            // catalogName is non-empty here, so text is always set to it; the empty-string branch
            // is only a null guard.
            if (catalogName != null) {
                text = catalogName;
            } else {
                text = "";
            }

            descView.setText(text);
        }

    }
}
