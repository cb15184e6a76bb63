package app.catalog.foot;

import app.book.data.BookDataRepository;

import java.util.Set;

import x.a.a0_2;
import x.a.y_2;

/**
 * Looks up the read-chapter ids for one book in the repository and emits them.
 */
public final class ReadChapterSetSource<T> implements a0_2<Set<String>> {
    public final String bookId;

    public ReadChapterSetSource(String str) {
        this.bookId = str;
    }

    @Override
    public final void a(y_2<Set<String>> it) {
        // The lookup runs on whichever thread the subscription is scheduled on.
        Set<String> set = BookDataRepository.getInstance().getReadChapterSet(this.bookId);
        ((x.a.g0.e.f.a.a_2) it).b(set);
    }
}
