/*
 * On a reset-scale event, resets the view's scale, but only when it is currently scaled, has a
 * comic client, and that client's config enables scale reset.
 */
package comic.ui.gesture;

import app.comic.callback.EventListener;
import app.comic.event.ResetScaleArgs;

import com.belnevio.comic.lib.view.HolderScaleView;

import kotlin.jvm.internal.Intrinsics;

public final class ScaleStateListener<T> implements EventListener<ResetScaleArgs> {

    public final HolderScaleView view;

    public ScaleStateListener(HolderScaleView view) {
        this.view = view;
    }

    @Override
    public void onEvent(ResetScaleArgs o) {
        Intrinsics.checkParameterIsNotNull(o, "it");
        // The null check on the client guards the config read that follows it.
        if (this.view.isScaled() && this.view.getComicClient() != null && this.view.getComicClient().comicConfig.isResetScaleEnabled()) {
            this.view.reset();
        }
    }
}
