/*
 * A Function0 that finds book_cover inside the given item view and casts it to BookCoverView;
 * AudioListHolder's row holder resolves it lazily and passes it to cover binding.
 */
package com.fenrivel.novel.pages.talvetix.holder;

import android.view.View;

import com.fenrivel.novel.pages.base.widget.BookCoverView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BookCoverLookup extends Lambda<BookCoverView> implements Function0<BookCoverView> {
    public final View itemView;

    public BookCoverLookup(View view) {
        super(0);
        this.itemView = view;
    }

    @Override
    public final BookCoverView invoke() {
        return (BookCoverView) this.itemView.findViewById(ebooks.reader.mytopia.R.id.book_cover);
    }
}
