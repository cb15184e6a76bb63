/*
 * Shows titles as a horizontally scrolling row of TextViews inside tabsContainer and draws a
 * rounded indicator behind the tab at currentTab. A subclass supplies the click listener that each
 * tab gets. refreshTabs rebuilds the row from titles and then calls updateTabSelection, which
 * recolors the tabs, centers the chosen one with a posted scroll and asks for a redraw. onDraw
 * reads currentTab and that tab's bounds, so the indicator follows the last selection.
 */
package com.fenrivel.baselib.widget.tab;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.tab.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A scrolling row of title tabs with a rounded pill drawn behind the selected one; the pager-bound
 * layouts below build on it.
 */
public abstract class RoundIndicatorTabs extends HorizontalScrollView {
    public final LinearLayout tabsContainer;
    public List<String> titles = new ArrayList<>();
    public int currentTab;
    public OnTabSelectListener tabSelectListener;
    public boolean snapOnTabClick;
    public int indicatorColor = 0xFFF5F5F5;
    public int textSelectColor = 0xFF222222;
    public int textUnselectColor = 0xFF666666;
    public float indicatorCorner;
    public int tabPadding;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF indicatorRect = new RectF();

    public RoundIndicatorTabs(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        // A scroll view skips onDraw unless this flag is cleared, and the indicator is painted in
        // onDraw.
        setWillNotDraw(false);
        // Sizes are given in dp: at density 3 the corner radius is 48 px and the side padding 36
        // px.
        float density = getResources().getDisplayMetrics().density;
        indicatorCorner = 16 * density;
        tabPadding = (int) (12 * density);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public abstract OnClickListener createTabClickListener();

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        tabSelectListener = listener;
    }

    public void setSnapOnTabClick(boolean snap) {
        snapOnTabClick = snap;
    }

    /**
     * Rebuilds the tabs from titles.
     */
    public void refreshTabs() {
        tabsContainer.removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(tabPadding, 0, tabPadding, 0);
            tab.setText(titles.get(i));
            // The subclass builds a new listener for each tab.
            tab.setOnClickListener(createTabClickListener());
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        // An index left over from a longer title list falls back to the first tab. With no titles
        // it stays 0, no child matches, and nothing is scrolled or drawn.
        if (currentTab >= titles.size()) {
            currentTab = 0;
        }
        updateTabSelection(currentTab);
    }

    public int getTabCount() {
        return tabsContainer.getChildCount();
    }

    /**
     * Marks tab position as selected and scrolls it into the middle.
     */
    public void updateTabSelection(int position) {
        currentTab = position;
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            View child = tabsContainer.getChildAt(i);
            child.setSelected(i == position);
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(i == position ? textSelectColor : textUnselectColor);
            }
        }
        View tab = tabsContainer.getChildAt(position);
        if (tab != null) {
            // Posted so it runs after layout, when a freshly added tab has its position. Example:
            // left 300, width 100 and a view 400 wide give 350 - 200 = 150; tabs near the start
            // clamp to 0.
            post(() -> smoothScrollTo(Math.max(0, tab.getLeft() + tab.getWidth() / 2 - getWidth() / 2), 0));
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // getChildAt gives null for an index outside the children, so an empty row or a stale
        // currentTab draws nothing.
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab == null) {
            return;
        }
        indicatorPaint.setColor(indicatorColor);
        // The pill covers the middle two thirds of the tab: a 120 px tab has a 20 px inset, giving
        // 20..100. It is drawn before the children, so the text sits on top.
        float inset = tab.getHeight() / 6.0f;
        indicatorRect.set(tab.getLeft(), tab.getTop() + inset, tab.getRight(), tab.getBottom() - inset);
        canvas.drawRoundRect(indicatorRect, indicatorCorner, indicatorCorner, indicatorPaint);
    }
}
