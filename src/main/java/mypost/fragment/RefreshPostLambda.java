/*
 * Zero-argument Kotlin function that, when invoked, reloads the fragment's post data through
 * BaseMyPostFragment.loadData.
 */
package mypost.fragment;

import com.fenrivel.novel.feature.mine.profile.mypost.fragment.BaseMyPostFragment;
import com.fenrivel.novel.feature.mine.profile.mypost.fragment.CommonPostFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RefreshPostLambda extends Lambda<Unit> implements Function0<Unit> {
    public final CommonPostFragment fragment;

    public RefreshPostLambda(CommonPostFragment commonPostFragment) {
        super(0);
        this.fragment = commonPostFragment;
    }

    @Override
    public Unit invoke() {
        // Through the Kotlin default-argument bridge, mask 1 makes loadData use its declared
        // default for the first parameter.
        BaseMyPostFragment.loadData$default(this.fragment, false, 1, null);
        return Unit.INSTANCE;
    }
}
