/*
 * Builds the show sequence, the reverse of QuickHideAnimation: the start action makes the play
 * button visible, then the button fades in from transparent. ToolBarLayer passes it to
 * AppUtils.buildConfig and starts the result.
 */
package app.videorec.toolbar;

import app.anim.AnimatorBuilder;

import com.fenrivel.novel.feature.social.videorec.layer.toolbar.VideoRecBookToolBarView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class QuickShowAnimation extends Lambda implements Function1 {

    public final VideoRecBookToolBarView $toolBar;

    public QuickShowAnimation(VideoRecBookToolBarView videoRecBookToolBarView) {
        super(1);
        this.$toolBar = videoRecBookToolBarView;
    }

    @Override
    public Object invoke(Object obj) {
        AnimatorBuilder receiver = (AnimatorBuilder) obj;
        Intrinsics.checkNotNullParameter(receiver, "$this$quickAnimate");
        // Set as onStart because a GONE button would show none of the fade.
        receiver.onStart = new ShowToolBarAction($toolBar);
        receiver.addTogether(new FadeInAnimation($toolBar));
        return Unit.INSTANCE;
    }
}
