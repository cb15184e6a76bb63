/*
 * No-argument Kotlin function that dims a history cell to 60% opacity unless the adapter is in
 * edit mode, in which case the alpha is left as it is.
 */
package app.anim.margin;

import com.fenrivel.novel.pages.library.history.BookHistoryListAdapterV2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SetDimmedAlphaAction extends Lambda implements Function0 {

    public final BookHistoryListAdapterV2 adapter;
    public final BookHistoryListAdapterV2.BookViewHolder holder;

    public SetDimmedAlphaAction(BookHistoryListAdapterV2 adapter, BookHistoryListAdapterV2.BookViewHolder holder) {
        super(0);
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public Object invoke() {
        // Edit mode is read when the function runs, not when it is created.
        if (!adapter.getEditMode()) {
            holder.itemView.setAlpha(0.6f);
        }
        return Unit.INSTANCE;
    }
}
