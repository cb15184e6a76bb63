/*
 * Shows a block of text cut to a set number of lines, and shows an icon and two mask views only
 * when the full text would run past that limit. The constructor inflates the children and reads
 * the limit from XML. setMaxLine and setContentWidth only store values, so they take effect on the
 * next setText call. setText measures the text at contentWidth with no cap, compares the line
 * count with maxLines, toggles the extras, then applies the cap. Every child lookup goes through
 * findCachedView.
 */
package com.fenrivel.novel.platform.baseres.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.core.graphics.ColorUtils;

import app.util2.AppUtils;
import app.image.ScreenUtils;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.platform.baseres.R;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.text.StringsKt;

public final class ExtendContentLayout extends FrameLayout {

    /**
     * Child views by id, filled on first lookup.
     */
    public Map<Integer, View> viewCache;
    /**
     * Lines shown before the text is cut; 4 unless the maxNotExtendLines attribute or setMaxLine
     * gives another value.
     */
    public int maxLines;
    /**
     * Width in pixels at which setText measures the text to count its lines.
     */
    public int contentWidth;

    // Looks up a child view by id and caches it.
    public View findCachedView(int id) {
        Map<Integer, View> cache = this.viewCache;
        View view = cache.get(id);

        if (view == null) {
            view = ExtendContentLayout.this.findViewById(id);
            // Only views that are found are stored, so an id missing now is searched again on the
            // next call instead of being cached as absent.
            if (view != null) {
                cache.put(id, view);
            }

        }

        return view;
    }

    public ExtendContentLayout(@NotNull Context context) {
        this(context, (AttributeSet)null, 0);
    }

    public ExtendContentLayout(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public final void setMaxLine(final int maxLines) {
        this.maxLines = maxLines;
    }

    public final void setEnableExtend(final boolean enableExtend) {
    }

    public final void setContentWidth(final int contentWidth) {
        this.contentWidth = contentWidth;
    }

    public ExtendContentLayout(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.maxLines = 4;
        // The default is the screen width less twice what AppUtils.dpToPx returns for 20; for
        // example, 1080 minus 2 times 55 gives 970 when that call returns 55.
        this.contentWidth = ScreenUtils.getScreenWidth(BaseApplication.getAppContext()) - 2 * AppUtils.dpToPx(BaseApplication.getAppContext(), 20.0F);
        this.viewCache = new LinkedHashMap();
        // Inflates directly into this layout (attach is true), so the content, icon and mask ids
        // are found among its own children.
        LayoutInflater.from(context).inflate(R.layout.extend_content_layout, this, true);
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.ExtendContentLayout, defStyleAttr, 0);

        typedArray.getBoolean(R.styleable.ExtendContentLayout_enableExtend, false);
        // The XML value replaces the 4 set above; if the attribute is absent, the default 4 is
        // read again.
        this.maxLines = typedArray.getInt(R.styleable.ExtendContentLayout_maxNotExtendLines, 4);


        typedArray.recycle();
    }

    public final void setText(@Nullable CharSequence text) {
        TextView contentTextView = (TextView)this.findCachedView(R.id.content);
        if (contentTextView != null) {
            contentTextView.setText(text);
        }

        boolean hasText = false;
        // hasText is true for null or blank text, so the block below runs only for text with at
        // least one non-whitespace character; for blank text the extras and the line cap keep
        // whatever the previous call left.
        if (text != null && !StringsKt.isBlank(text)) {
            hasText = false;
        } else {
            hasText = true;
        }

        if (hasText ^ true) {
            TextView unlimitedTextView = (TextView)this.findCachedView(R.id.content);
            if (unlimitedTextView != null) {
                // The cap from an earlier call is lifted first; otherwise getLineCount would
                // report at most maxLines and the extras could never appear.
                unlimitedTextView.setMaxLines(Integer.MAX_VALUE);
            }

            // Measure the full text to find out whether it exceeds the line limit
            int textViewDesiredHeight = MeasureSpec.makeMeasureSpec(this.contentWidth, Integer.MIN_VALUE);
            // The width spec above passes Integer.MIN_VALUE, which equals MeasureSpec.AT_MOST, so
            // lines wrap at contentWidth; the unspecified height lets the view grow to hold every
            // line.
            int unspecifiedSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            TextView measuredTextView = (TextView)this.findCachedView(R.id.content);
            if (measuredTextView != null) {
                measuredTextView.measure(textViewDesiredHeight, unspecifiedSpec);
            }

            TextView countedTextView = (TextView)this.findCachedView(R.id.content);

            // With no content view the count is 0, which never exceeds maxLines, so the extras are
            // hidden.
            int lineCount = countedTextView != null ? countedTextView.getLineCount() : 0;

            // Example: with maxLines 4, text that wraps to 6 lines shows the icon and both masks,
            // while text of exactly 4 lines hides them.
            if( lineCount > this.maxLines ) {
                ImageView showMoreIconView = (ImageView)this.findCachedView(R.id.content_show_more_icon);
                if(showMoreIconView != null) {
                    showMoreIconView.setVisibility(View.VISIBLE);
                }

                View showMoreGradientMaskView = this.findCachedView(R.id.content_show_more_gradient_mask);
                if(showMoreGradientMaskView != null) {
                    showMoreGradientMaskView.setVisibility(View.VISIBLE);
                }

                View showMoreAlphaMaskView = this.findCachedView(R.id.content_show_more_alpha_mask);
                if(showMoreAlphaMaskView != null) {
                    showMoreAlphaMaskView.setVisibility(View.VISIBLE);
                }
            }else{
                ImageView showMoreIconView = (ImageView)this.findCachedView(R.id.content_show_more_icon);
                if(showMoreIconView != null) {
                    showMoreIconView.setVisibility(View.GONE);
                }

                View showMoreGradientMaskView = this.findCachedView(R.id.content_show_more_gradient_mask);
                if(showMoreGradientMaskView != null) {
                    showMoreGradientMaskView.setVisibility(View.GONE);
                }

                View showMoreAlphaMaskView = this.findCachedView(R.id.content_show_more_alpha_mask);
                if(showMoreAlphaMaskView != null) {
                    showMoreAlphaMaskView.setVisibility(View.GONE);
                }

            }

            TextView limitedTextView = (TextView)this.findCachedView(R.id.content);
            if (limitedTextView != null) {
                // The cap is applied after counting, so at most maxLines lines show while the
                // extras mark the hidden rest.
                limitedTextView.setMaxLines(this.maxLines);
            }
        }

    }

    public final void setIconDrawable(@DrawableRes int drawableRes) {
        ImageView iconView = (ImageView)this.findCachedView(R.id.content_show_more_icon);
        if (iconView != null) {
            iconView.setImageResource(drawableRes);
        }

    }

    public final void setMaskGradientColor(@ColorInt int endColor) {
        // The start colour is endColor with alpha 0; for example 0xFFFFFFFF becomes 0x00FFFFFF, so
        // the mask fades in from clear to solid.
        @ColorInt int startColor = ColorUtils.setAlphaComponent(endColor, 0);
        GradientDrawable drawable = new GradientDrawable();
        // Type 0 is a linear gradient, here running left to right from transparent to endColor.
        drawable.setGradientType(0);
        drawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        int[] colors = new int[]{startColor, endColor};
        drawable.setColors(colors);


        View showMoreMaskGradientView = this.findCachedView(R.id.content_show_more_gradient_mask);
        if(showMoreMaskGradientView != null) {
            showMoreMaskGradientView.setBackground(drawable);
        }

        View showMoreMaskAlphaView = this.findCachedView(R.id.content_show_more_alpha_mask);
        if(showMoreMaskAlphaView != null) {
            // The alpha mask gets the solid colour, so it meets the opaque end of the gradient.
            showMoreMaskAlphaView.setBackgroundColor(endColor);
        }

    }
}
