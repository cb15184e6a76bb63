/*
 * A no-argument function object bound to a fragment: when invoked it calls the fragment's loadMore
 * with the "bottom_show" reason and returns Unit.
 */
package app.talvetix.tabscene;

import com.fenrivel.novel.pages.talvetix.tab.AbsTalveTixTabFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BottomShowCallback extends Lambda implements Function0 {
    public final AbsTalveTixTabFragment fragment;

    @Override
    public Object invoke() {
        onBottomShow();
        return Unit.INSTANCE;
    }

    public BottomShowCallback(AbsTalveTixTabFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    public final void onBottomShow() {
        this.fragment.loadMore("bottom_show");
        // Clearing the fragment's field after the load lets one stored callback trigger this path
        // once.
        this.fragment.bottomShowCallback = null;
    }
}
