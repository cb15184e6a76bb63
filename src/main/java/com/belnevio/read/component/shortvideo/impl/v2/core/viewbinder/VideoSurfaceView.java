/*
 * A SurfaceView whose measured size comes from VideoViewHelper rather than from the default rules.
 * On each measure pass the parent's specs and the suggested minimum size go to the helper, and the
 * view applies the width and height pair the helper calculates. The display mode is forwarded to
 * the same helper and is used by later measures.
 */
package com.belnevio.read.component.shortvideo.impl.v2.core.viewbinder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

import app.video.player.surface.VideoViewHelper;

import java.util.LinkedHashMap;

import kotlin.Pair;

public final class VideoSurfaceView extends SurfaceView {
    public final VideoViewHelper measurer = new VideoViewHelper(this);

    public VideoSurfaceView(Context context) {
        super(context);
        new LinkedHashMap();
    }

    public VideoSurfaceView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        new LinkedHashMap();
    }

    public VideoSurfaceView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        new LinkedHashMap();
    }

    @Override // android.view.SurfaceView, android.view.View
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The helper receives the specs first and the size is read from it afterward; the first
        // value of the pair becomes the width and the second the height.
        this.measurer.measure(widthMeasureSpec, heightMeasureSpec, getSuggestedMinimumWidth(), getSuggestedMinimumHeight());
        Pair<Integer, Integer> videoSize = this.measurer.calculateVideoViewSize();
        setMeasuredDimension(videoSize.getFirst().intValue(), videoSize.getSecond().intValue());
    }

    public final void setDisplayMode(int displayMode) {
        this.measurer.setDisplayMode(displayMode);
    }
}
