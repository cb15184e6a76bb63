/*
 * Opens the dislike dialog for a book cover and wires up what happens once a reason is picked.
 * MallPopupListener locks and unlocks touch input while the dialog shows. The inner callback
 * removes the book from the holder, reports the reason and then forwards it to the caller's
 * callback.
 */
package app.talvetix.listeners;

import android.view.View;

import app.book.model.ItemDataModel;
import app.book.dislike.DislikeManager;
import com.fenrivel.novel.pages.base.widget.BookCoverView;
import com.fenrivel.novel.pages.talvetix.holder.AbsMallBookCardHolder;
import com.fenrivel.novel.rpc.model.BookDislikeReason;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Captures everything the dialog and its result handler need, so invoke takes no arguments.
 */
public final class CoverDislikeAction extends Lambda implements Function0 {
    public final BookCoverView coverView;
    public final ItemDataModel book;
    public final View view;
    public final AbsMallBookCardHolder holder;
    public final int position;
    public final Function1<BookDislikeReason, Unit> callback;

    public CoverDislikeAction(BookCoverView bookCoverView, ItemDataModel itemDataModel, View view, AbsMallBookCardHolder absMallBookCardHolder, int i, Function1<BookDislikeReason, Unit> function1) {
        super(0);
        this.coverView = bookCoverView;
        this.book = itemDataModel;
        this.view = view;
        this.holder = absMallBookCardHolder;
        this.position = i;
        this.callback = function1;
    }

    @Override
    public final Object invoke() {
        DislikeManager dislikeManager = DislikeManager.INSTANCE;
        final BookCoverView bookCoverView = this.coverView;
        final ItemDataModel itemDataModel = this.book;
        final AbsMallBookCardHolder absMallBookCardHolder = this.holder;
        final int i = this.position;
        final Function1<BookDislikeReason, Unit> function1 = this.callback;
        dislikeManager.showDislikeDialog(bookCoverView, itemDataModel, new MallPopupListener(absMallBookCardHolder), new Function1<BookDislikeReason, Unit>() {
            @Override
            public final Unit invoke(BookDislikeReason bookDislikeReason) {
                // The holder removes the disliked book at the captured position first. Reporting
                // and the caller's callback run only after that.
                absMallBookCardHolder.onBookDisliked(itemDataModel.bookId, i, itemDataModel);
                AbsMallBookCardHolder.Companion.reportDislikeReason("reason_dislike_book", itemDataModel.bookId);
                // The caller's callback receives the exact reason the dialog returned.
                function1.invoke(bookDislikeReason);
                return Unit.INSTANCE;
            }
        });
        // Alpha is restored to fully opaque as soon as the dialog is requested, not when it
        // closes.
        this.view.setAlpha(1.0f);
        return Unit.INSTANCE;
    }
}
