/*
 * Builds the animator group that reveals the profile content layout. It sets a start callback that
 * hides the loading animation and shows the layout at zero alpha. It then adds one fade-in play
 * block for that same layout, so both steps act on the layout that is passed in.
 */
package app.profile.ui;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenrivel.novel.feature.mine.profile.ProfileContentFragment;

import app.anim.AnimatorBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FadeInAnimationSet extends Lambda<Unit> implements Function1<AnimatorBuilder, Unit> {

    public final ConstraintLayout layout;
    public final ProfileContentFragment fragment;

    public FadeInAnimationSet(ConstraintLayout layout, ProfileContentFragment fragment) {
        super(1);
        this.layout = layout;
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(AnimatorBuilder animatorBuilder) {
        AnimatorBuilder animatorSet = animatorBuilder;
        Intrinsics.checkNotNullParameter(animatorSet, "$this$together");
        // The callback makes the layout visible at alpha 0 as the animation starts. Without it the
        // fade could run on a view that is still hidden.
        animatorSet.onStart = new ProfileLoadingHider(this.layout, this.fragment);
        // The group has only one member, so running it "together" just plays the single fade.
        animatorSet.addTogether(new FadeInAnimationConfig(this.layout));
        return Unit.INSTANCE;
    }
}
