/*
 * Builds the no-argument action that opens the dislike dialog for one search-result book cover. On
 * invoke it hands DislikeManager the cover view, the book data and two helpers. A
 * PopupVisibilityListener locks touch on the host activity while the dialog is shown. A
 * DislikeReasonCallback removes the book at the stored position once a reason is picked. The alpha
 * view is reset straight after the dialog is requested.
 */
package app.search.anim;

import android.view.View;

import app.book.dislike.DislikeManager;
import app.book.model.ItemDataModel;

import com.fenrivel.novel.pages.base.widget.BookCoverView;
import com.fenrivel.novel.pages.search.holder.AbsSearchBookCardHolder;
import com.fenrivel.novel.rpc.model.BookDislikeReason;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BookCoverClickAction extends Lambda implements Function0 {
    public final BookCoverView bookCover;
    public final ItemDataModel data;
    public final View alphaView;
    public final AbsSearchBookCardHolder holder;
    public final int position;
    public final Function1<BookDislikeReason, Unit> callback;


    @Override
    public Object invoke() {
        DislikeManager dislikeManager = DislikeManager.INSTANCE;
        BookCoverView targetView = this.bookCover;
        Intrinsics.checkNotNullExpressionValue(targetView, "targetView");
        ItemDataModel data = this.data;
        AbsSearchBookCardHolder holder = this.holder;
        // The holder, data, position and caller callback are all passed through, so the reason
        // callback updates the same row this cover belongs to.
        dislikeManager.showDislikeDialog(targetView, data, new PopupVisibilityListener(holder), new DislikeReasonCallback(holder, data, this.position, this.callback));
        // This runs as soon as showDislikeDialog returns and sets the alpha view back to fully
        // opaque.
        this.alphaView.setAlpha(1.0f);
        return Unit.INSTANCE;
    }

    public BookCoverClickAction(BookCoverView bookCover, ItemDataModel data, View alphaView, AbsSearchBookCardHolder holder, int position, Function1<BookDislikeReason, Unit> callback) {
        super(0);
        this.bookCover = bookCover;
        this.data = data;
        this.alphaView = alphaView;
        this.holder = holder;
        this.position = position;
        this.callback = callback;
    }
}
