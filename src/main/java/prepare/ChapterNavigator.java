/*
 * Answers chapter lookups over the book's ordered chapter map: position to chapter, id to
 * position, the chapter count, and neighbour ids for paging. attachReader must run first, because
 * every lookup goes through getBook, which throws until the book is set. Positional lookups copy
 * the map's values into a list on each call, so their cost grows linearly with the chapter count.
 * The short methods at the end forward to these lookups under the names other reader components
 * call.
 */
package prepare;

import reader.ReaderClient;
import app.reader.api.ReaderHost;
import app.reader.dispatch.ObserverDispatcher;
import chapter.BookData2;
import chapter.ChapterItem;
import com.belnevio.reader.lib.datalevel.model.Catalog;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * 章节目录管理
 */

public class ChapterNavigator implements ReaderHost, app.reader.catalog.ReaderCatalogProvider {

    public ReaderClient readerClient;

    /**
     * The same instance as the client's bookProvider.book at attach time; its chapters map and
     * catalog list are read live on each call.
     */
    public BookData2 book;

    /**
     * Dispatcher for catalog-list observers; onDestroy drops all of its listeners.
     */
    public final ObserverDispatcher<List<Catalog>> chapterCache = new ObserverDispatcher<>(true);


    /**
     * Returns null for an index outside 0..size-1 instead of throwing; with three chapters, index
     * 2 gives the last one and index 3 gives null.
     */
    public final ChapterItem getChapterAt(int i) {
        if (i >= 0 && i < getBook().chapters.size()) {
            Collection<ChapterItem> collection = getBook().chapters.values();
            Intrinsics.checkNotNullExpressionValue(collection, "book.chapterLinkedHashMap.values");
            return CollectionsKt.toList(collection).get(i);
        }
        return null;
    }

    /**
     * Looks up by map key, whereas the neighbour searches compare each item's getChapterId value.
     */
    public final ChapterItem getChapterById(String currentId) {
        Intrinsics.checkNotNullParameter(currentId, "currentId");
        return getBook().chapters.get(currentId);
    }

    /**
     * An out-of-range index gives the empty string. An in-range index gives the item's id, or null
     * only when the map holds a null value at that position.
     */
    public final String getChapterIdAt(int i) {
        if (i < 0 || i >= getBook().chapters.size()) {
            return "";
        }
        Collection<ChapterItem> collection = getBook().chapters.values();
        Intrinsics.checkNotNullExpressionValue(collection, "book.chapterLinkedHashMap.values");
        ChapterItem chapterItem = CollectionsKt.elementAtOrNull(collection, i);
        return chapterItem == null ? null : chapterItem.getChapterId();
    }

    /**
     * Finds the first item whose id matches, then returns the id of the item after it, or that
     * item's parent's id if the next item has a parent. With [A, B under A, C], the next after A
     * is A itself and the next after B is C. Null or empty input, no match, or a match in the last
     * position all give "".
     */
    public final String getNextChapterId(String chapterId) {
        int i = 0;
        if (chapterId == null || chapterId.length() == 0) {
            return "";
        }
        Collection<ChapterItem> collection = getBook().chapters.values();
        Intrinsics.checkNotNullExpressionValue(collection, "book.chapterLinkedHashMap.values");
        List<ChapterItem> chapters = CollectionsKt.toList(collection);
        int size = chapters.size();
        while (i < size) {
            int next = i + 1;
            if (i >= 0) {
                ChapterItem chapter = chapters.get(i);
                if (Intrinsics.areEqual(chapter.getChapterId(), chapterId) && next < size) {
                    ChapterItem nextChapter = chapters.get(next);
                    Intrinsics.checkNotNullExpressionValue(nextChapter, "get(index + 1)");
                    ChapterItem chapterItem = nextChapter;
                    String itemId = chapterItem.getChapterId();
                    ChapterItem parent = chapterItem.getParent();
                    String nextId;
                    if (parent != null && (nextId = parent.getChapterId()) != null) {
                        return nextId;
                    }
                    return itemId;
                }
                i = next;
            } else {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
        }
        return "";
    }

    /**
     * 获取上一章的 id
     */
    public final String getPreviousChapterId(String chapterId) {
        // Finds the matching item, then steps back one; if that earlier item has a parent, it
        // steps back once more and reads the id through getChapterIdAt. With [A, B under A, C],
        // the previous of C is A and the previous of B is A. A match at the first position gives
        // "", as does stepping past the start.
        int i = 0;
        if (chapterId == null || chapterId.length() == 0) {
            return "";
        }
        Collection<ChapterItem> collection = getBook().chapters.values();
        Intrinsics.checkNotNullExpressionValue(collection, "book.chapterLinkedHashMap.values");
        List<ChapterItem> chapters = CollectionsKt.toList(collection);
        int size = chapters.size();
        while (i < size) {
            int next = i + 1;
            if (i >= 0) {
                ChapterItem chapter = chapters.get(i);
                if (Intrinsics.areEqual(chapter.getChapterId(), chapterId)) {
                    int prevIndex = i - 1;
                    if (prevIndex >= 0) {
                        ChapterItem chapterItem = chapters.get(prevIndex);
                        Intrinsics.checkNotNullExpressionValue(chapterItem, "get(index - 1)");
                        // 看看上一个有没有 parent
                        ChapterItem previousChapter = chapterItem;
                        if (previousChapter.getParent() == null) {
                            // 没有 parent ，那么 parent 就是他本人
                            return previousChapter.getChapterId();
                        } else {
                            // 有 parent , 再往前看一个
                            prevIndex = prevIndex - 1;
                            // If the parent-bearing item is at index 0, nothing is returned here
                            // and the scan moves on to later items.
                            if (prevIndex >= 0) {
                                return getChapterIdAt(prevIndex);
                            }
                        }
                    }
                }
                i = next;
            } else {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
        }

        return "";
    }

    public final int getChapterCount() {
        return getBook().chapters.size();
    }

    /**
     * Resolves the id through the map key, then finds that item's position in value order. A
     * missing id makes getChapterById return null, which indexOf reports as -1 unless the map
     * holds a null value.
     */
    public final int indexOfChapter(String chapterId) {
        if (chapterId == null) {
            return -1;
        }
        if (chapterId.length() == 0) {
            return -1;
        }
        Collection<ChapterItem> collection = getBook().chapters.values();
        Intrinsics.checkNotNullExpressionValue(collection, "book.chapterLinkedHashMap.values");
        return CollectionsKt.indexOf(CollectionsKt.toList(collection), getChapterById(chapterId));
    }

    /**
     * Only clears the listeners; the client and book references stay set.
     */
    @Override
    public void onDestroy() {
        chapterCache.listeners.clear();
    }

    /**
     * Must run before any lookup; calling it again rebinds the navigator to the new client's
     * current book.
     */
    @Override
    public void attachReader(ReaderClient readerClient) {
        Intrinsics.checkNotNullParameter(readerClient, "readerClient");
        this.readerClient = readerClient;
        this.book = this.readerClient.bookProvider.book;
    }

    public final ReaderClient getReaderClient() {
        ReaderClient readerClient = this.readerClient;
        if (readerClient != null) {
            return readerClient;
        }
        Intrinsics.throwUninitializedPropertyAccessException("readerClient");
        throw null;
    }

    /**
     * Every lookup funnels through here, so they all throw an uninitialized-property exception
     * until attachReader has run.
     */
    public final BookData2 getBook() {
        BookData2 bookData = this.book;
        if (bookData != null) {
            return bookData;
        }
        Intrinsics.throwUninitializedPropertyAccessException("book");
        throw null;
    }

    /**
     * Returns the book's own catalog list rather than a copy, after the same check that getBook
     * makes.
     */
    public final List<Catalog> getCatalogList() {
        BookData2 bookData = this.book;
        if (bookData != null) {
            return bookData.catalogList;
        }
        Intrinsics.throwUninitializedPropertyAccessException("book");
        throw null;
    }

    /**
     * This method and those after it forward to the core lookups under the names other components
     * use, adding no checks of their own.
     */
    public final ChapterItem findChapter(String chapterId) {
        return getChapterById(chapterId);
    }

    public final ChapterItem getChapterItem(String chapterId) {
        return getChapterById(chapterId);
    }

    /** The chapter at index in the catalog (getChapterAt), as the catalog provider asks for it. */
    public final ChapterItem getChapterItem(int index) {
        return getChapterAt(index);
    }

    public final int getChapterIndex(String chapterId) {
        return indexOfChapter(chapterId);
    }

    public final int getIndex(String chapterId) {
        return indexOfChapter(chapterId);
    }

    public final int findChapterIndex(String chapterId) {
        return indexOfChapter(chapterId);
    }

    public final int indexOf(String chapterId) {
        return indexOfChapter(chapterId);
    }

    public final int getCatalogSize() {
        return getChapterCount();
    }

    public final String getChapterId(int index) {
        return getChapterIdAt(index);
    }

    public final String getPrevChapterId(String chapterId) {
        return getPreviousChapterId(chapterId);
    }

    public final String findPrevChapterId(String chapterId) {
        return getPreviousChapterId(chapterId);
    }

    /** The id of the chapter after this one (findNextChapterId), as the reader's net-change report looks it up. */
    public final String findChapterKey(String chapterId) {
        return findNextChapterId(chapterId);
    }

    public final String findNextChapterId(String chapterId) {
        return getNextChapterId(chapterId);
    }
}
