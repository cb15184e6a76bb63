/*
 * A one-argument Kotlin function that tells whether the item passed in has the same bookId as the
 * item captured at construction, for use as a match predicate over book lists.
 */
package app.referral.recommend;

import app.book.model.ItemDataModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BookMatchPredicate extends Lambda implements Function1 {
    public final ItemDataModel book;

    public BookMatchPredicate(ItemDataModel itemDataModel) {
        super(1);
        this.book = itemDataModel;
    }

    @Override
    public Object invoke(Object obj) {
        ItemDataModel it2 = (ItemDataModel) obj;
        Intrinsics.checkNotNullParameter(it2, "it");
        // Intrinsics.areEqual is null-safe, so two null bookIds count as a match and one null
        // never matches a non-null id.
        return Boolean.valueOf(Intrinsics.areEqual(it2.bookId, book.bookId));
    }
}
