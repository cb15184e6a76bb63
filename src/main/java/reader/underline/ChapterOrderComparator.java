/*
 * Sorts UnderlineData items into reading order. The chapter comes first, ranked by where the
 * item's itemId appears among the chapter ids of chapterCatalogs. Ties go to the start paragraph
 * and then the start word position. An itemId missing from the catalog ranks as -1, so it sorts
 * before every listed chapter. With a null catalog every chapter ranks 0, so only paragraph and
 * word positions compare.
 */
package reader.underline;

import app.settings.ssconfig.AppUtilsKt;
import com.belnevio.reader.lib.datalevel.model.Catalog;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

// Orders underlines by chapter position in the catalog, then by start paragraph and start word.
public final class ChapterOrderComparator<T> implements Comparator {
    /**
     * Catalog entries whose list order defines chapter order.
     */
    public final List<Catalog> chapterCatalogs;

    public ChapterOrderComparator(List<Catalog> list) {
        this.chapterCatalogs = list;
    }

    @Override
    public int compare(Object o, Object o1) {
        UnderlineData underline1 = (UnderlineData) o;
        UnderlineData underline2 = (UnderlineData) o1;
        Intrinsics.checkNotNullParameter(underline1, "o1");
        Intrinsics.checkNotNullParameter(underline2, "o2");
        Iterable chapterCatalogs = this.chapterCatalogs;
        int chapterIndex1;
        if (chapterCatalogs != null) {
            // The id list is rebuilt on each call, so each comparison walks the whole catalog.
            ArrayList chapterIds = new ArrayList(AppUtilsKt.collectionSizeOrDefault(chapterCatalogs, 10));
            for (Catalog catalog : (Iterable<Catalog>) chapterCatalogs) {
                chapterIds.add(catalog.getChapterId());
            }
            // indexOf gives -1 for an unknown id. With chapters [a, b], an underline in chapter c
            // gets -1 and sorts before one in a, which gets 0.
            chapterIndex1 = chapterIds.indexOf(underline1.itemId);
        } else {
            chapterIndex1 = 0;
        }
        int chapterIndex2;
        if (chapterCatalogs != null) {
            ArrayList chapterIds2 = new ArrayList(AppUtilsKt.collectionSizeOrDefault(chapterCatalogs, 10));
            for (Catalog catalog : (Iterable<Catalog>) chapterCatalogs) {
                chapterIds2.add(catalog.getChapterId());
            }
            chapterIndex2 = chapterIds2.indexOf(underline2.itemId);
        } else {
            chapterIndex2 = 0;
        }
        int paraIndex1 = underline1.startParaIndex;
        int paraIndex2 = underline2.startParaIndex;
        int wordPos1 = underline1.startWordPos;
        int wordPos2 = underline2.startWordPos;

        int result = 0;
        // Example: same chapter, paragraphs 3 and 5 give -2. Same paragraph, words 10 and 4 give
        // 6. All positions equal give 0.
        if (chapterIndex1 == chapterIndex2) {
            if (paraIndex1 != paraIndex2) {
                result = paraIndex1 - paraIndex2;
            } else if (wordPos1 != wordPos2) {
                result = wordPos1 - wordPos2;
            }
        } else result = chapterIndex1 - chapterIndex2;

        return result;
    }
}
