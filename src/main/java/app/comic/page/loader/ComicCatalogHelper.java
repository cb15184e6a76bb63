/*
 * Provides a stateless singleton of catalog utilities for comic books. It merges chapter ids
 * reported as read into the stored read set, reads a cached list of catalog entries, and turns a
 * directory response's parallel lists into an id-keyed catalog map. The methods share no state
 * with each other.
 */
package app.comic.page.loader;

import app.common.base.ext.util.AppUtils;
import app.book.data.BookDataRepository;
import app.monitor.util.MonitorUtils;

import com.belnevio.comic.lib.model.ComicCatalog;
import com.fenrivel.novel.rpc.model.GetDirectoryInfoData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ComicCatalogHelper {
    public static final ComicCatalogHelper INSTANCE = new ComicCatalogHelper();

    public final void saveReadItemIds(String bookId, List<String> chapterIds) {
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        // Null or empty input returns before the repository is touched, so the stored set is
        // neither read nor rewritten.
        if (MonitorUtils.isEmptyCollection(chapterIds)) {
            return;
        }
        BookDataRepository repository = BookDataRepository.getInstance();
        Set idSet = chapterIds == null ? null : CollectionsKt.toSet(chapterIds);
        Objects.requireNonNull(repository);
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        // Works as a read-modify-write: the stored set is loaded, extended with the new ids and
        // saved back, so ids already present stay and duplicates collapse.
        Set<String> readChapterSet = repository.getReadChapterSet(bookId);
        if (idSet != null) {
            readChapterSet.addAll(idSet);
        }
        repository.saveReadChapterSet(bookId, readChapterSet);
    }

    public final List<ComicCatalog> loadChapterIdList(String bookId) {
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        ArrayList result = new ArrayList();
        // The entry sits under "comic_chapter_id_list_" plus the book id. A missing or empty entry
        // yields a new empty list, never null, and callers get a fresh ArrayList, so changing it
        // leaves the cached list as it was.
        List<ComicCatalog> cached = (List) AppUtils.getCachedValue("0", bookId, "comic_chapter_id_list_" + bookId);
        if (!(cached == null || cached.isEmpty())) {
            Intrinsics.checkNotNullExpressionValue(cached, "list");
            result.addAll(cached);
        }
        return result;
    }

    /**
     * Pairs itemList, titleList and versionList by position. For example, ids [a, b], titles [A,
     * B] and versions [v1] give a→(A, v1) and b→(B, no version).
     */
    public final LinkedHashMap<String, ComicCatalog> buildCatalogMap(GetDirectoryInfoData data) {
        Intrinsics.checkNotNullParameter(data, "data");
        if (AppUtils.isNullOrEmpty(data.itemList)) {
            return new LinkedHashMap<>();
        }
        LinkedHashMap<String, ComicCatalog> oldComicCatalogMap = new LinkedHashMap<>(data.itemList.size());
        Iterator<String> it = data.itemList.iterator();
        int index = 0;
        while (it.hasNext()) {
            int nextIndex = index + 1;
            String id = it.next();
            List<String> nameList = data.titleList;
            String chapterName = "";
            if (nameList != null) {
                // titleList has no bounds check, so when it is present it must have an entry for
                // every item id.
                chapterName = nameList.get(index);
                Intrinsics.checkNotNullExpressionValue(chapterName, "it[index]");
            }
            Intrinsics.checkNotNullExpressionValue(id, "id");
            ComicCatalog comicCatalog = new ComicCatalog(id, chapterName);
            List<String> versionList = data.versionList;
            // Versions are set only for indexes inside versionList, so a shorter list leaves the
            // later chapters without a version.
            if (versionList != null && index < versionList.size() && (versionList = data.versionList) != null) {
                Intrinsics.checkNotNullExpressionValue(versionList, "versionList");
                comicCatalog.setVersion(versionList.get(index));
            }
            // A repeated id replaces the earlier entry but keeps its original position in the
            // LinkedHashMap.
            oldComicCatalogMap.put(id, comicCatalog);
            index = nextIndex;
        }
        return oldComicCatalogMap;
    }
}
