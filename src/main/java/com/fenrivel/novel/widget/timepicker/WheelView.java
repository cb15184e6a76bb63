/*
 * Draws a vertical picker wheel on a canvas and moves it by touch. Drags change totalScrollY
 * directly and flings add a jump scaled from their velocity; when the finger lifts, smoothScroll
 * schedules a ScrollTask on a single-thread executor with the distance to the nearest row
 * boundary. The main-looper handler turns MSG_ codes into a redraw, another settle, or a call to
 * the listener with getCurrentItem. The current row is derived from initPosition plus totalScrollY
 * divided by itemHeight, so both must change together.
 */
package com.fenrivel.novel.widget.timepicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import app.pelnefen.ScrollTask;
import app.widget.wheel.WheelItemAdapter;
import shared.novel.app.widget.listener.OnWheelItemSelectedListener;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * A picker wheel: the rows of its adapter scroll vertically and the one between the two divider lines
 * is the selected row. totalScrollY is the scroll from the row at initPosition; a drag or fling ends
 * with a ScrollTask that eases the nearest row to the center, and the handler then reports it.
 */
public class WheelView extends View {
    public enum DividerType {
        FILL, WRAP, CIRCLE
    }

    /** Handler messages: redraw, and settle on the row at the center. */
    public static final int MSG_INVALIDATE = 1000;
    /**
     * Sent 200 ms after a fling and removed again on the next ACTION_DOWN.
     */
    public static final int MSG_SMOOTH_SCROLL = 2000;
    /**
     * Makes the handler read getCurrentItem into selectedItem and pass it to the listener.
     */
    public static final int MSG_ITEM_SELECTED = 3000;

    public boolean isLoop;
    public WheelItemAdapter adapter;
    public OnWheelItemSelectedListener onItemSelectedListener;
    public DividerType dividerType = DividerType.FILL;
    /**
     * Kept odd so that visibleItemCount / 2 is the middle slot; 7 gives three rows above and three
     * below the center.
     */
    public int visibleItemCount = 7;
    public float lineSpacingMultiplier = 2.0f;
    public int textColorOut = 0xFFA8A8A8;
    public int textColorCenter = 0xFF2A2A2A;
    public int dividerColor = 0xFFD5D5D5;

    private final Paint paintOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintDivider = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect textBounds = new Rect();
    /**
     * Runs ScrollTask off the main thread; it is shut down on detach and replaced by smoothScroll
     * when needed again.
     */
    private ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    private ScheduledFuture<?> future;
    private final GestureDetector gestureDetector;
    /**
     * Pixels scrolled past the row at initPosition; positive moves toward later rows, negative
     * toward earlier ones.
     */
    private float totalScrollY;
    private int initPosition;
    private int selectedItem;
    /**
     * Row height in pixels, the sample text height times lineSpacingMultiplier, recomputed
     * whenever the font or spacing changes.
     */
    private float itemHeight;
    private float previousY;

    /**
     * Bound to the main looper so messages sent from the executor thread still touch the view on
     * the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_INVALIDATE) {
                invalidate();
            } else if (msg.what == MSG_SMOOTH_SCROLL) {
                smoothScroll();
            } else if (msg.what == MSG_ITEM_SELECTED) {
                onItemSelected();
            }
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 18 sp in pixels for this display; both text paints share it, so the row height measured
        // below fits either paint.
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        paintOuter.setTextSize(textSize);
        paintOuter.setColor(textColorOut);
        paintCenter.setTextSize(textSize);
        paintCenter.setColor(textColorCenter);
        paintDivider.setColor(dividerColor);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // A fling jumps at once by a tenth of its velocity; an upward fling has negative
                // velocityY and, like an upward drag, moves toward later rows. A 3000 px/s
                // downward fling moves back 300 px.
                scrollBy(-velocityY / 10.0f);
                return true;
            }
        });
        updateItemHeight();
    }

    private void updateItemHeight() {
        // The row height comes from a fixed two-character sample, not from the adapter's text, so
        // every row gets the same height.
        paintCenter.getTextBounds("\u661f\u671f", 0, 2, textBounds);
        // With a 20 px sample and the default multiplier 2.0, each row is 40 px tall.
        itemHeight = textBounds.height() * lineSpacingMultiplier;
    }

    /**
     * Returns this view's own handler, so whoever calls getHandler can send it the MSG_ codes.
     */
    @Override
    public Handler getHandler() {
        return handler;
    }

    public void setAdapter(WheelItemAdapter adapter) {
        this.adapter = adapter;
        totalScrollY = 0;
        // Keeps initPosition inside the new item range; with no items, count - 1 is -1 and the
        // result is 0.
        initPosition = Math.max(0, Math.min(initPosition, getItemsCount() - 1));
        requestLayout();
        invalidate();
    }

    public WheelItemAdapter getAdapter() {
        return adapter;
    }

    public void setOnItemSelectedListener(OnWheelItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    public void setTypeface(Typeface typeface) {
        paintOuter.setTypeface(typeface);
        paintCenter.setTypeface(typeface);
        updateItemHeight();
        invalidate();
    }

    /**
     * Rows shown at once; an even count is made odd, so that one row sits at the center.
     */
    public void setShowItem(int count) {
        // For example 4 becomes 5, while 5 stays 5.
        visibleItemCount = count % 2 == 0 ? count + 1 : count;
        requestLayout();
    }

    public void setTextColorOut(int color) {
        textColorOut = color;
        paintOuter.setColor(color);
        invalidate();
    }

    public void setTextColorCenter(int color) {
        textColorCenter = color;
        paintCenter.setColor(color);
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerColor = color;
        paintDivider.setColor(color);
        invalidate();
    }

    public void setDividerType(DividerType type) {
        dividerType = type;
        invalidate();
    }

    public void setLineSpacingMultiplier(float multiplier) {
        lineSpacingMultiplier = multiplier;
        updateItemHeight();
        requestLayout();
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        isLoop = cyclic;
    }

    public void setCurrentItem(int index) {
        cancelFuture();
        selectedItem = index;
        // The new index becomes the origin of totalScrollY, so the scroll restarts at zero.
        initPosition = index;
        totalScrollY = 0;
        invalidate();
    }

    public int getCurrentItem() {
        int count = getItemsCount();
        if (count == 0) {
            return 0;
        }
        // Rounds the scroll to whole rows: with itemHeight 40 and totalScrollY 70, 1.75 rounds to
        // 2, so initPosition 3 gives 5. The max with 1 keeps the division away from zero before a
        // height is known.
        int index = initPosition + Math.round(totalScrollY / Math.max(1.0f, itemHeight));
        if (isLoop) {
            // Floor modulo wraps negative indexes too: -1 with 12 items becomes 11.
            index = ((index % count) + count) % count;
        } else {
            index = Math.max(0, Math.min(index, count - 1));
        }
        return index;
    }

    public int getItemsCount() {
        return adapter != null ? adapter.getItemCount() : 0;
    }

    public float getItemHeight() {
        return itemHeight;
    }

    public int getInitPosition() {
        return initPosition;
    }

    public float getTotalScrollY() {
        return totalScrollY;
    }

    public void setTotalScrollY(float totalScrollY) {
        this.totalScrollY = totalScrollY;
    }

    public void cancelFuture() {
        if (future != null && !future.isCancelled()) {
            // cancel(true) may interrupt a running ScrollTask; the field is cleared so a later
            // call finds nothing pending.
            future.cancel(true);
            future = null;
        }
    }

    /**
     * Eases the row nearest the center into it.
     */
    public void smoothScroll() {
        cancelFuture();
        // offset is the scroll past the last row boundary, made non-negative; target is the signed
        // distance to the nearer boundary. With itemHeight 40, totalScrollY 50 gives offset 10 and
        // target -10, and -50 gives offset 30 and target 10, both landing on a multiple of 40.
        float offset = ((totalScrollY % itemHeight) + itemHeight) % itemHeight;
        int target = (int) (offset > itemHeight / 2.0f ? itemHeight - offset : -offset);
        // onDetachedFromWindow shuts the executor down, so a new one is made before scheduling
        // again.
        if (executor.isShutdown()) {
            executor = Executors.newSingleThreadScheduledExecutor();
        }
        // The task starts at once and repeats 10 ms after each run ends until it is cancelled.
        future = executor.scheduleWithFixedDelay(new ScrollTask(this, target), 0, 10, TimeUnit.MILLISECONDS);
    }

    private void scrollBy(float dy) {
        totalScrollY += dy;
        if (!isLoop) {
            // Without looping the scroll stops at the first and last rows: with initPosition 2,
            // itemHeight 40 and 10 items, totalScrollY stays between -80 and 280.
            float top = -initPosition * itemHeight;
            float bottom = (getItemsCount() - 1 - initPosition) * itemHeight;
            totalScrollY = Math.max(top, Math.min(totalScrollY, bottom));
        }
        invalidate();
    }

    private void onItemSelected() {
        // selectedItem is taken from the settled scroll, not from the last setCurrentItem.
        selectedItem = getCurrentItem();
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(selectedItem);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for exactly visibleItemCount rows; resolveSize lets an EXACTLY or AT_MOST parent
        // cap it.
        int height = (int) (itemHeight * visibleItemCount);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first; flung is true only when it recognised a fling on
        // this event.
        boolean flung = gestureDetector.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                cancelFuture();
                // A new touch stops any settle in progress or still pending from an earlier fling.
                handler.removeMessages(MSG_SMOOTH_SCROLL);
                previousY = event.getRawY();
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking the vertical drag away from the wheel.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // A finger moving up makes dy positive and scrolls toward later rows.
                float dy = previousY - event.getRawY();
                previousY = event.getRawY();
                scrollBy(dy);
                break;
            // Up, cancel and any other action end the gesture: settle now after a plain drag, or
            // 200 ms later after a fling.
            default:
                if (!flung) {
                    smoothScroll();
                } else {
                    handler.sendEmptyMessageDelayed(MSG_SMOOTH_SCROLL, 200);
                }
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        // Without rows or a row height there is nothing to place, and the divisions by itemHeight
        // below would be meaningless.
        if (count == 0 || itemHeight <= 0) {
            return;
        }
        int centerRow = visibleItemCount / 2;
        // change is the whole rows scrolled, truncated toward zero, and offset the remainder with
        // the same sign, so change * itemHeight + offset equals totalScrollY.
        int change = (int) (totalScrollY / itemHeight);
        float offset = totalScrollY % itemHeight;
        float centerTop = centerRow * itemHeight;
        // Draws one extra row above and below the visible slots, so rows entering or leaving at
        // the edges are partly drawn.
        for (int i = -1; i <= visibleItemCount; i++) {
            // For example, initPosition 5, change 1 and centerRow 3 put row 6 in slot i = 3, the
            // center.
            int index = initPosition + change + i - centerRow;
            if (isLoop) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            Object item = adapter.getItem(index);
            String text = item == null ? "" : item.toString();
            float top = i * itemHeight - offset;
            // A row uses the center paint when its top lies within half a row of the center slot's
            // top.
            boolean center = top > centerTop - itemHeight / 2.0f && top <= centerTop + itemHeight / 2.0f;
            Paint paint = center ? paintCenter : paintOuter;
            paint.getTextBounds(text, 0, text.length(), textBounds);
            float x = (getWidth() - paint.measureText(text)) / 2.0f;
            // The baseline centers the text's bounds vertically in its row, as x centers it
            // horizontally.
            float y = top + (itemHeight + textBounds.height()) / 2.0f;
            canvas.drawText(text, x, y, paint);
        }
        // Divider lines mark the top and bottom of the center slot.
        canvas.drawLine(0, centerTop, getWidth(), centerTop, paintDivider);
        canvas.drawLine(0, centerTop + itemHeight, getWidth(), centerTop + itemHeight, paintDivider);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelFuture();
        // Ends the executor thread; smoothScroll makes a new one if the view is used again.
        executor.shutdownNow();
    }
}
