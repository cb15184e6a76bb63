package chapter;

import com.belnevio.reader.lib.datalevel.model.AbsExtra;
import com.belnevio.reader.lib.datalevel.model.Catalog;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.LinkedList;

import reader.args.ProgressData;
import kotlin.jvm.internal.Intrinsics;

public final class BookData2 extends AbsExtra implements Serializable {
    /**
     * Kept fixed so stored instances still deserialize. Changing it makes books serialized earlier
     * unreadable.
     */
    private static final long serialVersionUID = -1621951203594L;

    public ProgressData progress;

    /**
     * Insertion-ordered, so position-based lookups follow the order in which chapters were added.
     */
    public LinkedHashMap<String, ChapterItem> chapters;

    public LinkedList<Catalog> catalogList;

    public String bookId;

    public String title;
    public String author;
    /** The cover of the book, as its load or its detail gives it (empty until then). */
    public String coverUrl;

    /** How deep the table of contents nests (set by the EPUB provider when it builds the catalog). */
    public int tocLeafCount;

    public BookData2(String bookId) {
        this.title = "";
        this.author = "";
        this.coverUrl = "";
        this.catalogList = new LinkedList<>();
        this.chapters = new LinkedHashMap<>();
        ProgressData empty = new ProgressData("");
        Intrinsics.checkNotNullExpressionValue(empty, "ProgressData.empty()");
        this.progress = empty;
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        this.bookId = bookId;
    }


}
