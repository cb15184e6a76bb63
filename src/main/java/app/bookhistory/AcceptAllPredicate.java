/*
 * A two-argument Kotlin function over a BookHistory and a BookProgress that returns true for every
 * pair. It is shared through the single INSTANCE.
 */
package app.bookhistory;

import app.book.db.BookProgress;
import app.book.history.entity.BookHistory;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AcceptAllPredicate extends Lambda implements Function2 {
    public static final AcceptAllPredicate INSTANCE = new AcceptAllPredicate();

    public AcceptAllPredicate() {
        super(2);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        BookHistory entity = (BookHistory) o;
        // Only the progress argument is null-checked, so a null second argument throws before true
        // is returned.
        Intrinsics.checkNotNullParameter((BookProgress) o1, "<anonymous parameter 1>");
        return Boolean.TRUE;
    }
}
