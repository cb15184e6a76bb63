/*
 * Detail result carrying an optional title and a list of page entries, each a text with start and
 * end ints.
 */
package app.bookdetail.data;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BookDetailWithEntries extends BookDetailData {

    @NotNull
    public final List<PageEntry> entries = new ArrayList();

    @Nullable
    public String title;

    public static final class PageEntry {

        public int start;

        public int end;

        @NotNull
        public String text;
    }
}
