/*
 * Touch listener that forwards every event to the wrapped listener and returns its result
 * unchanged, so the delegate decides whether the event is consumed.
 */
package app.touch;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

@SuppressLint("ClickableViewAccessibility")
public class TouchWrapper implements View.OnTouchListener {

	public final View.OnTouchListener delegate;

	public TouchWrapper(View.OnTouchListener delegate) {
		this.delegate = delegate;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return delegate.onTouch(v, event);
	}

}
