/*
 * A title bar with left, title and right text views plus a shadow view, configured from XML
 * attributes or from setters. setIsOverStatusBar, called by the constructor and by callers, asks
 * ScreenUtils for a transparent status bar. On success it waits for one global layout and then
 * grows the bar's top padding and height by the status bar height; turning the mode off restores
 * the window flags and undoes that growth. statusBarPadded records whether the growth is in place,
 * so each direction is applied at most once. An optional four-argument size listener is called
 * from onSizeChanged.
 */
package com.fenrivel.baselib.widget.titlebar;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;

import app.image.ScreenUtils;

import com.bytedance.baselib.R;

import io.reactivex.functions.Function4;

/**
 * 通用标题栏
 */
public class TitleBar extends RelativeLayout {
    public TextView leftView;
    public TextView titleView;
    public TextView rightView;
    public View shadowView;
    /**
     * The requested mode, kept only while it succeeds; it is reset to false when the transparent
     * status bar cannot be set.
     */
    public boolean overStatusBar = false;
    /**
     * True only while the status bar height is added to the padding and height; it guards against
     * adding or removing that height twice.
     */
    public boolean statusBarPadded = false;
    public Function4<Integer, Integer, Integer, Integer, Boolean> sizeChangeListener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read and the array is recycled before inflation; each lookup falls back
        // to null, or, for the boolean, to the field's current false.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleBar, defStyleAttr, 0);
        overStatusBar = typedArray.getBoolean(R.styleable.TitleBar_titlebar_isOverStatusBar, overStatusBar);
        Drawable leftIcon = typedArray.getDrawable(R.styleable.TitleBar_titlebar_leftIcon);
        String leftText = typedArray.getString(R.styleable.TitleBar_titlebar_leftText);
        String text = typedArray.getString(R.styleable.TitleBar_titlebar_title);
        Drawable rightIcon = typedArray.getDrawable(R.styleable.TitleBar_titlebar_rightIcon);
        String rightText = typedArray.getString(R.styleable.TitleBar_titlebar_rightText);
        typedArray.recycle();

        // Attaches into this bar, so the returned view is the bar itself and the lookups below
        // search its children.
        View view = LayoutInflater.from(context).inflate(R.layout.widget_titlebar, this, true);
        leftView = view.findViewById(R.id.title_bar_left);
        titleView = view.findViewById(R.id.title_bar_title);
        rightView = view.findViewById(R.id.title_bar_right);
        shadowView = view.findViewById(R.id.title_bar_shadow);

        // Empty or absent attribute text leaves whatever text the layout defines.
        if (!TextUtils.isEmpty(leftText)) {
            leftView.setText(leftText);
        }
        if (!TextUtils.isEmpty(text)) {
            titleView.setText(text);
        }
        if (!TextUtils.isEmpty(rightText)) {
            rightView.setText(rightText);
        }

        // Icons go in the left drawable slot of the left view and the right slot of the right
        // view, at their intrinsic size.
        if (leftIcon != null) {
            leftView.setCompoundDrawablesWithIntrinsicBounds(leftIcon, null, null, null);
        }
        if (rightIcon != null) {
            rightView.setCompoundDrawablesWithIntrinsicBounds(null, null, rightIcon, null);
        }
        // Runs on every construction; an inflating context that is not an Activity leaves the bar
        // not over the status bar.
        setIsOverStatusBar(overStatusBar);
    }

    public boolean getIsOverStatusBar() {
        return overStatusBar;
    }

    public TextView getLeftView() {
        return leftView;
    }

    public TextView getRightView() {
        return rightView;
    }

    public TextView getTitleView() {
        return titleView;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The listener's return value is ignored, and any exception it throws is printed so it
        // cannot escape the size change.
        if (this.sizeChangeListener != null) {
            try {
                sizeChangeListener.apply(w, h, oldw, oldh);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setHasShadow(boolean hasShadow) {
        // GONE rather than INVISIBLE, so a hidden shadow takes no space.
        shadowView.setVisibility(hasShadow ? VISIBLE : GONE);
    }

    public void setIsOverStatusBar(boolean isOverStatusBar) {
        // Only an Activity context has a window to change; otherwise activity is null and is
        // passed on unchanged.
        final Activity activity = getContext() instanceof Activity ? (Activity) getContext() : null;
        this.overStatusBar = isOverStatusBar;
        if (isOverStatusBar) {
            boolean isSuccess = ScreenUtils.setTransparentStatusBar(activity);
            if (isSuccess) {
                // The padding is applied in a layout listener, after the bar has been laid out, so
                // its layout params exist and its measured height is known.
                getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        // Removed first so this runs once per call; the flag check then skips it
                        // if the bar is already padded or the mode was turned off before layout.
                        // Example: a 60 px status bar on a bar measured at 120 px raises the top
                        // padding by 60 and sets the height to 180.
                        getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        if (!statusBarPadded && overStatusBar) {
                            statusBarPadded = true;
                            int statusBarHeight =
                                    ScreenUtils.getStatusBarHeight(activity);
                            setPadding(getPaddingLeft(),
                                    getPaddingTop() + statusBarHeight,
                                    getPaddingRight(),
                                    getPaddingBottom());
                            ViewGroup.LayoutParams lp = getLayoutParams();
                            lp.height = getMeasuredHeight() + statusBarHeight;
                            setLayoutParams(lp);
                        }
                    }
                });
            } else {
                this.overStatusBar = false;
            }
        } else {
            // Nothing was added, so there is nothing to undo and the window flags are left alone.
            if (!statusBarPadded) {
                return;
            }
            Window window = activity.getWindow();
            // On M and newer the window drops translucent status, draws system bar backgrounds and
            // gets a transparent status bar; older versions get a white status bar. Both apply the
            // same mask to the decor view's system UI flags.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                int currentSystemUiVisibility = window.getDecorView().getSystemUiVisibility();
                window.getDecorView().setSystemUiVisibility(currentSystemUiVisibility & -1025);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                int currentSystemUiVisibility = window.getDecorView().getSystemUiVisibility();
                window.getDecorView().setSystemUiVisibility(currentSystemUiVisibility & -1025);
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.setStatusBarColor(Color.WHITE);
            }

            // This listener removes itself on its first run. If the padding is applied, it then
            // subtracts the same status bar height that was added.
            getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                @Override
                public void onGlobalLayout() {
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    if (statusBarPadded) {
                        statusBarPadded = false;
                        int statusBarHeight =
                                ScreenUtils.getStatusBarHeight(activity);
                        setPadding(getPaddingLeft(),
                                getPaddingTop() - statusBarHeight,
                                getPaddingRight(),
                                getPaddingBottom());
                        ViewGroup.LayoutParams lp = getLayoutParams();
                        lp.height = getMeasuredHeight() - statusBarHeight;
                        setLayoutParams(lp);
                    }
                }
            });
        }
    }

    public void setLeftIcon(@DrawableRes int resId) {
        // A zero id is ignored; a lookup that throws is printed and leaves the current icon in
        // place.
        if (resId != 0) {
            try {
                Drawable drawable = getResources().getDrawable(resId);
                leftView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setLeftText(String text) {
        leftView.setText(text);
    }

    public void setOnSizeChangeListener(Function4<Integer, Integer, Integer, Integer, Boolean> listener) {
        sizeChangeListener = listener;
    }

    public void setRightDisabled(boolean disabled) {
        // Only clickability changes; the right view's enabled state is untouched.
        rightView.setClickable(!disabled);
    }

    public void setRightIcon(@DrawableRes int resId) {
        // Same rules as setLeftIcon, but the drawable goes in the right slot of the right view.
        if (resId != 0) {
            try {
                Drawable drawable = getResources().getDrawable(resId);
                rightView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setRightText(String text) {
        rightView.setText(text);
    }

    public void setText(String text) {
        titleView.setText(text);
    }

    /**
     * One color for all three text views; the shadow view is not changed.
     */
    public void setTextColor(@ColorInt int color) {
        leftView.setTextColor(color);
        rightView.setTextColor(color);
        titleView.setTextColor(color);
    }
}
