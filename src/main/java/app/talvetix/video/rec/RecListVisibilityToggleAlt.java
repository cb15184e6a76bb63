/*
 * Boolean callback bound to one card's view holder; it switches only that card's top shadow
 * between visible and gone.
 */
package app.talvetix.video.rec;

import com.fenrivel.novel.pages.talvetix.holder.video.VideoRecListHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RecListVisibilityToggleAlt extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final VideoRecListHolder.Adapter.ViewHolder holder;

    public RecListVisibilityToggleAlt(VideoRecListHolder.Adapter.ViewHolder viewHolder) {
        super(1);
        this.holder = viewHolder;
    }

    @Override
    public Unit invoke(Boolean obj) {
        // Unboxing here means a null argument throws NullPointerException before any view changes.
        boolean visible = obj;
        this.holder.topShadow.setVisibility(visible ? 0 : 8);
        return Unit.INSTANCE;
    }
}
