/*
 * Adds divider space between RecyclerView items along one axis chosen at construction, and paints
 * the default divider at each item's trailing edge. getItemOffsets reserves room per item using
 * isFirstItem and isLastItem. For a GridLayoutManager these treat a row as a unit, so every item
 * in the first or last row is handled alike. onDraw then paints into that room. The divider comes
 * from the theme, while firstDivider, lastDivider and the two show flags are public fields a
 * caller may set afterwards.
 */
package com.belnevio.lorviren.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnevio.lorviren.R;

public class DividerItemDecorationFixed extends RecyclerView.ItemDecoration {
    public static final int[] ATTRS;
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    public Drawable divider;
    public Drawable firstDivider;
    public Drawable lastDivider;
    public boolean showLastDivider = true;
    public boolean showFirstDivider = true;

    public int orientation;
    /**
     * Scratch rect reused for every child in onDraw instead of being allocated per child.
     */
    public final Rect bounds = new Rect();

    public final boolean isLastItem(RecyclerView parent, View view) {
        int itemPosition = parent.getChildAdapterPosition(view);
        int itemCount = parent.getAdapter().getItemCount();
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            // Rows are counted as position divided by span count. With 3 spans and 7 items the
            // last row is 6 / 3 = 2, so only position 6 is last, while positions 3 to 5 lie in row
            // 1.
            int spanRow = (itemCount - 1) / ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
            return (itemPosition / ((GridLayoutManager) parent.getLayoutManager()).getSpanCount()) == spanRow;
        }
        return itemPosition == itemCount - 1;
    }

    public final boolean isFirstItem(RecyclerView parent, View view) {
        int itemPosition = parent.getChildAdapterPosition(view);
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            // Every item in row 0 counts as first, so a 3-span grid treats positions 0, 1 and 2 as
            // first.
            return itemPosition / ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() == 0;
        }
        return itemPosition == 0;
    }

    public DividerItemDecorationFixed(Context context, int orientation) {
        super();
        TypedArray typedArray = context.obtainStyledAttributes(ATTRS);
        this.divider = typedArray.getDrawable(0);
        // A missing drawable is only logged. The decoration then adds no offsets and draws
        // nothing.
        if (this.divider == null) {
            Log.w("DividerItem", "@android:attr/listDivider was not set in the theme used for this DividerItemDecoration. Please set that attribute all call setDrawable()");
        }

        // The TypedArray is recycled before the orientation check, so it is released even when
        // that check throws.
        typedArray.recycle();
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("Invalid orientation. It should be either HORIZONTAL or VERTICAL");
        } else {
            this.orientation = orientation;
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Items with a value under tag_holder get no space, and neither does any item when there
        // is no divider.
        if (divider == null || view.getTag(R.id.tag_holder) != null) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        if (orientation == VERTICAL) {
            // First is tested before last, so in a single-row list the first-item rule sets the
            // top and the last-item rule sets the bottom.
            if (isFirstItem(parent, view)) {
                Drawable drawable = (firstDivider == null ? divider : firstDivider);
                // The top uses the first drawable's height, while the bottom uses the default
                // divider unless the item is also last.
                outRect.set(0, showFirstDivider ? drawable.getIntrinsicHeight() : 0, 0, isLastItem(parent, view) ? (showLastDivider ? (lastDivider == null ? divider : lastDivider).getIntrinsicHeight() : 0) : divider.getIntrinsicHeight());
            } else if (isLastItem(parent, view)) {
                Drawable drawable = (lastDivider == null ? divider : lastDivider);
                // With showLastDivider false the last item reserves nothing, which matches onDraw
                // skipping it.
                outRect.set(0, 0, 0, showLastDivider ? drawable.getIntrinsicHeight() : 0);
            } else {
                // Middle items reserve the default divider's height below themselves; for a 2px
                // divider the bottom offset is 2.
                outRect.set(0, 0, 0, divider.getIntrinsicHeight());
            }
        } else {
            /**
             * divider.getIntrinsicWidth表示 drawable 的固定宽度
             * @see android.graphics.drawable.Drawable#getIntrinsicWidth
             */
            if (isFirstItem(parent, view)) {
                // The horizontal rules mirror the vertical ones, using widths on the left and
                // right instead of heights on the top and bottom.
                Drawable drawable = (firstDivider == null ? divider : firstDivider);
                outRect.set(showFirstDivider ? drawable.getIntrinsicWidth() : 0, 0, isLastItem(parent, view) ? (showLastDivider ? (lastDivider == null ? divider : lastDivider).getIntrinsicWidth() : 0) : divider.getIntrinsicWidth(), 0);
            } else if (isLastItem(parent, view)) {
                Drawable drawable = (lastDivider == null ? divider : lastDivider);
                outRect.set(0, 0, showLastDivider ? drawable.getIntrinsicWidth() : 0, 0);
            } else {
                outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
            }
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (parent.getLayoutManager() == null || divider == null) return;
        if (orientation == VERTICAL) {
            c.save();
            int left, right;
            // When the list clips to its padding, dividers span only the padded width and the
            // canvas is clipped to the padded area. Otherwise they run the full width.
            if (parent.getClipToPadding()) {
                left = parent.getPaddingLeft();
                right = parent.getWidth() - parent.getPaddingRight();
                c.clipRect(left, parent.getPaddingTop(), right, parent.getHeight() - parent.getPaddingBottom());
            } else {
                left = 0;
                right = parent.getWidth();
            }

            // Only the default divider is drawn, under every attached child but a last one whose
            // divider is off. The first and last drawables affect offsets only.
            int childCount = parent.getChildCount();

            for (int i = 0; i < childCount; ++i) {
                View child = parent.getChildAt(i);
                if (!showLastDivider && isLastItem(parent, child)) continue;
                parent.getDecoratedBoundsWithMargins(child, bounds);
                // Adding the translation keeps the divider with a child that is being animated.
                int dividerBottom = bounds.bottom + Math.round(child.getTranslationY());
                // The divider fills the bottom of the decorated bounds, the space that
                // getItemOffsets reserved.
                int dividerTop = dividerBottom - divider.getIntrinsicHeight();
                divider.setBounds(left, dividerTop, right, dividerBottom);
                divider.draw(c);
            }

            // Restoring undoes the clip set above.
            c.restore();
        } else {
            c.save();
            int top, bottom;
            if (parent.getClipToPadding()) {
                top = parent.getPaddingTop();
                bottom = parent.getHeight() - parent.getPaddingBottom();
                c.clipRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), bottom);
            } else {
                top = 0;
                bottom = parent.getHeight();
            }

            int childCount = parent.getChildCount();

            for (int i = 0; i < childCount; ++i) {
                View child = parent.getChildAt(i);
                if (!showLastDivider && isLastItem(parent, child)) continue;
                parent.getLayoutManager().getDecoratedBoundsWithMargins(child, bounds);
                // Same as the vertical case along x: the divider fills the right end of each
                // child's decorated bounds.
                int dividerRight = bounds.right + Math.round(child.getTranslationX());
                int dividerLeft = dividerRight - divider.getIntrinsicWidth();
                divider.setBounds(dividerLeft, top, dividerRight, bottom);
                divider.draw(c);
            }

            c.restore();
        }
    }

    static {
        // A single attribute id. The constructor reads its drawable from the context theme at
        // index 0.
        ATTRS = new int[]{16843284};
    }
}
