/*
 * Passes every touch to an optional ImmersiveSeriesManager, which has its timer refreshed, and
 * then dispatches the touch as usual. Until setImmersiveSeriesService is called, touches pass
 * through unchanged.
 */
package com.belnevio.read.component.shortvideo.impl.v2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import app.video.player.listener.ImmersiveSeriesManager;

import kotlin.jvm.internal.Intrinsics;

public final class ImmersiveLayout extends FrameLayout {
    public ImmersiveSeriesManager immersiveSeriesService;

    public ImmersiveLayout(Context context) {
        this(context, (AttributeSet) null, 0);
    }

    public ImmersiveLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImmersiveLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override // android.view.ViewGroup
    public boolean dispatchTouchEvent(MotionEvent event) {
        ImmersiveSeriesManager service = this.immersiveSeriesService;
        if (service != null) {
            // This runs for every event, moves included, before any child sees it, so the timer is
            // refreshed even when a child consumes the touch.
            service.refreshTimer();
        }

        return super.dispatchTouchEvent(event);
    }

    public final void setImmersiveSeriesService(ImmersiveSeriesManager immersiveSeriesService) {
        // A null argument throws, so this setter can set the manager but not clear it.
        Intrinsics.checkNotNullParameter(immersiveSeriesService, "immersiveSeriesService");
        this.immersiveSeriesService = immersiveSeriesService;
    }
}
