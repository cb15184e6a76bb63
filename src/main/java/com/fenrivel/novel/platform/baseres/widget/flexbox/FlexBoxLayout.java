/*
 * Lays out children left to right in wrapping rows, limited by items per row, by row count and,
 * for adapter-built children, by item count. onMeasure measures every child and walks them in
 * index order, giving each placed child a bounds Rect in rects, then sizes the layout from where
 * the walk ended. onLayout applies those rects by index, so it depends on the measure pass before
 * it. setAdapter rebuilds all children from an Adapter, and setConfig or setDefaults change the
 * gaps and limits.
 */
package com.fenrivel.novel.platform.baseres.widget.flexbox;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.image.LogUtils2;

import com.fenrivel.novel.platform.baseres.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 带一行中子元素数量，最大行数，最大元素数量限制的Flexbox布局
 */
public final class FlexBoxLayout extends ViewGroup {

    /**
     * Horizontal gap in pixels added after each placed item in a row; the fit test for the next
     * item also counts it.
     */
    public int itemMargin;
    /**
     * Vertical gap in pixels added between rows, never above the first row.
     */
    public int rowMargin;
    public final List<Rect> rects = new ArrayList<>();
    /**
     * Most items per row: once a row holds this many, the next item wraps. Integer.MAX_VALUE means
     * unlimited.
     */
    public int rowMaxCount;
    public int maxRow;
    /**
     * Caps how many items setAdapter creates; onMeasure ignores it.
     */
    public int maxCount;


    /**
     * Supplies items for setAdapter, which creates and binds a new holder for each position
     * without recycling.
     */
    public abstract static class Adapter<VH extends ViewHolder> {
        public abstract VH onCreateViewHolder(ViewGroup parent);

        public abstract void onBindViewHolder(@NonNull VH holder, int position);

        public abstract int getItemCount();
    }

    public static abstract class ViewHolder {
        public final View itemView;

        public ViewHolder(@NonNull View itemView) {
            this.itemView = itemView;
        }
    }

    public FlexBoxLayout(Context context) {
        this(context, null);
    }

    public FlexBoxLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    // defaultMask 中置位的参数使用默认值
    public FlexBoxLayout(Context context, AttributeSet attrs, int defStyleAttr, int defaultMask) {
        // Bit 2 drops attrs and bit 4 drops defStyleAttr, so a mask of 6 behaves like the
        // one-argument constructor.
        this(context, (defaultMask & 2) != 0 ? null : attrs, (defaultMask & 4) != 0 ? 0 : defStyleAttr);
    }

    public FlexBoxLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes absent from XML keep the defaults: zero gaps, and Integer.MAX_VALUE for the
        // three limits, which disables them.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.FlexBoxLayout,
                defStyleAttr, 0);
        itemMargin = ta.getLayoutDimension(R.styleable.FlexBoxLayout_item_margin, 0);
        rowMargin = ta.getLayoutDimension(R.styleable.FlexBoxLayout_row_margin, 0);
        rowMaxCount = ta.getInteger(R.styleable.FlexBoxLayout_row_max_count, Integer.MAX_VALUE);
        maxRow = ta.getInteger(R.styleable.FlexBoxLayout_max_row, Integer.MAX_VALUE);
        maxCount = ta.getInteger(R.styleable.FlexBoxLayout_max_count, Integer.MAX_VALUE);
        ta.recycle();
    }

    /** The two margins, with the counts left unlimited. */
    public final void setDefaults(int itemMargin, int rowMargin) {
        // Bits 1 and 2 are clear, so both margins are taken as given.
        setConfig(this, itemMargin, rowMargin, 0, 0, 0, 4 | 8 | 0x10);
    }

    /**
     * 设置间距和数量限制，defaultMask 中置位的参数使用默认值
     */
    public static void setConfig(FlexBoxLayout layout, int itemMargin, int rowMargin, int rowMaxCount,
                                 int maxRow, int maxCount, int defaultMask) {
        // Each mask bit replaces one argument with its default: bits 1 and 2 set the margins to 0,
        // and bits 4, 8 and 0x10 set rowMaxCount, maxRow and maxCount to Integer.MAX_VALUE.
        // Nothing here requests a new layout.
        int rowMarginValue = (defaultMask & 2) != 0 ? 0 : rowMargin;
        int rowMaxCountValue = (defaultMask & 4) != 0 ? Integer.MAX_VALUE : rowMaxCount;
        int maxRowValue = (defaultMask & 8) != 0 ? Integer.MAX_VALUE : maxRow;
        int maxCountValue = (defaultMask & 0x10) != 0 ? Integer.MAX_VALUE : maxCount;
        layout.itemMargin = (defaultMask & 1) != 0 ? 0 : itemMargin;
        layout.rowMargin = rowMarginValue;
        layout.rowMaxCount = rowMaxCountValue;
        layout.maxRow = maxRowValue;
        layout.maxCount = maxCountValue;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        rects.clear();

        measureChildren(widthMeasureSpec, heightMeasureSpec);

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int curRowIndex = 1;
        int curLeft = getPaddingLeft();
        int curTop = getPaddingTop();
        int curItemInRow = 0;
        int curRowMaxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View item = getChildAt(i);
            ViewGroup.LayoutParams lp = item.getLayoutParams();
            ViewGroup.MarginLayoutParams mlp;
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                mlp = (ViewGroup.MarginLayoutParams) lp;
            } else {
                // Plain LayoutParams are wrapped so the margin math below treats every child
                // alike; the wrapper's margins are zero.
                mlp = new ViewGroup.MarginLayoutParams(lp);
            }
            int itemWidth = mlp.leftMargin + item.getMeasuredWidth() + mlp.rightMargin;
            int itemHeight = mlp.topMargin + item.getMeasuredHeight() + mlp.bottomMargin;

            boolean isNewLine = false;
            // The first item of a row never wraps and a full row always wraps. Otherwise curLeft
            // plus item width, itemMargin and right padding is compared with the spec width.
            // Example: width 300, padding 10 on each side, itemMargin 8, items 90 wide. Item 2
            // sits at 108 and leaves curLeft at 206, and item 3 tests 206 + 90 + 8 + 10 = 314 >
            // 300, so it wraps.
            if (curItemInRow == 0) {
                // 每行第一个元素不换行
            } else if (curItemInRow == rowMaxCount) {
                isNewLine = true;
            } else {
                int right = itemWidth + curLeft + itemMargin;
                right += getPaddingRight();
                if (right > widthSize) {
                    isNewLine = true;
                    LogUtils2.infoLogAlt("FlexBoxLayout", (i + 1) + " needNewLine, curRowWidth=" + curLeft
                            + " itemWidth=" + itemWidth + " itemMargin=" + itemMargin
                            + " paddingRight=" + getPaddingRight()
                            + " widthSize=" + widthSize);
                }
            }

            LogUtils2.infoLogAlt("FlexBoxLayout", "measureItem: the " + (i + 1) + " item isNewLine:" + isNewLine);

            if (isNewLine) {
                int nextRowIndex = curRowIndex + 1;
                // Once a new row would exceed maxRow, this child and all later ones are left
                // unplaced and placement stops. rects then covers only the placed children.
                if (nextRowIndex > maxRow) {
                    break;
                }
                // The new row starts below the previous row's tallest item, plus rowMargin.
                curTop = curTop + curRowMaxHeight;
                if (nextRowIndex > 1) {
                    curTop += rowMargin;
                }

                // 新一行重置一下
                curLeft = getPaddingLeft();
                curRowIndex = nextRowIndex;
                curItemInRow = 1;
                // The wrapping item is the first of its row, so its height seeds the row height.
                curRowMaxHeight = itemHeight;
            } else {
                curItemInRow++;
                curRowMaxHeight = Math.max(curRowMaxHeight, itemHeight);
            }

            // calculate itemView bounds 计算View边界
            Rect rect = new Rect(curLeft + mlp.leftMargin, curTop + mlp.topMargin,
                    curLeft + itemWidth - mlp.rightMargin, curTop + itemHeight - mlp.bottomMargin);
            rects.add(rect);
            curLeft = curLeft + itemWidth + itemMargin;

        }
        // Children past maxRow stay attached, so a later measure with more room can place them;
        // onLayout gives them empty bounds.

        curTop = curTop + curRowMaxHeight;
        curTop += getPaddingBottom();

        curLeft += getPaddingRight();

        int measuredHeight = heightSize;
        // The content size is used unless the spec is EXACTLY and the own layout params are not
        // WRAP_CONTENT.
        if (heightMode != MeasureSpec.EXACTLY || (getLayoutParams() != null && getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT)) {
            measuredHeight = curTop;
        }
        int measuredWidth = widthSize;
        // With one row the width shrinks to that row: in the example above, two items give 206 +
        // 10 = 216. Once item 3 wraps, the width becomes the full 300.
        if (widthMode != MeasureSpec.EXACTLY || (getLayoutParams() != null && getLayoutParams().width == ViewGroup.LayoutParams.WRAP_CONTENT)) {
            // 支持内容是文字的长度，分几块绘制，几行的情况就只能填充父布局宽度了
            measuredWidth = curRowIndex == 1 ? curLeft : widthSize;
        }
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        LogUtils2.infoLogAlt("FlexBoxLayout", "onLayout: ");
        // Children past maxRow have no rect and are laid out empty below.
        int maxCount = Math.min(getChildCount(), rects.size());
        for (int i = 0; i < maxCount; i++) {
            View child = getChildAt(i);
            Rect rect = rects.get(i);
            child.layout(rect.left, rect.top, rect.right, rect.bottom);
        }
        for (int i = maxCount; i < getChildCount(); i++) {
            getChildAt(i).layout(0, 0, 0, 0);
        }
    }

    public final <VH extends ViewHolder> void setAdapter(Adapter<VH> adapter) {
        // Existing children are removed first, so each call rebuilds the content from position 0.
        removeAllViews();
        // Example: 12 items with maxCount 5 bind positions 0 to 4 only.
        int count = Math.min(adapter.getItemCount(), maxCount);
        for (int i = 0; i < count; i++) {
            VH vh = adapter.onCreateViewHolder(this);
            adapter.onBindViewHolder(vh, i);
            addView(vh.itemView);
        }
    }

}
