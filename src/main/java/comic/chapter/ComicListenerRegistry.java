/*
 * Maps each kind of reader page data to the factory that builds its view holder, so a factory can
 * be found from the class of the page being shown. The three image page types get factories that
 * also receive the ChapterHolder given at construction. The placeholder, error, loading, empty and
 * chapter-end types get factories built from the reader client alone.
 */
package comic.chapter;

import androidx.annotation.NonNull;

import app.comic.ComicReader;
import app.comic.event.ErrorPageData;
import app.comic.event.LoadingPageData;
import app.comic.event.PageData;
import app.comic.listener.Marker;
import app.comic.model.ChapterHolder;
import app.comic.model.EmptyComicPage;
import app.comic.model.EncryptImagePageData;
import app.comic.model.EncryptedChapterData;
import app.comic.model.EncryptedPageData;
import app.comic.model.ImagePageData;
import app.comic.model.PlaceholderChapterData;
import app.comic.pagescroll.ComponentRegistry;
import app.comic.reader.viewholder.BookEndViewHolderFactory;
import app.comic.reader.viewholder.ChapterEndViewHolderFactory;
import app.comic.reader.viewholder.ComicItemFactory;
import app.comic.reader.viewholder.ErrorViewHolderFactory;
import app.comic.reader.viewholder.FrescoComicItemFactory;
import app.comic.reader.viewholder.LargeComicItemFactory;
import app.comic.reader.viewholder.LoadingItemFactory;
import app.comic.reader.viewholder.SingleRecommendViewHolderFactory;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ComicListenerRegistry extends ComponentRegistry {
    public final @NonNull
    ChapterHolder comicContext;

    public ComicListenerRegistry(@NonNull ChapterHolder comicContext) {
        super();
        this.comicContext = comicContext;
    }

    @Override
    @NonNull
    public Map<Class<? extends PageData>, Marker> collectHandlers(@NonNull ComicReader comicClient) {
        // LinkedHashMap keeps insertion order, so any code iterating the handlers sees them in the
        // order they are put here.
        Map<Class<? extends PageData>, Marker> handlers = new LinkedHashMap<>();
        handlers.put(EncryptedPageData.class, new LargeComicItemFactory(comicClient, comicContext));
        handlers.put(ImagePageData.class, new FrescoComicItemFactory(comicClient, comicContext));
        handlers.put(EncryptImagePageData.class, new ComicItemFactory(comicClient, comicContext));
        handlers.put(PlaceholderChapterData.class, new BookEndViewHolderFactory(comicClient));
        handlers.put(ErrorPageData.class, new ErrorViewHolderFactory(comicClient));
        handlers.put(LoadingPageData.class, new LoadingItemFactory(comicClient));
        handlers.put(EmptyComicPage.class, new SingleRecommendViewHolderFactory(comicClient));
        handlers.put(EncryptedChapterData.class, new ChapterEndViewHolderFactory(comicClient));

        // A new map and new factories are built on every call. Each key is a distinct class, so no
        // entry replaces another.
        return handlers;
    }
}
