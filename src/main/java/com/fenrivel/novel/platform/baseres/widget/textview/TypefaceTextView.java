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

    @Override
    public void setMinHeight(int minHeight) {
        if (getMinHeight() != minHeight) {
            super.setMinHeight(minHeight);
        }
    }
}
