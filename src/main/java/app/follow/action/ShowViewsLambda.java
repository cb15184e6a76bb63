/*
 * Animation start hook that makes both given views visible, so FollowTransitionAnimation can
 * cross-fade them whatever visibility they had before.
 */
package app.follow.action;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowViewsLambda extends Lambda implements Function0 {
    public final View firstView;
    public final View secondView;

    @Override
    public Object invoke() {
        firstView.setVisibility(View.VISIBLE);
        secondView.setVisibility(View.VISIBLE);
        return Unit.INSTANCE;
    }

    public ShowViewsLambda(View firstView, View secondView) {
        super(0);
        this.firstView = firstView;
        this.secondView = secondView;
    }
}
