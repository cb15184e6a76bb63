/*
 * Fills itself with repeated copies of one item layout, as many as fit along its orientation given
 * itemSize and itemMargin. The constructor posts a first attempt that uses the XML width or height
 * when no measurement exists yet. A pre-draw listener, registered while attached, makes one more
 * attempt once the view is visible. hasPopulated ends the pre-draw path once the posted attempt
 * has succeeded or the pre-draw attempt has run.
 */
package com.fenrivel.novel.platform.baseres.widget.skeleton;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import app.image.ViewUtils;
import app.skeleton.DeferredLayoutRunnable;

import com.fenrivel.novel.platform.baseres.R;

/**
 * 按可用尺寸一次性填充大量相同子视图的LinearLayout，数量由尺寸、item大小和间距决定。<br/>
 * 推荐在XML中指定宽度，这样测量前即可填充。<br/>
 */
public final class OnDemandLinearLayout extends LinearLayout {
    public static final int DEFAULT_VALUE;
    /**
     * android:layout_width as read from XML. MATCH_PARENT and WRAP_CONTENT come back negative, so
     * only an explicit size can seed the fill before measurement.
     */
    public final int layoutWidth;
    public final int layoutHeight;
    public final float itemMargin;
    /**
     * Item length along the orientation; the default of -1 disables population.
     */
    public final float itemSize;
    public final int itemLayoutRes;
    /**
     * Set after a successful posted attempt, or when the pre-draw path makes its single attempt.
     */
    public boolean hasPopulated;

    private final ViewTreeObserver.OnPreDrawListener preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
        @Override
        public boolean onPreDraw() {
            onReadyToPopulate(OnDemandLinearLayout.this);
            // Returning true lets the current draw proceed.
            return true;
        }
    };

    static {
        DEFAULT_VALUE = 0;
    }

    public OnDemandLinearLayout(Context context) {
        this(context, null);
    }

    public OnDemandLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint("CustomViewStyleable")
    public OnDemandLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.OnDemandLinearLayout,
                defStyleAttr, 0);
        layoutWidth = ta.getLayoutDimension(R.styleable.OnDemandLinearLayout_android_layout_width, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutHeight = ta.getLayoutDimension(R.styleable.OnDemandLinearLayout_android_layout_height, ViewGroup.LayoutParams.MATCH_PARENT);
        itemMargin = ta.getDimension(R.styleable.OnDemandLinearLayout_item_margin, 0f);
        itemSize = ta.getDimension(R.styleable.OnDemandLinearLayout_ll_item_size, -1f);
        itemLayoutRes = ta.getResourceId(R.styleable.OnDemandLinearLayout_ll_same_item_layout, 0);
        ta.recycle();

        post(new Runnable() {
            @Override
            public void run() {
                int defaultValue = DEFAULT_VALUE;
                if (tryPopulate()) {
                    hasPopulated = true;
                }
            }
        });
    }

    public final boolean tryPopulate() {
        if (itemLayoutRes > 0 && itemSize > 0f) {
            // The measured size wins over the XML dimension. With neither positive, or with no
            // item layout or item size, nothing is added and false is returned.
            if (getOrientation() == HORIZONTAL && (getMeasuredWidth() > 0 || layoutWidth > 0)) {
                addItems(getMeasuredWidth() > 0 ? getMeasuredWidth() : layoutWidth);
                return true;
            } else if (getOrientation() == VERTICAL && (getMeasuredHeight() > 0 || layoutHeight > 0)) {
                addItems(getMeasuredHeight() > 0 ? getMeasuredHeight() : layoutHeight);
                return true;
            }
        }

        return false;
    }

    public final void addItems(int size) {
        // Existing children are removed, so a second call replaces the items rather than adding to
        // them.
        removeAllViews();
        int itemLayoutResTemp = itemLayoutRes;
        int marginTemp = (int) itemMargin;
        int index = -1;
        // One item per step of itemSize plus margin while the step start is within size, so the
        // count is floor(size / step) + 1 and the last item may run past the end. Example: size
        // 300, itemSize 80 and margin 10 give starts 0, 90, 180 and 270, so four items.
        for (float i = 0; i <= size; i += marginTemp + itemSize) {
            View itemView = LayoutInflater.from(getContext()).inflate(itemLayoutResTemp, this, false);
            addView(itemView);
            index++;
            if (index > 0) {
                // 除了第一个item，其余的item设置margin
                ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
                // The gap goes before every item but the first: on the start side when horizontal,
                // on the top when vertical.
                LinearLayout.LayoutParams mlp = layoutParams instanceof LinearLayout.LayoutParams ? (LinearLayout.LayoutParams) layoutParams : null;
                if (mlp != null) {
                    if (getOrientation() == HORIZONTAL) {
                        mlp.setMarginStart(marginTemp);
                    } else {
                        mlp.topMargin = marginTemp;
                    }
                    itemView.setLayoutParams(mlp);
                }
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        post(new DeferredLayoutRunnable(this));

        // The listener stays registered while attached but does nothing once hasPopulated is set.
        getViewTreeObserver().addOnPreDrawListener(preDrawListener);
    }

    @Override
    public void onDetachedFromWindow() {
        getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
        super.onDetachedFromWindow();
    }

    public static final void onReadyToPopulate(OnDemandLinearLayout root) {
        if (!root.hasPopulated
                && ViewUtils.isGlobalVisible(root)
        ) {
            // Set before trying, so the pre-draw path makes only one attempt even when it fails.
            root.hasPopulated = true;
            if (!root.tryPopulate()) {
                ViewGroup parent = root;

                // On failure, children are removed from the end backwards until one that is
                // visible on screen is found.
                for (int i = parent.getChildCount() - 1; -1 < i; --i) {
                    View child = parent.getChildAt(i);

                    if (ViewUtils.isGlobalVisible(child)) {
                        break;
                    } else {
                        parent.removeView(child);
                    }
                }
            }
        }
    }
}
