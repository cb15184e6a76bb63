package app.videorec.toolbar;

import android.view.View;
import android.widget.ImageView;

import com.fenrivel.novel.feature.social.videorec.layer.toolbar.VideoRecBookToolBarView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HideToolBarAction extends Lambda implements Function0 {

    public final VideoRecBookToolBarView $toolBar;

    public HideToolBarAction(VideoRecBookToolBarView videoRecBookToolBarView) {
        super(0);
        this.$toolBar = videoRecBookToolBarView;
    }

    @Override
    public Object invoke() {
        ImageView playButton = $toolBar.playButton;
        // This runs after the fade, so the transparent button also stops taking
        // layout space and touches.
        playButton.setVisibility(View.GONE);
        return Unit.INSTANCE;
    }
}
