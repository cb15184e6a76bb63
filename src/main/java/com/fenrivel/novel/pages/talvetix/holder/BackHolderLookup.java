/*
 * A Function0 that finds the back_holder view inside the given item view when invoked;
 * AudioListHolder wraps it in LazyHelper.lazy, so the lookup runs on first use.
 */
package com.fenrivel.novel.pages.talvetix.holder;

import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BackHolderLookup extends Lambda<View> implements Function0<View> {
    public final View itemView;

    public BackHolderLookup(View view) {
        super(0);
        this.itemView = view;
    }

    @Override
    public final View invoke() {
        return this.itemView.findViewById(ebooks.reader.mytopia.R.id.back_holder);
    }
}
