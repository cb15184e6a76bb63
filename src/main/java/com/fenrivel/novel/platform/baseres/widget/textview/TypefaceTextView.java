/*
 * A text view that adds nothing beyond the AppCompat base except two things: a masked constructor
 * and a min-height setter that ignores unchanged values. The one- and two-argument constructors
 * fill in null attrs and a zero default style, then chain into the three-argument constructor.
 */
package com.fenrivel.novel.platform.baseres.widget.textview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public final class TypefaceTextView extends AppCompatTextView {
    public TypefaceTextView(@NonNull Context context) {
        this(context, null);
    }

    public TypefaceTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TypefaceTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The constructor with defaults: mask bit 2 drops attrs, bit 4 drops defStyleAttr. */
    public TypefaceTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int mask) {
        // For example, mask 6 has both bits set, so the call becomes (context, null, 0); mask 0
        // passes attrs and defStyleAttr through unchanged.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    /**
     * Forwards only a changed value, so setting the current minimum again skips the platform
     * setter and the layout request it makes.
     */
    @Override
    public void setMinHeight(int minHeight) {
        if (getMinHeight() != minHeight) {
            super.setMinHeight(minHeight);
        }
    }
}
