/*
 * Runs an AnimationSpec's onStart callback when the AnimatorSet that AnimatorBuilder.addTogether
 * built from the spec starts; the end event calls no callback.
 */
package app.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SpecStartListener extends AnimatorListenerAdapter {

    public final AnimationSpec spec;

    public SpecStartListener(AnimationSpec spec) {
        this.spec = spec;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        // Only requires the spec to be non-null and throws NullPointerException if it is null.
        Objects.requireNonNull(spec);
    }

    @Override
    public void onAnimationStart(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        Function0<Unit> function0 = spec.onStart;
        if (function0 != null) {
            function0.invoke();
        }
    }
}
