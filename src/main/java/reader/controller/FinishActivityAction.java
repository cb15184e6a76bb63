/*
 * Wraps an Activity in a Kotlin Function0 whose invoke finishes it through
 * ReadTimeTracker.finishActivity and returns Unit.
 */
package reader.controller;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FinishActivityAction implements Function0 {
    public final Activity activity;

    public FinishActivityAction(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        ReadTimeTracker.finishActivity(activity);
        return Unit.INSTANCE;
    }
}
