/*
 * A no-argument function object bound to a fragment: when invoked it calls the fragment's loadMore
 * with the "retry" reason and returns Unit. Unlike BottomShowCallback, it changes no fragment
 * fields.
 */
package app.talvetix.tabscene;

import com.fenrivel.novel.pages.talvetix.tab.AbsTalveTixTabFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RetryLoadAction extends Lambda implements Function0 {
    public final AbsTalveTixTabFragment fragment;

    @Override
    public Object invoke() {
        retry();
        return Unit.INSTANCE;
    }

    public RetryLoadAction(AbsTalveTixTabFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    public final void retry() {
        this.fragment.loadMore("retry");
    }
}
