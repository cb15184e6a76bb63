package app.series.seekbar;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.fenrivel.novel.feature.series.layer.seekbar.SeriesSeekBar;

/**
 * Lets touches on the host view drive the inner seek bar. Each event's y is pinned to the bar's
 * vertical center, so only x decides the progress.
 */
public final class SeekBarTouchListener implements View.OnTouchListener {
    public final SeriesSeekBar seekBar;

    public SeekBarTouchListener(SeriesSeekBar seekBar) {
        this.seekBar = seekBar;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent event) {
        // On down, parents are asked not to intercept, so a scrolling parent cannot take over
        // a horizontal drag. On up or cancel, interception is allowed again.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            view.getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            view.getParent().requestDisallowInterceptTouchEvent(false);
        }
        Rect rect = new Rect();
        SeekBar seekBar = this.seekBar.seekBar;
        if (seekBar != null) {
            seekBar.getHitRect(rect);
        }
        // Forward the event to the seek bar at its vertical center
        int i = (rect.height() / 2) + rect.top;
        MotionEvent obtain = MotionEvent.obtain(event.getDownTime(), event.getEventTime(), event.getAction(), event.getX(), i, event.getMetaState());
        SeekBar seekBar2 = this.seekBar.seekBar;
        return seekBar2 != null && seekBar2.onTouchEvent(obtain);
    }
}
