/*
 * Adapts a TTAnchorLayout to a zero-argument Kotlin function: invoking it forwards to the layout's
 * onAnchorClickListener when one is set, and always returns Unit.
 */
package app.ui.anchor;

import com.fenrivel.novel.widget.anchor.TTAnchorLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AnchorDismissAction extends Lambda implements Function0 {
    public final TTAnchorLayout anchorLayout;

    @Override
    public Object invoke() {
        TTAnchorLayout.OnAnchorClickListener listener = anchorLayout.onAnchorClickListener;
        if (listener != null) {
            listener.onAnchorClick();
        }
        return Unit.INSTANCE;
    }

    public AnchorDismissAction(TTAnchorLayout layout) {
        // Arity zero, matching Function0.
        super(0);
        anchorLayout = layout;
    }
}
