/*
 * Wraps exactly one PageView created in the constructor and forwards page data, drawing helper and
 * invalidation to it. In auto-scroll with page-turn mode 4 or 5 it measures its children and takes
 * its height from the PageView child, so the wrapper grows with the page. In debug mode
 * setDrawHelper tints the page by the wrapper's index and tags it with a colour name that layout
 * logs print.
 */
package com.belnevio.reader.lib.drawlevel.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.RectF;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import reader.chapterend.ScrollParams;
import app.reader.api.ReaderView;
import app.ui.span.render.BasePage;
import reader.page.data.PageData;

import com.belnevio.reader.lib.R;

@SuppressLint("ViewConstructor")
public class PageViewLayout extends FrameLayout {

    public final PageView pageView;
    public ReaderView drawHelper;

    public final RectF tempRect = new RectF();

    /**
     * Position passed to the constructor; it chooses the debug colour and is separate from the
     * layout index kept as a view tag.
     */
    public int index;

    public PageViewLayout(@NonNull Context context, int index) {
        super(context);

        this.index = index;

        pageView = new PageView(context);
        pageView.setId(R.id.reader_lib_pageview);
        addView(pageView);
    }

    public void setItemsSelected(boolean isSelected) {
        PageData pageData = pageView.pageData;
        if (pageData == null) {
            return;
        }
        for (BasePage itemData : pageData.getLines()) {
            itemData.setVisibleState(isSelected);
        }
    }

    /**
     * Reads the index stored by setLayoutIndex, or -1 when none was stored.
     */
    public int getLayoutIndex() {
        Object indexTag = getTag(R.id.page_layout_index);
        return indexTag != null ? (int) indexTag : -1;
    }

    public PageData getPageData() {
        return pageView.getPageData();
    }

    public PageView getSinglePageView() {
        return pageView;
    }

    @Override
    public void invalidate() {
        super.invalidate();

        // Also invalidates the inner page so a redraw request reaches the page content.
        pageView.invalidate();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // The values are gathered before the debug check and are only formatted when debug mode is
        // on.
        Object[] args = {left, top, right, bottom, pageView.getViewTag()};
        if (drawHelper != null
                && drawHelper.getReader() != null
                && drawHelper.getReader().readerConfig.isDebugMode()) {
            try {
                Log.d("PageViewLayout",
                        String.format("onLayout left: %d, top: %d, right: %d, bottom: %d, color: %s", args));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without a helper or client there is no config to consult, so the default measure is
        // used.
        if (drawHelper == null || drawHelper.getReader() == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        ScrollParams scrollParams = drawHelper.getReader().readerConfig.getScrollParams();
        if (scrollParams == null || !scrollParams.autoScroll) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            int pageTurnMode = drawHelper.getReader().readerConfig.getPageTurnMode();
            if (pageTurnMode == 5 || pageTurnMode == 4) {
                int height = 0;
                int childCount = getChildCount();
                // Every child is measured with the parent's specs and the height of the last
                // PageView child wins; e.g. a PageView measured at 2500 gives a 1080x2500 layout
                // on a 1080-wide spec, and with no PageView child the height is 0.
                for (int i = 0; i < childCount; i++) {
                    View child = getChildAt(i);
                    measureChild(child, widthMeasureSpec, heightMeasureSpec);
                    if (child instanceof PageView) {
                        height = child.getMeasuredHeight();
                    }
                }

                int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
                setMeasuredDimension(maxWidth, height);
            } else {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        }
    }

    public void setDrawHelper(@NonNull ReaderView drawHelper) {
        this.drawHelper = drawHelper;

        pageView.setDrawHelper(drawHelper);
        // Debug colours: index 0 is blue, 1 is yellow, any other index is green, with the matching
        // tag name.
        if (drawHelper.getReader().readerConfig.isDebugMode()) {
            if (index == 0) {
                pageView.setBackgroundColor(Color.parseColor("#BF527EB0"));
                pageView.setViewTag("blue");
            } else if (index == 1) {
                pageView.setBackgroundColor(Color.parseColor("#FBE1B1"));
                pageView.setViewTag("yellow");
            } else {
                pageView.setBackgroundColor(Color.parseColor("#98A394"));
                pageView.setViewTag("green");
            }
        }
    }

    /**
     * Stored as a view tag, independent of the index field.
     */
    public void setLayoutIndex(int index) {
        setTag(R.id.page_layout_index, index);
    }

    public void setPageData(PageData pageData) {
        pageView.setPageData(pageData);
    }
}
