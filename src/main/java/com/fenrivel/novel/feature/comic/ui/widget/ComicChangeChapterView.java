/*
 * Chapter-change view that adds one centred, content-sized TextView to the frame supplied by
 * BaseChangeChapterView. The one- and two-argument constructors pass through the mask constructor.
 * That constructor swaps the masked arguments for defaults and then reaches the three-argument
 * constructor, which creates the text view.
 */
package com.fenrivel.novel.feature.comic.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belnevio.comic.lib.view.BaseChangeChapterView;

public final class ComicChangeChapterView extends BaseChangeChapterView {
    public final TextView textView;

    public ComicChangeChapterView(Context context) {
        // Mask 6 sets both bits, so attrs becomes null and defStyleAttr becomes 0.
        this(context, null, 0, 6);
    }

    public ComicChangeChapterView(Context context, AttributeSet attrs) {
        // Mask 4 keeps the given attrs but forces defStyleAttr to 0.
        this(context, attrs, 0, 4);
    }

    public ComicChangeChapterView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.textView = new TextView(context);
        // The text view wraps its content and is centred in the frame (-2 is WRAP_CONTENT).
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
        layoutParams.gravity = Gravity.CENTER;
        addView(this.textView, layoutParams);
    }

    // defaultsMask 的位 2 / 4 分别表示 attributeSet / defStyleAttr 使用默认值
    public ComicChangeChapterView(Context context, AttributeSet attributeSet, int defStyleAttr, int defaultsMask) {
        this(context, (defaultsMask & 2) != 0 ? null : attributeSet, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }

}
