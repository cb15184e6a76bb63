/*
 * Configures the play button's fade-in. Given an AnimationSpec, it targets only the toolbar's play
 * button and animates alpha from 0 to 1 on a linear curve over 100 ms. QuickShowAnimation adds it
 * to a builder after making the button visible.
 */
package app.videorec.toolbar;

import android.view.animation.LinearInterpolator;

import app.anim.AnimationSpec;
import app.settings.ssconfig.AppUtilsKt;

import com.fenrivel.novel.feature.social.videorec.layer.toolbar.VideoRecBookToolBarView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FadeInAnimation extends Lambda implements Function1 {

    /**
     * The toolbar whose play button is animated, captured at construction.
     */
    public final VideoRecBookToolBarView $toolBar;

    public FadeInAnimation(VideoRecBookToolBarView videoRecBookToolBarView) {
        super(1);
        this.$toolBar = videoRecBookToolBarView;
    }

    @Override
    public Object invoke(Object obj) {
        AnimationSpec receiver = (AnimationSpec) obj;
        Intrinsics.checkNotNullParameter(receiver, "$this$play");
        receiver.setTargets(AppUtilsKt.singletonListOf($toolBar.playButton));
        AnimationSpec.animateAlpha$default(receiver, new float[]{0.0f, 1.0f}, null, 2);
        receiver.interpolator = new LinearInterpolator();
        receiver.duration = 100L;
        return Unit.INSTANCE;
    }
}
