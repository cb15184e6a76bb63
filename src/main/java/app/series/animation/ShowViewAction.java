package app.series.animation;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Start action of the show animation: makes the view visible before its alpha
 * and scale change.
 */
public final class ShowViewAction extends Lambda implements Function0 {
    public final View view;

    public ShowViewAction(View view) {
        super(0);
        this.view = view;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        this.view.setVisibility(View.VISIBLE);
        return Unit.INSTANCE;
    }
}
