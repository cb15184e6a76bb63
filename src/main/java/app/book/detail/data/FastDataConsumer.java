/*
 * Receives the detail built from locally held novel info on the main thread, tags it as fast data
 * and passes it to BookDetailDataStorage.onBookDetailLoaded, which patches the storage and calls
 * the callback. The later server result goes through the same method and can replace the cached
 * entry.
 */
package app.book.detail.data;

import app.image.LogUtils2;

import app.bookdetail.data.BookDetailData;

import app.detail.contract.BookDetailPresenterApi;

import io.reactivex.functions.Consumer;

public final class FastDataConsumer<T> implements Consumer<BookDetailData> {
    public final String bookId;
    public final BookDetailDataStorage storage;
    public final BookDetailPresenterApi.BookDetailCallback callback;

    public FastDataConsumer(String bookId, BookDetailDataStorage storage, BookDetailPresenterApi.BookDetailCallback callback) {
        this.bookId = bookId;
        this.storage = storage;
        this.callback = callback;
    }

    @Override
    public void accept(BookDetailData bookDetailData) {
        LogUtils2.errorLog("BookDetailDataStorage", "loadBookData use global bookInfo, bookId:" + this.bookId);
        bookDetailData.fromType = DataSource.FROM_FAST_DATA;
        BookDetailDataStorage.onBookDetailLoaded(this.storage, this.bookId, this.callback, bookDetailData);
    }
}
