/*
 * Function0 that finds the bottom_margin view inside a history row; HistoryRecordViewHolder wraps
 * it in a Lazy so the lookup waits until first use.
 */
package com.fenrivel.novel.pages.search.holder;

import android.view.View;

import ebooks.reader.mytopia.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BottomMarginProvider extends Lambda<View> implements Function0<View> {
    public final View view;

    public BottomMarginProvider(View view) {
        super(0);
        this.view = view;
    }

    @Override
    public final View invoke() {
        return this.view.findViewById(R.id.bottom_margin);
    }
}
