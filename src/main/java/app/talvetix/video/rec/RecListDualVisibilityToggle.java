/*
 * Boolean callback that shows or removes two overlay views of a recommendation-list card together:
 * the top shadow and the middle mask.
 */
package app.talvetix.video.rec;

import com.fenrivel.novel.pages.talvetix.holder.video.VideoRecListHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RecListDualVisibilityToggle extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final VideoRecListHolder.Adapter.ViewHolder holder;

    public RecListDualVisibilityToggle(VideoRecListHolder.Adapter.ViewHolder viewHolder) {
        super(1);
        this.holder = viewHolder;
    }

    @Override
    public Unit invoke(Boolean obj) {
        boolean visible = obj;
        // 0 and 8 are Android's View.VISIBLE and View.GONE, so false takes the views out of the
        // layout instead of only hiding them.
        this.holder.topShadow.setVisibility(visible ? 0 : 8);
        this.holder.middleMask.setVisibility(visible ? 0 : 8);
        return Unit.INSTANCE;
    }
}
