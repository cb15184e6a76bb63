package com.fenrivel.novel.feature.bookdownload;

import app.image.ToastUtils;
import app.book.db.Book;

import ebooks.reader.mytopia.R;

import io.reactivex.functions.Consumer;

/**
 * Shows a toast once a download finishes: "completed" for finished books, "updated" otherwise.
 */
public final class BookDownloadImpl$Callback$CompleteToast<T> implements Consumer<Book> {
    public final int toastType;

    @Override
    public void accept(Book book) {
        int i = book.isFinish ? R.string.toast_dl_completed : R.string.toast_dl_updated;
        int i2 = this.toastType;
        // Only toastType 0 shows anything; other values stay silent.
        if (i2 == 0) {
            ToastUtils.showResToast(i);
        }
    }

    public BookDownloadImpl$Callback$CompleteToast(int i) {
        this.toastType = i;
    }
}
