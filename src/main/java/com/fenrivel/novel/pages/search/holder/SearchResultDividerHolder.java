/*
 * Cell holders that only inflate a divider layout, compact or regular, and bind nothing
 * themselves; the two empty models mark divider cells in a list.
 */
package com.fenrivel.novel.pages.search.holder;

import android.view.ViewGroup;

import app.talvetix.cell.BaseCellModel;

import ebooks.reader.mytopia.R;

public final class SearchResultDividerHolder<T extends BaseCellModel> extends BaseSearchHolder<T> {
    public SearchResultDividerHolder(ViewGroup viewGroup, boolean isList) {
        super(isList ? R.layout.cell_search_divider_compact : R.layout.cell_search_divider, viewGroup);
    }

    /**
     * The int is a flag mask: with bit 2 set isList is ignored and the regular layout is used. For
     * example, i=2 always gives cell_search_divider, and i=0 behaves like the two-argument
     * constructor.
     */
    public SearchResultDividerHolder(ViewGroup viewGroup, boolean isList, int i) {
        super(((i & 2) != 0 ? false : isList) ? R.layout.cell_search_divider_compact : R.layout.cell_search_divider, viewGroup);
    }

    public static final class DividerDataB extends BaseCellModel {
        public DividerDataB() {
            super(null);
        }
    }

    public static final class DividerDataA extends BaseCellModel {
        public DividerDataA() {
            super(null);
        }
    }
}
