/*
 * Kotlin no-argument callback that finishes the given activity; SeriesLayerFactory sets it as the
 * load-fail view's back action.
 */
package app.series.docker;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoadFailBackAction extends Lambda<Unit> implements Function0<Unit> {
    public final Activity activity;

    @Override 
    public Unit invoke() {
        activity.finish();
        return Unit.INSTANCE;
    }

    public LoadFailBackAction(Activity activity) {
        // Arity 0 matches Function0.
        super(0);
        this.activity = activity;
    }
}
