package com.belnevio.read.component.shortvideo.impl.v2.core.viewbinder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

import app.video.player.surface.VideoViewHelper;

import java.util.LinkedHashMap;

import kotlin.Pair;

/**
 * Surface view whose measured size comes from VideoViewHelper rather than from the measure specs
 * alone.
 */
public final class VideoSurfaceView extends SurfaceView {
    public final VideoViewHelper measurer = new VideoViewHelper(this);

    public VideoSurfaceView(Context context) {
        super(context);
        new LinkedHashMap();
    }

    public VideoSurfaceView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        new LinkedHashMap();
    }

    public VideoSurfaceView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        new LinkedHashMap();
    }

    @Override // android.view.SurfaceView, android.view.View
    public void onMeasure(int i, int i2) {
        // The specs and minimum sizes are handed to the helper first. The size set is then the
        // helper's pair, width first and height second.
        this.measurer.measure(i, i2, getSuggestedMinimumWidth(), getSuggestedMinimumHeight());
        Pair<Integer, Integer> calculateVideoViewSize = this.measurer.calculateVideoViewSize();
        setMeasuredDimension(calculateVideoViewSize.getFirst().intValue(), calculateVideoViewSize.getSecond().intValue());
    }

    public final void setDisplayMode(int i) {
        this.measurer.setDisplayMode(i);
    }
}
