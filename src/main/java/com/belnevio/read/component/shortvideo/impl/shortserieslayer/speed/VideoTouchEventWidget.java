/*
 * A widget whose inflated layout holds two touch areas, a main one and a bottom one, both fed into
 * one shared GestureDetectorCompat. Each event from either area goes through dispatchTouch, which
 * first forwards it to videoViewPage if one is set, then to the detector, whose gesture callbacks
 * fan out to listeners, and last to each listener's onTouchEventDispatch. If the StatusQuery
 * service reports that following is active at construction time, both areas are tinted with a
 * translucent color.
 */
package com.belnevio.read.component.shortvideo.impl.shortserieslayer.speed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.view.GestureDetectorCompat;

import app.player.api.status.StatusQuery;
import app.lorderex.service.ShortVideoServices;
import app.shortvideo.speed.GestureListener;
import app.util.TagLogger;

import com.belnevio.read.component.shortvideo.api.LordeRexApi;
import com.belnevio.read.component.shortvideo.impl.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class VideoTouchEventWidget extends FrameLayout {
    public final TagLogger logger;
    public final List<GestureListener> listeners;
    /**
     * Null until setVideoViewPage is called; since that setter rejects null, a page once set can
     * only be replaced, never cleared.
     */
    public ViewGroup videoViewPage;

    public VideoTouchEventWidget(Context context) {
        // Both shorter constructors chain to the three-argument one, where all of the wiring
        // happens.
        this(context, null, 0);
    }

    public VideoTouchEventWidget(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * This is identical to handleBottomTouch, so both areas drive the same detector and the same
     * listener list.
     */
    public static boolean handleFrameTouch(VideoTouchEventWidget videoTouchEventWidget, GestureDetectorCompat gestureDetectorCompat, View view, MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(videoTouchEventWidget, "this$0");
        Intrinsics.checkNotNullParameter(gestureDetectorCompat, "$gestureDetectorCompat");
        return videoTouchEventWidget.dispatchTouch(motionEvent, gestureDetectorCompat);
    }

    public static boolean handleBottomTouch(VideoTouchEventWidget videoTouchEventWidget, GestureDetectorCompat gestureDetectorCompat, View view, MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(videoTouchEventWidget, "this$0");
        Intrinsics.checkNotNullParameter(gestureDetectorCompat, "$gestureDetectorCompat");
        return videoTouchEventWidget.dispatchTouch(motionEvent, gestureDetectorCompat);
    }

    public VideoTouchEventWidget(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.logger = new TagLogger("VideoTouchEventWidget", 3);
        this.listeners = new ArrayList();
        Intrinsics.checkNotNullParameter(context, "context");
        FrameLayout.inflate(context, R.layout.layout_touch_event_view, this);
        // Neither lookup is null-checked, so a layout missing either id fails when its touch
        // listener is set.
        FrameLayout touchView = (FrameLayout) findViewById(R.id.video_touch_view);
        FrameLayout bottomTouchView = (FrameLayout) findViewById(R.id.video_touch_bottom_view);
        // These are the same callbacks as in VideoGestureDetectLayout, except that the single-tap
        // log leaves out the listener count.
        GestureDetector.SimpleOnGestureListener onGestureListener = new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
                return false;
            }

            @Override
            public boolean onDoubleTap(MotionEvent motionEvent) {
                for (GestureListener gestureListener : VideoTouchEventWidget.this.listeners) {
                    gestureListener.onDoubleTap(motionEvent);
                }
                VideoTouchEventWidget.this.logger.log(3, "onDoubleTap " + (motionEvent != null ? Integer.valueOf(motionEvent.getAction()) : null));
                return true;
            }

            @Override
            public void onLongPress(MotionEvent motionEvent) {
                super.onLongPress(motionEvent);
                VideoTouchEventWidget.this.logger.log(3, "onLongPress " + (motionEvent != null ? Integer.valueOf(motionEvent.getAction()) : null));
                for (GestureListener gestureListener : VideoTouchEventWidget.this.listeners) {
                    gestureListener.onLongPress(motionEvent);
                }
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
                Intrinsics.checkNotNullParameter(motionEvent, "e");
                for (GestureListener gestureListener : VideoTouchEventWidget.this.listeners) {
                    gestureListener.onSingleTapConfirmed(motionEvent);
                }
                VideoTouchEventWidget.this.logger.log(3, "onSingleTapConfirmed " + motionEvent.getAction());
                return super.onSingleTapConfirmed(motionEvent);
            }
        };
        // One detector serves both areas, so its tap and long-press state is shared between them.
        GestureDetectorCompat gestureDetectorCompat = new GestureDetectorCompat(context, onGestureListener);
        bottomTouchView.setOnTouchListener((view, motionEvent) -> handleBottomTouch(this, gestureDetectorCompat, view, motionEvent));
        touchView.setOnTouchListener((view, motionEvent) -> handleFrameTouch(this, gestureDetectorCompat, view, motionEvent));
        // Checked only once, at construction; a later change in the following state does not
        // retint the areas.
        if (LordeRexApi.Companion.getInstance().getDocker().getService(StatusQuery.class).isFollowing()) {
            // The color is read from the application's resources, not from this view's context.
            int color = ShortVideoServices.getApplication().getResources().getColor(R.color.splash_ad_transparent_80);
            touchView.setBackgroundColor(color);
            bottomTouchView.setBackgroundColor(color);
        }
    }

    /**
     * The page receives each event before the null check and before the detector and listeners,
     * and its result is ignored. Any non-null event returns true, so the touched area keeps
     * receiving the rest of its stream.
     */
    public final boolean dispatchTouch(MotionEvent motionEvent, GestureDetectorCompat gestureDetectorCompat) {
        ViewGroup viewGroup = this.videoViewPage;
        if (viewGroup != null) {
            viewGroup.dispatchTouchEvent(motionEvent);
        }
        if (motionEvent == null) {
            return false;
        }
        // The detector's result only goes into the log line.
        boolean handled = gestureDetectorCompat.onTouchEvent(motionEvent);
        this.logger.log(3, "onTouchEvent = " + handled + ", " + motionEvent.getAction());
        Iterator<GestureListener> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next().onTouchEventDispatch(motionEvent);
        }
        return true;
    }

    public final void setVideoViewPage(ViewGroup viewGroup) {
        // Replaces any earlier page, and dispatchTouch forwards to the new page from the next
        // event onward.
        Intrinsics.checkNotNullParameter(viewGroup, "playerFrameDispatchEvent");
        this.videoViewPage = viewGroup;
    }
}
