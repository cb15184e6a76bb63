package com.fenrivel.novel.feature.bookreader.providers;

import android.graphics.Rect;

import app.reader.loading.RectProvider;

import com.fenrivel.novel.feature.bookreader.widget.ReaderViewLayout;

/**
 * The reader's content-area provider. While the pager has no size yet, the content area is taken
 * from the reader view that holds it.
 */
public class ReaderRectProvider extends RectProvider {
    public final ReaderViewLayout layout;

    public ReaderRectProvider(ReaderViewLayout layout) {
        this.layout = layout;
    }

    @Override
    public Rect getContentRect() {
        Rect rect = super.getContentRect();
        if (rect.isEmpty() && pager != null && layout != null && layout.getWidth() > 0 && layout.getHeight() > 0) {
            layoutRect(layout.getWidth(), layout.getHeight());
        }
        return contentRect;
    }
}
