/*
 * When invoked, dims the holder's trending root to 60 percent opacity; HolderRestoreAction sets it
 * back to full.
 */
package app.reader.recommend;

import com.fenrivel.novel.feature.bookreader.recommend.AbsRecommendFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HolderDimAction extends Lambda implements Function0 {
    public final AbsRecommendFragment.RecommendAdapter.ViewHolder holder;

    public HolderDimAction(AbsRecommendFragment.RecommendAdapter.ViewHolder holder) {
        super(0);
        this.holder = holder;
    }

    @Override
    public Object invoke() {
        // Returns Unit so it can serve as a Kotlin function with no arguments.
        this.holder.getTrendingRoot().setAlpha(0.6f);
        return Unit.INSTANCE;
    }
}
