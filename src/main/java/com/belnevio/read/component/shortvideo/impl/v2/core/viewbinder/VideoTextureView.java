/*
 * A TextureView sized through VideoViewHelper: on each measure pass the helper gets the parent's
 * specs and suggested minimum size, and the view applies the width and height it calculates. After
 * every measure pass, an optional SurfaceChangeListener is told where the bottom edge of the video
 * falls within the height the parent offered.
 */
package com.belnevio.read.component.shortvideo.impl.v2.core.viewbinder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;

import app.video.player.surface.SurfaceChangeListener;
import app.video.player.surface.VideoViewHelper;

import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class VideoTextureView extends TextureView {
    public SurfaceChangeListener layoutChangeCallback;
    public final VideoViewHelper measurer = new VideoViewHelper(this);

    public VideoTextureView(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        new LinkedHashMap();
    }

    public VideoTextureView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        new LinkedHashMap();
    }

    public VideoTextureView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        new LinkedHashMap();
    }

    @Override // android.view.TextureView, android.view.View
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The helper receives the specs before the size is read from it; the first value of the
        // pair is the width and the second the height.
        this.measurer.measure(widthMeasureSpec, heightMeasureSpec, getSuggestedMinimumWidth(), getSuggestedMinimumHeight());
        Pair<Integer, Integer> videoSize = this.measurer.calculateVideoViewSize();
        setMeasuredDimension(videoSize.getFirst().intValue(), videoSize.getSecond().intValue());
        // The full height offered by the parent, taken from the spec whatever its mode.
        int availableHeight = View.MeasureSpec.getSize(heightMeasureSpec);
        SurfaceChangeListener surfaceChangeListener = this.layoutChangeCallback;
        // Example: an available height of 1920 and a video height of 1080 give (1920 - 1080) / 2 +
        // 1080 = 1500; a video taller than the space, 1200 in 1000, gives -100 + 1200 = 1100.
        // Nothing is reported until setLayoutChanged supplies a listener.
        if (surfaceChangeListener != null) {
            // bottom edge of the video when it is centred vertically in the available height
            surfaceChangeListener.onSurfaceModeChanged(((availableHeight - videoSize.getSecond().intValue()) / 2) + videoSize.getSecond().intValue());
        }
    }

    public final void setDisplayMode(int displayMode) {
        this.measurer.setDisplayMode(displayMode);
    }

    /**
     * Replaces any earlier listener, and the new one is called on every later measure pass.
     */
    public final void setLayoutChanged(SurfaceChangeListener callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.layoutChangeCallback = callback;
    }
}
