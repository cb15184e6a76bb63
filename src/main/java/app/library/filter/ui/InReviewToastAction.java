/*
 * Kotlin function with no arguments that shows the "in review" toast. LibraryItemClickListener
 * hands it to the presenter with a book click.
 */
package app.library.filter.ui;

import bookshelf.model.BookShelfModel;
import app.image.ToastUtils;

import com.fenrivel.novel.pages.library.filter.LibraryFilterFragment;

import ebooks.reader.mytopia.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Action to show toast notification when book is in review
 */
public final class InReviewToastAction extends Lambda<Unit> implements Function0<Unit> {
    public final LibraryFilterFragment fragment;
    public final BookShelfModel item;

    public InReviewToastAction(LibraryFilterFragment fragment, BookShelfModel item) {
        // 0 is the lambda's arity and matches invoke, which takes no arguments.
        super(0);
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public Unit invoke() {
        // Shows the toast by string resource id. The stored fragment and item are not read here.
        ToastUtils.show(R.string.library_history_inreview_toast);
        return Unit.INSTANCE;
    }
}
