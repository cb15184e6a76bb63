/*
 * Describes one follow-button transition to a builder whose parts all start together. Both icons
 * change width from startWidth to endWidth while followedIcon fades out and followIcon fades in,
 * and the optional first and second views rotate into place. Before the run, both icons are made
 * visible. At the end, ResetLayoutLambda hides followedIcon, restores its opacity and its width to
 * startWidth, and shows followIcon.
 */
package app.follow.action;

import android.view.View;

import app.anim.AnimatorBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FollowTransitionAnimation extends Lambda implements Function1 {
    public final View firstView;
    public final View secondView;
    public final View followIcon;
    public final View followedIcon;
    public final float startWidth;
    public final float endWidth;

    @Override
    public Object invoke(Object builder) {
        AnimatorBuilder animatorBuilder = (AnimatorBuilder) builder;
        Intrinsics.checkNotNullParameter(animatorBuilder, "$this$together");
        // Both icons must be visible during the cross-fade, whatever visibility the layout had
        // given them.
        animatorBuilder.onStart = new ShowViewsLambda(followIcon, followedIcon);
        animatorBuilder.addTogether(new FollowBounceInAnimation(followedIcon, startWidth, endWidth));
        animatorBuilder.addTogether(new FollowBounceOutAnimation(followIcon, startWidth, endWidth));
        animatorBuilder.addTogether(new FadeOutAnimation(followedIcon));
        animatorBuilder.addTogether(new FadeInAnimation(followIcon));
        View firstRotatingView = firstView;
        // Either rotating view may be null; the matching rotation is then simply not added.
        if (firstRotatingView != null) {
            animatorBuilder.addTogether(new FollowIconRotateAnimation(firstRotatingView));
        }
        View secondRotatingView = secondView;
        if (secondRotatingView != null) {
            animatorBuilder.addTogether(new FollowedIconRotateAnimation(secondRotatingView));
        }
        // ResetLayoutLambda hides and resets its first argument, here followedIcon, and shows its
        // second, here followIcon, so swapping them changes which icon is left on screen.
        animatorBuilder.onEnd = new ResetLayoutLambda(followedIcon, followIcon, startWidth);
        return Unit.INSTANCE;
    }

    public FollowTransitionAnimation(View firstView, View secondView, View followIcon, View followedIcon, float startWidth, float endWidth) {
        super(1);
        this.firstView = firstView;
        this.secondView = secondView;
        this.followIcon = followIcon;
        this.followedIcon = followedIcon;
        this.startWidth = startWidth;
        this.endWidth = endWidth;
    }
}
