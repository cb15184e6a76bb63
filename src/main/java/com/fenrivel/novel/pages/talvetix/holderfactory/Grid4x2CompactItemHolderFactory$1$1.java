/*
 * Builds a GridFourColumnHolder for CompactBookListData around the given parent, passing 4 to its
 * base constructor, and makes the item view focusable both by keys and in touch mode.
 */
package com.fenrivel.novel.pages.talvetix.holderfactory;

import android.view.ViewGroup;

import com.fenrivel.novel.pages.talvetix.holder.GridFourColumnHolder;
import com.fenrivel.novel.pages.talvetix.holder.GridFourColumnHolder.CompactBookListData;

public final class Grid4x2CompactItemHolderFactory$1$1 extends GridFourColumnHolder<CompactBookListData> {
    public Grid4x2CompactItemHolderFactory$1$1(ViewGroup viewGroup) {
        super(viewGroup, 4);
        this.itemView.setFocusable(true);
        this.itemView.setFocusableInTouchMode(true);
    }
}
