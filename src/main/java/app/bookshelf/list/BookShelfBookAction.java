/*
 * Answers, for a book id and an index, whether the book can be downloaded, by handing both to
 * AppUtilsKt.isBookDownloadable. The fragment is only checked for null and is not otherwise used.
 */
package app.bookshelf.list;

import com.fenrivel.novel.pages.library.bookshelf.BookShelfListFragment;

import java.util.Objects;

import app.settings.ssconfig.AppUtilsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BookShelfBookAction extends Lambda<Boolean> implements Function2<String, Integer, Boolean> {
    public final BookShelfListFragment fragment;

    public BookShelfBookAction(BookShelfListFragment bookShelfListFragment) {
        // The 2 is the arity that Kotlin's Lambda base expects for a two-argument function.
        super(2);
        this.fragment = bookShelfListFragment;
    }

    @Override
    public Boolean invoke(String id, Integer value) {
        String bookId = id;
        // Unboxing here means a null index throws a NullPointerException before any other check
        // runs.
        int index = value.intValue();
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        Objects.requireNonNull(this.fragment);
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        return AppUtilsKt.isBookDownloadable(bookId, index);
    }
}
