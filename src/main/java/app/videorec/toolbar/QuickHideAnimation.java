/*
 * Builds the hide sequence for the toolbar's play button: the fade-out runs, and its end action
 * then sets the button GONE. ToolBarLayer passes it to AppUtils.buildConfig and starts the result.
 */
package app.videorec.toolbar;

import app.anim.AnimatorBuilder;

import com.fenrivel.novel.feature.social.videorec.layer.toolbar.VideoRecBookToolBarView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class QuickHideAnimation extends Lambda implements Function1 {

    public final VideoRecBookToolBarView $toolBar;

    public QuickHideAnimation(VideoRecBookToolBarView videoRecBookToolBarView) {
        super(1);
        this.$toolBar = videoRecBookToolBarView;
    }

    @Override
    public Object invoke(Object obj) {
        AnimatorBuilder receiver = (AnimatorBuilder) obj;
        Intrinsics.checkNotNullParameter(receiver, "$this$quickAnimate");
        receiver.addTogether(new FadeOutAnimation($toolBar));
        // Set as onEnd, not onStart, so the fade can be seen before the button disappears.
        receiver.onEnd = new HideToolBarAction($toolBar);
        return Unit.INSTANCE;
    }
}
