/*
 * Shows an immersive-mode icon as a Lottie animation. setImmersive loads the "on" or "off" asset
 * for the new state, then either plays it or jumps straight to its last frame. The immersive field
 * starts false and filters out repeated calls.
 */
package com.fenrivel.novel.feature.series.layer.immersive;

import android.content.Context;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.belnevio.read.component.shortvideo.api.docker.custom.ICustomImmersiveView;

import ebooks.reader.mytopia.series.R;

import org.jetbrains.annotations.NotNull;

public final class SeriesImmersiveView extends ICustomImmersiveView {

    public final LottieAnimationView lottieView;
    public boolean immersive;

    public SeriesImmersiveView(@NotNull Context context) {
        super(context);
        FrameLayout.inflate(context, R.layout.layout_series_immersive_view, this);
        lottieView = findViewById(R.id.series_immersive_lottie);
    }

    public final void setImmersive(boolean v, boolean animate) {
        // Unchanged state is a no-op, so the first setImmersive(false) after construction does
        // nothing.
        if (immersive == v) {
            return;
        }
        immersive = v;
        if (v) {
            lottieView.setAnimation("series_immersive_on.json");
            if (animate) {
                lottieView.playAnimation();
            } else {
                // Without animation, the view jumps to progress 1, the final frame of the asset
                // just loaded.
                lottieView.setProgress(1F);
            }
        } else {
            lottieView.setAnimation("series_immersive_off.json");
            if (animate) {
                lottieView.playAnimation();
            } else {
                lottieView.setProgress(1F);
            }
        }
    }

}
