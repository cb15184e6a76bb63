/*
 * Flow layout that lays its children out left to right in rows. It wraps to a new row when the
 * next child would overflow the width or the row already holds maxItemsPerLine children, and drops
 * children that would start a row past maxLines. setAdapter fills it with up to maxItemCount views
 * built by an Adapter and ViewHolder pair. onMeasure computes one Rect per placed child into
 * itemRects, along with the wrapped size. onLayout then places children at those rects, so it
 * relies on a measure pass having run first.
 */
package com.fenrivel.novel.feature.bookreader.interact.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import app.image.LogUtils2;

import com.fenrivel.novel.feature.bookreader.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class InteractLayout extends ViewGroup {

    /**
     * Child bounds in this view's coordinates, with padding and margins applied, in child order.
     * They are rebuilt on every measure and are fewer than the children when maxLines cut the flow
     * off.
     */
    public final List<Rect> itemRects = new ArrayList();

    public int itemMargin;
    public int lineSpacing;
    /**
     * These limits default to Integer.MAX_VALUE, which acts as no limit.
     */
    public int maxItemsPerLine;
    public int maxLines;
    public int maxItemCount;

    public static abstract class ViewHolder {
        public final View itemView;

        public ViewHolder(View view) {
            Intrinsics.checkNotNullParameter(view, "itemView");
            this.itemView = view;
        }
    }

    public static abstract class Adapter<VH extends ViewHolder> {
        public abstract VH createViewHolder(ViewGroup viewGroup);
        public abstract int getItemCount();
        public abstract void bindViewHolder(VH vh, int position);
    }

    public InteractLayout(Context context) {
        this(context, null, 0);
    }

    public InteractLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InteractLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read by their index in the InteractLayout styleable; margin and spacing
        // default to 0, and the TypedArray is recycled once the values are copied out.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attrs, R.styleable.InteractLayout, defStyleAttr, 0);
        Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "context.obtainStyledAttr…tLayout, defStyleAttr, 0)");
        this.itemMargin = obtainStyledAttributes.getLayoutDimension(0, 0);
        this.lineSpacing = obtainStyledAttributes.getLayoutDimension(3, 0);
        this.maxItemsPerLine = obtainStyledAttributes.getInteger(4, Integer.MAX_VALUE);
        this.maxLines = obtainStyledAttributes.getInteger(2, Integer.MAX_VALUE);
        this.maxItemCount = obtainStyledAttributes.getInteger(1, Integer.MAX_VALUE);
        obtainStyledAttributes.recycle();
    }

    @Override // android.view.ViewGroup, android.view.View
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        LogUtils2.infoLogAlt("InteractLayout", "onLayout: ");
        // Taking the smaller count covers children that got no rect because maxLines stopped the
        // flow; those are not placed here.
        int min = Math.min(getChildCount(), this.itemRects.size());
        for (int index = 0; index < min; index++) {
            View childAt = getChildAt(index);
            Rect rect = this.itemRects.get(index);
            childAt.layout(rect.left, rect.top, rect.right, rect.bottom);
        }
    }

    @Override // android.view.ViewGroup, android.view.View
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Cleared first so rects from an earlier pass never pair up with the wrong child.
        this.itemRects.clear();
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int size = View.MeasureSpec.getSize(widthMeasureSpec);
        int mode = View.MeasureSpec.getMode(widthMeasureSpec);
        int size2 = View.MeasureSpec.getSize(heightMeasureSpec);
        int mode2 = View.MeasureSpec.getMode(heightMeasureSpec);
        // paddingLeft and paddingTop are reused as cursors: the x where the next child starts in
        // the current row, and the top of the current row.
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int childCount = getChildCount();
        int index = 0;
        int itemsInLine = 0;
        int lineHeight = 0;
        int lineCount = 1;
        // Flow the children into rows, stopping once maxLines is exceeded.
        while (index < childCount) {
            View childAt = getChildAt(index);
            ViewGroup.LayoutParams layoutParams = childAt.getLayoutParams();
            ViewGroup.MarginLayoutParams marginLayoutParams;
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            } else {
                // Layout params without margins are wrapped as MarginLayoutParams with zero
                // margins, so those children count as having none.
                marginLayoutParams = new ViewGroup.MarginLayoutParams(layoutParams);
            }
            int measuredWidth = childAt.getMeasuredWidth() + marginLayoutParams.leftMargin + marginLayoutParams.rightMargin;
            int measuredHeight = childAt.getMeasuredHeight() + marginLayoutParams.topMargin + marginLayoutParams.bottomMargin;
            int position = index + 1;
            boolean isNewLine = true;
            // The first child always stays on the current row, even when it is wider than the
            // available width.
            if (itemsInLine == 0) {
                isNewLine = false;
            } else if (!(itemsInLine == this.maxItemsPerLine)) {
                // The cursor already includes the previous child's trailing itemMargin. Example:
                // width 300, no padding, itemMargin 10, 100 px children. Child 1 sits at 0–100 and
                // the cursor moves to 110; child 2 sits at 110–210 with the cursor at 220; child 3
                // wraps because 220 + 100 = 320 > 300.
                boolean exceedsWidth = paddingLeft + measuredWidth + getPaddingRight() > size;
                isNewLine = exceedsWidth;
                if (exceedsWidth) {
                    LogUtils2.infoLogAlt("InteractLayout", position + " needNewLine, curRowWidth=" + paddingLeft + " itemWidth=" + measuredWidth + " itemMargin=" + this.itemMargin + " paddingRight=" + getPaddingRight() + " widthSize=" + size);
                }
            }
            LogUtils2.infoLogAlt("InteractLayout", "measureItem: the " + position + " item isNewLine:" + isNewLine);
            if (isNewLine) {
                lineCount++;
                // A child that would open a row beyond maxLines ends the loop, so it and every
                // later child get no rect.
                if (lineCount > this.maxLines) {
                    break;
                }
                // The next row starts below the tallest child of the finished row plus
                // lineSpacing, back at the left padding.
                paddingTop += lineHeight;
                if (lineCount > 1) {
                    paddingTop += this.lineSpacing;
                }
                paddingLeft = getPaddingLeft();
                lineHeight = measuredHeight;
                itemsInLine = 1;
            } else {
                lineHeight = Math.max(lineHeight, measuredHeight);
                itemsInLine++;
            }
            // The rect is the footprint minus margins, so margins become gaps around the child's
            // bounds.
            Rect rect = new Rect(marginLayoutParams.leftMargin + paddingLeft, marginLayoutParams.topMargin + paddingTop, (paddingLeft + measuredWidth) - marginLayoutParams.rightMargin, (paddingTop + measuredHeight) - marginLayoutParams.bottomMargin);
            this.itemRects.add(rect);
            paddingLeft += measuredWidth + this.itemMargin;
            index = position;
        }
        int wrapHeight = paddingTop + lineHeight + getPaddingBottom();
        // Index 0 is the wrapped height and index 1 the wrapped width. A single row gives the
        // cursor plus right padding, which still contains the last child's itemMargin (220 in the
        // example above); more than one row takes the full spec width.
        int[] wrapSize = {wrapHeight, lineCount == 1 ? paddingLeft + getPaddingRight() : size};
        int width = 0;
        // AT_MOST uses the wrapped width, EXACTLY uses the spec size, and any other mode leaves 0.
        // Height uses the spec size for EXACTLY and the wrapped height otherwise.
        if (mode != Integer.MIN_VALUE) {
            if (mode == 1073741824) {
                width = size;
            }
        } else {
            width = wrapSize[1];
        }
        int height = 0;
        if (mode2 == 1073741824) {
            height = size2;
        } else {
            height = wrapSize[0];
        }
        setMeasuredDimension(width, height);
    }

    public final <VH extends ViewHolder> void setAdapter(Adapter<VH> adapter) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        // Nothing is reused: every item gets a new holder.
        removeAllViews();
        // Items past maxItemCount are never created; an empty adapter leaves the layout with no
        // children.
        int min = Math.min(adapter.getItemCount(), this.maxItemCount);
        for (int i = 0; i < min; i++) {
            VH createViewHolder = adapter.createViewHolder(this);
            // Each holder is bound to its position before its view is added, so children end up in
            // adapter order.
            adapter.bindViewHolder(createViewHolder, i);
            addView(createViewHolder.itemView);
        }
    }
}
