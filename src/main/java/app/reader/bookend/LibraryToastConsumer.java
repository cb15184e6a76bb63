/*
 * Shared consumer for the boolean result of the book-kind update after alerts are turned on: true
 * shows the plain subscribe toast, false the toast that also mentions adding to the library.
 */
package app.reader.bookend;

import app.image.ToastUtils;

import ebooks.reader.mytopia.R;

import io.reactivex.functions.Consumer;

public final class LibraryToastConsumer<T> implements Consumer {
    public static final LibraryToastConsumer INSTANCE;

    static {
        INSTANCE = new LibraryToastConsumer();
    }

    @Override
    public void accept(Object obj) {
        Boolean inLibrary = (Boolean) obj;
        if (inLibrary.booleanValue()) {
            ToastUtils.showResToast(R.string.read_last_chapter_specialnotify_success_toast);
        } else {
            ToastUtils.showResToast(R.string.read_last_chapter_specialnotify_and_addlibrary_success_toast);
        }
    }
}
