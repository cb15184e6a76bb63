/*
 * Consumer for a loaded Book after a download reaches status 200. It shows one string resource
 * when book.isFinish is true and another otherwise, but only when toastType is 0; any other
 * toastType shows nothing.
 */
package com.fenrivel.novel.feature.bookdownload;

import app.image.ToastUtils;
import app.book.db.Book;

import ebooks.reader.mytopia.R;

import io.reactivex.functions.Consumer;

public final class BookDownloadImpl$Callback$CompleteToast<T> implements Consumer<Book> {
    public final int toastType;

    @Override
    public void accept(Book book) {
        int messageId = book.isFinish ? R.string.toast_dl_completed : R.string.toast_dl_updated;
        if (this.toastType == 0) {
            ToastUtils.showResToast(messageId);
        }
    }

    public BookDownloadImpl$Callback$CompleteToast(int toastType) {
        this.toastType = toastType;
    }
}
