/*
 * Applies the end state of a zoom animation to a HolderScaleView. The zooming flag is cleared, and
 * the target scale and the width scaled by it are stored. The reader's recycler view is then told
 * whether the item is now scaled. The other callbacks only check their argument.
 */
package comic.ui.gesture;

import android.animation.Animator;

import app.comic.ComicReader;
import app.comic.preload.BaseComicController;

import com.belnevio.comic.lib.view.HolderScaleView;
import com.belnevio.comic.lib.view.ScaleRecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class ScaleAnimatorListener implements Animator.AnimatorListener {

    public final HolderScaleView view;

    public final float targetScale;

    public ScaleAnimatorListener(HolderScaleView view, float f) {
        this.view = view;
        this.targetScale = f;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkParameterIsNotNull(animator, "animator");
        this.view.isZooming = false;
        this.view.scaleRate = targetScale;
        // The cast truncates toward zero: width 1080 at scale 1.5 gives 1620, and 1001 × 0.5 gives
        // 500.
        this.view.scaledWidth = (int) (this.view.width * targetScale);
        ComicReader comicClient = this.view.getComicClient();
        // If the client, the controller or the recycler view is missing, the recycler update is
        // skipped without error.
        if (comicClient != null) {
            BaseComicController baseComicController = comicClient.frameController;
            if (baseComicController != null) {
                ScaleRecyclerView scaleRecyclerView = baseComicController.getComicRecyclerView();
                if (scaleRecyclerView != null) {
                    scaleRecyclerView.setIsItemScale(this.view.isScaled());
                }
            }
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        Intrinsics.checkParameterIsNotNull(animator, "animator");
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        Intrinsics.checkParameterIsNotNull(animator, "animator");
    }

    @Override
    public void onAnimationStart(Animator animator) {
        Intrinsics.checkParameterIsNotNull(animator, "animator");
    }
}
