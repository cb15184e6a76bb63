package app.novel.base.widget.touch;

import android.view.MotionEvent;
import android.view.View;

/** A touch listener for press feedback that hands each event on to the listener it wraps. */
public class PressTouchListener implements View.OnTouchListener {
    protected final View.OnTouchListener delegate;

    public PressTouchListener(View.OnTouchListener delegate) {
        this.delegate = delegate;
    }

    public View.OnTouchListener getDelegate() {
        return delegate;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return delegate != null && delegate.onTouch(v, event);
    }
}
