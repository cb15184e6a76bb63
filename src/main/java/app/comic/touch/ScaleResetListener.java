package app.comic.touch;

import app.comic.callback.EventListener;
import app.comic.event.ResetScaleArgs;

import com.belnevio.comic.lib.recycler.ComicRecyclerView;
import com.belnevio.comic.lib.view.ScaleRecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class ScaleResetListener<T> implements EventListener<ResetScaleArgs> {
    public final ComicRecyclerView recyclerView;

    public ScaleResetListener(ComicRecyclerView comicRecyclerView) {
        this.recyclerView = comicRecyclerView;
    }

    @Override // app.comic.callback.EventListener
    public void onEvent(ResetScaleArgs obj) {
        Intrinsics.checkParameterIsNotNull(obj, "it");
        // Does nothing unless the view is zoomed and the config resets scale. The animation
        // pairs the current scale with 1 and the view's x and y with 0.
        if (this.recyclerView.isScaled() && ComicRecyclerView.getComicClient(this.recyclerView).comicConfig.isResetScaleEnabled()) {
            ScaleRecyclerView scaleRecyclerView = this.recyclerView;
            scaleRecyclerView.animateZoom(scaleRecyclerView.getCurrentScale(), 1.0f, this.recyclerView.getX(), 0.0f, this.recyclerView.getY(), 0.0f);
        }
    }
}
