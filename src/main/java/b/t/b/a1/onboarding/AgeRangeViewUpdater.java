/*
 * Calls onPageShown on the held age-range view each time it is invoked, and returns Unit so it can
 * serve as a Kotlin no-argument function.
 */
package b.t.b.a1.onboarding;

import com.fenrivel.novel.widget.newagerangeview.AbsNewAgeRangeView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Function0 that calls {@link AbsNewAgeRangeView#onPageShown()} on the view.
 */
public final class AgeRangeViewUpdater extends Lambda implements Function0 {
    public AgeRangeViewUpdater(AbsNewAgeRangeView view) {
        super(0);
        this.view = view;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        this.view.onPageShown();
        return Unit.INSTANCE;
    }

    public final AbsNewAgeRangeView view;
}
