package app.follow.action;

import android.view.View;

import app.anim.AnimatorBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * All parts run together over 200 ms. Both icons grow from startWidth to endWidth while
 * followedIcon fades out and followIcon fades in.
 */
public final class FollowTransitionAnimation extends Lambda implements Function1 {
    public final View firstView;
    public final View secondView;
    public final View followIcon;
    public final View followedIcon;
    public final float startWidth;
    public final float endWidth;

    @Override
    public Object invoke(Object obj) {
        AnimatorBuilder animatorBuilder = (AnimatorBuilder) obj;
        Intrinsics.checkNotNullParameter(animatorBuilder, "$this$together");
        // Both views must be visible for the cross-fade, whatever state an earlier run left them
        // in.
        animatorBuilder.onStart = new ShowViewsLambda(followIcon, followedIcon);
        animatorBuilder.addTogether(new FollowBounceInAnimation(followedIcon, startWidth, endWidth));
        animatorBuilder.addTogether(new FollowBounceOutAnimation(followIcon, startWidth, endWidth));
        animatorBuilder.addTogether(new FadeOutAnimation(followedIcon));
        animatorBuilder.addTogether(new FadeInAnimation(followIcon));
        View view = firstView;
        // The rotating views are optional; a null one is skipped.
        if (view != null) {
            animatorBuilder.addTogether(new FollowIconRotateAnimation(view));
        }
        View view2 = secondView;
        if (view2 != null) {
            animatorBuilder.addTogether(new FollowedIconRotateAnimation(view2));
        }
        // This argument order hides followedIcon and resets it to startWidth, and leaves
        // followIcon visible.
        animatorBuilder.onEnd = new ResetLayoutLambda(followedIcon, followIcon, startWidth);
        return Unit.INSTANCE;
    }

    public FollowTransitionAnimation(View view, View view2, View view3, View view4, float f, float f2) {
        super(1);
        this.firstView = view;
        this.secondView = view2;
        this.followIcon = view3;
        this.followedIcon = view4;
        this.startWidth = f;
        this.endWidth = f2;
    }
}
