/*
 * Boolean callback that shows or removes only the top shadow of a recommendation-list card and
 * leaves the middle mask as it is.
 */
package app.talvetix.video.rec;

import com.fenrivel.novel.pages.talvetix.holder.video.VideoRecListHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RecListVisibilityToggle extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final VideoRecListHolder.Adapter.ViewHolder holder;

    public RecListVisibilityToggle(VideoRecListHolder.Adapter.ViewHolder viewHolder) {
        super(1);
        this.holder = viewHolder;
    }

    @Override
    public Unit invoke(Boolean obj) {
        boolean visible = obj;
        // Uses View.VISIBLE (0) and View.GONE (8); a null Boolean would already have failed when
        // it was unboxed on the line above.
        this.holder.topShadow.setVisibility(visible ? 0 : 8);
        return Unit.INSTANCE;
    }
}
