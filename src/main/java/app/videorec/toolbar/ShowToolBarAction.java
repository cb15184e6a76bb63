package app.videorec.toolbar;

import android.view.View;
import android.widget.ImageView;

import com.fenrivel.novel.feature.social.videorec.layer.toolbar.VideoRecBookToolBarView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowToolBarAction extends Lambda implements Function0 {

    public final VideoRecBookToolBarView $toolBar;

    public ShowToolBarAction(VideoRecBookToolBarView videoRecBookToolBarView) {
        super(0);
        this.$toolBar = videoRecBookToolBarView;
    }

    @Override
    public Object invoke() {
        ImageView playButton = $toolBar.playButton;
        // VISIBLE is set before the fade-in starts, because a GONE button would show
        // none of the alpha change.
        playButton.setVisibility(View.VISIBLE);
        return Unit.INSTANCE;
    }
}
