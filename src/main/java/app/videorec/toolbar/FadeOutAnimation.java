/*
 * Configures the play button's fade-out, the mirror of FadeInAnimation: alpha goes from 1 to 0 on
 * the toolbar's play button, linearly over 100 ms. QuickHideAnimation adds it to a builder and
 * hides the button once the fade ends.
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

public final class FadeOutAnimation extends Lambda implements Function1 {

    public final VideoRecBookToolBarView $toolBar;

    public FadeOutAnimation(VideoRecBookToolBarView videoRecBookToolBarView) {
        super(1);
        this.$toolBar = videoRecBookToolBarView;
    }

    @Override
    public Object invoke(Object obj) {
        AnimationSpec receiver = (AnimationSpec) obj;
        Intrinsics.checkNotNullParameter(receiver, "$this$play");
        receiver.setTargets(AppUtilsKt.singletonListOf($toolBar.playButton));
        // Ends fully transparent; the button still takes space and touches until the end action
        // sets it GONE.
        AnimationSpec.animateAlpha$default(receiver, new float[]{1.0f, 0.0f}, null, 2);
        receiver.interpolator = new LinearInterpolator();
        receiver.duration = 100L;
        return Unit.INSTANCE;
    }
}
