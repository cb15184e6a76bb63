/*
 * Shows a text with an optional expand control. When extension is enabled, the text is cut to one
 * line beside a right shadow, and an expand icon appears only if the text is wider than the view
 * or holds a line break. When extension is disabled, the text shows up to two lines ending in an
 * ellipsis, and the icon, click area and shadow are hidden. The enable flag comes from a styleable
 * attribute or from setEnableExtend, and each change reapplies the state through
 * refreshExtendState. Child views are looked up by id and cached in viewCache.
 */
package com.fenrivel.novel.feature.mine.profile.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.OneShotPreDrawListener;

import app.player.callback.AppUtils;
import feature.mine.report.dialogs.ExpandTextAction;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.feature.mine.R;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ExtendTextView extends ConstraintLayout {
    /**
     * Set to false by collapse, which also resets the icon rotation to 0.
     */
    public boolean expanded;
    public boolean extendEnabled;
    public Map<Integer, View> viewCache;

    /**
     * Returns the child with this id from the cache and looks it up on a miss; a missing view is
     * not cached, so each later call searches again and still returns null.
     */
    public View findCachedView(int viewId) {
        View view = this.viewCache.get(Integer.valueOf(viewId));
        if (view == null) {
            view = findViewById(viewId);
            if (view != null) {
                this.viewCache.put(Integer.valueOf(viewId), view);
            }
        }
        return view;
    }

    public ExtendTextView(Context context) {
        this(context, (AttributeSet) null, 0);
    }

    public ExtendTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExtendTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.viewCache = new LinkedHashMap<>();
        // The layout is attached to this view directly, so its children are found with
        // findViewById on this.
        LayoutInflater.from(context).inflate(ebooks.reader.mytopia.mine.R.layout.layout_extend_text_view, this, true);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attrs, R.styleable.ExtendTextView, defStyleAttr, 0);
        // Index 0 of the ExtendTextView styleable, defaulting to false when the attribute is
        // absent.
        this.extendEnabled = obtainStyledAttributes.getBoolean(0, false);
        obtainStyledAttributes.recycle();
        // Applied before the listener is set, so the view starts in the state that matches the
        // attribute.
        refreshExtendState();
        View findCachedView = findCachedView(R.id.extend_icon_click_area);
        if (findCachedView != null) {
            AppUtils.setThrottledClickListener(findCachedView, new ExpandTextAction(this));
        }
    }

    /**
     * Enabled means collapse; disabled means two lines with an end ellipsis and the icon, click
     * area and shadow hidden. The disabled branch leaves expanded untouched.
     */
    public final void refreshExtendState() {
        if (this.extendEnabled) {
            collapse();
            return;
        }
        AppCompatTextView appCompatTextView = (AppCompatTextView) findCachedView(R.id.content);
        if (appCompatTextView != null) {
            appCompatTextView.setMaxLines(2);
        }
        AppCompatTextView appCompatTextView2 = (AppCompatTextView) findCachedView(R.id.content);
        if (appCompatTextView2 != null) {
            appCompatTextView2.setEllipsize(TextUtils.TruncateAt.END);
        }
        ImageView imageView = (ImageView) findCachedView(R.id.extend_icon);
        if (imageView != null) {
            imageView.setVisibility(View.GONE);
        }
        View findCachedView = findCachedView(R.id.extend_icon_click_area);
        if (findCachedView != null) {
            findCachedView.setVisibility(View.GONE);
        }
        View findCachedView2 = findCachedView(R.id.content_right_shadow);
        if (findCachedView2 != null) {
            findCachedView2.setVisibility(View.GONE);
        }
    }

    public final void collapse() {
        AppCompatTextView appCompatTextView = (AppCompatTextView) findCachedView(R.id.content);
        if (appCompatTextView != null) {
            appCompatTextView.setMaxLines(1);
        }
        AppCompatTextView appCompatTextView2 = (AppCompatTextView) findCachedView(R.id.content);
        if (appCompatTextView2 != null) {
            // No ellipsis is used, so the single line is cut at the view's edge while the right
            // shadow is shown.
            appCompatTextView2.setEllipsize((TextUtils.TruncateAt) null);
        }
        View findCachedView = findCachedView(R.id.content_right_shadow);
        if (findCachedView != null) {
            findCachedView.setVisibility(View.VISIBLE);
        }
        ImageView imageView = (ImageView) findCachedView(R.id.extend_icon);
        if (imageView != null) {
            imageView.setRotation(0f);
        }
        this.expanded = false;
    }

    /**
     * Refreshes only when the flag actually changes, so repeated calls with the same value keep
     * the current expand state.
     */
    public final void setEnableExtend(boolean enable) {
        if (this.extendEnabled != enable) {
            this.extendEnabled = enable;
            refreshExtendState();
        }
    }

    /**
     * The hint shows when the text is empty, including after setText(null).
     */
    public final void setHint(CharSequence hint) {
        AppCompatTextView appCompatTextView = (AppCompatTextView) findCachedView(R.id.content);
        if (appCompatTextView != null) {
            appCompatTextView.setHint(hint);
        }
    }

    public final void setText(CharSequence text) {
        // A null value becomes empty text, so the hint shows.
        String charSequence = text != null ? text.toString() : "";
        // drop leading line breaks
        while (charSequence.startsWith("\n")) {
            charSequence = charSequence.substring(1);
        }
        AppCompatTextView appCompatTextView = (AppCompatTextView) findCachedView(R.id.content);
        if (appCompatTextView != null) {
            appCompatTextView.setText(charSequence);
        }
        // Empty text or disabled extension skips the check, so the icon, click area and shadow
        // keep whatever visibility they already had.
        if (charSequence.length() != 0 && this.extendEnabled) {
            // Before the first layout the measured width is 0, so the check runs again on the
            // shown text once the view is laid out.
            if (!isLaidOut() && appCompatTextView != null) {
                // Reruns with the text view's current text, which already has its leading breaks
                // removed; the listener fires once, before the next draw.
                OneShotPreDrawListener.add(this, () -> setText(appCompatTextView.getText()));
                return;
            }
            int dpToPx = AppUtils.dpToPx(BaseApplication.getAppContext(), 12f);
            // 12dp of the measured width is held back: with 300px measured and 12dp as 36px, the
            // text must fit in 264px.
            int availableWidth = getMeasuredWidth() - dpToPx;
            AppCompatTextView contentView = (AppCompatTextView) findCachedView(R.id.content);
            TextPaint paint;
            float textWidth;
            if (contentView != null && (paint = contentView.getPaint()) != null) {
                // The whole string is measured as one line, so a 270px string in that 264px width
                // counts as overflowing.
                textWidth = paint.measureText(charSequence);
            } else {
                textWidth = 0.0f;
            }
            boolean textOverflows = textWidth > availableWidth;
            boolean hasLineBreak = charSequence.contains("\n");
            if (!textOverflows && !hasLineBreak) {
                ImageView imageView = (ImageView) findCachedView(R.id.extend_icon);
                if (imageView != null) {
                    imageView.setVisibility(View.GONE);
                }
                View findCachedView = findCachedView(R.id.extend_icon_click_area);
                if (findCachedView != null) {
                    findCachedView.setVisibility(View.GONE);
                }
                View findCachedView2 = findCachedView(R.id.content_right_shadow);
                if (findCachedView2 != null) {
                    findCachedView2.setVisibility(View.GONE);
                }
            } else {
                AppCompatTextView lineView = (AppCompatTextView) findCachedView(R.id.content);
                // Half of what the line height leaves after 12dp becomes the icon's bottom margin,
                // so a 60px line height with 12dp as 36px gives 12px. A result of zero or less
                // leaves the margin as it was.
                int lineHeight = (lineView != null ? lineView.getLineHeight() : 0) - dpToPx;
                int bottomMargin = lineHeight / 2;
                if (bottomMargin > 0) {
                    ImageView imageView2 = (ImageView) findCachedView(R.id.extend_icon);
                    ViewGroup.LayoutParams layoutParams = imageView2 != null ? imageView2.getLayoutParams() : null;
                    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                        marginLayoutParams.bottomMargin = bottomMargin;
                        ImageView imageView3 = (ImageView) findCachedView(R.id.extend_icon);
                        if (imageView3 != null) {
                            imageView3.setLayoutParams(marginLayoutParams);
                        }
                    }
                }
                ImageView imageView4 = (ImageView) findCachedView(R.id.extend_icon);
                if (imageView4 != null) {
                    imageView4.setVisibility(View.VISIBLE);
                }
                View findCachedView3 = findCachedView(R.id.extend_icon_click_area);
                if (findCachedView3 != null) {
                    findCachedView3.setVisibility(View.VISIBLE);
                }
                View findCachedView4 = findCachedView(R.id.content_right_shadow);
                if (findCachedView4 != null) {
                    findCachedView4.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
