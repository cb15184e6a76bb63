/*
 * Reports item taps and long presses through a gesture detector fed from onInterceptTouchEvent,
 * and drops a long press once the finger moves. An OnTouchListener keeps canLongClick current, and
 * onLongPress checks it before setting longPressed. While longPressed is set, events are
 * intercepted and moves are turned into ups. The flag is cleared on up, or by a delayed handler
 * message.
 */
package com.fenrivel.baselib.widget.recycler;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.image.TaggedLogger;

/**
 * 阻止按住不动时RecyclerView的点击事件
 */
public abstract class RecyclerViewItemClickListener implements RecyclerView.OnItemTouchListener {
    public TaggedLogger logger = new TaggedLogger("RecyclerViewItemClickListener", 3, false);
    public GestureDetectorCompat gestureDetector;
    public boolean longPressed;
    public boolean canLongClick;

    @SuppressLint("ClickableViewAccessibility")
    public RecyclerViewItemClickListener(final RecyclerView recyclerView) {
        // This replaces any OnTouchListener already on the RecyclerView. The constructor does not
        // call addOnItemTouchListener, so the caller must, or the detector gets no events.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            float downX;
            float downY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 记录按下的坐标，重置是否可以长按的标志位
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    downX = event.getX();
                    downY = event.getY();
                    canLongClick = true;
                    logger.log(Log.DEBUG, "onTouch: down, canLongClick:%b, x:%f, x:%f", true, event.getX(), event.getY());
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    // 移动距离的平方超过10时，标记不可长按
                    float currentX = event.getX();
                    float currentY = event.getY();
                    // Casting truncates, and the origin moves on each event, so this measures one
                    // move step rather than drift since down. A step of (3.7, 2.2) becomes (3, 2),
                    // giving 9+4=13, which is above 10, so canLongClick turns false; (3, 1) gives
                    // exactly 10 and keeps it.
                    int dx = (int) (currentX - downX);
                    int dy = (int) (currentY - downY);
                    downX = currentX;
                    downY = currentY;
                    int distance = dx*dx + dy*dy;
                    canLongClick = distance <= 10;
                    logger.log(Log.DEBUG, "onTouch: move, canLongClick:%b, x:%f, x:%f, distance:%d", canLongClick, event.getX(), event.getY(), distance);
                }
                // Returning false lets the RecyclerView's own touch handling run as usual.
                return false;
            }
        });
        gestureDetector = new GestureDetectorCompat(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                logger.log(Log.DEBUG, "onLongPress result:%b", canLongClick);
                super.onLongPress(e);
                View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (childView != null) {
                    int position = recyclerView.getChildLayoutPosition(childView);
                    // Long presses over empty space, or over a child without a layout position,
                    // are ignored.
                    if (position == RecyclerView.NO_POSITION) {
                        logger.log(Log.ERROR, "ignore long click，position is null");
                        return;
                    }
                    if (canLongClick) {
                        onItemLongPress();
                        // From the next intercepted event on, the rest of the gesture is taken
                        // from the children.
                        longPressed = true;
                    }
                }
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                logger.log(Log.DEBUG, "onSingleTabUp");
                View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (childView != null) {
                    int position = recyclerView.getChildLayoutPosition(childView);
                    if (position == RecyclerView.NO_POSITION) {
                        logger.log(Log.ERROR, "ignore click，position is null");
                        return true;
                    }
                    onItemClick(childView, position);
                }
                // A true result makes onInterceptTouchEvent return true for this up, taking it
                // from the child.
                return true;
            }

        });
    }


    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        boolean result = false;
        if (gestureDetector.onTouchEvent(e) || longPressed) {
            result = true;
        }
        logger.log(Log.DEBUG, "onInterceptTouchEvent:%b, action:%d", result, e.getAction());

        // 通过消息重置长按标志位
        Message msg = Message.obtain();
        // A message is queued on every intercepted event, so longPressed drops back one long-press
        // timeout after any of them.
        msg.what = 1;
        handler.sendMessageDelayed(msg, ViewConfiguration.getLongPressTimeout());
        return result;
    }
    public Handler handler = new Handler(Looper.getMainLooper()) {
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                longPressed = false;
            }
        }
    };

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        int action = e.getAction();
        logger.log(Log.DEBUG, "onTouchEvent begin, action:%d", action);
        // An up removes all queued reset messages and clears longPressed at once.
        if (action == MotionEvent.ACTION_UP) {
            handler.removeMessages(1);
            longPressed = false;
        }
        // The event is changed in place, so anything reading this object afterwards sees
        // ACTION_UP.
        if (longPressed && (e.getAction() == MotionEvent.ACTION_MOVE)) {
            // 长按后把move事件强制更改为up
            e.setAction(MotionEvent.ACTION_UP);
            logger.log(Log.DEBUG, "onTouchEvent, action:%d", e.getAction());
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    public abstract void onItemClick(View view, int position);

    /**
     * Called only when the press hit an item with a layout position and canLongClick held. It is
     * empty by default, so subclasses only have to implement clicks.
     */
    public void onItemLongPress() {
    }
}
