/*
 * Chapter interceptor that appends end-of-book pages to the comic's last chapter and then passes
 * the source on down the chain. Other chapters pass through unchanged. The last chapter always
 * gets a PlaceholderChapterData. It may first get an EmptyComicPage, depending on the book's show
 * type and the distribution flavor config.
 */
package comic.distribution;

import org.jetbrains.annotations.NotNull;

import app.book.db.Book;
import app.comic.ComicReader;
import app.comic.event.ComicSession;
import app.comic.event.PageData;
import app.comic.model.EmptyComicPage;
import app.comic.model.PlaceholderChapterData;
import com.fenrivel.novel.config.IDistributionFlavorConfig;
import comic.chain.ChapterPages;
import comic.chain.ChapterSource;
import comic.chain.Interceptor2;
import comic.chain.RealChain;

import java.util.List;
import java.util.Objects;

/**
 * 只插入对应的占位数据即可，不应该干涉数据的渲染
 */
public final class DistributionInterceptor implements Interceptor2 {

    @Override
    @NotNull
    public ChapterPages intercept(@NotNull Chain chain) {
        // The chain must be a RealChain, or this cast throws ClassCastException.
        RealChain chain2 = (RealChain) chain;
        ChapterSource source = chain2.source;
        ComicReader comicReader = source.client;
        ComicSession comicSession = comicReader.comicProvider.comic;
        // A chapter is the last one when its catalog index equals the chapter count minus one. For
        // example, with 12 chapters only index 11 matches.
        boolean isLastChapter = comicReader.catalogProvider.indexOfChapter(source.catalog.getChapterId()) == comicReader.catalogProvider.getChapterCount() - 1;
        if (isLastChapter) {
            // As in ComicProgressSession, a Book stored in the extras replaces this fallback,
            // which carries only the comic id.
            Object book = new Book(comicSession.comicId);
            if (comicSession.isExtraInitialized()) {
                Object extra = comicSession.getExtras().get("comic_book_key");
                if (extra instanceof Book) {
                    book = extra;
                }
            }
            String comicShowType = ((Book) book).comicShowType;
            if (comicShowType == null) {
                // A null show type counts as "1", which skips the extra recommendation page.
                comicShowType = "1";
            }
            if (!comicShowType.equals("1")) {
                Objects.requireNonNull(IDistributionFlavorConfig.COMPANION);
                // The empty page is added before the placeholder, so when both are added the
                // placeholder is the chapter's last page.
                if (IDistributionFlavorConfig.Companion.impl.isReaderBookDistributionEnable()) {
                    List<PageData> pages = source.pages;
                    // The size before adding is the new page's index. For example, 20 pages give
                    // index 20, and the placeholder then gets 21.
                    pages.add(new EmptyComicPage(pages.size(), source.catalog.getChapterId()));
                }
            }
            List<PageData> pages = source.pages;
            pages.add(new PlaceholderChapterData(pages.size(), source.catalog.getChapterId()));
        }
        // The same source list, now possibly extended, is passed on, so later interceptors see the
        // added pages.
        return chain2.proceed(source);
    }
}
