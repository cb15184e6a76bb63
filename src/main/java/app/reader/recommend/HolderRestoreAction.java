/*
 * Restores the holder's trending root to full opacity, undoing the 0.6 alpha that HolderDimAction
 * sets.
 */
package app.reader.recommend;

import com.fenrivel.novel.feature.bookreader.recommend.AbsRecommendFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HolderRestoreAction extends Lambda implements Function0 {
    public final AbsRecommendFragment.RecommendAdapter.ViewHolder holder;

    public HolderRestoreAction(AbsRecommendFragment.RecommendAdapter.ViewHolder holder) {
        super(0);
        this.holder = holder;
    }

    @Override
    public Object invoke() {
        // Has the same Kotlin no-argument function shape as HolderDimAction, so either can be
        // passed where a Function0 is expected.
        this.holder.getTrendingRoot().setAlpha(1.0f);
        return Unit.INSTANCE;
    }
}
