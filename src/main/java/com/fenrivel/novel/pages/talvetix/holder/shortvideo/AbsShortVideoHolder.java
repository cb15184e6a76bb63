package com.fenrivel.novel.pages.talvetix.holder.shortvideo;

import android.view.ViewGroup;

import app.talvetix.cell.BookListCell;
import com.fenrivel.novel.pages.talvetix.holder.AbsMallBookCardHolder;

/**
 * Base of the store's short-video cards: a book card holder whose books are series, shown in the
 * layout given.
 */
public abstract class AbsShortVideoHolder<T extends BookListCell> extends AbsMallBookCardHolder<T> {

    public AbsShortVideoHolder(int layoutRes, ViewGroup parent) {
        super(layoutRes, parent);
    }
}
