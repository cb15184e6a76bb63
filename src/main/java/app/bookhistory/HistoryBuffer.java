/*
 * Holds a public, mutable list of BookHistoryItem entries that is empty when constructed.
 */
package app.bookhistory;

import app.anim.margin.BookHistoryItem;

import java.util.ArrayList;
import java.util.List;

public final class HistoryBuffer {
    public List<BookHistoryItem> entries;

    public HistoryBuffer() {
        new ArrayList<>();
        entries = new ArrayList<>();
    }
}
