/*
 * A Kotlin no-argument function that finishes the given activity when invoked, so closing it can
 * be passed along as a callback returning Unit.
 */
package app.comic.page.loader;

import com.fenrivel.baselib.base.AbsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FinishActivityAction extends Lambda<Unit> implements Function0<Unit> {
    public final AbsActivity $activity;

    public FinishActivityAction(AbsActivity absActivity) {
        super(0);
        this.$activity = absActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        this.$activity.finish();
        return Unit.INSTANCE;
    }
}
