/*
 * Extends the subsampling large-image view so that touch handling can be switched off, a Fresco
 * DataSource can be kept with it, and load results can be reported to a listener on the main
 * thread. Touch starts enabled in the constructor. notifyLoadResult may be called from any thread,
 * because it queues the callback on MainHandler instead of calling it directly.
 */
package com.belnevio.comic.lib.view.largeimage;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.MainThread;

import com.facebook.datasource.DataSource;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import comic.ui.mainthread.MainHandler;

import kotlin.jvm.internal.Intrinsics;

public final class ComicLargeImageView extends SubsamplingScaleImageView {
    /**
     * While false, onTouchEvent ignores every event.
     */
    public boolean canTouchEvent;
    /**
     * Only stored and returned here; this class never reads it itself.
     */
    public DataSource<? extends Object> dataSource;
    public ComicLoadResultCallback loadResultCallback;

    /**
     * Implementations are annotated to run on the main thread, matching how notifyLoadResult
     * delivers them.
     */
    public interface ComicLoadResultCallback {
        @MainThread
        void onLoadResult(boolean success, Throwable th);
    }

    public ComicLargeImageView(Context context) {
        // Delegates with a null AttributeSet, so the touch default set in the other constructor
        // still applies.
        this(context, null);
    }

    // Delivers the load result to the callback through the main handler.
    public final void notifyLoadResult(final boolean success, final Throwable th) {
        // The listener is read when the runnable runs, not when it is posted, so a listener
        // replaced or cleared in between decides who is called. A null listener makes the result
        // get dropped.
        final Runnable callback = new Runnable() {
            @Override
            public final void run() {
                ComicLoadResultCallback comicLoadResultCallback = ComicLargeImageView.this.loadResultCallback;
                if (comicLoadResultCallback != null) {
                    comicLoadResultCallback.onLoadResult(success, th);
                }
            }
        };
        Handler handler = MainHandler.mainHandler;
        Handler handler2 = MainHandler.mainHandler;
        // The message targets the main handler and carries the callback wrapped in
        // MainHandler.SafeRunnable, with the raw runnable also placed in obj.
        Message message = Message.obtain(handler2, new MainHandler.SafeRunnable(callback, null));
        message.obj = callback;
        // Queued rather than run inline, so even a main-thread caller gets the callback on a later
        // loop pass.
        handler2.sendMessage(message);
    }

    public final DataSource<? extends Object> getDataSource() {
        return this.dataSource;
    }

    @Override // com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
    public boolean onTouchEvent(MotionEvent motionEvent) {
        Intrinsics.checkParameterIsNotNull(motionEvent, "event");
        if (!this.canTouchEvent) {
            // Returning false leaves the event unconsumed, so it goes back to the parent views
            // instead of panning or zooming the image.
            return false;
        }
        return super.onTouchEvent(motionEvent);
    }

    public final void setCanTouchEvent(boolean canTouchEvent) {
        this.canTouchEvent = canTouchEvent;
    }

    public final void setComicLoadResultCallback(ComicLoadResultCallback comicLoadResultCallback) {
        this.loadResultCallback = comicLoadResultCallback;
    }

    public final void setDataSource(DataSource<? extends Object> dataSource) {
        this.dataSource = dataSource;
    }

    public ComicLargeImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Touch is on by default until setCanTouchEvent(false) is called.
        this.canTouchEvent = true;
    }
}
