/*
 * Carries a successful catalog load for one book: the nested catalog tree, the chapters keyed in
 * insertion order, and optional extras. equals and hashCode cover all four fields, while toString
 * reports only the book id and the chapter count.
 */
package chapter;

import app.util2.AppUtils;
import com.belnevio.reader.lib.datalevel.model.Catalog;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CatalogResult extends LoadResult {

    public final String bookId;

    /**
     * Nested catalog entries, stored as passed in; equals compares the whole list.
     */
    public final List<Catalog> catalogTreeList;


    /**
     * Chapters keyed by string and kept in insertion order; the map's size is the count that
     * toString prints.
     */
    public final LinkedHashMap<String, ChapterItem> chapterLinkMap;

    /**
     * Null whenever the mask bit 8 is set, which is always the case through the three-argument
     * constructor.
     */
    public final HashMap<String, Object> extras;

    /**
     * For a map holding 120 chapters this prints CatalogResult(book id='b1', chapter size=120).
     */
    @Override
    public String toString() {
        StringBuilder newBuilderWithText = AppUtils.newBuilderWithText("CatalogResult(book id='");
        newBuilderWithText.append(this.bookId);
        newBuilderWithText.append("', chapter size=");
        newBuilderWithText.append(this.chapterLinkMap.size());
        newBuilderWithText.append(')');
        return newBuilderWithText.toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CatalogResult) {
                CatalogResult catalogResult = (CatalogResult) obj;
                if (Intrinsics.areEqual(this.bookId, catalogResult.bookId) && Intrinsics.areEqual(this.catalogTreeList, catalogResult.catalogTreeList) && Intrinsics.areEqual(this.chapterLinkMap, catalogResult.chapterLinkMap) && Intrinsics.areEqual(this.extras, catalogResult.extras)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Uses the same multiply-by-31 fold over the fields that equals compares. extras, the only
     * field that may be null, adds 0 when it is absent.
     */
    @Override
    public int hashCode() {
        String bookId = this.bookId;
        int i = 0;
        int result = (bookId != null ? bookId.hashCode() : 0) * 31;
        List<Catalog> list = this.catalogTreeList;
        int result2 = (result + (list != null ? list.hashCode() : 0)) * 31;
        LinkedHashMap<String, ChapterItem> linkedHashMap = this.chapterLinkMap;
        int result3 = (result2 + (linkedHashMap != null ? linkedHashMap.hashCode() : 0)) * 31;
        HashMap<String, Object> hashMap = this.extras;
        if (hashMap != null) {
            i = hashMap.hashCode();
        }
        return result3 + i;
    }

    /** A catalog with no extras. */
    public CatalogResult(String bookId, List<Catalog> catalogTreeList, LinkedHashMap<String, ChapterItem> chapterLinkMap) {
        // Passes mask 8, so extras ends up null.
        this(bookId, catalogTreeList, chapterLinkMap, null, 8);
    }

    /**
     * The trailing int is a flag mask. If bit 8 is set, the extras passed in are discarded and
     * null is stored instead, so pass 0 to keep them.
     */
    public CatalogResult(String bookId, List<Catalog> catalogTreeList, LinkedHashMap<String, ChapterItem> chapterLinkMap, HashMap<String,
            Object> extras, int i) {
        super(true);
        if ((i & 8) != 0) {
            extras = null;
        }
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        Intrinsics.checkNotNullParameter(catalogTreeList, "catalogTreeList");
        Intrinsics.checkNotNullParameter(chapterLinkMap, "chapterLinkMap");
        this.bookId = bookId;
        this.catalogTreeList = catalogTreeList;
        this.chapterLinkMap = chapterLinkMap;
        this.extras = extras;
    }
}
