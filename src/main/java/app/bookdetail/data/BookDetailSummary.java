/*
 * Detail result that adds an optional summary text to the shared fields.
 */
package app.bookdetail.data;

import org.jetbrains.annotations.Nullable;

public final class BookDetailSummary extends BookDetailData {

    @Nullable
    public String summary;
}
