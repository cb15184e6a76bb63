/*
 * Zero-argument callback that dims the given more button to 30% opacity and, when the holder has a
 * tab fragment, asks that fragment to show refresh loading. bindMoreButton passes it to
 * AppUtils.setClickWithFeedback together with SeeMoreClickListener.
 */
package com.fenrivel.novel.pages.talvetix.holder;

import android.view.View;

import com.fenrivel.novel.pages.talvetix.tab.AbsTalveTixTabFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DimAndCollapseAction extends Lambda<Unit> implements Function0<Unit> {
    public final View moreButton;
    public final TalveTixHolder holder;

    public DimAndCollapseAction(View view, TalveTixHolder talveTixHolder) {
        super(0);
        this.moreButton = view;
        this.holder = talveTixHolder;
    }

    @Override
    public Unit invoke() {
        this.moreButton.setAlpha(0.3f);
        AbsTalveTixTabFragment absTalveTixTabFragment = this.holder.tabFragment;
        // A holder that is not inside a TalveTixRecyclerClient has no tab fragment, so then only
        // the dimming happens.
        if (absTalveTixTabFragment != null) {
            absTalveTixTabFragment.setRefreshLoading();
        }
        return Unit.INSTANCE;
    }
}
