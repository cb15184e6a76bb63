/*
 * Binds one ReaderFontConfig to a recycler row. bindItem keeps the item in fontItem and sets
 * isDefaultFont when the file name is empty or exactly "default"; nothing here resets the flag to
 * false.
 */
package com.fenrivel.novel.feature.bookreader.font;

import android.text.TextUtils;

import app.reader.fontconfig.ReaderFontConfig;

import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;

public class ReaderFontHolder extends AbsRecyclerViewHolder {
    public boolean isDefaultFont = false;
    public ReaderFontConfig fontItem;
    @Override
    public void bindItem(Object item, int position) {
        fontItem = (ReaderFontConfig) item;
        if (fontItem.fileName.isEmpty() || TextUtils.equals("default", fontItem.fileName)) {
            isDefaultFont = true;
        }
        String fontTitle = fontItem.fontTitle;
        throw null;
    }

    protected ReaderFontHolder() {
        super(null);
    }
}
