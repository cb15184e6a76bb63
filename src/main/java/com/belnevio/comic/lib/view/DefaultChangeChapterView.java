/*
 * Concrete chapter-change view that adds a centered TextView and rewrites its hint on each
 * ToggleListener callback. It manages pendingChapterChange itself instead of calling the base
 * methods. Each callback picks one of two fixed hint strings from its boolean argument, the first
 * when the argument is true.
 */
package com.belnevio.comic.lib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

public final class DefaultChangeChapterView extends BaseChangeChapterView {
    public final TextView hintText;

    public DefaultChangeChapterView(Context context, AttributeSet attributeSet, int i, int defaultsMask) {
        // Bits of defaultsMask select the default values for attributeSet and i.
        this(context, (defaultsMask & 2) != 0 ? null : attributeSet, (defaultsMask & 4) != 0 ? 0 : i);
    }

    public DefaultChangeChapterView(Context context, AttributeSet attributeSet) {
        // Mask 4 substitutes 0 for the style attribute; mask 6 (2 | 4) in the next constructor
        // also substitutes null for the attribute set.
        this(context, attributeSet, 0, 4);
    }

    public DefaultChangeChapterView(Context context) {
        this(context, null, 0, 6);
    }

    public DefaultChangeChapterView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkParameterIsNotNull(context, "context");
        hintText = new TextView(context);
        // The values -2, -2 are WRAP_CONTENT, so the hint sizes to its text and is centered in the
        // frame.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
        layoutParams.gravity = Gravity.CENTER;
        addView(hintText, layoutParams);
    }

    @Override
    public void onToolbarToggle(boolean shown) {
        if (!this.pendingChapterChange) {
            this.pendingChapterChange = true;
        }
        TextView textView = this.hintText;
        // Unlike the base class, the text is updated on every call, even when the flag was already
        // set.
        String text = shown ? "松手切换上一章" : "松手切换下一章";
        textView.setText((CharSequence) text);
    }

    @Override
    public void onScrollStateChange(boolean changing) {
        this.pendingChapterChange = false;
        TextView textView = this.hintText;
        String text = changing ? "拖拽切换上一章" : "拖拽切换下一章";
        textView.setText((CharSequence) text);
    }

    @Override
    public void onLoadingChange(boolean pageChanging) {
        // The flag ends false on either branch, as in the base class, and the hint is then
        // rewritten from pageChanging.
        if (this.pendingChapterChange) {
            this.pendingChapterChange = false;
        }
        TextView textView = this.hintText;
        String text = pageChanging ? "拖拽切换上一章" : "拖拽切换下一章";
        textView.setText((CharSequence) text);
    }
}
