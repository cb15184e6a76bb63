package app.ui.anchor;

import com.fenrivel.novel.widget.anchor.TTAnchorLayout;

import z.Unit;
import z.x.b.Function0;
import z.x.c.Lambda;

/**
 * Forwards to the layout's anchor click listener, read at each call; does nothing while none is
 * set.
 */
public final class AnchorDismissAction extends Lambda implements Function0 {
    public final TTAnchorLayout anchorLayout;

    @Override
    public Object invoke() {
        TTAnchorLayout.OnAnchorClickListener listener = anchorLayout.onAnchorClickListener;
        if (listener != null) {
            listener.onAnchorClick();
        }
        return Unit.a;
    }

    public AnchorDismissAction(TTAnchorLayout layout) {
        super(0);
        anchorLayout = layout;
    }
}
