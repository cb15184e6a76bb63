package com.fenrivel.baselib.widget.list;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A ListView that, with pinned headers on, draws the header of the section at the top of the list
 * over the rows; the next section's header pushes it up as it arrives.
 */
public class PinnedHeaderListView extends ListView {
    /**
     * Adapter of a list with section headers. Each pair names one thing twice (isHeader and
     * isVolumePosition, findHeaderPosition and getPinnedHeaderPosition, createHeaderView and
     * getPinnedHeaderView, getPinnedHeaderType and getPinnedHeaderState): an adapter implements one
     * of each pair.
     */
    public interface PinnedHeaderAdapter {
        default boolean isHeader(int position) {
            return isVolumePosition(position);
        }

        default boolean isVolumePosition(int position) {
            return isHeader(position);
        }

        /**
         * The position of the header of the section that holds position, or -1.
         */
        default int findHeaderPosition(int position) {
            return getPinnedHeaderPosition(position);
        }

        default int getPinnedHeaderPosition(int position) {
            return findHeaderPosition(position);
        }

        default View createHeaderView(int position, View convertView, ViewGroup parent) {
            return getPinnedHeaderView(position, convertView, parent);
        }

        default View getPinnedHeaderView(int position, View convertView, ViewGroup parent) {
            return createHeaderView(position, convertView, parent);
        }

        /**
         * The kind of header view at position; views are reused per kind.
         */
        default int getPinnedHeaderType(int position) {
            return getPinnedHeaderState(position);
        }

        default int getPinnedHeaderState(int position) {
            return getPinnedHeaderType(position);
        }
    }

    private boolean pinHeaders;
    private final SparseArray<View> headerViews = new SparseArray<>();

    public PinnedHeaderListView(Context context) {
        super(context);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPinHeaders(boolean pinHeaders) {
        this.pinHeaders = pinHeaders;
        invalidate();
    }

    public boolean getPinHeaders() {
        return pinHeaders;
    }

    private PinnedHeaderAdapter pinnedAdapter() {
        ListAdapter adapter = getAdapter();
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        return adapter instanceof PinnedHeaderAdapter ? (PinnedHeaderAdapter) adapter : null;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        PinnedHeaderAdapter adapter = pinnedAdapter();
        if (!pinHeaders || adapter == null || getChildCount() == 0) {
            return;
        }
        int first = getFirstVisiblePosition() - getHeaderViewsCount();
        int count = getCount() - getHeaderViewsCount() - getFooterViewsCount();
        if (first < 0 || first >= count) {
            return;
        }
        int headerPosition = adapter.findHeaderPosition(first);
        if (headerPosition < 0) {
            return;
        }
        int type = adapter.getPinnedHeaderType(headerPosition);
        View header = adapter.createHeaderView(headerPosition, headerViews.get(type), this);
        if (header == null) {
            return;
        }
        headerViews.put(type, header);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        ViewGroup.LayoutParams lp = header.getLayoutParams();
        int heightSpec = lp != null && lp.height > 0
                ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        header.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightSpec);
        int headerHeight = header.getMeasuredHeight();
        header.layout(0, 0, width, headerHeight);
        // The next section's header pushes the pinned one up as it reaches the top.
        int offset = 0;
        if (first + 1 < count && adapter.isHeader(first + 1) && getChildCount() > 1) {
            int nextTop = getChildAt(1).getTop();
            if (nextTop < headerHeight) {
                offset = nextTop - headerHeight;
            }
        }
        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop() + offset);
        canvas.clipRect(0, 0, width, headerHeight);
        header.draw(canvas);
        canvas.restore();
    }
}
