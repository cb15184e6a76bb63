package app.talvetix.video.rec;

import com.fenrivel.novel.pages.talvetix.holder.video.VideoRecListHolder;

import z.Unit;
import z.x.b.Function1;
import z.x.c.Lambda;

/**
 * Same behaviour as RecListVisibilityToggle, toggling only the top shadow.
 */
public final class RecListVisibilityToggleAlt extends Lambda implements Function1 {
    public final VideoRecListHolder.Adapter.ViewHolder holder;

    public RecListVisibilityToggleAlt(VideoRecListHolder.Adapter.ViewHolder viewHolder) {
        super(1);
        this.holder = viewHolder;
    }

    @Override
    public Object invoke(Object obj) {
        // A null or non-Boolean argument throws here.
        boolean visible = (Boolean) obj;
        this.holder.topShadow.setVisibility(visible ? 0 : 8);
        return Unit.INSTANCE;
    }
}
