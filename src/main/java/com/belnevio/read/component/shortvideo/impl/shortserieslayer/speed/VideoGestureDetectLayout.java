/*
 * Turns this layout's own touch stream into gesture callbacks for the GestureListener objects in
 * listeners. Each constructor builds an identical gesture listener and GestureDetectorCompat pair,
 * then installs a touch listener that routes every event to handleTouch. handleTouch passes each
 * event to the detector first, which may fire onDoubleTap, onLongPress or onSingleTapConfirmed on
 * every listener. It then sends the raw event to each listener's onTouchEventDispatch. listeners
 * is the only state shared by all of these paths, and it is iterated in insertion order.
 */
package com.belnevio.read.component.shortvideo.impl.shortserieslayer.speed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.GestureDetectorCompat;

import app.shortvideo.speed.GestureListener;
import app.util.TagLogger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class VideoGestureDetectLayout extends FrameLayout {
    /**
     * Debug output is written through this logger at level 3.
     */
    public final TagLogger logger = new TagLogger("VideoGestureDetectLayout", 3);
    /**
     * Each callback walks this list with an iterator, so adding or removing listeners from inside
     * a callback throws ConcurrentModificationException.
     */
    public final List<GestureListener> listeners = new ArrayList();

    public VideoGestureDetectLayout(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        // The three constructors build this same anonymous listener, so a change in behavior has
        // to be made in all three.
        GestureDetector.SimpleOnGestureListener onGestureListener = new GestureDetector.SimpleOnGestureListener() {
            // onFling and onScroll report these gestures as unconsumed; handleTouch ignores the
            // detector's result either way.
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
                // Listeners are notified before the log line, and true marks the double tap as
                // consumed for the detector.
                for (GestureListener gestureListener : VideoGestureDetectLayout.this.listeners) {
                    gestureListener.onDoubleTap(motionEvent);
                }
                VideoGestureDetectLayout.this.logger.log(3, "onDoubleTap " + (motionEvent != null ? Integer.valueOf(motionEvent.getAction()) : null));
                return true;
            }

            @Override
            public void onLongPress(MotionEvent motionEvent) {
                // The base implementation is empty, so listeners get the press right after it is
                // logged.
                super.onLongPress(motionEvent);
                VideoGestureDetectLayout.this.logger.log(3, "onLongPress " + (motionEvent != null ? Integer.valueOf(motionEvent.getAction()) : null));
                for (GestureListener gestureListener : VideoGestureDetectLayout.this.listeners) {
                    gestureListener.onLongPress(motionEvent);
                }
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
                // Unlike the other callbacks, this one rejects a null event. Because the detector
                // calls it only once it has ruled out a second tap, a double tap never also
                // produces a single tap here.
                Intrinsics.checkNotNullParameter(motionEvent, "e");
                for (GestureListener gestureListener : VideoGestureDetectLayout.this.listeners) {
                    gestureListener.onSingleTapConfirmed(motionEvent);
                }
                // The log also records how many listeners were notified.
                VideoGestureDetectLayout.this.logger.log(3, "onSingleTapConfirmed " + motionEvent.getAction() + ' ' + VideoGestureDetectLayout.this.listeners.size());
                // The base implementation returns false.
                return super.onSingleTapConfirmed(motionEvent);
            }
        };
        // Each instance gets its own detector, captured by the lambda below, so the detector keeps
        // its tap and long-press state from the down event through to the up event.
        GestureDetectorCompat gestureDetectorCompat = new GestureDetectorCompat(getContext(), onGestureListener);
        // handleTouch returns true for every non-null event, so this view claims the stream from
        // the down event onward and keeps receiving the following move and up events.
        setOnTouchListener((view, motionEvent) -> handleTouch(this, gestureDetectorCompat, view, motionEvent));
    }

    /**
     * Uses the same wiring as the one-argument constructor, with the attributes handed to
     * FrameLayout.
     */
    public VideoGestureDetectLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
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
                for (GestureListener gestureListener : VideoGestureDetectLayout.this.listeners) {
                    gestureListener.onDoubleTap(motionEvent);
                }
                VideoGestureDetectLayout.this.logger.log(3, "onDoubleTap " + (motionEvent != null ? Integer.valueOf(motionEvent.getAction()) : null));
                return true;
            }

            @Override
            public void onLongPress(MotionEvent motionEvent) {
                super.onLongPress(motionEvent);
                VideoGestureDetectLayout.this.logger.log(3, "onLongPress " + (motionEvent != null ? Integer.valueOf(motionEvent.getAction()) : null));
                for (GestureListener gestureListener : VideoGestureDetectLayout.this.listeners) {
                    gestureListener.onLongPress(motionEvent);
                }
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
                Intrinsics.checkNotNullParameter(motionEvent, "e");
                for (GestureListener gestureListener : VideoGestureDetectLayout.this.listeners) {
                    gestureListener.onSingleTapConfirmed(motionEvent);
                }
                VideoGestureDetectLayout.this.logger.log(3, "onSingleTapConfirmed " + motionEvent.getAction() + ' ' + VideoGestureDetectLayout.this.listeners.size());
                return super.onSingleTapConfirmed(motionEvent);
            }
        };
        GestureDetectorCompat gestureDetectorCompat = new GestureDetectorCompat(getContext(), onGestureListener);
        setOnTouchListener((view, motionEvent) -> handleTouch(this, gestureDetectorCompat, view, motionEvent));
    }

    /**
     * Uses the same wiring again, with both the attributes and the default style passed to
     * FrameLayout.
     */
    public VideoGestureDetectLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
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
                for (GestureListener gestureListener : VideoGestureDetectLayout.this.listeners) {
                    gestureListener.onDoubleTap(motionEvent);
                }
                VideoGestureDetectLayout.this.logger.log(3, "onDoubleTap " + (motionEvent != null ? Integer.valueOf(motionEvent.getAction()) : null));
                return true;
            }

            @Override
            public void onLongPress(MotionEvent motionEvent) {
                super.onLongPress(motionEvent);
                VideoGestureDetectLayout.this.logger.log(3, "onLongPress " + (motionEvent != null ? Integer.valueOf(motionEvent.getAction()) : null));
                for (GestureListener gestureListener : VideoGestureDetectLayout.this.listeners) {
                    gestureListener.onLongPress(motionEvent);
                }
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
                Intrinsics.checkNotNullParameter(motionEvent, "e");
                for (GestureListener gestureListener : VideoGestureDetectLayout.this.listeners) {
                    gestureListener.onSingleTapConfirmed(motionEvent);
                }
                VideoGestureDetectLayout.this.logger.log(3, "onSingleTapConfirmed " + motionEvent.getAction() + ' ' + VideoGestureDetectLayout.this.listeners.size());
                return super.onSingleTapConfirmed(motionEvent);
            }
        };
        GestureDetectorCompat gestureDetectorCompat = new GestureDetectorCompat(getContext(), onGestureListener);
        setOnTouchListener((view, motionEvent) -> handleTouch(this, gestureDetectorCompat, view, motionEvent));
    }

    /**
     * The static body of the touch listener; the first parameter is the owning layout. A null
     * event returns false before the detector or listeners see it. Otherwise the detector runs
     * first, so gesture callbacks fire before each listener's onTouchEventDispatch receives the
     * same event.
     */
    public static boolean handleTouch(VideoGestureDetectLayout videoGestureDetectLayout, GestureDetectorCompat gestureDetectorCompat, View view, MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(videoGestureDetectLayout, "this$0");
        Intrinsics.checkNotNullParameter(gestureDetectorCompat, "$gestureDetectorCompat");
        if (motionEvent == null) {
            return false;
        }
        // The detector's verdict is only logged and never changes the returned value.
        boolean handled = gestureDetectorCompat.onTouchEvent(motionEvent);
        videoGestureDetectLayout.logger.log(3, "onTouchEvent = " + handled + ", " + motionEvent.getAction());
        Iterator<GestureListener> it = videoGestureDetectLayout.listeners.iterator();
        while (it.hasNext()) {
            it.next().onTouchEventDispatch(motionEvent);
        }
        // Returning true whatever the detector decided keeps this view as the receiver for the
        // rest of the gesture.
        return true;
    }
}
