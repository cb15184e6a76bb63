/*
 * Data contract for a detail screen that pages through several books. It covers lookups by
 * position or id, bookshelf membership and adding or removing, a placeholder id for the
 * loading-more card, and lifecycle-bound observation of the cover list. BookDetailPresenter uses a
 * BookDetailDataStorage as this type and reads ids and details through its current position.
 */
package app.detail.contract;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import app.book.model.BookCoverData;
import app.bookdetail.data.BookDetailData;
import analytics.event.ResultWrapper;

import java.util.List;

public interface BookDetailPresenterApi {

    void addOrRemoveBookshelf(String bookId, boolean addBookshelf, BookDetailCallback callback, boolean fromPageBtn);

    List<String> getBookIds();

    BookDetailData getBookDetailAt(int index);

    BookDetailData getBookDetailData(String bookId);

    List<BookCoverData> getBookModels(boolean checkShelf);

    Integer getBookGenre(int index);

    String getBookIdAt(int index);

    String getCurrentBookId();

    boolean isInBookshelf(String bookId);

    /** Whether the id is the placeholder card shown while more books load. */
    boolean isLoadingMoreHolder(String bookId);

    void observeBooks(LifecycleOwner owner, Observer<app.resource.Resource<? extends List<BookCoverData>>> observer);

    void destroy();

    /**
     * Result hooks for addOrRemoveBookshelf; only onSuccess and onError must be implemented.
     */
    abstract class BookDetailCallback {
        public abstract void onSuccess(BookDetailData data);
        public abstract void onError(String message, Throwable throwable);
        public void onLoading(boolean isLoading) {
            // 默认实现：子类可不需要
        }
    }
}
