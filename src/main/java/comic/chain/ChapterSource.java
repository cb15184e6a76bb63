/*
 * Carries the input of one chain run: the reader client, the catalog entry and the current page
 * list. A step can pass a new instance down through RealChain.proceed, and LogInterceptor reads
 * the chapter id and pages from it.
 */
package comic.chain;

import androidx.annotation.NonNull;

import app.comic.ComicReader;
import app.comic.event.PageData;

import com.belnevio.comic.lib.model.ComicCatalog;

import java.util.List;

public class ChapterSource {

    @NonNull
    public final ComicCatalog catalog;

    @NonNull
    public final List<PageData> pages;
    @NonNull
    public final ComicReader client;

    public ChapterSource(@NonNull ComicReader comicClient, @NonNull ComicCatalog catalogItem, @NonNull List<PageData> pages) {
        this.client = comicClient;
        this.catalog = catalogItem;
        this.pages = pages;
    }
}
