/*
 * Puts the holder's tab fragment into its refresh-loading state and dims the given view to 0.3
 * alpha when invoked. If the holder has no tab fragment, only the dimming happens.
 */
package app.talvetix.listeners;

import android.view.View;

import com.fenrivel.novel.pages.talvetix.holder.TalveTixHolder;
import com.fenrivel.novel.pages.talvetix.tab.AbsTalveTixTabFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HideTabFragmentAction extends Lambda implements Function0 {
    public final TalveTixHolder holder;
    public final View view;

    public HideTabFragmentAction(TalveTixHolder talveTixHolder, View view) {
        super(0);
        this.holder = talveTixHolder;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        // The tab fragment may be null, for example before the holder is attached to a tab; the
        // loading state is then skipped.
        AbsTalveTixTabFragment absTalveTixTabFragment = this.holder.tabFragment;
        if (absTalveTixTabFragment != null) {
            absTalveTixTabFragment.setRefreshLoading();
        }
        this.view.setAlpha(0.3f);
        return Unit.INSTANCE;
    }
}
