/*
 * A SeekBar that, while thumbTouchEnabled is true, accepts a gesture only if it starts on the
 * thumb or within 50 px to its left or right; all other events go to normal SeekBar handling.
 */
package com.fenrivel.baselib.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

public class ReaderSeekBar extends AppCompatSeekBar {
    public Rect thumbBounds; // 滑块当前矩形区域
    public Rect touchRect = new Rect(); // 加宽的区域
    public boolean thumbTouchEnabled = true;


    public ReaderSeekBar(Context context) {
        super(context);
    }

    public ReaderSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReaderSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        // Only the down event is filtered. Returning false here means the view gets no further
        // events of that gesture, and returning true skips the SeekBar's own down handling.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            thumbBounds = getThumb().getBounds();
            if (!thumbTouchEnabled) {
                return super.onTouchEvent(event);
            } else {
                if (thumbBounds == null) {
                    return true;
                }
                // 左右两侧扩大的触摸宽度
                int padding = 50;
                int thumbPaddingLeft = thumbBounds.left - padding;
                int thumbPaddingRight = thumbBounds.right + padding;
                int thumbPaddingTop = thumbBounds.top;
                int thumbPaddingBottom = thumbBounds.bottom;

                // Example: thumb bounds with left 200 and right 240 accept x from 150 to 290,
                // within the thumb's own top and bottom.
                touchRect.set(thumbPaddingLeft, thumbPaddingTop, thumbPaddingRight, thumbPaddingBottom);
                return touchRect.contains((int) x, (int) y);
            }
        }

        return super.onTouchEvent(event);
    }

}
