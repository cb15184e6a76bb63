/*
 * A Function0 that finds the book_info_tv TextView inside the given item view; AudioListHolder's
 * row holder resolves it lazily and writes each book's recommendInfo into it.
 */
package com.fenrivel.novel.pages.talvetix.holder;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BookInfoLookup extends Lambda<TextView> implements Function0<TextView> {
    public final View itemView;

    public BookInfoLookup(View view) {
        super(0);
        this.itemView = view;
    }

    @Override
    public final TextView invoke() {
        return (TextView) this.itemView.findViewById(ebooks.reader.mytopia.R.id.book_info_tv);
    }
}
