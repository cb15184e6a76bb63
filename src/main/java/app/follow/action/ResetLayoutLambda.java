/*
 * End-of-animation cleanup. It hides followView, shows followedView, sets followView's opacity
 * back to 1 and its layout width to targetWidth, so a faded, resized view is ready for the next
 * transition.
 */
package app.follow.action;

import android.view.View;
import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResetLayoutLambda extends Lambda implements Function0 {
    public final View followView;
    public final View followedView;
    public final float targetWidth;

    @Override
    public Object invoke() {
        followView.setVisibility(View.INVISIBLE);
        followedView.setVisibility(View.VISIBLE);
        followView.setAlpha(1.0f);
        ViewGroup.LayoutParams layoutParams = followView.getLayoutParams();
        if (!(layoutParams instanceof ViewGroup.LayoutParams)) {
            layoutParams = null;
        }
        if (layoutParams != null) {
            // The float width is truncated toward zero: for example, 80.7f becomes 80 px.
            layoutParams.width = (int) targetWidth;
        }
        return Unit.INSTANCE;
    }

    public ResetLayoutLambda(View followView, View followedView, float targetWidth) {
        super(0);
        this.followView = followView;
        this.followedView = followedView;
        this.targetWidth = targetWidth;
    }
}
