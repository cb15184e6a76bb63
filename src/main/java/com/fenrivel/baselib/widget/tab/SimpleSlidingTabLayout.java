/*
 * Shows a row of text tabs that scrolls sideways and draws dividers, an underline and a selection
 * indicator beneath or above the selected tab. setTitles stores the titles and setCurrentTab
 * rebuilds one TextView per title through addTab, then applies sizes and colors with
 * updateTabStyles. A tap on a tab records fromTab and toTab, sets isAnimating, starts a 300 ms
 * animator and moves currentTab. onDraw then places the indicator either between those two tabs at
 * positionOffset or centered on currentTab. The selected index is saved and restored through a
 * Bundle, and a drag that changes the scroll position notifies pageScrolledListener.
 */
package com.fenrivel.baselib.widget.tab;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import push.util.PushUtils;
import base.core.bridge.util.list.CollectionUtils;
import app.util2.AppUtils;
import app.image.LogUtils2;
import app.tab.OnTabSelectListener;
import app.tab.SimpleIndicatorAnimator;
import base.ui.common.widget.tab.TabAnimatorListener;
import app.tab.TabRefreshListener;
import app.tab.TabSwitchListener;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.bytedance.baselib.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A HorizontalScrollView whose single child is mLlTabContainer, so the tabs scroll as one row and
 * the layout's own canvas holds the dividers, underline and indicator drawn over them.
 */
public class SimpleSlidingTabLayout extends HorizontalScrollView {
    public Context context;
    /**
     * tabCount is the number of titles counted in setCurrentTab, and the loops, margins and bounds
     * checks use it instead of the container's child count. currentTab is the index of the
     * selected child. lastScrollX is the last x that onRestoreInstanceState passed to scrollTo.
     */
    public int tabCount, currentTab, lastScrollX;

    /**
     * 用于绘制指示器
     */
    public Rect mIndicatorRect = new Rect();
    //三角板
    public Path mTrianglePath = new Path();
    //每一个Tab的宽度
    public float tabWidth;
    /**
     * Running total of the measured title widths plus tabDivider after every tab but the last,
     * rebuilt by addTab after setCurrentTab resets it. For titles measuring 40, 60 and 50 px with
     * a 20 px divider it ends at 40+20+60+20+50 = 190.
     */
    public float realWidth = 0f;
    //下划线
    public Paint mRectPaint;
    //分割线
    public Paint mDividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    //圆角半径
    public float[] mRadiusArr = new float[8];

    /**
     * Selects the drawing branch in onDraw: STYLE_TRIANGLE draws a triangle, STYLE_BLOCK draws a
     * filled box, and every other value, STYLE_NORMAL included, draws a bar at indicatorGravity.
     */
    public int indicatorStyle = STYLE_NORMAL;
    private static final int STYLE_NORMAL = 0;
    private static final int STYLE_TRIANGLE = 1;
    private static final int STYLE_BLOCK = 2;
    //indicator
    public Paint mIndicatorPaint;
    public int indicatorColor;
    public float indicatorHeight;
    /**
     * Fixed indicator width in pixels. updateIndicatorRect and updateIndicatorBetween only move
     * mIndicatorRect when it is zero or more. Its non-triangle default dpToPx(-1) truncates toward
     * zero, giving -1 at density 2 (-1.5) but 0 at density 1 (-0.5), and 0 lets the width branches
     * run with a zero width.
     */
    public float indicatorWidth;
    public float indicatorMarginLeft;
    public float indicatorMarginTop;
    public float indicatorMarginRight;
    public float indicatorMarginBottom;

    /**
     * Read only by the default style branch of onDraw. Gravity.BOTTOM anchors the bar to the
     * bottom edge minus indicatorMarginBottom, and any other value anchors it to
     * indicatorMarginTop.
     */
    public int indicatorGravity;
    /**
     * When true, the non-animated position would slide the whole fixed-width rect toward the next
     * tab instead of stretching its ends. This happens in updateIndicatorRect.
     */
    public boolean indicatorTranslation = false;

    // underline
    public int underlineColor;
    public float underlineHeight;
    public int underlineGravity;

    //divider
    public int dividerColor;
    public float dividerWidth;
    public float dividerPadding;

    //tab
    public float textSize;
    public float selectTextSize;
    public int textSelectColor;
    public int textUnselectColor;
    /**
     * Read only in addTab, so changing it affects tabs added afterwards. It gives each tab zero
     * width and weight 1, and a positive tabWidth overrides it.
     */
    public boolean tabSpaceEqual;
    public List<String> titles;
    public float tabPadding;
    public float tabHeight;
    /**
     * Right margin in pixels placed after every tab except the last. It is also added into
     * realWidth and copied into tabSpacing.
     */
    public float tabDivider;
    public int tabMarginStart;
    public int tabMarginEnd;
    public int tabMarginTop;
    public int tabMarginBottom;
    public OnTabSelectListener tabSelectListener;
    public TabSwitchListener tabTextUpdateListener;
    public GradientDrawable mIndicatorDrawable = new GradientDrawable();
    public LinearLayout mLlTabContainer;
    /**
     * One width per tab, measured at the unselected size and rebuilt on each updateTabStyles call.
     * onRestoreInstanceState indexes it by currentTab.
     */
    public List<Float> textWidths = new ArrayList<>();
    //indicator animation
    public boolean isAnimating;
    public int fromTab;
    public int toTab;
    public float positionOffset;

    /**
     * scrollX captured on ACTION_DOWN so ACTION_UP can tell whether the touch scrolled the row.
     */
    public int scrollXOnDown;
    /**
     * Progress (0 to 1) of the indicator animation between two tabs.
     */
    public float indicatorProgress;
    /**
     * Text width of each tab and the gap between tabs, for the indicator animation's scrolling.
     */
    public final List<Float> tabWidths = new ArrayList<>();
    /**
     * Mirrors tabDivider and is refreshed by each addTab call.
     */
    public float tabSpacing;
    /**
     * Called with onRefresh when a touch ends at a different scroll position than it began.
     */
    public TabRefreshListener pageScrolledListener;

    public static final int defaultTabIndex = 0;

    public SimpleSlidingTabLayout(Context context) {
        this(context, null, 0);
    }

    public SimpleSlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public SimpleSlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        new SparseArray<>();// allocated but never used
        mRectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        new Rect();// allocated but never used
        new Paint(Paint.ANTI_ALIAS_FLAG);// allocated but never used
        mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        setFillViewport(true);//设置滚动视图是否可以伸缩其内容以填充视口
        setWillNotDraw(false);//重写onDraw方法,需要调用这个方法来清除flag
        setClipChildren(false);//set the children to be not clipped in region
        setClipToPadding(false);//do not clip to padding
        this.context = context;
        //get Attributes
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SlidingTabLayout);
        // Read first because the defaults of the indicator color, height, width, corner radius and
        // vertical margins below all branch on the style.
        indicatorStyle = a.getInt(R.styleable.SlidingTabLayout_tl_indicator_style, STYLE_NORMAL);
        indicatorColor = a.getColor(R.styleable.SlidingTabLayout_tl_indicator_color,
                Color.parseColor(indicatorStyle == STYLE_BLOCK ? "#4B6A87" : "#ffffff"));
        // A negative height for STYLE_BLOCK marks the box as filling the view. onDraw resolves it
        // at the first draw to height minus the top and bottom margins.
        indicatorHeight = a.getDimension(R.styleable.SlidingTabLayout_tl_indicator_height,
                indicatorStyle == STYLE_BLOCK ? -1 : dpToPx(indicatorStyle == STYLE_TRIANGLE ? 4 : 2));
        indicatorWidth = a.getDimension(R.styleable.SlidingTabLayout_tl_indicator_width,
                dpToPx(indicatorStyle == STYLE_TRIANGLE ? 10 : -1));
        indicatorTranslation = a.getBoolean(R.styleable.SlidingTabLayout_tl_indicator_isTranslation, false);
        // A value of zero or less, the block default included, makes onDraw use the per-corner
        // radii in mRadiusArr instead of one radius for all corners.
        indicatorCornerRadius = a.getDimension(R.styleable.SlidingTabLayout_tl_indicator_corner_radius,
                dpToPx(indicatorStyle == STYLE_BLOCK ? -1 : 0));
        indicatorMarginLeft = a.getDimension(R.styleable.SlidingTabLayout_tl_indicator_margin_left,
                dpToPx(0));
        indicatorMarginTop = a.getDimension(R.styleable.SlidingTabLayout_tl_indicator_margin_top,
                dpToPx(indicatorStyle == STYLE_BLOCK ? 7 : 0));
        indicatorMarginRight = a.getDimension(R.styleable.SlidingTabLayout_tl_indicator_margin_right,
                dpToPx(0));
        indicatorMarginBottom = a.getDimension(R.styleable.SlidingTabLayout_tl_indicator_margin_bottom,
                dpToPx(indicatorStyle == STYLE_BLOCK ? 7 : 0));
        indicatorGravity = a.getInt(R.styleable.SlidingTabLayout_tl_indicator_gravity, Gravity.BOTTOM);
        a.getBoolean(R.styleable.SlidingTabLayout_tl_indicator_width_equal_title, false);

        underlineColor = a.getColor(R.styleable.SlidingTabLayout_tl_underline_color,
                Color.parseColor("#ffffff"));
        underlineHeight = a.getDimension(R.styleable.SlidingTabLayout_tl_underline_height,
                dpToPx(0));
        underlineGravity = a.getInt(R.styleable.SlidingTabLayout_tl_underline_gravity,
                Gravity.BOTTOM);

        dividerColor = a.getColor(R.styleable.SlidingTabLayout_tl_divider_color,
                Color.parseColor("#ffffff"));
        dividerWidth = a.getDimension(R.styleable.SlidingTabLayout_tl_divider_width,
                dpToPx(0));
        dividerPadding = a.getDimension(R.styleable.SlidingTabLayout_tl_divider_padding,
                dpToPx(12));

        textSize = a.getDimension(R.styleable.SlidingTabLayout_tl_textsize, spToPx(16));
        selectTextSize = a.getDimension(R.styleable.SlidingTabLayout_tl_select_textsize, textSize);
        textSelectColor = a.getColor(R.styleable.SlidingTabLayout_tl_textSelectColor,
                Color.parseColor("#FF4A00"));
        textUnselectColor = a.getColor(R.styleable.SlidingTabLayout_tl_textUnselectColor,
                Color.parseColor("#ffffff"));
        a.getBoolean(R.styleable.SlidingTabLayout_tl_textBold, false);
        tabSpaceEqual = a.getBoolean(R.styleable.SlidingTabLayout_tl_tab_space_equal, false);
        // A negative tabWidth, the default, leaves addTab to choose equal-weight or wrap-content
        // params.
        tabWidth = a.getDimension(R.styleable.SlidingTabLayout_tl_tab_width, dpToPx(-1));
        tabHeight = a.getDimension(R.styleable.SlidingTabLayout_tl_tab_height, dpToPx(-1));
        tabDivider = a.getDimension(R.styleable.SlidingTabLayout_tl_tab_divider, dpToPx(20));
        tabPadding = a.getDimension(R.styleable.SlidingTabLayout_tl_tab_padding,
                dpToPx(0));

        // Each corner attribute fills both the x and y radius of its pair, giving round corners.
        // The array goes to GradientDrawable.setCornerRadii as four x,y pairs.
        mRadiusArr[0] = a.getDimension(R.styleable.SlidingTabLayout_tl_indicator_corner_top_left,
                dpToPx(0));
        mRadiusArr[1] = a.getDimension(R.styleable.SlidingTabLayout_tl_indicator_corner_top_left,
                dpToPx(0));
        mRadiusArr[2] = a.getDimension(R.styleable.SlidingTabLayout_tl_indicator_corner_top_right,
                dpToPx(0));
        mRadiusArr[3] = a.getDimension(R.styleable.SlidingTabLayout_tl_indicator_corner_top_right,
                dpToPx(0));
        mRadiusArr[4] = a.getDimension(R.styleable.SlidingTabLayout_tl_indicator_corner_bottom_left,
                dpToPx(0));
        mRadiusArr[5] = a.getDimension(R.styleable.SlidingTabLayout_tl_indicator_corner_bottom_left,
                dpToPx(0));
        mRadiusArr[6] = a.getDimension(R.styleable.SlidingTabLayout_tl_indicator_corner_bottom_right,
                dpToPx(0));
        mRadiusArr[7] = a.getDimension(R.styleable.SlidingTabLayout_tl_indicator_corner_bottom_right,
                dpToPx(0));

        // These four margins become the container's padding below. The int cast drops any fraction
        // of a pixel.
        tabMarginStart = (int) a.getDimension(R.styleable.SlidingTabLayout_tab_margin_start, dpToPx(0));
        tabMarginEnd = (int) a.getDimension(R.styleable.SlidingTabLayout_tab_margin_end, dpToPx(0));
        tabMarginTop = (int) a.getDimension(R.styleable.SlidingTabLayout_tab_margin_top, dpToPx(0));
        tabMarginBottom = (int) a.getDimension(R.styleable.SlidingTabLayout_tab_margin_bottom,
                dpToPx(0));
        a.recycle();
        //init LinearLayout
        mLlTabContainer = new LinearLayout(context);
        // The int cast of tabHeight becomes the container height. A negative default lands on the
        // layout constants: -1 at density 2 equals MATCH_PARENT, and -2 at density 3 (-2.5
        // truncated) equals WRAP_CONTENT.
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, (int) tabHeight);
        addView(mLlTabContainer, layoutParams);
        mLlTabContainer.setPadding(tabMarginStart, tabMarginTop, tabMarginEnd, tabMarginBottom);
        TypedArray typedArray =
                context.obtainStyledAttributes(attrs, new int[]{android.R.attr.layout_height});
        // If layout_height is missing, peekValue returns null and reading its type throws. The
        // catch logs and reports this instead of failing construction, and the recycle below still
        // runs.
        try {
            TypedValue mHeightTypeValue = typedArray.peekValue(0);
            int type = mHeightTypeValue.type;
            if (type == TypedValue.TYPE_DIMENSION) {
                TypedValue.complexToDimensionPixelSize(mHeightTypeValue.data,
                        getResources().getDisplayMetrics());
            }
        } catch (Exception e) {
            LogUtils2.errorLog("SimpleSlidingTabLayout",
                    AppUtils.appendException(e, AppUtils.newBuilderWithText("failed to get mheight, error msg: ")));
            PushUtils.reportUnreachable("failed to get mheight, error msg: " + e.getMessage());
        }
        typedArray.recycle();
    }

    // 添加Tab
    public final void addTab(final int position, String text, View tabView) {
        // Callers must pass a TextView, or the cast throws. A null view returns before any
        // listener, view or width is added.
        TextView mTv = (TextView) tabView;
        if (mTv == null) return;
        if (text != null) mTv.setText(text);
        mTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickAgent.onClick(view);
                // The index is looked up when the tap happens, not taken from position, so it
                // matches the tab's place in the container at that moment. -1 means the view is no
                // longer a child and the tap is ignored.
                int mPosition = mLlTabContainer.indexOfChild(view);
                if (mPosition != -1) {
                    if (currentTab != mPosition) {
                        if (tabSelectListener != null) {
                            tabSelectListener.onTabSelected(mPosition);
                        }

                        // Captured before currentTab changes, because onDraw reads fromTab and
                        // toTab for the interpolated indicator while isAnimating is true.
                        fromTab = currentTab;
                        toTab = mPosition;
                        isAnimating = true;

                        // This reads the left edge of the tab being left, which only works because
                        // currentTab is reassigned last, after the animator and the listener have
                        // used the old value.
                        int mStart = mLlTabContainer.getChildAt(currentTab).getLeft();
                        LogUtils2.info(LogUtils2.TAG, "indicator start = %s,end = %s",
                                currentTab, mPosition);
                        // The animator runs progress from 0 to 1 over 300 ms. Its update listener
                        // is built with this layout, both indices and the start x.
                        ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
                        animator.setDuration(300);
                        animator.addUpdateListener(
                                new SimpleIndicatorAnimator(SimpleSlidingTabLayout.this, fromTab, toTab, mStart));
                        animator.addListener(new TabAnimatorListener(SimpleSlidingTabLayout.this));
                        animator.start();

                        // The text listener gets the old and new indices after the animation has
                        // started and before currentTab moves.
                        if (tabTextUpdateListener != null) {
                            tabTextUpdateListener.onTabChanged(fromTab, toTab);
                        }
                        currentTab = mPosition;
                    } else {
                        // Tapping the tab already selected only reports a reselect. No animation
                        // runs and the state is unchanged.
                        if (tabSelectListener != null) {
                            tabSelectListener.onTabReselected(mPosition);
                        }
                    }
                }
            }
        });
        LinearLayout.LayoutParams mParams;
        // Width rule order: a positive tabWidth wins, then tabSpaceEqual (width 0, weight 1), else
        // wrap content. For example, tabWidth 80 px gives every tab 80 px even when tabSpaceEqual
        // is true.
        if (tabSpaceEqual) {
            mParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f);
        } else {
            mParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        }
        if (tabWidth > 0) {
            mParams = new LinearLayout.LayoutParams((int) tabWidth,
                    LayoutParams.MATCH_PARENT);
        }
        // Only tabs before the last get the divider margin. This needs tabCount to be set before
        // tabs are added, as setCurrentTab does. With tabCount 3, positions 0 and 1 get it and 2
        // does not.
        if (position<tabCount-1){
            mParams.setMargins(0,0,(int) tabDivider,0);
        }
        mTv.setIncludeFontPadding(false);
        mLlTabContainer.addView(tabView, position, mParams);
        tabSpacing = tabDivider;
        // The insert index is clamped to the list size, so a position past the end appends instead
        // of throwing. The width uses the TextView's size at this moment, which comes before
        // setCurrentTab applies textSize through updateTabStyles.
        tabWidths.add(Math.min(position, tabWidths.size()), mTv.getPaint().measureText(mTv.getText().toString()));
        // The last tab adds only its text width, and every other tab also adds tabDivider,
        // matching the margins set above.
        if (position==tabCount-1){
            realWidth = mTv.getPaint().measureText(mTv.getText().toString()) + realWidth;
        }else {
            realWidth = mTv.getPaint().measureText(mTv.getText().toString()) + tabDivider + realWidth;
        }
        LogUtils2.debugLog("slidingtab", "sliding tab Width = %s", realWidth);
    }

    /**
     * Sum of title text widths and dividers only. Tab padding and container padding are not
     * included.
     */
    public float getRealWidth() {
        return realWidth;
    }

    //更新indicator样式
    public final void updateIndicatorRect() {
        // Centers a fixed-width rect on the current tab and writes only its left and right, since
        // onDraw computes the vertical extent itself. For a tab at left 100 and width 80 with
        // indicatorWidth 20, the inset is 30 and the rect spans 130 to 150.
        View mTabRect = mLlTabContainer.getChildAt(currentTab);

        if (indicatorWidth >= 0) {//indicatorWidth不小于0时按固定宽度计算
            float mTabInset = (mTabRect.getWidth() - indicatorWidth) / 2f;
            // The cast holds because addTab gives every child LinearLayout.LayoutParams, which
            // extend MarginLayoutParams.
            float mTabMargin = ((ViewGroup.MarginLayoutParams) mTabRect.getLayoutParams()).rightMargin;
            float mRectStart = mTabRect.getLeft() + mTabInset;
            float mRectEnd = indicatorWidth + mRectStart;

            // The last tab has no next tab, so its rect stays centered.
            if (currentTab < tabCount - 1) {
                //滑动百分比
                float mScrollPercent = 0.0f;

                View mNextTabRect = mLlTabContainer.getChildAt(currentTab + 1);
                float mNextTabStart = (mNextTabRect.getWidth() - indicatorWidth) / 2f;
                float mHalfMargin = mTabMargin / 2f;
                float mItemLeft = mTabRect.getRight() + mHalfMargin;
                float mNextTabRectEnd = mTabRect.getRight() + mNextTabStart + indicatorWidth + mTabMargin;
                float mPercentOffset = ((mNextTabRect.getWidth() + mTabRect.getWidth()) / 2f + mNextTabStart
                        + mHalfMargin + mTabMargin) * mScrollPercent;
                if (indicatorTranslation) {
                    mRectStart += ((mNextTabRect.getWidth() + mTabRect.getWidth()) / 2f + mTabMargin) * mScrollPercent;
                    mRectEnd = mRectStart + indicatorWidth;
                } else if (mScrollPercent < 0.5) {
                    mRectEnd += mPercentOffset;
                    if (!(mRectEnd <= mItemLeft)) {
                        mRectStart += mPercentOffset - mTabInset - mHalfMargin;
                    }
                } else {
                    mRectEnd += mPercentOffset;
                    if (mRectEnd >= mNextTabRectEnd) {
                        mRectStart += mPercentOffset - mNextTabStart - mHalfMargin;
                        mRectEnd = mNextTabRectEnd;
                    } else {
                        mRectStart += mPercentOffset - mNextTabStart - mHalfMargin;
                    }
                }
            }

            mIndicatorRect.left = (int) mRectStart;
            mIndicatorRect.right = (int) mRectEnd;
        }
    }

    /**
     * Moves the indicator from tab start toward tab end by the distance between the two tabs'
     * centers times positionOffset. The starting x comes from AppUtils.scaleFloat with the from
     * tab's width, indicatorWidth, 2 and its left edge.
     */
    public final void updateIndicatorBetween(int start, int end, float positionOffset) {
        View fromView = mLlTabContainer.getChildAt(start);
        View toView = mLlTabContainer.getChildAt(end);

        float fromTabStart = fromView.getLeft();
        float fromRectStart = AppUtils.scaleFloat(fromView.getWidth(), indicatorWidth, 2, fromTabStart);
        float mPercentOffset = 0.0f;
        // Both branches compute a non-negative distance for tabs in increasing order, and the sign
        // is applied later by adding or subtracting. For centers at 50 and 160 with offset 0.5,
        // the distance is 110 and the shift is 55. Equal indices take the else branch with a
        // distance of 0.
        if (start < end) {
            float toTabStart = toView.getLeft();
            float x = (toTabStart + (toView.getWidth()) / 2f) - (fromTabStart + (fromView.getWidth()) / 2f);
            mPercentOffset = x * positionOffset;
        } else {
            float x = (fromTabStart + (fromView.getWidth() / 2f)) - (toView.getLeft() + (toView.getWidth()) / 2f);
            mPercentOffset = x * positionOffset;
        }

        if (indicatorWidth >= 0) {//indicatorWidth不小于0时按固定宽度计算
            float mRectStart = 0.0f;
            if (start < end) {
                mRectStart = fromRectStart + mPercentOffset;
            } else {
                mRectStart = fromRectStart - mPercentOffset;
            }
            float mRectEnd = mRectStart + indicatorWidth;

            mIndicatorRect.left = (int) mRectStart;
            mIndicatorRect.right = (int) mRectEnd;
        }
    }

    /**
     * Reapplies size, padding and color to the first tabCount children, skipping any index with no
     * child. The selected tab ends at selectTextSize and the others at textSize. Every child must
     * be a TextView or the cast throws.
     */
    public final void updateTabStyles() {
        int currentTabIndex = currentTab;
        textWidths.clear();
        for (int i = 0; i < tabCount; i++) {
            TextView mTvTabTitle = (TextView) mLlTabContainer.getChildAt(i);
            if (mTvTabTitle == null) continue;
            mTvTabTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

            float mTabTextPadding = tabPadding;//tabPadding
            mTvTabTitle.setPadding((int) mTabTextPadding, 0, (int) mTabTextPadding, 0);
            mTvTabTitle.setTextColor(currentTabIndex == i ? textSelectColor : textUnselectColor);

            // Measured while the tab still has the unselected size, before the selected size is
            // set below, so textWidths holds unselected widths. The list is rebuilt on each
            // call.
            float textWidth = mTvTabTitle.getPaint().measureText(mTvTabTitle.getText().toString());
            textWidths.add(textWidth);

            // This local textSize hides the field, so this.textSize is the unselected size.
            float textSize = currentTabIndex == i ? selectTextSize : this.textSize;
            mTvTabTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }

    }


    //更新Tab字体大小
    public void updateTabTextScale(int currentTabIndex, int tabIndex, float scale) {
        TextView currentTabView = (TextView) mLlTabContainer.getChildAt(currentTabIndex);
        TextView tabView = (TextView) mLlTabContainer.getChildAt(tabIndex);
        float offset = (selectTextSize - textSize) * scale;
        currentTabView.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectTextSize - offset);
        currentTabView.setTextColor(textUnselectColor);
        tabView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize + offset);
        tabView.setTextColor(textSelectColor);
        invalidate();
    }

    /**
     * 获取当前Tab
     */
    public int getCurrentTab() {
        return currentTab;
    }

    public int getDividerColor() {
        return dividerColor;
    }

    public float getDividerPadding() {
        return dividerPadding;
    }

    public float getDividerWidth() {
        return dividerWidth;
    }

    public int getIndicatorColor() {
        return indicatorColor;
    }

    public float getIndicatorCornerRadius() {
        return indicatorCornerRadius;
    }

    public float getIndicatorHeight() {
        return indicatorHeight;
    }

    public float getIndicatorMarginBottom() {
        return indicatorMarginBottom;
    }

    public float getIndicatorMarginLeft() {
        return indicatorMarginLeft;
    }

    public float getIndicatorMarginRight() {
        return indicatorMarginRight;
    }

    public float getIndicatorMarginTop() {
        return indicatorMarginTop;
    }

    public int getIndicatorStyle() {
        return indicatorStyle;
    }

    public float getIndicatorWidth() {
        return indicatorWidth;
    }

    public LinearLayout getTabContainer() {
        return mLlTabContainer;
    }

    public int getTabCount() {
        return tabCount;
    }

    public float getTabPadding() {
        return tabPadding;
    }

    public float getTabWidth() {
        return tabWidth;
    }

    public int getTextSelectColor() {
        return textSelectColor;
    }

    public float getTextSize() {
        return textSize;
    }

    public int getTextUnselectColor() {
        return textUnselectColor;
    }

    public int getUnderlineColor() {
        return underlineColor;
    }

    public float getUnderlineHeight() {
        return underlineHeight;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // In the layout editor, or before any tabs exist, nothing beyond the scroll view's own
        // drawing is painted.
        if (isInEditMode() || tabCount <= 0) {
            return;
        }
        int height = getHeight();
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();

        // Draws one vertical line after each tab except the last, at its right edge, inset by
        // dividerPadding from top and bottom. Nothing is drawn when dividerWidth is zero or
        // negative.
        if (dividerWidth > 0) {
            mDividerPaint.setStrokeWidth(dividerWidth);
            mDividerPaint.setColor(dividerColor);
            for (int i = 0; i < tabCount - 1; i++) {
                View tab = mLlTabContainer.getChildAt(i);
                canvas.drawLine(paddingLeft + tab.getRight(), dividerPadding, paddingLeft + tab.getRight(),
                        height - dividerPadding, mDividerPaint);
            }
        }

        if (underlineHeight > 0) {
            mRectPaint.setColor(underlineColor);
            // The underline spans from the left padding to the container width minus the right
            // padding, at the bottom edge or, for any other gravity, the top.
            if (underlineGravity == Gravity.BOTTOM) {//在底部
                canvas.drawRect(paddingLeft, height - underlineHeight,
                        mLlTabContainer.getWidth() - paddingRight, height, mRectPaint);
            } else {//在顶部
                canvas.drawRect(paddingLeft, 0, mLlTabContainer.getWidth() - paddingRight, underlineHeight,
                        mRectPaint);
            }
        }

        // Chooses the horizontal source of mIndicatorRect for this frame before any style uses it.
        if (isAnimating) {
            updateIndicatorBetween(fromTab, toTab, positionOffset);
        } else {
            updateIndicatorRect();
        }
        if (indicatorStyle == STYLE_TRIANGLE) {
            if (indicatorHeight > 0) {
                mIndicatorPaint.setColor(indicatorColor);
                mTrianglePath.reset();
                // Triangle with its base on the bottom edge from the rect's left to its right and
                // its apex at the midpoint, raised by indicatorHeight. Each half is divided as an
                // int, so left 131 and right 150 give an apex at 65 + 75 = 140.
                mTrianglePath.moveTo(paddingLeft + mIndicatorRect.left, height);
                mTrianglePath.lineTo(paddingLeft + mIndicatorRect.left / 2 + mIndicatorRect.right / 2,
                        height - indicatorHeight);
                mTrianglePath.lineTo(paddingLeft + mIndicatorRect.right, height);
                mTrianglePath.close();
                canvas.drawPath(mTrianglePath, mIndicatorPaint);
            }
        } else if (indicatorStyle == STYLE_BLOCK) {
            // Resolved once and stored. After the first draw the height is positive, so later size
            // changes of the view do not recompute it. For example, a 48 px view with 14 px
            // margins gives 20.
            if (indicatorHeight < 0) {
                indicatorHeight = height - indicatorMarginTop - indicatorMarginBottom;
            }
            if (indicatorHeight > 0) {
                mIndicatorDrawable.setColor(indicatorColor);
                mIndicatorDrawable.setBounds(
                        paddingLeft + (int) indicatorMarginLeft + mIndicatorRect.left,
                        (int) indicatorMarginTop,
                        (int) (paddingLeft + mIndicatorRect.right - indicatorMarginRight),
                        (int) (indicatorMarginTop + indicatorHeight));
                // A positive single radius takes priority. Otherwise the four attribute-driven
                // corner pairs are used.
                if (indicatorCornerRadius > 0) {
                    mIndicatorDrawable.setCornerRadius(indicatorCornerRadius);
                } else {
                    mIndicatorDrawable.setCornerRadii(mRadiusArr);
                }
                mIndicatorDrawable.draw(canvas);
            }
        } else {
            if (indicatorHeight > 0) {
                mIndicatorDrawable.setColor(indicatorColor);
                // For the default style only, the bar hugs the bottom minus its bottom margin or
                // the top plus its top margin. The horizontal margins shrink it on both sides.
                if (indicatorGravity == Gravity.BOTTOM) {
                    mIndicatorDrawable.setBounds(paddingLeft + (int) indicatorMarginLeft + mIndicatorRect.left,
                            height - (int) indicatorHeight - (int) indicatorMarginBottom,
                            paddingLeft + mIndicatorRect.right - (int) indicatorMarginRight,
                            height - (int) indicatorMarginBottom);
                } else {
                    mIndicatorDrawable.setBounds(paddingLeft + (int) indicatorMarginLeft + mIndicatorRect.left,
                            (int) indicatorMarginTop,
                            paddingLeft + mIndicatorRect.right - (int) indicatorMarginRight,
                            (int) indicatorMarginTop + (int) indicatorHeight);
                }
                if (indicatorCornerRadius > 0) {
                    mIndicatorDrawable.setCornerRadius(indicatorCornerRadius);
                } else {
                    mIndicatorDrawable.setCornerRadii(mRadiusArr);
                }
                mIndicatorDrawable.draw(canvas);
            }
        }
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle mBundle = (Bundle) state;
            currentTab = mBundle.getInt("mCurrentTab");
            state = mBundle.getParcelable("instanceState");
            if (currentTab != 0 && mLlTabContainer.getChildCount() > 0) {
                updateTabStyles();
                if (tabCount > 0) {
                    // Multiplying by 0.0F makes mStartX always 0, so the scroll branch below runs
                    // exactly when currentTab is above 0.
                    int mStartX = (int) ((textWidths.get(currentTab) + tabDivider) * 0.0F);
                    int mNewX = mLlTabContainer.getChildAt(currentTab).getLeft() + mStartX;
                    if (currentTab > 0 || mStartX > 0) {
                        // Places the selected tab about a third of the view width from the left. A
                        // tab at left 600 in a 900 px view scrolls to x 300.
                        mNewX -= getWidth() / 3;
                        if (currentTab < tabCount - 1) {
                            // With scale 1, currentTab takes the selected size and the next tab
                            // the unselected size. This is skipped for the last tab.
                            updateTabTextScale(currentTab + 1, currentTab, 1.0F);
                            if (!isAnimating) {
                                updateIndicatorRect();
                            }
                        }
                    }
                    // Only scrolls when the target differs from the last restored position.
                    if (mNewX != lastScrollX) {
                        lastScrollX = mNewX;
                        scrollTo(mNewX, 0);
                    }
                }
            }
        }
        // Non-Bundle states pass through unchanged.
        super.onRestoreInstanceState(state);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // The keys must match those read in onRestoreInstanceState, which unwraps instanceState
        // and reads mCurrentTab.
        Bundle bundle = new Bundle();
        Parcelable superState = super.onSaveInstanceState();
        bundle.putParcelable("instanceState", superState);
        bundle.putInt("mCurrentTab", currentTab);
        return bundle;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Compares the scroll position at finger-down and finger-up and fires onRefresh only if
        // the row moved. The event always goes on to the parent so scrolling still works.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.scrollXOnDown = getScrollX();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            if (scrollXOnDown != getScrollX()) {
                if (pageScrolledListener != null) {
                    pageScrolledListener.onRefresh();
                }
            }
        }

        return super.onTouchEvent(event);
    }

    /**
     * Rebuilds every tab from titles: it clears the views, widths and realWidth, then sets
     * tabCount before the loop because addTab reads it to decide margins. Null titles give zero
     * tabs. Styles are applied once after all tabs exist. The index is not range-checked here.
     */
    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        this.mLlTabContainer.removeAllViews();
        this.tabWidths.clear();
        this.realWidth = 0f;
        this.tabCount = titles == null ? 0 : titles.size();
        // 循环添加Tab
        for (int i = 0; i < tabCount; i++) {
            View tabView = null;
            tabView = View.inflate(context, R.layout.sliding_tab_tv, null);
            // A null title becomes an empty string, so its tab measures zero width.
            String title = titles == null ? "" : titles.get(i) != null ? titles.get(i).toString() : "";
            addTab(i, title, tabView);
        }
        updateTabStyles();
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        invalidate();
    }

    public void setDividerPadding(float dividerPadding) {
        // The setter takes dp and stores pixels rounded to an int. The other dimension setters
        // here do the same, while the color, gravity and style setters store raw values. Each
        // calls invalidate so the next draw uses the new value.
        this.dividerPadding = dpToPx(dividerPadding);
        invalidate();
    }

    public void setDividerWidth(float dividerWidth) {
        this.dividerWidth = dpToPx(dividerWidth);
        invalidate();
    }

    public float indicatorCornerRadius;

    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
        invalidate();
    }

    public void setIndicatorCornerRadius(float indicatorCornerRadius) {
        this.indicatorCornerRadius = dpToPx(indicatorCornerRadius);
        invalidate();
    }

    public void setIndicatorGravity(int indicatorGravity) {
        this.indicatorGravity = indicatorGravity;
        invalidate();
    }

    public void setIndicatorHeight(float indicatorHeight) {
        this.indicatorHeight = dpToPx(indicatorHeight);
        invalidate();
    }

    public void setIndicatorStyle(int indicatorStyle) {
        this.indicatorStyle = indicatorStyle;
        invalidate();
    }

    public void setIndicatorWidth(float indicatorWidth) {
        this.indicatorWidth = dpToPx(indicatorWidth);
        invalidate();
    }

    /**
     * Only requests a redraw. The flag is not stored.
     */
    public void setIndicatorWidthEqualTitle(boolean indicatorWidthEqualTitle) {
        invalidate();
    }

    //使用监听器
    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.tabSelectListener = listener;
    }

    public void setOnTabTextUpdateListener(TabSwitchListener listener) {
        this.tabTextUpdateListener = listener;
    }

    public void setPageScrolledListener(TabRefreshListener pageScrolledListener) {
        this.pageScrolledListener = pageScrolledListener;
    }

    public void setSnapOnTabClick(boolean snapOnTabClick) {
    }

    public void setTabPadding(float tabPadding) {
        // The padding reaches existing tabs through updateTabStyles. setTabSpaceEqual and
        // setTabWidth also restyle, but their layout rules apply only to tabs added by a later
        // setCurrentTab.
        this.tabPadding = dpToPx(tabPadding);
        updateTabStyles();
    }

    public void setTabSpaceEqual(boolean tabSpaceEqual) {
        this.tabSpaceEqual = tabSpaceEqual;
        updateTabStyles();
    }

    public void setTabWidth(float tabWidth) {
        this.tabWidth = dpToPx(tabWidth);
        updateTabStyles();
    }

    public void setTextSelectColor(int textSelectColor) {
        this.textSelectColor = textSelectColor;
        updateTabStyles();
    }

    public void setTextSize(float textSize) {
        // Takes sp, so the value follows the user's font scale through spToPx.
        this.textSize = spToPx(textSize);
        updateTabStyles();
    }

    public void setTextUnselectColor(int textUnselectColor) {
        this.textUnselectColor = textUnselectColor;
        updateTabStyles();
    }

    public void setTitles(List<String> titleList) {
        // Null or empty lists are rejected with an exception. The list is only stored, and tabs
        // appear after setCurrentTab runs.
        if (CollectionUtils.isNullOrEmpty(titleList)) {
            throw new IllegalStateException("Titles can not be EMPTY !");
        }

        this.titles = titleList;
    }

    public void setUnderlineColor(int underlineColor) {
        this.underlineColor = underlineColor;
        invalidate();
    }

    public void setUnderlineGravity(int underlineGravity) {
        this.underlineGravity = underlineGravity;
        invalidate();
    }

    public void setUnderlineHeight(float underlineHeight) {
        this.underlineHeight = dpToPx(underlineHeight);
        invalidate();
    }

    public int dpToPx(float dp) {
        // Rounds by adding 0.5 and truncating, which rounds positive values to nearest but moves
        // negative ones toward zero. At density 2, 12dp gives 24.5, which becomes 24, and -1dp
        // gives -1.5, which becomes -1.
        return (int) (dp * this.context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public int spToPx(float sp) {
        // Same rounding as dpToPx, using scaledDensity: 16sp at 3.0 gives 48.5, which becomes 48.
        return (int) (sp * this.context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public void setContainerLeft(int left) {
    }

    public void setContainerRight(int right) {
    }



    /**
     * Moves the indicator from tab start toward tab end by progress (0 to 1).
     */
    public void updateIndicator(int start, int end, float progress) {
        // Only stores the state that the next onDraw reads. It does not call invalidate, so the
        // change appears when something else triggers a redraw.
        fromTab = start;
        toTab = end;
        positionOffset = progress;
        isAnimating = true;
    }

    /**
     * Blends the title sizes of tabs start and end by progress (0 to 1).
     */
    public void updateTabStyles(int start, int end, float progress) {
        // Equal indices, or an index with no child, leave the sizes unchanged. Otherwise the two
        // titles are blended by progress through updateTabTextScale.
        if (start == end || mLlTabContainer.getChildAt(start) == null || mLlTabContainer.getChildAt(end) == null) {
            return;
        }
        updateTabTextScale(start, end, progress);
    }
}
