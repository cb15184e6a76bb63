/*
 * No-argument Kotlin function that restores a history cell to full opacity with no edit-mode
 * check, returning Unit as any Function0 must.
 */
package app.anim.margin;

import com.fenrivel.novel.pages.library.history.BookHistoryListAdapterV2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SetOpaqueAlphaAction extends Lambda implements Function0 {

    public final BookHistoryListAdapterV2.BookViewHolder holder;

    public SetOpaqueAlphaAction(BookHistoryListAdapterV2.BookViewHolder holder) {
        super(0);
        this.holder = holder;
    }

    @Override
    public Object invoke() {
        holder.itemView.setAlpha(1.0f);
        return Unit.INSTANCE;
    }
}
