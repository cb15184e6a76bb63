package app.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import java.util.Objects;

import z.Unit;
import z.x.b.Function0;
import z.x.c.Intrinsics;

/**
 * Fires an AnimationSpec's onStart when its set starts. AnimatorBuilder adds it only when onStart
 * is set.
 */
public final class SpecStartListener extends AnimatorListenerAdapter {

    public final AnimationSpec spec;

    public SpecStartListener(AnimationSpec spec) {
        this.spec = spec;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        Intrinsics.g(animation, "animation");
        // On end, nothing happens except a NullPointerException if spec is null.
        Objects.requireNonNull(spec);
    }

    @Override
    public void onAnimationStart(Animator animation) {
        Intrinsics.g(animation, "animation");
        Function0<Unit> function0 = spec.onStart;
        if (function0 != null) {
            function0.invoke();
        }
    }
}
