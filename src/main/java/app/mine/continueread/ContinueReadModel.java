/*
 * Holds one user's continue-reading state: the server's book list, the local items built from it
 * by LocalDataSyncMapper, and a cached sorted copy. getDisplayList decides which list the page
 * shows: it sorts by progress time when ContinueReadHelper.sortMode is 2, and otherwise shows
 * local items in the order they were built.
 */
package app.mine.continueread;

import app.anim.margin.BookHistoryItem;
import app.settings.ssconfig.AppUtilsKt;

import com.fenrivel.novel.rpc.model.ApiBookInfo;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.collections.CollectionsKt;

public final class ContinueReadModel {
    public boolean sorted;
    /**
     * Starts as an empty list rather than null, so a reply with no cells still gives a usable
     * model.
     */
    public List<? extends ApiBookInfo> serverBooks = new ArrayList();
    public List<BookHistoryItem> localBooks = new CopyOnWriteArrayList();
    public List<BookHistoryItem> sortedBooks = new CopyOnWriteArrayList();

    // Orders items by progress update time, newest first.
    public static final class ContinueReadTimeComparator<T> implements Comparator<BookHistoryItem> {
        @Override // java.util.Comparator
        public final int compare(BookHistoryItem bookHistoryItem, BookHistoryItem bookHistoryItem2) {
            // Negates both times so the larger time sorts first. For example, times 200 and 100
            // compare as -200 and -100, so 200 comes first.
            return AppUtilsKt.compareValues(-bookHistoryItem.bookProgress.updateTime, -bookHistoryItem2.bookProgress.updateTime);
        }
    }

    /** getDisplayList under the name the mine page's history row reads it by. */
    public final List<BookHistoryItem> getBookList() {
        return getDisplayList();
    }

    public final List<BookHistoryItem> getDisplayList() {
        // The sorted list is rebuilt when sorted is set (the time-sort sync set it) or when
        // nothing has been sorted yet. Otherwise the earlier sortedBooks is returned unchanged. An
        // empty localBooks is returned as it is.
        if (this.sorted || this.sortedBooks.isEmpty()) {
            if (this.localBooks.isEmpty()) {
                return this.localBooks;
            }
            ContinueReadHelper continueReadHelper = ContinueReadHelper.INSTANCE;
            if (ContinueReadHelper.sortMode == 2) {
                List sortedList = CollectionsKt.sortedWith(this.localBooks, new ContinueReadTimeComparator());
                this.sortedBooks = sortedList;
                return sortedList;
            }
            return this.localBooks;
        }
        return this.sortedBooks;
    }
}
