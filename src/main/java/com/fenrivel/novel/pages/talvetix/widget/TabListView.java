/*
 * A horizontally scrolling strip whose single LinearLayout child fills it and holds the tabs. It
 * also keeps a fragment reference that the hosting page sets and reads through the accessor pair.
 */
package com.fenrivel.novel.pages.talvetix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.fenrivel.novel.pages.talvetix.AbsTalveTixFragment;

/**
 * 标签列表视图
 */
public final class TabListView extends HorizontalScrollView {

    public AbsTalveTixFragment<?> currentFragment;

    /**
     * HorizontalScrollView accepts only one direct child, so tabs must be added here rather than
     * to this view.
     */
    public final LinearLayout tabContainer;

    /** currentFragment under the property name the store page sets. */
    public final AbsTalveTixFragment<?> getTalveTixFragment() {
        return currentFragment;
    }

    public final void setTalveTixFragment(AbsTalveTixFragment<?> fragment) {
        this.currentFragment = fragment;
    }

    public TabListView(Context context) {
        this(context, (AttributeSet) null);
    }

    public TabListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // A LinearLayout is horizontal by default, so the tabs line up in a row.
        tabContainer = new LinearLayout(context);
        tabContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        this.addView(tabContainer);
    }

}
