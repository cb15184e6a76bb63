package com.fenrivel.baselib.widget.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The list divider of the base library: the media picker's DividerItemDecorationFixed with the names
 * its callers here use. dividerDrawable (setDrawable) goes between items, headDrawable / topDrawable
 * (setFirstDivider, setStartDrawable) before the first and the last divider after the last; any of
 * the show flags set false drops that outer divider.
 */
public class DividerItemDecorationFixed extends com.belnevio.lorviren.widget.DividerItemDecorationFixed {
    public Drawable dividerDrawable;
    public Drawable headDrawable;
    public Drawable topDrawable;
    public Drawable drawable;
    public boolean enableStart = true;
    public boolean enableEnd = true;
    public boolean drawStart = true;
    public boolean drawEnd = true;
    public boolean includeFirst = true;
    public boolean includeLast = true;
    public boolean drawStartDivider = true;
    public boolean drawEndDivider = true;
    public boolean showFirstItem = true;
    public boolean showEndItem = true;
    public boolean drawFirst = true;
    public boolean drawLast = true;
    public boolean drawLastItem = true;
    /** The last-divider switch under the names the mine page's lists set. */
    public boolean drawLastDivider = true;
    public boolean hideLastDivider;
    /** The divider between items, under the name the post lists set. */
    public Drawable startDrawable;
    /** Both outer dividers on or off, under the names the search lists set. */
    public boolean drawEdgeDividers = true;
    public boolean drawAtEdges = true;
    /** The last divider: skipLastDivider drops it, showDivider false drops it (search lists). */
    public boolean skipLastDivider;
    public boolean showDivider = true;

    public DividerItemDecorationFixed(Context context, int orientation) {
        super(context, orientation);
    }

    public void setDrawable(Drawable drawable) {
        dividerDrawable = drawable;
    }

    /**
     * The divider used while no other is set.
     */
    public void setFallbackDrawable(Drawable drawable) {
        divider = drawable;
    }

    public void setFirstDivider(Drawable drawable) {
        headDrawable = drawable;
    }

    public void setStartDrawable(Drawable drawable) {
        headDrawable = drawable;
    }

    public void setStartDivider(Drawable drawable) {
        headDrawable = drawable;
    }

    /** setStartDivider and setLastDivider under the names the category list uses (vertical list). */
    public void setTopDivider(Drawable drawable) {
        headDrawable = drawable;
    }

    public void setBottomDivider(Drawable drawable) {
        lastDivider = drawable;
    }

    public void setLastDivider(Drawable drawable) {
        lastDivider = drawable;
    }

    public void setEndDrawable(Drawable drawable) {
        lastDivider = drawable;
    }

    public void setEndDivider(Drawable drawable) {
        lastDivider = drawable;
    }

    /** The drawable before the first item (setStartDrawable), under the names other lists use. */
    public void setHeaderDrawable(Drawable drawable) {
        headDrawable = drawable;
    }

    public void setTopDrawable(Drawable drawable) {
        headDrawable = drawable;
    }

    public void setBottomDrawable(Drawable drawable) {
        lastDivider = drawable;
    }

    public void setEdgeDrawable(Drawable drawable) {
        headDrawable = drawable;
    }

    public void setLastDrawable(Drawable drawable) {
        lastDivider = drawable;
    }

    public void setStartSkip(Drawable drawable) {
        headDrawable = drawable;
    }

    /** The drawable after the last item (setEndDrawable), under the names other lists use. */
    public void setFooterDrawable(Drawable drawable) {
        lastDivider = drawable;
    }

    public void setEndSkip(Drawable drawable) {
        lastDivider = drawable;
    }

    /** The outer dividers and their switches under the names the share panel uses. */
    public void setHeaderDivider(Drawable drawable) {
        headDrawable = drawable;
    }

    public void setFooterDivider(Drawable drawable) {
        lastDivider = drawable;
    }

    public boolean getShowHeaderDivider() {
        return showFirstDivider;
    }

    public void setShowHeaderDivider(boolean show) {
        showFirstDivider = show;
    }

    public boolean getShowFooterDivider() {
        return showLastDivider;
    }

    public void setShowFooterDivider(boolean show) {
        showLastDivider = show;
    }

    /** showFirstDivider and showLastDivider under the property names other lists set. */
    public boolean getDrawHeader() {
        return showFirstDivider;
    }

    public void setDrawHeader(boolean draw) {
        showFirstDivider = draw;
    }

    public boolean getShowStartDivider() {
        return showFirstDivider;
    }

    public void setShowStartDivider(boolean show) {
        showFirstDivider = show;
    }

    public boolean getDrawFooter() {
        return showLastDivider;
    }

    public void setDrawFooter(boolean draw) {
        showLastDivider = draw;
    }

    public boolean getShowEndDivider() {
        return showLastDivider;
    }

    public void setShowEndDivider(boolean show) {
        showLastDivider = show;
    }

    /** The comic chapter-end list's names: the divider before the first item and after the last. */
    public void setHorizontalDrawable(Drawable drawable) {
        headDrawable = drawable;
    }

    public void setVerticalDrawable(Drawable drawable) {
        lastDivider = drawable;
    }

    /** The same two dividers under the names the comic single recommendation page uses. */
    public void setMiddleDividerDrawable(Drawable drawable) {
        headDrawable = drawable;
    }

    public void setLastDividerDrawable(Drawable drawable) {
        lastDivider = drawable;
    }

    public boolean getDrawFirstDivider() {
        return showFirstDivider;
    }

    public void setDrawFirstDivider(boolean draw) {
        showFirstDivider = draw;
    }

    private void syncDrawables() {
        if (drawable != null) {
            divider = drawable;
        }
        if (dividerDrawable != null) {
            divider = dividerDrawable;
        }
        if (startDrawable != null) {
            divider = startDrawable;
        }
        if (topDrawable != null) {
            firstDivider = topDrawable;
        }
        if (headDrawable != null) {
            firstDivider = headDrawable;
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        syncDrawables();
        boolean showFirst = showFirstDivider;
        boolean showLast = showLastDivider;
        showFirstDivider = showFirst && drawStart && includeFirst && drawStartDivider && enableStart && showFirstItem && drawFirst && drawEdgeDividers && drawAtEdges;
        showLastDivider = showLast && drawEnd && includeLast && drawEndDivider && enableEnd && showEndItem && drawLast && drawLastItem && drawLastDivider && !hideLastDivider
                && drawEdgeDividers && drawAtEdges && showDivider && !skipLastDivider;
        try {
            super.getItemOffsets(outRect, view, parent, state);
        } finally {
            showFirstDivider = showFirst;
            showLastDivider = showLast;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        syncDrawables();
        boolean showFirst = showFirstDivider;
        boolean showLast = showLastDivider;
        showFirstDivider = showFirst && drawStart && includeFirst && drawStartDivider && enableStart && showFirstItem && drawFirst && drawEdgeDividers && drawAtEdges;
        showLastDivider = showLast && drawEnd && includeLast && drawEndDivider && enableEnd && showEndItem && drawLast && drawLastItem && drawLastDivider && !hideLastDivider
                && drawEdgeDividers && drawAtEdges && showDivider && !skipLastDivider;
        try {
            super.onDraw(c, parent, state);
        } finally {
            showFirstDivider = showFirst;
            showLastDivider = showLast;
        }
    }
}
