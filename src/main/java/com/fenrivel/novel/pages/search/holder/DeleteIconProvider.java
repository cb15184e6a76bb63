/*
 * Function0 returning the iv_delete ImageView of a history row; HistoryRecordViewHolder wraps it
 * in a Lazy and wires the per-record delete click onto it.
 */
package com.fenrivel.novel.pages.search.holder;

import android.view.View;
import android.widget.ImageView;

import ebooks.reader.mytopia.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DeleteIconProvider extends Lambda<ImageView> implements Function0<ImageView> {
    public final View view;

    public DeleteIconProvider(View view) {
        super(0);
        this.view = view;
    }

    @Override
    public final ImageView invoke() {
        return (ImageView) this.view.findViewById(R.id.iv_delete);
    }
}
