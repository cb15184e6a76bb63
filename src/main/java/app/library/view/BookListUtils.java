/*
 * Helpers for the library lists: turning a possibly null Integer into 0, filtering books by three
 * criteria, and splitting one list into per-kind lists keyed in a caller's map. filterBooks
 * returns a new list and leaves the input untouched, while groupBooksByType replaces the caller's
 * map contents in place. Both treat a null book list as nothing to do, returning null or leaving
 * the map as it was.
 */
package app.library.view;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import app.book.model.BookBase;

import kotlin.jvm.internal.Intrinsics;

public final class BookListUtils {
    public static final int intOrZero(Integer value) {
        // Null maps to 0, so resolveTabId(null) gives tab 0.
        return value != null ? value : 0;
    }

    /** intOrZero under the name the history list turns a filter's selected type into a tab id by. */
    public static final int resolveTabId(Integer value) {
        return intOrZero(value);
    }

    /**
     * Besides the 10 and 20 rules, candidateFromStart 0 accepts any wordCount, and a book must
     * pass all three checks. Example: (0, 10, 20) keeps every book; (2, 11, 20) keeps only books
     * with wordCount 2 and pageSize 11.
     */
    public static final <T extends BookBase> List<T> filterBooks(int candidateFromStart, int selectedSize, int candidateFromEnd, List<? extends T> books) {
        List<T> result;
        if (books != null) {
            Integer pageCount = candidateFromEnd;
            Integer pageSizes = selectedSize;
            List<T> destination = new ArrayList<>();

            for (T element : books) {
                Integer sizeFilter = pageSizes;
                Integer limitFilter = pageCount;
                // A null element in the list throws NullPointerException here.
                Objects.requireNonNull(element);
                boolean matches;
                // 10 and 20 act as "any" for the size and limit filters
                if (candidateFromStart != 0 && element.wordCount != candidateFromStart
                        || sizeFilter == null || sizeFilter != 10 && element.pageSize != sizeFilter
                        || limitFilter == null || limitFilter != 20 && element.pageLimit != limitFilter) {
                    matches = false;
                } else {
                    matches = true;
                }

                if (matches) {
                    destination.add(element);
                }
            }

            result = destination;
        } else {
            result = null;
        }

        return result;
    }

    /**
     * Each book lands in the all list plus exactly one kind list. Tab 1 buckets by pageSize under
     * keys 10 all, 11 read, 12 short video, 13 comic, with no listen bucket; any other tab buckets
     * by wordCount under keys 0 to 4, where 4 is listen. A value matching no kind falls into read:
     * on tab 0 wordCount 7 goes under key 1, on tab 1 pageSize 4 goes under key 11.
     */
    public static final <D extends BookBase> void groupBooksByType(int tabId, List<? extends D> bookList, ConcurrentHashMap<Integer, List<D>> currentListDataMap) {
        Intrinsics.checkNotNullParameter(currentListDataMap, "currentListDataMap");
        if (bookList != null) {
            // Old keys are dropped first, so a tab 1 pass leaves no keys 0 to 4 behind from an
            // earlier tab.
            currentListDataMap.clear();
            List<D> listAll = new ArrayList<>();
            listAll.addAll(bookList);
            List<D> read = new ArrayList<>();
            List<D> listen = new ArrayList<>();
            List<D> comic = new ArrayList<>();
            List<D> shortVideo = new ArrayList<>();
            int groupByPageSize = tabId == 1 ? 1 : 0;

            // Tab 1 uses the 10..13 keys and groups by page size; other tabs use 0..4 and word count
            int keyAll = groupByPageSize != 0 ? 10 : 0;
            int keyRead = groupByPageSize != 0 ? 11 : 1;
            int typeShortVideo = groupByPageSize != 0 ? 12 : 2;
            int typeComic = groupByPageSize != 0 ? 13 : 3;
            Integer typeLive = groupByPageSize != 0 ? null : 4;

            int bookCategory;

            for (D element : listAll) {
                // load() runs on each book before its pageSize or wordCount is read, so the bucket
                // uses the values as they stand after it.
                element.load();

                if (groupByPageSize != 0) {
                    bookCategory = element.pageSize;
                } else {
                    bookCategory = element.wordCount;
                }

                if (bookCategory == typeComic) {
                    comic.add(element);
                } else if (bookCategory == typeShortVideo) {
                    shortVideo.add(element);
                } else if (typeLive != null && bookCategory == typeLive) {
                    listen.add(element);
                } else {
                    read.add(element);
                }
            }

            currentListDataMap.put(keyAll, listAll);
            currentListDataMap.put(keyRead, read);
            currentListDataMap.put(typeShortVideo, shortVideo);
            currentListDataMap.put(typeComic, comic);
            if (typeLive != null) {
                currentListDataMap.put(typeLive, listen);
            }
        }

    }
}
