/*
 * After the finger lifts, replays pager scrolls as synthetic touches on the view's slip content
 * while either overscroll flag set by ScrollStateListener is on. The first qualifying scroll
 * builds a DOWN, and later positive scrolls build MOVEs shifted by yOffset. A non-positive scroll,
 * or reaching the overscroll limit for the current orientation, sends an UP. The open gesture
 * lives in view.lastEvent, which is null between gestures.
 */
package app.overscroll;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.belnevio.reader.lib.pager.FramePager;
import com.belnevio.reader.simple.slip.OverScrollView;

public class PagerTouchHandler extends FramePager.ScrollListener {

	public final OverScrollView view;

	public PagerTouchHandler(OverScrollView view) {
		this.view = view;
	}

	@Override
	public void onScroll(int yOffset, int scroll) {
		//若上一个touch 事件为之前未抬起的事件，就不用处理了
		if (view.lastAction != MotionEvent.ACTION_UP) {
			return;
		}
		//如果到达Slip 的顶部/底部，则不在分发touch 事件到Slip 上
		boolean isStart = view.canOverScrollStart;
		boolean isEnd = view.canOverScrollEnd;
		if (!isStart && !isEnd) {
			return;
		}
		int absOverY = Math.abs(view.overScrollY);
		int absOverX = Math.abs(view.overScrollX);
		//1.检查是否到达内容上下 视图左右顶部
		if (isStart
				&& ((view.getOrientation() == LinearLayout.VERTICAL && absOverY == view.topOverScrollSize)
				|| (view.getOrientation() == LinearLayout.HORIZONTAL && absOverX == view.leftOverScrollSize))) {
			// Setting lastAction to -1 makes later calls stop at the first check until lastAction
			// is ACTION_UP again, so reaching a limit ends the replay.
			view.lastAction = -1;
			dispatchUp(yOffset);
			return;
		}
		//2.检查是否到达内容上下 视图上下底部
		if (isEnd
				&& ((view.getOrientation() == LinearLayout.VERTICAL && absOverY == view.bottomOverScrollSize)
				|| (view.getOrientation() == LinearLayout.HORIZONTAL && absOverX == view.rightOverScrollSize))) {
			view.lastAction = -1;
			dispatchUp(yOffset);
			return;
		}
		//3.未到达最大视图，将touch 事件分发到Slip 上，让Slip 继续滚动
		if (view.lastEvent == null) {
			//生成touch Down 事件
			view.lastEvent = MotionEvent.obtain(SystemClock.uptimeMillis(),
					SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 100, 1, 0);
			OverScrollView.startSlipping(view);
			view.dispatchSlipTouch(view.lastEvent);
		} else if (scroll > 0) {
			//生成touch Move 事件
			view.lastEvent = MotionEvent.obtain(SystemClock.uptimeMillis(),
					SystemClock.uptimeMillis(),
					MotionEvent.ACTION_MOVE, view.lastEvent.getX(), view.lastEvent.getY() + yOffset, 0);
			// A MOVE keeps the previous x and adds yOffset to y: y 1 with yOffset 20 gives 21.
			view.dispatchSlipTouch(view.lastEvent);
		} else {
			//生成touchUp 事件
			dispatchUp(yOffset);
		}
	}

	public final void dispatchUp(int yOffset) {
		// With no gesture open there is nothing to close, so reaching a limit before any DOWN
		// sends nothing.
		if (view.lastEvent == null) {
			return;
		}
		view.lastEvent = MotionEvent.obtain(SystemClock.uptimeMillis(),
				SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, view.lastEvent.getX(), view.lastEvent.getY() + yOffset, 0);
		view.dispatchSlipTouch(view.lastEvent);
		// Clearing lastEvent makes the next qualifying scroll start with a fresh DOWN.
		view.lastEvent = null;
	}
}
