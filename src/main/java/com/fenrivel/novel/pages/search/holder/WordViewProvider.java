/*
 * Function0 returning the tv_word TextView of a history row; HistoryRecordViewHolder wraps it in a
 * Lazy and writes the record's query text into it on bind.
 */
package com.fenrivel.novel.pages.search.holder;

import android.view.View;
import android.widget.TextView;

import ebooks.reader.mytopia.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WordViewProvider extends Lambda<TextView> implements Function0<TextView> {
    public final View view;

    public WordViewProvider(View view) {
        super(0);
        this.view = view;
    }

    @Override
    public final TextView invoke() {
        return (TextView) this.view.findViewById(R.id.tv_word);
    }
}
