/*
 * A frame holding a ViewPager and a circle indicator that advances one page every five seconds
 * over an AbsViewPagerAdapter's looped pages. scrollHandler on the main looper carries the delayed
 * switch message: startAutoScroll posts it and stopAutoScroll drops it. setAdapter wires page,
 * attach and touch listeners that are built with this view. setFragmentVisibility ties start and
 * stop to a fragment's show and hide events and keeps the listener registered only while the view
 * is attached. The listener interfaces are held in public fields for outside code.
 */
package com.fenrivel.baselib.widget.viewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import app.core.common.fragment.visibility.VisibilityListener;
import app.image.LogUtils2;
import app.core.base.widget.viewpager.AutoViewPagerAttachListener;
import app.core.base.widget.viewpager.AutoViewPagerPageListener;
import app.core.base.widget.viewpager.AutoViewPagerTouchListener;

import com.bytedance.baselib.R;
import com.fenrivel.baselib.base.AbsFragment;
import com.fenrivel.baselib.widget.SimpleCircleIndicator;

public class AutoViewPager<T> extends FrameLayout {
    public static final int DEFAULT_POSITION = 0;

    private final static int MSG_SWITCH_PAGE = 10;
    private final static long DELAY_SWITCH_PAGE_MILLIS = 5_000L;

    public View contentView;
    public ViewPager viewPager;
    public SimpleCircleIndicator indicatorView;

    public AbsViewPagerAdapter<T> adapter;

    public int position = DEFAULT_POSITION;

    public boolean autoScroll = true;
    public boolean touching = false;
    public boolean scrolling = false;
    public ViewPager.SimpleOnPageChangeListener pageChangeListener;

    public OnSlideListener slideListener;

    public AutoViewPager(@NonNull Context context) {
        this(context, null);
    }

    public AutoViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoViewPager(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
        // Inflated without attaching, then added with the frame's default layout params.
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.auto_scroll_view_pager, this, false);
        viewPager = contentView.findViewById(R.id.view_pager);
        indicatorView = contentView.findViewById(R.id.indicator);
        addView(contentView);
    }

    public final void init() {
    }

    /**
     * The static helpers expose the private position getters. With three items (five pages): real
     * first 0, fixed first 1, fixed last 3, real last 4; pages 0 and 4 are the copies.
     */
    public static int firstPositionOf(AutoViewPager viewPager) {
        return viewPager.getRealFirstPosition();
    }

    public static int fixLastPositionOf(AutoViewPager viewPager) {
        return viewPager.getFixLastPosition();
    }

    public static int realLastPositionOf(AutoViewPager viewPager) {
        return viewPager.getRealLastPosition();
    }

    public static int fixFirstPositionOf(AutoViewPager viewPager) {
        return viewPager.getFixFirstPosition();
    }

    private int getRealFirstPosition() {
        return 0;
    }


    private int getFixFirstPosition() {
        return 1;
    }

    /**
     * Without an adapter getCount is 0, so this gives -2 and the real last position gives -1.
     */
    private int getFixLastPosition() {
        return getCount() - 2;
    }

    private int getRealLastPosition() {
        return getCount() - 1;
    }

    public void stopAutoScroll() {
        // Clears every pending message and callback on the handler, not only the page switch.
        scrollHandler.removeCallbacksAndMessages(null);
    }

    public void startAutoScroll() {
        // A single item or a missing adapter gives a count of one or zero, so nothing is
        // scheduled.
        if (getCount() <= 1) {
            return;
        }
        // Removing first keeps at most one switch pending, so repeated calls restart the
        // five-second wait instead of stacking.
        if (scrollHandler.hasMessages(MSG_SWITCH_PAGE)) {
            scrollHandler.removeMessages(MSG_SWITCH_PAGE);
        }
        scrollHandler.sendEmptyMessageDelayed(MSG_SWITCH_PAGE, DELAY_SWITCH_PAGE_MILLIS);
    }

    public final Handler scrollHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Each message moves one page, and the handler posts no follow-up message itself.
            // Example: with five pages and the pager on 4, the next position 5 is out of range, so
            // it jumps to 1; pages 4 and 1 both show the first item.
            if (msg.what == MSG_SWITCH_PAGE) {
                int currentPosition = viewPager.getCurrentItem();
                int finalPos = currentPosition + 1;
                if (finalPos == getCount()) {
                    // Past the trailing duplicate: jump back to the first real page without animation
                    finalPos = fixFirstPositionOf(AutoViewPager.this);
                    viewPager.setCurrentItem(finalPos, false);
                } else {
                    viewPager.setCurrentItem(finalPos, true);
                }
                return true;
            }
            return false;
        }
    });

    public int getCount() {
        return adapter != null ? adapter.getCount() : 0;
    }

    public int getIndicatorPos() {
        // Maps the pager's current page to the item index for the indicator, or gives 0 without an
        // adapter.
        return adapter != null ? adapter.toRealPosition(viewPager.getCurrentItem()) : 0;
    }

    public void setAdapter(AbsViewPagerAdapter<T> adapter) {
        this.adapter = adapter;
        // Each call adds new page and attach listeners and replaces the touch listener; the field
        // keeps the latest page listener.
        this.viewPager.setAdapter(adapter);
        pageChangeListener = new AutoViewPagerPageListener(this);
        viewPager.addOnPageChangeListener(pageChangeListener);
        viewPager.addOnAttachStateChangeListener(new AutoViewPagerAttachListener(this));
        viewPager.setOnTouchListener(new AutoViewPagerTouchListener(this));
    }

    public void setAutoScroll(boolean state) {
        autoScroll = state;
    }


    private AbsFragment visibilityAnchor;
    private VisibilityListener visibilityListener;

    /**
     * The listener is kept in the anchor's list while this view is attached, replacing any
     * earlier one. Hiding stops all scrolling.
     */
    public void setFragmentVisibility(AbsFragment anchor) {
        // Unregisters the listener from any earlier anchor before a new one is built.
        if (visibilityAnchor != null && visibilityListener != null) {
            visibilityAnchor.visibilityController.dispatcher.listeners.remove(visibilityListener);
        }
        VisibilityListener visibility = new VisibilityListener() {
            @Override
            public void onShow() {
                // Starting only while attached keeps a show event from scrolling a pager that is
                // out of the window.
                if (viewPager.isAttachedToWindow()) {
                    startAutoScroll();
                }
                LogUtils2.debugLogAlt("AutoViewPager", "callback visible");
            }

            @Override
            public void onHide() {
                stopAutoScroll();
            }
        };
        visibilityAnchor = anchor;
        visibilityListener = visibility;
        anchor.visibilityController.dispatcher.listeners.add(visibility);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-registers after a detach removed it; the contains check avoids adding the same
        // listener twice.
        if (visibilityAnchor != null && visibilityListener != null
                && !visibilityAnchor.visibilityController.dispatcher.listeners.contains(visibilityListener)) {
            visibilityAnchor.visibilityController.dispatcher.listeners.add(visibilityListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing on detach stops a show event from restarting a pager that is no longer in a
        // window; the anchor and listener are kept for the next attach.
        if (visibilityAnchor != null && visibilityListener != null) {
            visibilityAnchor.visibilityController.dispatcher.listeners.remove(visibilityListener);
        }
        super.onDetachedFromWindow();
    }

    public OnItemShowListener<T> itemShowListener;

    public void setItemShowListener(OnItemShowListener<T> listener) {
        this.itemShowListener = listener;
    }

    public OnSelectListener selectListener;

    public void setSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public interface OnItemShowListener<T> {
        void onItemShow(int realPos, T item);
    }

    public interface OnSelectListener {
        void onSelect(int realPos);
    }

    public interface OnSlideListener {
        void onSlideStart();

        void onSlideEnd();
    }

    public void setSlideListener(OnSlideListener slideListener) {
        this.slideListener = slideListener;
    }
}
