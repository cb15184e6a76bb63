/*
 * Supplies ConsumeViewpageTouchLinearLayout with the SlidingViewPager to lock, and is evaluated
 * once through its lazy field. The cold boot page is checked first and searched through the view
 * tree. A BookDetailActivity is searched through its fragment, and any other context yields null.
 */
package com.fenrivel.novel.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewParent;

import com.fenrivel.baselib.base.AbsActivity;
import com.fenrivel.baselib.base.AbsFragment;
import com.fenrivel.novel.pages.detail.BookDetailActivity;
import com.fenrivel.novel.pages.detail.widget.SlidingViewPager;

import ebooks.reader.mytopia.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Finds the pager of the cold boot page among the layout's parents, or the one of the book detail fragment.
 */
public final class DetailPagerLookup extends Lambda implements Function0 {
    public final Context $context;
    public final ConsumeViewpageTouchLinearLayout this$0;

    @Override
    public Object invoke() {
        SlidingViewPager pager = null;
        AbsActivity activity = this.$context instanceof AbsActivity ? (AbsActivity) this.$context : null;
        if (Intrinsics.areEqual(activity != null ? activity.getPageName() : null, "ColdBootActivity")) {
            ConsumeViewpageTouchLinearLayout layout = this.this$0;
            ViewParent parent = layout.getParent();
            // The search starts at the layout's parent, so the layout itself is skipped. A layout
            // with no parent yet gets null.
            pager = layout.findSlidingViewPager(parent instanceof View ? (View) parent : null);
        } else {
            BookDetailActivity detailActivity = this.$context instanceof BookDetailActivity ? (BookDetailActivity) this.$context : null;
            if (detailActivity != null) {
                // Null while the activity has no fragment, and the result is then null.
                AbsFragment fragment = detailActivity.fragment;
                if (fragment != null) {
                    // Whatever view has the id slidingViewPager is cast to SlidingViewPager, so
                    // that id must belong to one.
                    pager = (SlidingViewPager) fragment.findViewInRoot(R.id.slidingViewPager);
                }
            }
        }

        return pager;
    }

    public DetailPagerLookup(Context context, ConsumeViewpageTouchLinearLayout layout) {
        super(0);
        this.$context = context;
        this.this$0 = layout;
    }
}
