/*
 * Rotates a list of strings through a flipper holding two TextInfoView children. The in-animation
 * listener does the work: onAnimationStart writes the next item into the view now current and
 * advances flipIndex, and onAnimationEnd reports the shown index and item to the FlipListener.
 * flipIndex, shared by startScrolling, onAnimationStart and getCurrentIndex, counts up without
 * bound and is reduced modulo the list size where used. When the bad_phone_opt_v320 option is on,
 * a flip that starts while the view is hidden stops the flipper, and a global layout listener
 * restarts it once the view is visible.
 */
package com.fenrivel.novel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import app.monitor.util.MonitorUtils;
import app.image.LogUtils2;
import app.image.ViewUtils;
import app.settings.ssconfig.AppUtilsKt;
import app.settings.ssconfig.SsConfigManager;
import app.config.model.BookDetailOptConfig;
import app.util2.AppUtils;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.widget.base.WrapperFlipper;

import ebooks.reader.mytopia.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TextScrollView extends FrameLayout implements Animation.AnimationListener {
    /**
     * May be null; onAnimationEnd then only logs.
     */
    public FlipListener callback;
    public TextInfoView firstInfoView;
    /**
     * Index of the next item to write, e.g. 7 with three items next writes item 7 % 3 = 1.
     */
    public int flipIndex;
    public WrapperFlipper flipper;
    /**
     * Own copy of the items; startScrolling clears and refills it, so later changes to the
     * caller's list are not seen.
     */
    public List<String> infos;
    public final ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    /**
     * True only after onAnimationStart stopped a running flipper because the view was hidden; the
     * layout listener restarts flipping only then.
     */
    public boolean pausedFlipping;
    public TextInfoView secondInfoView;

    /**
     * Called after each in-animation ends, with the index and text of the item now shown.
     */
    public interface FlipListener {
        void onFlipped(int index, String info);
    }

    public TextScrollView(Context context) {
        this(context, null, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public final boolean isFlipping() {
        ViewFlipper viewFlipper = this.flipper;
        return viewFlipper != null && viewFlipper.isFlipping();
    }

    /**
     * startIndex is used as an index before any modulo, so it must lie within infoList when the list is
     * non-empty. A non-positive interval keeps the previous interval. An empty list adds blank views and
     * does not start flipping.
     */
    public final void startScrolling(List<String> infoList, int startIndex, int interval, FlipListener listener) {
        Intrinsics.checkNotNullParameter(infoList, "infoList");
        this.callback = listener;
        // Both children are rebuilt on each call, so the old views and their content are dropped.
        WrapperFlipper clearFlipper = this.flipper;
        if (clearFlipper != null) {
            clearFlipper.removeAllViews();
        }
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        this.firstInfoView = new TextInfoView(context, null, 0, 6);
        this.secondInfoView = new TextInfoView(context, null, 0, 6);
        WrapperFlipper firstFlipper = this.flipper;
        if (firstFlipper != null) {
            firstFlipper.addView(this.firstInfoView);
        }
        WrapperFlipper secondFlipper = this.flipper;
        if (secondFlipper != null) {
            secondFlipper.addView(this.secondInfoView);
        }
        this.infos.clear();
        this.infos.addAll(infoList);
        if (interval > 0) {
            WrapperFlipper intervalFlipper = this.flipper;
            if (intervalFlipper != null) {
                intervalFlipper.setFlipInterval(interval);
            }
        }
        this.flipIndex = startIndex;
        if (!MonitorUtils.isEmptyCollection(this.infos)) {
            WrapperFlipper activeFlipper = this.flipper;
            if (activeFlipper != null) {
                TextInfoView textInfoView = this.firstInfoView;
                if (textInfoView != null) {
                    textInfoView.setData(this.infos.get(this.flipIndex));
                }
                // Attaching this listener to the in-animation is what makes later flips write new
                // items and notify the callback.
                Animation inAnimation = activeFlipper.getInAnimation();
                if (inAnimation != null) {
                    inAnimation.setAnimationListener(this);
                }
                if (!activeFlipper.isFlipping()) {
                    // Fresh start: the first view shows item startIndex and flipIndex moves to startIndex + 1, e.g.
                    // startIndex = 2 gives flipIndex 3.
                    int index = this.flipIndex % this.infos.size();
                    if (index >= 0 && index < this.infos.size()) {
                        String info = this.infos.get(index);
                        TextInfoView firstView = this.firstInfoView;
                        if (firstView != null) {
                            firstView.setData(info);
                        }
                        this.flipIndex++;
                    }
                    // setAnimateFirstView(true) lets the in-animation also play when the flipper
                    // first displays its current view.
                    activeFlipper.setAnimateFirstView(true);
                } else {
                    // Already flipping: the view on screen keeps its content, and the next flip
                    // shows item startIndex + 1.
                    this.flipIndex++;
                }
                activeFlipper.startFlipping();
            }
        } else {
            // stopScrolling also clears pausedFlipping, so an empty list cancels any pending
            // restart by the layout listener.
            stopScrolling();
        }
    }

    public final void stopScrolling() {
        this.pausedFlipping = false;
        WrapperFlipper viewFlipper = this.flipper;
        if (viewFlipper != null) {
            viewFlipper.stopFlipping();
        }
    }

    public final String getCurrentData() {
        // An empty list returns an empty string instead of looking up an item.
        if (this.infos.size() == 0) {
            return "";
        }
        return this.infos.get(getCurrentIndex());
    }

    public final int getCurrentIndex() {
        if (this.infos.size() == 0) {
            return 0;
        }
        // E.g. three items and flipIndex 4 give (4 - 1) % 3 = 0. After a start on a non-empty list
        // with startIndex >= 0, flipIndex is at least 1, so the result is not negative.
        return (this.flipIndex - 1) % this.infos.size();
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationEnd(Animation animation) {
        LogUtils2.infoLogAlt("ViewFlipper", AppUtils.newBuilderWithText("onAnimationEnd index:").append(getCurrentIndex()).append(",word:").append(getCurrentData()).toString());
        FlipListener listener = this.callback;
        if (listener != null) {
            listener.onFlipped(getCurrentIndex(), getCurrentData());
        }
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationStart(Animation animation) {
        View view;
        ViewFlipper viewFlipper = this.flipper;
        if (viewFlipper == null) {
            view = null;
        } else {
            // The view the flipper reports as current gets the next item, e.g. flipIndex 5 with
            // two items writes item 1 and moves flipIndex to 6.
            view = viewFlipper.getCurrentView();
        }
        if (view instanceof TextInfoView) {
            int index = this.flipIndex % this.infos.size();
            if (index >= 0 && index < this.infos.size()) {
                String info = this.infos.get(index);
                ((TextInfoView) view).setData(info);
                this.flipIndex++;
            }
        }
        // The option is looked up on every flip start rather than once.
        Object abValue = SsConfigManager.getValue("bad_phone_opt_v320", new BookDetailOptConfig(false, false, false, false, 15));
        Intrinsics.checkNotNullExpressionValue(abValue, "getABValue(CONFIG_KEY, getDefault())");
        // pause while hidden and resume from the layout listener once visible again
        if (((BookDetailOptConfig) abValue).getTextScrollViewOpt() && (getVisibility() == View.GONE || !ViewUtils.isGlobalVisible(this))) {
            if (isFlipping()) {
                // stopScrolling clears pausedFlipping, so the flag must
                // be set after it, and only when a running flip was stopped here.
                stopScrolling();
                this.pausedFlipping = true;
            }
            // The listener is bound whenever the view is hidden at a flip start, also when no
            // flipper was running and pausedFlipping stays false.
            ViewUtils.bindLayoutListener(this, this.layoutListener);
        }
    }

    public TextScrollView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public TextScrollView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        AppUtils.checkContextAndMap(context, "context");
        // The list must exist before startScrolling below clears and fills it.
        this.infos = new ArrayList();
        FrameLayout.inflate(context, R.layout.layout_text_scroll, this);
        // May be null if the layout lacks the view; every use of flipper checks for null.
        WrapperFlipper inFlipper = (WrapperFlipper) findViewById(R.id.text_flipper);
        this.flipper = inFlipper;
        if (inFlipper != null) {
            inFlipper.setInAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.operation_in));
        }
        WrapperFlipper outFlipper = this.flipper;
        if (outFlipper != null) {
            outFlipper.setOutAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.operation_out));
        }
        Context appContext = BaseApplication.getAppContext();
        String placeholder = appContext.getString(R.string.search_search_btn);
        // The view starts out flipping a one-item list holding the search button text, with no
        // listener, until a caller runs startScrolling again.
        startScrolling(AppUtilsKt.singletonListOf(placeholder), 0, 3, null);
        this.layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
            public final void onGlobalLayout() {
                // The listener stays registered through every layout until it finds the view
                // visible with a paused flip; it removes itself only after restarting.
                if (ViewUtils.isGlobalVisible(TextScrollView.this)) {
                    TextScrollView textScrollView = TextScrollView.this;
                    if (textScrollView.pausedFlipping) {
                        WrapperFlipper viewFlipper = textScrollView.flipper;
                        if (viewFlipper != null) {
                            // Restarts the flipper directly, so flipIndex and the shown content
                            // continue from where they stopped.
                            viewFlipper.startFlipping();
                        }
                        TextScrollView textScrollView2 = TextScrollView.this;
                        ViewUtils.removeLayoutListener(textScrollView2, textScrollView2.layoutListener);
                    }
                }
            }
        };
    }

    /**
     * One line of text inside the flipper; startScrolling creates two of them, and setData
     * replaces their text.
     */
    public final class TextInfoView extends FrameLayout {
        public TextView textView;

        // bit 4 of the mask means defStyleAttr falls back to 0; the attribute set is not used
        public TextInfoView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask) {
            super(context, null, (mask & 4) != 0 ? 0 : defStyleAttr);
            AppUtils.checkContextAndMap(context, "context");
            FrameLayout.inflate(context, R.layout.item_scroll_text, this);
            // If the layout lacks tv_inner, textView is null and setData does nothing.
            this.textView = (TextView) findViewById(R.id.tv_inner);
        }

        public final void setData(String info) {
            Intrinsics.checkNotNullParameter(info, "info");
            TextView label = this.textView;
            if (label != null) {
                label.setText(info);
            }
        }
    }
}
