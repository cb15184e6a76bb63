/*
 * Builds a button from an inflated layout that holds a left icon, a progress spinner, a text view
 * and a right icon. Three pieces of state drive it: style (1 to 4) sets size, padding, text size
 * and corner radius; buttonState 1 enables the button, 2 shows loading and 3 gives white elements
 * on the color_29000000 background; lightMode chooses colours. The constructor reads XML
 * attributes and then calls setButtonState. That method sets padding and radius, calls
 * updateLoadingState for visibility and margins, and ends in setLightMode for colours, background
 * and the spinner drawable. setButtonStyle replays the same chain after a style change, and
 * onMeasure forces the height to twice the style's base height.
 */
package com.fenrivel.novel.pages.mine.phone.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import app.util.ScreenUtils;

import ebooks.reader.mytopia.R;

/**
 * 通用按钮，组合左、右图标与文字，支持多种样式与加载状态。
 */
public final class CommonButton extends LinearLayout {
    /**
     * Whether the left icon shows outside loading; the default is true only when a left drawable
     * was given, and the XML attribute at index 8 can override it.
     */
    public boolean leftIconVisible;

    public boolean rightIconVisible;

    /**
     * Set to false when the constructor finds no left drawable; it is used only as the default for
     * leftIconVisible.
     */
    public boolean hasLeftIcon;

    public boolean hasRightIcon;

    public boolean lightMode;

    /**
     * 1 enables the button; setButtonState disables it for any other value, and 2 also shows the
     * spinner.
     */
    public int buttonState;

    /**
     * When false, setElementColor recolours only the text and leaves the icon tints alone.
     */
    public boolean tintElements;

    public String buttonText;

    /**
     * Stored gap to the right of the left icon and the spinner; while it is null, applyLeftMargin
     * does nothing.
     */
    public Integer leftMargin;

    /**
     * Left margin of the right icon; while it is null, setRightIconMarginleft does nothing.
     */
    public Integer rightMargin;

    public ImageView leftIconView;

    public ProgressBar progressView;

    public TextView textView;

    public ImageView rightIconView;

    /**
     * Last width measured outside loading; it is -1 until the first such measure, and until then
     * loading measures normally.
     */
    public int cachedWidth;

    public final int smallMargin;

    public final int largeHorizontalPadding;

    /**
     * largeHeight, mediumHeight and smallHeight are half the measured height and also serve as
     * cornerRadius: style 1 measures 48 dp high with a 24 dp radius.
     */
    public final float largeHeight;

    public final int mediumMargin;

    public final int mediumPadding;

    public final float mediumHeight;

    public final int smallPadding;

    public final float smallHeight;

    public final int iconOffset;

    public int style;

    /**
     * -1 until the constructor reads it; setButtonState then overwrites it for styles 1 to 4.
     */
    public float cornerRadius;

    public CommonButton(@NonNull Context context) {
        // Mask 14 is 2 + 4 + 8, so attrs, defStyleAttr and defStyleRes all fall back to defaults.
        // The two-argument form passes 12 and keeps attrs, and the three-argument form passes 8
        // and keeps defStyleAttr as well.
        this(context, null, 0, 0, 14);
    }

    public CommonButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0, 0, 12);
    }

    public CommonButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0, 8);
    }

    /**
     * defaultsMask 中置位的参数使用默认值：2 为 attrs，4 为 defStyleAttr，8 为 defStyleRes。
     */
    public CommonButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes, int defaultsMask) {
        super(context,
                (defaultsMask & 2) != 0 ? null : attrs,
                (defaultsMask & 4) != 0 ? 0 : defStyleAttr,
                (defaultsMask & 8) != 0 ? 0 : defStyleRes);
        // attrs is nulled here too, so obtainStyledAttributes below sees the same value the
        // superclass did.
        if ((defaultsMask & 2) != 0) {
            attrs = null;
        }

        this.smallMargin = (int) ScreenUtils.dpToPx(this.getContext(), 8);
        this.largeHorizontalPadding = (int) ScreenUtils.dpToPx(this.getContext(), 24);
        this.largeHeight = ScreenUtils.dpToPx(this.getContext(), 24);
        this.mediumMargin = (int) ScreenUtils.dpToPx(this.getContext(), 4);
        this.mediumPadding = (int) ScreenUtils.dpToPx(this.getContext(), 24);
        this.mediumHeight = ScreenUtils.dpToPx(this.getContext(), 20);
        this.smallPadding = (int) ScreenUtils.dpToPx(this.getContext(), 16);
        this.smallHeight = ScreenUtils.dpToPx(this.getContext(), 16);
        this.iconOffset = (int) ScreenUtils.dpToPx(this.getContext(), 16);
        this.style = 1;
        this.cornerRadius = -1F;
        this.buttonState = 1;
        this.tintElements = true;
        this.hasLeftIcon = true;
        this.hasRightIcon = true;
        this.buttonText = "";
        this.cachedWidth = -1;
        LinearLayout.inflate(context, R.layout.layout_common_button, this);
        this.leftIconView = (ImageView) this.findViewById(R.id.common_button_left_icon);
        this.progressView = (ProgressBar) this.findViewById(R.id.common_button_progress);
        this.textView = (TextView) this.findViewById(R.id.common_button_text);
        this.rightIconView = (ImageView) this.findViewById(R.id.common_button_right_icon);
        this.setGravity(Gravity.CENTER);
        // Attributes are read by raw index. applyStyleDefaults runs right after the style is read,
        // so its text size and margins are in place, and later attribute reads can still override
        // its icon visibility.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, e.books.reading.apps.R.styleable.CommonButton);
        this.style = typedArray.getInt(2, 1);
        this.applyStyleDefaults();
        this.lightMode = typedArray.getBoolean(9, false);
        this.buttonState = typedArray.getInt(5, 1);
        Drawable leftIcon = typedArray.getDrawable(7);
        if (leftIcon == null) {
            this.hasLeftIcon = false;
        }

        this.setLeftIconDrawable(leftIcon);
        // This value overrides the visibility applyStyleDefaults set, falling back to whether a
        // drawable was given.
        this.leftIconVisible = typedArray.getBoolean(8, this.hasLeftIcon);
        this.leftIconView.setVisibility(this.leftIconVisible ? View.VISIBLE : View.GONE);
        Drawable rightIcon = typedArray.getDrawable(10);
        if (rightIcon == null) {
            this.hasRightIcon = false;
        }

        this.setRightIconDrawable(rightIcon);
        this.rightIconVisible = typedArray.getBoolean(11, this.hasRightIcon);
        this.rightIconView.setVisibility(this.rightIconVisible ? View.VISIBLE : View.GONE);
        this.tintElements = typedArray.getBoolean(6, true);
        String text = typedArray.getString(3);
        this.buttonText = text != null ? text : "";
        // Empty text leaves the layout's own text as it is.
        if (this.buttonText.length() > 0) {
            this.setButtonText(this.buttonText);
        }

        float cornerValue;
        // Default radius per style: 2 and 3 use mediumHeight, 4 uses smallHeight and anything else
        // largeHeight; the attribute at index 1 wins when present.
        switch (this.style) {
            case 2:
            case 3:
                cornerValue = this.mediumHeight;
                break;
            case 4:
                cornerValue = this.smallHeight;
                break;
            default:
                cornerValue = this.largeHeight;
        }

        this.cornerRadius = (float) typedArray.getDimensionPixelSize(1, (int) cornerValue);
        typedArray.recycle();
        // Runs the full state chain, so padding, visibility, element colours and background are
        // all set from the values read above.
        this.setButtonState(this.buttonState);
        // Replaces the spinner drawable that setLightMode just chose, so after construction the
        // spinner uses common_progress_light whatever lightMode is.
        this.setProgressDarkMode(false);
        // Flag 2 makes the left margin be stored back as leftMargin; both margin calls do nothing
        // when their value is null.
        applyLeftMarginWithDefaults(this, leftMargin, false, 2);
        this.setRightIconMarginleft(rightMargin);
    }

    public final int getButtonState() {
        return this.buttonState;
    }

    @NonNull
    public final String getButtonText() {
        return this.buttonText;
    }

    /**
     * Height is always exact at twice the base height: 48 dp for style 1, 40 dp for styles 2 and
     * 3, 32 dp otherwise.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float fixedHeight;
        switch (this.style) {
            case 1:
                fixedHeight = this.largeHeight;
                break;
            case 2:
            case 3:
                fixedHeight = this.mediumHeight;
                break;
            default:
                fixedHeight = this.smallHeight;
        }

        int calculatedHeight = (int) (fixedHeight * 2);
        // 加载中保持加载前的宽度
        if (this.buttonState == 2 && this.cachedWidth >= 0) {
            int loadingWidthSpec = MeasureSpec.makeMeasureSpec(this.cachedWidth, MeasureSpec.EXACTLY);
            int loadingHeightSpec = MeasureSpec.makeMeasureSpec(calculatedHeight, MeasureSpec.EXACTLY);
            super.onMeasure(loadingWidthSpec, loadingHeightSpec);
        } else {
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(calculatedHeight, MeasureSpec.EXACTLY));
            // Widths are stored only outside loading, so cachedWidth always holds a non-loading
            // layout width.
            if (this.buttonState != 2) {
                this.cachedWidth = this.getMeasuredWidth();
            }
        }
    }

    public final void setButtonState(int state) {
        // Enabled only for state 1. Loading visibility is updated before padding and radius, and
        // setLightMode runs last because it reads both buttonState and cornerRadius.
        this.setEnabled(state == 1);
        this.buttonState = state;
        this.updateLoadingState(state == 2);
        // Unknown styles keep their current padding and radius.
        switch (this.style) {
            case 1:
                this.setPaddingHorizontal(this.largeHorizontalPadding);
                this.cornerRadius = this.largeHeight;
                break;
            case 2:
            case 3:
                this.setPaddingHorizontal(this.mediumPadding);
                this.cornerRadius = this.mediumHeight;
                break;
            case 4:
                this.setPaddingHorizontal(this.smallPadding);
                this.cornerRadius = this.smallHeight;
                break;
            default:
                break;
        }

        this.setLightMode(this.lightMode);
    }

    public final void setButtonText(@NonNull String text) {
        this.textView.setText(text);
        this.buttonText = text;
    }

    public final void setButtonTextSize(float textSize) {
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so sizes are in dp.
        this.textView.setTextSize(1, textSize);
    }

    public final void setButtonTypeface(@Nullable Typeface typeface) {
        // A null typeface leaves the current one in place.
        if (typeface != null) {
            this.textView.setTypeface(typeface);
        }

    }

    public final void setElementColor(@ColorInt int color) {
        this.textView.setTextColor(color);
        if (this.tintElements) {
            this.leftIconView.setImageTintList(ColorStateList.valueOf(color));
            this.rightIconView.setImageTintList(ColorStateList.valueOf(color));
        }

    }

    public final void setLeftIconDrawable(@Nullable Drawable drawable) {
        this.leftIconView.setImageDrawable(drawable);
    }

    /**
     * Element colour is white for state 3, otherwise black in light mode and white in dark mode.
     * State 1 uses a selector drawable chosen by style and mode; any other state uses a rounded
     * GradientDrawable in the colour picked here, so backgroundColor matters only when the state
     * is not 1.
     */
    public final void setLightMode(boolean isLight) {
        this.lightMode = isLight;
        int backgroundColor;
        if (this.buttonState == 3) {
            this.setElementColor(this.getResources().getColor(R.color.color_FFFFFF));
            backgroundColor = this.getResources().getColor(R.color.color_29000000);
        } else if (isLight) {
            this.setElementColor(this.getResources().getColor(R.color.color_000000));
            backgroundColor = this.getResources().getColor(R.color.color_0A000000);
        } else {
            this.setElementColor(this.getResources().getColor(R.color.color_FFFFFF));
            backgroundColor = this.getResources().getColor(R.color.color_000000);
        }

        float radius = this.cornerRadius;
        Drawable background;
        if (this.buttonState == 1) {
            Resources resources = this.getResources();
            int backgroundRes;
            switch (this.style) {
                case 1:
                    if (this.lightMode) {
                        backgroundRes = R.drawable.bg_common_button_selector_large_light;
                    } else {
                        backgroundRes = R.drawable.bg_common_button_selector_large_dark;
                    }
                    break;
                case 2:
                case 3:
                    if (this.lightMode) {
                        backgroundRes = R.drawable.bg_common_button_selector_middle_light;
                    } else {
                        backgroundRes = R.drawable.bg_common_button_selector_middle_dark;
                    }
                    break;
                default:
                    if (this.lightMode) {
                        backgroundRes = R.drawable.bg_common_button_selector_small_light;
                    } else {
                        backgroundRes = R.drawable.bg_common_button_selector_small_dark;
                    }
            }

            background = ResourcesCompat.getDrawable(resources, backgroundRes, (Resources.Theme) null);
        } else {
            GradientDrawable drawableShape = new GradientDrawable();
            drawableShape.setCornerRadius(radius);
            drawableShape.setColor(backgroundColor);
            background = drawableShape;
        }

        this.setBackground(background);
        this.cornerRadius = radius;
        // A light button gets common_progress_dark, and a dark one gets common_progress_light.
        this.setProgressDarkMode(isLight);
    }

    public final void setRightIconDrawable(@Nullable Drawable drawable) {
        this.rightIconView.setImageDrawable(drawable);
    }

    /**
     * Flag 2 drops the end margin, so only the right icon's left margin changes; null leaves both
     * the view and the stored value unchanged.
     */
    public final void setRightIconMarginleft(@Nullable Integer marginStart) {
        if (marginStart != null) {
            int margin = marginStart;
            setViewMargins(this, this.rightIconView, margin, null, 2);
            this.rightMargin = marginStart;
        }

    }

    /**
     * applyStyleDefaults resets icon visibility and margins for the new style, and the state chain
     * reruns so padding, radius and background follow. For style 1, existing layout params get
     * width -1 (MATCH_PARENT); without layout params this step is skipped.
     */
    public final void setButtonStyle(int style) {
        this.style = style;
        this.applyStyleDefaults();
        this.setGravity(Gravity.CENTER);
        boolean leftVisible = this.leftIconVisible;
        this.leftIconView.setVisibility(leftVisible ? View.VISIBLE : View.GONE);
        this.leftIconVisible = leftVisible;
        applyLeftMarginWithDefaults(this, leftMargin, false, 2);
        boolean rightVisible = this.rightIconVisible;
        this.rightIconView.setVisibility(rightVisible ? View.VISIBLE : View.GONE);
        this.rightIconVisible = rightVisible;
        this.setRightIconMarginleft(rightMargin);
        this.setButtonState(this.buttonState);
        if (this.style == 1) {
            ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.width = -1;
            }
        }

    }

    /**
     * Style 1 sets 16 dp text and an 8 dp left margin; style 2 sets 14 dp and 4 dp; style 3 also
     * shows the right icon with a 4 dp margin; style 4 sets 12 dp and keeps the margins. Every
     * listed style hides the left icon, and other values change nothing.
     */
    public final void applyStyleDefaults() {
        switch (this.style) {
            case 1:
                this.leftIconVisible = false;
                this.leftMargin = this.smallMargin;
                this.rightIconVisible = false;
                this.setButtonTextSize(16F);
                break;
            case 2:
                this.leftIconVisible = false;
                this.leftMargin = this.mediumMargin;
                this.rightIconVisible = false;
                this.setButtonTextSize(14F);
                break;
            case 3:
                this.leftIconVisible = false;
                this.leftMargin = this.mediumMargin;
                this.rightIconVisible = true;
                this.rightMargin = this.mediumMargin;
                this.setButtonTextSize(14F);
                break;
            case 4:
                this.leftIconVisible = false;
                this.rightIconVisible = false;
                this.setButtonTextSize(12F);
        }

    }

    /**
     * Flag 1 drops the start margin, so the value becomes the right margin of the left icon and
     * the spinner, which is the gap before the text. With persistValue true the margin is applied
     * without being stored, which keeps the temporary 0 used during loading out of leftMargin.
     */
    public final void applyLeftMargin(Integer marginStart, boolean persistValue) {
        if (marginStart != null) {
            int margin = marginStart;
            setViewMargins(this, this.leftIconView, null, margin, 1);
            setViewMargins(this, this.progressView, null, margin, 1);
            if (!persistValue) {
                this.leftMargin = marginStart;
            }

        }
    }

    /**
     * Flag 1 discards marginStart and flag 2 forces persistValue to false; every caller here
     * passes 2, so the value is stored back into leftMargin.
     */
    public static void applyLeftMarginWithDefaults(CommonButton commonButton, Integer marginStart, boolean persistValue, int flags) {
        if ((flags & 1) != 0) {
            marginStart = null;
        }

        if ((flags & 2) != 0) {
            persistValue = false;
        }

        commonButton.applyLeftMargin(marginStart, persistValue);
    }

    /**
     * Loading without a left icon on any style other than 1 shows only the spinner, with an
     * unstored zero gap. Otherwise the text and right icon stay and the spinner takes the left
     * icon's place. On style 1 without a left icon, the last visible element gets a right margin
     * of leftMargin + iconOffset, e.g. 8 + 16 = 24 dp.
     */
    public final void updateLoadingState(boolean loading) {
        if (loading) {
            if (!this.leftIconVisible && this.style != 1) {
                applyLeftMargin(0, true);
                this.leftIconView.setVisibility(View.GONE);
                this.textView.setVisibility(View.GONE);
                this.rightIconView.setVisibility(View.GONE);
            } else {
                this.leftIconView.setVisibility(View.GONE);
                this.textView.setVisibility(View.VISIBLE);
                this.rightIconView.setVisibility(this.rightIconVisible ? View.VISIBLE : View.GONE);
                if (!this.leftIconVisible && this.style == 1) {
                    View target = this.rightIconVisible ? this.rightIconView : this.textView;
                    Integer margin = this.leftMargin;
                    setViewMargins(this, target, null, (margin != null ? margin : 0) + iconOffset, 1);
                }
            }

            this.progressView.setVisibility(View.VISIBLE);
        } else {
            // Leaving loading restores the stored gap and the visibilities, then zeroes the right
            // margin that style-1 loading set on the right icon or the text.
            applyLeftMarginWithDefaults(this, leftMargin, false, 2);
            this.leftIconView.setVisibility(this.leftIconVisible ? View.VISIBLE : View.GONE);
            this.textView.setVisibility(View.VISIBLE);
            this.rightIconView.setVisibility(this.rightIconVisible ? View.VISIBLE : View.GONE);
            this.progressView.setVisibility(View.GONE);
            setViewMargins(this, this.rightIconVisible ? this.rightIconView : this.textView, null, 0, 1);
        }

    }

    public final void setProgressDarkMode(boolean darkMode) {
        // The new drawable takes the old drawable's bounds so the spinner keeps its size after the
        // swap; if the resource fails to load, the indeterminate drawable is set to null.
        Rect bounds = this.progressView.getIndeterminateDrawable().getBounds();
        ProgressBar progressBar = this.progressView;
        Resources resources = this.getResources();
        int progressDrawableRes;
        if (darkMode) {
            progressDrawableRes = R.drawable.common_progress_dark;
        } else {
            progressDrawableRes = R.drawable.common_progress_light;
        }

        Drawable drawable = null;
        Drawable progressDrawable = ResourcesCompat.getDrawable(resources, progressDrawableRes, (Resources.Theme) null);
        if (progressDrawable != null) {
            progressDrawable.setBounds(bounds);
            drawable = progressDrawable;
        }

        progressBar.setIndeterminateDrawable(drawable);
    }

    /**
     * flags 中置位 1 时忽略 marginStart，置位 2 时忽略 marginEnd。
     */
    public static void setViewMargins(CommonButton commonButton, View target, Integer marginStart, Integer marginEnd, int flags) {
        // Only views with MarginLayoutParams change; setLayoutParams makes the new margins take
        // effect in the next layout.
        if ((flags & 1) != 0) {
            marginStart = null;
        }

        if ((flags & 2) != 0) {
            marginEnd = null;
        }

        ViewGroup.LayoutParams layoutParams = target.getLayoutParams();
        ViewGroup.MarginLayoutParams marginParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
        if (marginParams != null) {
            if (marginStart != null) {
                marginParams.leftMargin = marginStart;
            }

            if (marginEnd != null) {
                marginParams.rightMargin = marginEnd;
            }

            target.setLayoutParams(marginParams);
        }

    }

    public final void setPaddingHorizontal(int padding) {
        // Vertical padding is zero because onMeasure fixes the height.
        this.setPadding(padding, 0, padding, 0);
    }
}
