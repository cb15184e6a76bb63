/*
 * Wraps content in a frame that turns off the host page's swiping pager while a touch inside it is
 * in progress. The host is decided once from the context. In the main activity it toggles the
 * TalveTix fragment's pager, found by MallFragmentFinder. On the book detail or cold boot page it
 * toggles the SlidingViewPager found by DetailViewPagerFinder. Both are looked up through lazy
 * values the first time a touch needs them. After the normal dispatch, a DOWN disables scrolling
 * and an UP or CANCEL enables it again.
 */
package com.fenrivel.novel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

import app.settings.ssconfig.AppUtilsKt;

import com.fenrivel.baselib.base.AbsActivity;
import com.fenrivel.novel.pages.talvetix.AbsTalveTixFragment;
import com.fenrivel.novel.pages.detail.BookDetailActivity;
import com.fenrivel.novel.pages.detail.widget.SlidingViewPager;
import com.fenrivel.novel.pages.main.MainFragmentActivity;

import kotlin.Lazy;
import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

public final class ConsumeViewpageTouchFrameLayout extends FrameLayout {
    /**
     * Resolved on first use rather than in the constructor, because DetailViewPagerFinder walks
     * this layout's parents, which exist only once the layout is attached.
     */
    public final Lazy detailViewPagerLazy;
    public final Lazy mallFragmentLazy;
    public final boolean isMainActivity;
    public final boolean isDetailOrColdBoot;

    private SlidingViewPager getDetailViewPager() {
        return (SlidingViewPager)this.detailViewPagerLazy.getValue();
    }

    private AbsTalveTixFragment<?> getMallFragment() {
        return (AbsTalveTixFragment<?>)this.mallFragmentLazy.getValue();
    }

    public ConsumeViewpageTouchFrameLayout(Context context) {
        this(context , null, 0);
    }

    public ConsumeViewpageTouchFrameLayout(Context context, AttributeSet attrs) {
        this(context , attrs, 0);
    }

    public ConsumeViewpageTouchFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context , attrs, defStyleAttr);
        this.detailViewPagerLazy = AppUtilsKt.INSTANCELazyUnsafe(new DetailViewPagerFinder(context, this));
        this.mallFragmentLazy = AppUtilsKt.INSTANCELazyUnsafe(new MallFragmentFinder(context));
        // Only a context that is itself a MainFragmentActivity counts.
        this.isMainActivity = context instanceof MainFragmentActivity;
        boolean detailOrColdBoot;
        if (!(context instanceof BookDetailActivity)) {
            AbsActivity activity;
            if (context instanceof AbsActivity) {
                activity = (AbsActivity)context;
            } else {
                activity = null;
            }

            // Besides BookDetailActivity, an AbsActivity whose page name equals "ColdBootActivity"
            // also counts. A null page name or a context that is not an AbsActivity gives false.
            detailOrColdBoot = Intrinsics.areEqual(activity != null ? activity.getPageName() : null, "ColdBootActivity");
        } else {
            detailOrColdBoot = true;
        }
        this.isDetailOrColdBoot = detailOrColdBoot;
    }

    /**
     * Walks up from view through its parents, the view itself included, and returns the first
     * SlidingViewPager. It returns null when view is null or when it reaches a parent that is not
     * a View, such as the ViewParent above the root view.
     */
    public final SlidingViewPager findDetailViewPager(View view) {
        SlidingViewPager result = null;
        View parent = null;
        if (view != null) {
            if (view instanceof SlidingViewPager) {
                result = (SlidingViewPager) view;
                parent = result;
            } else {
                ViewParent parentView = view.getParent();
                if (parentView instanceof View) {
                    parent = (View) parentView;
                }
                result = findDetailViewPager(parent);
                parent = result;
            }
        }
        return result;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        Object obj;
        try {
            // The result is boxed into obj, so a Throwable from child dispatch is caught and
            // turned into a Result failure instead of propagating.
            obj = super.dispatchTouchEvent(event);
        } catch (Throwable th) {
            obj = AppUtilsKt.createFailure(th);
        }

        // a failed dispatch counts as not handled
        boolean superResult = (Boolean) (obj instanceof Result.Failure ? Boolean.FALSE : obj);
        // the outer pager stops scrolling while a touch inside this layout is in progress
        if(isMainActivity || isDetailOrColdBoot){
            // Only DOWN, UP and CANCEL change the pager state. Other actions leave it as it is.
            Integer resultX = event != null ? event.getActionMasked() : null;
            // Every action except DOWN lands here, and only UP and CANCEL re-enable scrolling, so
            // MOVE leaves the pager disabled.
            if (resultX == null || resultX != MotionEvent.ACTION_DOWN) {
                if (resultX != null && (resultX == MotionEvent.ACTION_UP || resultX == MotionEvent.ACTION_CANCEL)) {
                    // When both flags are set, the main-activity branch is taken and the detail
                    // pager is left alone.
                    if (isMainActivity){
                        AbsTalveTixFragment<?> mallFragment = this.getMallFragment();
                        if (mallFragment != null) {
                            mallFragment.setPagerScrollEnabled(true);
                        }
                    }else if(this.isDetailOrColdBoot){
                        SlidingViewPager detailViewPager = this.getDetailViewPager();
                        if (detailViewPager != null) {
                            detailViewPager.setScrollEnable(true);
                        }
                    }
                }
            } else if (isMainActivity){
                AbsTalveTixFragment<?> mallFragment = this.getMallFragment();
                if (mallFragment != null) {
                    mallFragment.setPagerScrollEnabled(false);
                }
            }else if(this.isDetailOrColdBoot){
                SlidingViewPager detailViewPager = this.getDetailViewPager();
                if (detailViewPager != null) {
                    detailViewPager.setScrollEnable(false);
                }
            }
        }
        // The pager changes do not affect the return value, which is the child dispatch result, or
        // false after a failure.
        return superResult;
    }

}
