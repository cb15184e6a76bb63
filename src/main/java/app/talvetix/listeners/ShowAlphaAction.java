/*
 * Dims a view to 0.6 alpha and then puts the holder's tab fragment into refresh loading. If the
 * fragment is null, only the dimming is applied.
 */
package app.talvetix.listeners;

import android.view.View;

import com.fenrivel.novel.pages.talvetix.holder.TalveTixHolder;
import com.fenrivel.novel.pages.talvetix.tab.AbsTalveTixTabFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowAlphaAction extends Lambda implements Function0 {
    public final View view;
    public final TalveTixHolder holder;

    public ShowAlphaAction(View view, TalveTixHolder talveTixHolder) {
        super(0);
        this.view = view;
        this.holder = talveTixHolder;
    }

    @Override
    public final Object invoke() {
        // Unlike HideTabFragmentAction, this dims first and to 0.6 rather than 0.3.
        this.view.setAlpha(0.6f);
        AbsTalveTixTabFragment absTalveTixTabFragment = this.holder.tabFragment;
        if (absTalveTixTabFragment != null) {
            absTalveTixTabFragment.setRefreshLoading();
        }
        return Unit.INSTANCE;
    }
}
