/*
 * Wraps LibraryFilterFragment.isBookDownloaded as a two-argument Kotlin function over a book id
 * and a type id, so the check can be passed where such a function is expected.
 */
package app.library.filter.ui;

import com.fenrivel.novel.pages.library.filter.LibraryFilterFragment;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Checks if a book is downloaded
 */
public final class DownloadStatusChecker extends Lambda<Boolean> implements Function2<String, Integer, Boolean> {
    public final LibraryFilterFragment fragment;

    public DownloadStatusChecker(LibraryFilterFragment fragment) {
        // 2 is the lambda's arity and matches the two parameters of invoke.
        super(2);
        this.fragment = fragment;
    }

    @Override
    public Boolean invoke(String bookId, Integer typeId) {
        return LibraryFilterFragment.isBookDownloaded(fragment, bookId, typeId);
    }
}
