/*
 * In horizontal orientation, fills an empty layout once with as many copies of one item layout as
 * keep each copy no wider than itemMaxWidth, then measures as a normal LinearLayout. The first
 * qualifying onMeasure computes the count and reports it, along with each inflated view, to the
 * BindListener. It stores the count in computedCount so later passes skip the work, which means
 * the listener must be set before that first measure.
 */
package com.fenrivel.novel.platform.baseres.widget.skeleton;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.fenrivel.novel.platform.baseres.R;

/**
 * 方便一次性加载大量相同的子视图的LinearLayout，根据可用宽度计算能放下的子视图数量。
 * 动态测量Count，会计算一定的开销。
 *
 *
 */
public final class AdapterLinearLayout extends LinearLayout {
    public final float itemMargin;
    public final float itemMaxWidth;
    public final int itemLayoutRes;
    public final int minCount;
    public BindListener listener;
    /**
     * Stays -1 until a count is computed; while it is negative, every horizontal measure tries
     * again.
     */
    public int computedCount = -1;

    public AdapterLinearLayout(Context context) {
        this(context, null);
    }

    public AdapterLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdapterLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.AdapterLinearLayout,
                defStyleAttr, 0);
        itemMargin = ta.getDimension(R.styleable.AdapterLinearLayout_item_margin, 0f);
        // The default of -1 disables the fill, since onMeasure needs a value above 1.
        itemMaxWidth = ta.getDimension(R.styleable.AdapterLinearLayout_item_max_width, -1f);
        itemLayoutRes = ta.getResourceId(R.styleable.AdapterLinearLayout_ll_same_item_layout, 0);
        minCount = ta.getInt(R.styleable.AdapterLinearLayout_min_count, 2);
        ta.recycle();
    }

    // 动态计算宽度的时候会产生一定的开销
    @SuppressLint("DrawAllocation")
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 自适应宽度，然后决定放下最大数量的子View
        if (getOrientation() == LinearLayout.HORIZONTAL
                && computedCount < 0) {
            // Content width between the paddings. Zero or less, as from a spec of size 0, skips
            // the fill for this pass.
            Integer width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
            if (width <= 0) {
                width = null;
            }

            if (width != null) {
                int realEffectWidth = width;
                if (getChildCount() <= 0 && itemMaxWidth > 1 && minCount > 0) {
                    float size = Float.MAX_VALUE;
                    int index = minCount;
                    // Starting at minCount, the count grows until the share per item, (width -
                    // (count - 1) * itemMargin) / count, is at most itemMaxWidth. Example: width
                    // 300, margin 10, max 80 and minCount 2 give 145, then 93.3, then 67.5 at
                    // count 4, so there are four items 67 px wide.
                    while (size > itemMaxWidth) {
                        size = (realEffectWidth + itemMargin - index * itemMargin) / (float) index;
                        index++;
                    }
                    // index was incremented once past the accepted count, hence the -1.
                    computedCount = index - 1;
                    if (listener != null) {
                        listener.onCountComputed(computedCount);
                    }

                    if (computedCount > 0) {
                        for (int i = 0; i < computedCount; i++) {
                            int itemLayoutResTemp = itemLayoutRes;
                            int marginTemp = (int) itemMargin;
                            View view = LayoutInflater.from(getContext()).inflate(itemLayoutResTemp,
                                    this, false);
                            // Widths are truncated to int, so the row can end a few pixels short
                            // of the content width.
                            LayoutParams lp = new LayoutParams((int) size, ViewGroup.LayoutParams.WRAP_CONTENT);
                            // Only items after the first get the gap, so n items have n - 1 gaps,
                            // matching the formula above.
                            if (i > 0 && marginTemp > 0) {
                                lp.setMarginStart(marginTemp);
                            }

                            addView(view, -1, lp);

                            if (listener != null) {
                                listener.onItemBound(view, i);
                            }
                        }
                    }
                }

            }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public interface BindListener {
        void onCountComputed(int count);
        void onItemBound(View itemView, int index);
    }

    /**
     * 设置数据绑定的回调
     *
     * @param listener 回调接口，接收计算出的数量以及绑定View。
     */
    public final void setBindListener(BindListener listener) {
        this.listener = listener;
    }

}
