/*
 * Builds a ConstraintLayout title bar from XML attributes. The constructor reads them, inflates
 * one of two layouts, shows or hides the left, title and right slots, adjusts spacing and title
 * anchoring, and then applies the status-bar mode. setIsOverStatusBar changes the host Activity's
 * window flags at once but defers the top padding and height change to the next global layout.
 * statusBarPaddingApplied is shared by the add and remove listeners, so the status bar height is
 * added or removed only once. Getters expose the child views so callers can change them later.
 */
package com.belnevio.read.component.shortvideo.impl.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.player.api.CollectionUtils.PlayerUtils;
import app.lorderex.service.ShortVideoServices;
import app.shortvideo.styling.ColorStyleHelper;
import app.shortvideo.styling.VideoViewStyler;
import app.util.StatusBarUtils;

import com.belnevio.read.component.shortvideo.impl.R;

public class CommonTitleBar extends ConstraintLayout {

    // 是否覆盖到状态栏
    public boolean isOverStatusBar = false;

    /**
     * Child views found in the inflated layout and assigned in the constructor.
     */
    public ImageView leftIcon;
    public TextView leftText;
    public TextView titleText;
    public ImageView rightIcon;
    public TextView rightText;
    public TextView rightActionText;

    public View padView;

    public CommonTitleBar(Context context) {
        this(context, null);
    }

    public CommonTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // defStyleRes is 0, so values come only from XML and the defStyleAttr theme attribute, and
        // each getter below falls back to its given default.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonTitleBar, defStyleAttr, 0);
        isOverStatusBar = typedArray.getBoolean(R.styleable.CommonTitleBar_ctb_isOverStatusBar, isOverStatusBar);
        // Defaults to the static defaultPaddingPx, so an absent attribute can be detected later by
        // comparing against it.
        int paddingHorizontal = typedArray.getDimensionPixelSize(R.styleable.CommonTitleBar_ctb_paddingHorizontal, defaultPaddingPx);
        boolean enableScaleWidget = typedArray.getBoolean(R.styleable.CommonTitleBar_enableScale, false);
        // -1 marks an absent icon; the checks below test > 0, so 0 also counts as absent.
        int leftIconRes = typedArray.getResourceId(R.styleable.CommonTitleBar_ctb_leftIcon, -1);
        String leftTextStr = typedArray.getString(R.styleable.CommonTitleBar_ctb_leftText);
        String titleTextStr = typedArray.getString(R.styleable.CommonTitleBar_ctb_titleText);
        String rightTextStr = typedArray.getString(R.styleable.CommonTitleBar_ctb_rightText);
        String rightActionTextStr = typedArray.getString(R.styleable.CommonTitleBar_ctb_rightActionText);
        int rightIconRes = typedArray.getResourceId(R.styleable.CommonTitleBar_ctb_rightIcon, -1);
        // 标题位置：1 去掉右侧约束靠左，2 去掉左侧约束靠右，其他保持布局默认
        int title_gravity = typedArray.getInt(R.styleable.CommonTitleBar_ctb_title_gravity, 0);

        // Every attribute is copied into a local first, since the TypedArray must not be read
        // after recycle.
        typedArray.recycle();

        View view;
        // Both layouts are inflated into this bar and must provide every id looked up below,
        // because the results are used without null checks.
        if (enableScaleWidget) {
            view = LayoutInflater.from(context).inflate(R.layout.scale_widget_common_title_bar, this, true);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.widget_common_title_bar, this, true);
        }

        leftIcon = view.findViewById(R.id.iv_title_left_icon);
        leftText = view.findViewById(R.id.tv_title_left_text);
        titleText = view.findViewById(R.id.tv_title_text);
        rightIcon = view.findViewById(R.id.iv_title_right_icon);
        rightText = view.findViewById(R.id.tv_title_right_text);
        rightActionText = view.findViewById(R.id.tv_action_right_text);
        padView = view.findViewById(R.id.pad_view);

        // The order sets precedence. On the left, the text block runs after the icon block and
        // hides the icon, so the text wins when both attributes are given. On the right, the icon
        // block runs last, so the icon wins.
        if (leftIconRes > 0) {
            leftIcon.setVisibility(VISIBLE);
            leftText.setVisibility(GONE);
            ((VideoViewStyler) ColorStyleHelper.stylerLazy.getValue()).applyIcon(leftIcon, leftIconRes, R.color.skin_color_black_dark);
        }

        if (leftTextStr != null) {
            leftIcon.setVisibility(GONE);
            leftText.setVisibility(VISIBLE);
            leftText.setText(leftTextStr);
            ColorStyleHelper.applyTextColor(leftText, R.color.skin_color_black_light);
        }

        // The title and right action views are only ever made visible here; without their
        // attribute they keep the visibility set in the layout.
        if (titleTextStr != null) {
            titleText.setVisibility(VISIBLE);
            titleText.setText(titleTextStr);
            ColorStyleHelper.applyTextColor(titleText, R.color.skin_color_black_light);
        }

        if (rightActionTextStr != null) {
            rightActionText.setVisibility(VISIBLE);
            rightActionText.setText(rightActionTextStr);
            ColorStyleHelper.applyTextColor(rightActionText, R.color.skin_color_black_light);
        }

        if (rightTextStr != null) {
            rightText.setVisibility(VISIBLE);
            rightIcon.setVisibility(GONE);
            rightText.setText(rightTextStr);
            ColorStyleHelper.applyTextColor(rightText, R.color.skin_color_black_light);
        }

        if (rightIconRes > 0) {
            rightIcon.setVisibility(VISIBLE);
            rightText.setVisibility(GONE);
            ((VideoViewStyler) ColorStyleHelper.stylerLazy.getValue()).applyIcon(rightIcon, rightIconRes, R.color.skin_color_black_dark);
        }

        // A value equal to the default changes nothing, so spacing can only be customised to a
        // different pixel size. For example, if the default is 40px and the attribute gives 32px,
        // both icons get 32px start and end margins and both texts get 32px horizontal padding.
        if (paddingHorizontal != defaultPaddingPx) {
            if (leftIcon.getLayoutParams() instanceof MarginLayoutParams) {
                MarginLayoutParams leftLayoutParam = (MarginLayoutParams) leftIcon.getLayoutParams();
                leftLayoutParam.setMarginStart(paddingHorizontal);
                leftLayoutParam.setMarginEnd(paddingHorizontal);
                leftIcon.setLayoutParams(leftLayoutParam);
            }

            if (rightIcon.getLayoutParams() instanceof MarginLayoutParams) {
                MarginLayoutParams rightLayoutParam = (MarginLayoutParams) rightIcon.getLayoutParams();
                rightLayoutParam.setMarginStart(paddingHorizontal);
                rightLayoutParam.setMarginEnd(paddingHorizontal);
                rightIcon.setLayoutParams(rightLayoutParam);
            }

            leftText.setPadding(paddingHorizontal, leftText.getPaddingTop(), paddingHorizontal, leftText.getPaddingBottom());
            rightText.setPadding(paddingHorizontal, rightText.getPaddingTop(), paddingHorizontal, rightText.getPaddingBottom());
        }


        // The cast assumes titleText is a direct child of this ConstraintLayout.
        ConstraintLayout.LayoutParams titleLayoutParams = (LayoutParams) titleText.getLayoutParams();
        switch (title_gravity) {
            case 1:// 靠左
                // The right constraint is dropped, and the title starts at the right edge of
                // whichever left view is visible, as decided by the precedence above. If neither
                // left view is visible, the layout's own left constraint is kept.
                titleLayoutParams.rightToRight = LayoutParams.UNSET;
                if (getLeftIcon().getVisibility() == View.VISIBLE) {
                    titleLayoutParams.leftToRight = getLeftIcon().getId();
                } else if (getmLeftText().getVisibility() == View.VISIBLE) {
                    titleLayoutParams.leftToRight = getmLeftText().getId();
                }
                titleText.setLayoutParams(titleLayoutParams);
                break;
            case 2:// 靠右
                // Mirror of case 1: the left constraint is dropped, and the title ends at the
                // visible right icon, or failing that at the visible right text.
                titleLayoutParams.leftToLeft = LayoutParams.UNSET;
                if (getRightIcon().getVisibility() == View.VISIBLE) {
                    titleLayoutParams.rightToLeft = getRightIcon().getId();
                } else if (getmRightText().getVisibility() == View.VISIBLE) {
                    titleLayoutParams.rightToLeft = getmRightText().getId();
                }
                titleText.setLayoutParams(titleLayoutParams);
                break;
            default:

                break;
        }
        // The window flags are applied from the constructor; an inflating context that is not an
        // Activity leaves the bar not over the status bar.
        setIsOverStatusBar(isOverStatusBar);
    }


    /**
     * Returns false after a failed attempt to go over the status bar, because setIsOverStatusBar
     * resets the field in that case.
     */
    public boolean getIsOverStatusBar() {
        return isOverStatusBar;
    }

    /**
     * Setting true needs an Activity context with a window; otherwise nothing changes on screen
     * and the field falls back to false. Setting false acts only if the bar was on before or its
     * offset was applied.
     */
    public void setIsOverStatusBar(boolean isOverStatusBar) {
        Activity activity = getContext() instanceof Activity ? (Activity) getContext() : null;
        // Captured before the field is overwritten, so the false branch can tell whether the bar
        // was over the status bar before this call.
        boolean wasOverStatusBar = this.isOverStatusBar;
        this.isOverStatusBar = isOverStatusBar;
        if (isOverStatusBar) {
            boolean success = false;
            if (activity != null && activity.getWindow() != null) {
                Window window = activity.getWindow();
                // From M on, the window draws the status bar in transparent color and lays content
                // out beneath it; older versions use the translucent flag and a fixed color
                // instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    int systemUiVisibility = window.getDecorView().getSystemUiVisibility();
                    systemUiVisibility |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                    window.getDecorView().setSystemUiVisibility(systemUiVisibility);
                    window.setStatusBarColor(Color.TRANSPARENT);

                } else {
                    int systemUiVisibility = window.getDecorView().getSystemUiVisibility();
                    systemUiVisibility |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                    window.getDecorView().setSystemUiVisibility(systemUiVisibility);
                    window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.setStatusBarColor(Color.parseColor("#40000000"));
                }
                success = true;
            }
            if (success) {
                // The offset waits for a global layout so that getMeasuredHeight is current. Each
                // call registers a new listener, and each listener removes itself on its first
                // run.
                getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        //设置一次立即removeListener
                        getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        //改变最后一次是为了确保代码只执行一次，防止多次执行
                        if (statusBarPaddingApplied || !CommonTitleBar.this.isOverStatusBar) return;
                        // If true is set twice before layout, the first listener adds the offset
                        // and the second sees the flag and returns. If the bar is switched off
                        // before layout, the isOverStatusBar check skips the offset.
                        statusBarPaddingApplied = true;

                        //顶部padding增加statusBarHeight
                        int statusBarHeight = StatusBarUtils.getStatusBarHeight(activity);
                        // Example: with a measured height of 48px and a 24px status bar, the top
                        // padding grows by 24 and the height becomes a fixed 72px. This replaces
                        // any wrap_content or match_parent height, so the original 48px stays
                        // below the status bar.
                        setPadding(getPaddingLeft(), getPaddingTop() + statusBarHeight, getPaddingRight(), getPaddingBottom());
                        //高度也要增加statusBarHeight
                        ViewGroup.LayoutParams lp = getLayoutParams();
                        lp.height = getMeasuredHeight() + statusBarHeight;
                        setLayoutParams(lp);

                    }
                });
            } else {
                // Resetting the field lets callers see through getIsOverStatusBar that the window
                // could not be changed.
                this.isOverStatusBar = false;
            }
        } else {
            // Only undoes a previously applied or pending offset; otherwise the window is left untouched.
            if (statusBarPaddingApplied == false && !wasOverStatusBar) return;
            Window window = activity.getWindow();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                int systemUiVisibility = window.getDecorView().getSystemUiVisibility();
                // Masking with the inverted flag clears only the fullscreen layout bit and keeps
                // any other system UI flags.
                systemUiVisibility &= (~View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                window.getDecorView().setSystemUiVisibility(systemUiVisibility);
                window.setStatusBarColor(Color.TRANSPARENT);

            } else {
                // Below M, the translucent flag is cleared and the status bar is set to white.
                int systemUiVisibility = window.getDecorView().getSystemUiVisibility();
                systemUiVisibility &= (~View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                window.getDecorView().setSystemUiVisibility(systemUiVisibility);
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.setStatusBarColor(Color.WHITE);
            }
            // As on the add path, the change waits for the next global layout, and the listener
            // removes itself after its first run.
            getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    //设置一次立即removeListener
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // Only an offset that was really added is removed. If the bar is switched off
                    // before the add listener runs, padding and height are left as they are, and
                    // that pending listener returns once it sees isOverStatusBar is false.
                    if (!statusBarPaddingApplied) return;
                    statusBarPaddingApplied = false;

                    //去掉之前加到顶部padding上的statusBarHeight
                    int statusBarHeight = StatusBarUtils.getStatusBarHeight(activity);
                    setPadding(getPaddingLeft(), getPaddingTop() - statusBarHeight, getPaddingRight(), getPaddingBottom());
                    //高度也要减少statusBarHeight
                    ViewGroup.LayoutParams lp = getLayoutParams();
                    // This reverses the earlier example: a measured 72px with a 24px status bar
                    // becomes 48px, and the top padding drops by 24. The status bar height is read
                    // again rather than stored, so both reads have to agree.
                    lp.height = getMeasuredHeight() - statusBarHeight;
                    setLayoutParams(lp);
                }
            });
        }

    }

    /**
     * Shared by both global-layout listeners: set true once the status bar height has been added
     * to padding and height, and false once it has been taken off.
     */
    public boolean statusBarPaddingApplied = false;


    public ImageView getLeftIcon() {
        return leftIcon;
    }

    public TextView getRightActionText() {
        return rightActionText;
    }

    /**
     * A null title is ignored and the current text stays.
     */
    public void setTitleText(String title) {
        if (titleText != null && title != null) {
            titleText.setText(title);
        }
    }

    public ImageView getRightIcon() {
        return rightIcon;
    }

    public TextView getmLeftText() {
        return leftText;
    }

    public TextView getmRightText() {
        return rightText;
    }

    public TextView getmTitleText() {
        return titleText;
    }

    public View getmPadView() {
        return padView;
    }

    /**
     * Computed once at class initialisation from the application context. The constructor compares
     * the padding attribute with it, so changing it changes which values count as custom.
     */
    public static int defaultPaddingPx = PlayerUtils.INSTANCE.dpToPx(ShortVideoServices.getApplication(), 20.0F);

    /**
     * Takes a resolved color value, as TextView.setTextColor(int) does, not a color resource id.
     */
    public void setTitleTextColor(int titleColor) {
        if (titleText != null) {
            titleText.setTextColor(titleColor);
        }
    }

}
