package app.talvetix.video.rec;

import com.fenrivel.novel.pages.talvetix.holder.video.VideoRecListHolder;

import z.Unit;
import z.x.b.Function1;
import z.x.c.Lambda;

/**
 * Shows or hides the holder's top shadow from a boolean flag.
 */
public final class RecListVisibilityToggle extends Lambda implements Function1 {
    public final VideoRecListHolder.Adapter.ViewHolder holder;

    public RecListVisibilityToggle(VideoRecListHolder.Adapter.ViewHolder viewHolder) {
        super(1);
        this.holder = viewHolder;
    }

    @Override
    public Object invoke(Object obj) {
        // A null or non-Boolean argument throws here.
        boolean visible = (Boolean) obj;
        // 8 is View.GONE, so a hidden shadow frees its layout space.
        this.holder.topShadow.setVisibility(visible ? 0 : 8);
        return Unit.INSTANCE;
    }
}
