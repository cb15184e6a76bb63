/*
 * Extends the library catalog entry with an editable note, extra text, timestamp, pin flag and
 * list position. Timestamp and position start at -1, and the constructor rejects a null chapter id
 * or catalog name.
 */
package app.comic.reader;

import com.belnevio.comic.lib.model.ComicCatalog;

import kotlin.jvm.internal.Intrinsics;

public final class ComicCatalogItem extends ComicCatalog {

    public String note = "";

    public String extra = "";

    public long timestamp = -1;
    public boolean pinned;
    public int position = -1;

    static {
        new ComicCatalogItem("", "");
    }

    public ComicCatalogItem(String chapterId, String catalogName) {
        super(chapterId, catalogName);
        // The superclass constructor runs before these checks, so a null value reaches it first.
        Intrinsics.checkNotNullParameter(chapterId, "chapterId");
        Intrinsics.checkNotNullParameter(catalogName, "catalogName");
    }

    public final void setNote(String note) {
        Intrinsics.checkNotNullParameter(note, "<set-?>");
        this.note = note;
    }
}
