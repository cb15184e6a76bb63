/*
 * Immersive layer view that inflates its layout into itself and exposes the Lottie view from it
 * through getLottieView; it never starts the animation itself. The layout must contain
 * short_series_immersive_lottie as a LottieAnimationView, or the cast in the constructor fails.
 */
package com.belnevio.read.component.shortvideo.impl.shortserieslayer.immersive;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.belnevio.read.component.shortvideo.api.docker.custom.ICustomImmersiveView;
import com.belnevio.read.component.shortvideo.impl.R;

import java.util.LinkedHashMap;

public final class LordeRexImmersiveView extends ICustomImmersiveView {

    public final LottieAnimationView lottieView;

    public LordeRexImmersiveView(Context context) {
        super(context);
        new LinkedHashMap();
        FrameLayout.inflate(context, R.layout.layout_short_series_immersive_view, this);
        View findViewById = findViewById(R.id.short_series_immersive_lottie);
        this.lottieView = (LottieAnimationView) findViewById;
    }
    
    public final LottieAnimationView getLottieView() {
        return this.lottieView;
    }
}
