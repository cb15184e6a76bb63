/*
 * Supplies the detail pager for ConsumeViewpageTouchFrameLayout's lazy value. On the cold boot
 * page it walks up from the layout's parent to the nearest SlidingViewPager. On the book detail
 * page it looks the pager up by id in the detail fragment's root view. For any other context it
 * returns null.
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

public final class DetailViewPagerFinder extends Lambda implements Function0 {
    public final Context context;
    public final ConsumeViewpageTouchFrameLayout layout;

    @Override
    public Object invoke() {
        Context hostContext = this.context;
        View view = null;
        AbsActivity activity;
        if (hostContext instanceof AbsActivity) {
            activity = (AbsActivity) hostContext;
        } else {
            activity = null;
        }

        // The cold boot check by page name comes first, so a matching AbsActivity never reaches
        // the BookDetailActivity branch.
        if (Intrinsics.areEqual(activity != null ? activity.getPageName() : null, "ColdBootActivity")) {
            // The walk starts at the parent, so the layout itself is skipped. A layout with no
            // View parent yields null.
            ViewParent parent = this.layout.getParent();
            if (parent instanceof View) {
                view = (View) parent;
            }
            view = this.layout.findDetailViewPager(view);
        } else {
            hostContext = this.context;
            BookDetailActivity detailActivity = hostContext instanceof BookDetailActivity ? (BookDetailActivity) hostContext : null;
            if (detailActivity != null) {
                // An activity with no fragment leaves the result null.
                AbsFragment absFragment = detailActivity.fragment;
                if (absFragment != null) {
                    // The cast throws ClassCastException if the view with this id is not a
                    // SlidingViewPager.
                    view = (SlidingViewPager) absFragment.findViewInRoot(R.id.slidingViewPager);
                }
            }
        }

        return view;
    }

    public DetailViewPagerFinder(Context context, ConsumeViewpageTouchFrameLayout layout) {
        super(0);
        this.context = context;
        this.layout = layout;
    }
}
