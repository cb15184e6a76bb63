/*
 * Stops an enclosing pager from paging while a touch is down inside this layout, so gestures aimed
 * at its children don't also move the page. The constructor classifies the hosting context once. A
 * MainFragmentActivity selects the mall fragment as the target. A BookDetailActivity, or an
 * AbsActivity whose page name is "ColdBootActivity", selects a SlidingViewPager. Each target is
 * resolved lazily, through MallFragmentLookup or DetailPagerLookup, on the first touch that needs
 * it, when the layout already sits in its parents. dispatchTouchEvent first lets the children
 * handle the event, then turns scrolling off on down and back on at the end.
 */
package com.fenrivel.novel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import app.settings.ssconfig.AppUtilsKt;
import app.util2.AppUtils;

import com.fenrivel.baselib.base.AbsActivity;
import com.fenrivel.novel.pages.talvetix.AbsTalveTixFragment;
import com.fenrivel.novel.pages.detail.BookDetailActivity;
import com.fenrivel.novel.pages.detail.widget.SlidingViewPager;
import com.fenrivel.novel.pages.main.MainFragmentActivity;

import kotlin.Lazy;
import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

/**
 * Turns off scrolling of the surrounding pager (book mall or book detail) while a touch
 * is down inside this layout, and turns it back on when the touch is released or cancelled.
 */
public final class ConsumeViewpageTouchLinearLayout extends LinearLayout {

    /**
     * True only for a MainFragmentActivity. When both flags are set, dispatchTouchEvent toggles
     * only the mall fragment.
     */
    public final boolean isMainActivity;
    /**
     * True for a BookDetailActivity or the cold boot page; selects the SlidingViewPager path.
     */
    public final boolean isDetailOrColdBoot;
    /**
     * Wraps a DetailPagerLookup and is read only through getDetailViewPager.
     */
    public final Lazy detailPagerLazy;
    /**
     * Wraps a MallFragmentLookup and is read only through getMallFragment.
     */
    public final Lazy mallFragmentLazy;

    public ConsumeViewpageTouchLinearLayout(
            Context context,
            AttributeSet attrs,
            int defStyleAttr
    ) {
        super(context, attrs, defStyleAttr);
        AppUtils.checkContextAndMap(context, "context");
        detailPagerLazy = AppUtilsKt.lazyUnsafe(new DetailPagerLookup(context, this));
        mallFragmentLazy = AppUtilsKt.lazyUnsafe(new MallFragmentLookup(context));

        isMainActivity = context instanceof MainFragmentActivity;

        boolean isDetailOrColdBootCheck;
        // For example, a BookDetailActivity gives true directly. An AbsActivity named
        // "ColdBootActivity" also gives true. Any other context compares null or another name and
        // gives false.
        if (!(context instanceof BookDetailActivity)) {
            AbsActivity absActivity = context instanceof AbsActivity ? (AbsActivity) context : null;
            isDetailOrColdBootCheck = Intrinsics.areEqual(absActivity != null ? absActivity.getPageName() : null, "ColdBootActivity");
        } else {
            isDetailOrColdBootCheck = true;
        }
        isDetailOrColdBoot = isDetailOrColdBootCheck;
    }

    private final SlidingViewPager getDetailViewPager() {
        return (SlidingViewPager) this.detailPagerLazy.getValue();
    }

    private final AbsTalveTixFragment<?> getMallFragment() {
        return (AbsTalveTixFragment) this.mallFragmentLazy.getValue();
    }

    /**
     * Returns the view itself if it is a {@link SlidingViewPager}, otherwise the nearest one among its parents.
     */
    public final SlidingViewPager findSlidingViewPager(View view) {
        // Recurses up getParent until it finds a SlidingViewPager. It returns null on a null view
        // or a parent that is not a View, such as the view root.
        SlidingViewPager pager;
        if (view != null) {
            if (view instanceof SlidingViewPager) {
                pager = (SlidingViewPager) view;
            } else {
                pager = this.findSlidingViewPager(view.getParent() instanceof View ? (View) view.getParent() : null);
            }
        } else {
            pager = null;
        }

        return pager;
    }

    public ConsumeViewpageTouchLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConsumeViewpageTouchLinearLayout(Context context) {
        this(context, null, 0);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        Object result;
        try {
            result = super.dispatchTouchEvent(ev);
        } catch (Throwable throwable) {
            // A throw from the children becomes a failure value instead of propagating, so the
            // pager is still re-enabled on up or cancel.
            result = AppUtilsKt.toResultFailure(throwable);
        }

        // A failure reports the event as not handled.
        boolean r = (Boolean) (result instanceof Result.Failure ? Boolean.FALSE : result);
        // A context outside both groups only forwards the event and never touches a pager.
        if (this.isMainActivity || this.isDetailOrColdBoot) {
            Integer action = ev != null ? ev.getActionMasked() : null;
            // Action 0 is ACTION_DOWN, which disables scrolling, and 1 is ACTION_UP and 3
            // ACTION_CANCEL, which re-enable it. A null event and every other action leave the
            // pager unchanged.
            if (action == null || action != 0) {
                if (action != null && (action == 1 || action == 3)) {
                    if (this.isMainActivity) {
                        AbsTalveTixFragment mallFragment = getMallFragment();
                        // The lookup returns null if the context doesn't match or the fragment
                        // isn't there yet; the touch then passes without toggling.
                        if (mallFragment != null) {
                            mallFragment.setPagerScrollEnabled(true);
                        }
                    } else if (this.isDetailOrColdBoot) {
                        SlidingViewPager detailViewPager = getDetailViewPager();
                        // Null when no pager was found among the parents or in the detail
                        // fragment.
                        if (detailViewPager != null) {
                            detailViewPager.setScrollEnable(true);
                        }
                    }
                }
            } else if (this.isMainActivity) {
                AbsTalveTixFragment mallFragment = getMallFragment();
                if (mallFragment != null) {
                    mallFragment.setPagerScrollEnabled(false);
                }
            } else if (this.isDetailOrColdBoot) {
                SlidingViewPager detailViewPager = getDetailViewPager();
                if (detailViewPager != null) {
                    detailViewPager.setScrollEnable(false);
                }
            }
        }

        // The children's result, so this layout never consumes an event by itself.
        return r;
    }
}
