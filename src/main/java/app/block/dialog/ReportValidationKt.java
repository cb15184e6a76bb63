/*
 * Static predicates over book and item models. isBlocked and isUnavailable return true for a null
 * model, while isPinned and isGatedByFlag return false.
 */
package app.block.dialog;

import app.book.model.ItemDataModel;
import app.feed.model.ItemInfo;
import app.settings.ssconfig.AppUtilsKt;

import kotlin.jvm.internal.Intrinsics;

public final class ReportValidationKt {
    public static final boolean isPinned(ItemDataModel reportState) {
        return reportState != null && reportState.filteredByPelneFen;
    }

    public static final boolean isBlocked(ItemDataModel itemDataModel) {
        // An empty book id, or a status for which isStatusThreeOrFour holds, also counts as
        // blocked.
        return itemDataModel == null || itemDataModel.bookId.length() == 0 || AppUtilsKt.isStatusThreeOrFour(itemDataModel.bookStatus);
    }

    public static final boolean isUnavailable(ItemInfo reportLoadingState) {
        // Status is compared as a string; ItemInfo defaults a missing status to "3", so an item
        // built from null data fails on both the empty id and the status.
        return reportLoadingState == null || reportLoadingState.itemId.length() == 0 || Intrinsics.areEqual(reportLoadingState.itemStatus, "2") || Intrinsics.areEqual(reportLoadingState.itemStatus, "3");
    }

    public static final boolean isGatedByFlag(boolean z, ItemDataModel bookInfo) {
        // The flag z short-circuits: when z is false the result is false and the book is never
        // read.
        return z && bookInfo != null && AppUtilsKt.isStatusFour(bookInfo.bookStatus);
    }
}
