/*
 * Handles the directory response from a background catalog refresh. If the response carries book
 * info, it saves that info. If the response also yields catalog entries, it compares them by
 * version with the cached chapter list, writes the new list to the cache with an expiry taken from
 * config, and merges the chapters the server reports as read into the stored read set. Last, it
 * saves the per-chapter detail items. Nothing is written when the response, its data or its book
 * info is null.
 */
package comic.chapter;

import app.image.AppLog2;
import app.book.data.BookDataRepository;
import app.comic.reader.ComicCatalogItem;
import app.comic.page.loader.ComicCatalogHelper;
import app.comic.page.loader.ComicDetailCatalogHelper;
import app.config4.ReadingConstConfig;
import app.monitor.util.MonitorUtils;
import app.player.callback.AppUtils;
import app.settings.ssconfig.SsConfigManager;

import com.belnevio.comic.lib.model.ComicCatalog;
import com.fenrivel.novel.rpc.model.ApiBookInfo;
import com.fenrivel.novel.rpc.model.GetDirectoryInfoResponse;
import com.fenrivel.novel.ssconfig.settings.IReadingConstConfig;

import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * Built by NormalComicProvider.updateCatalogSilently for each refresh and observed on an io
 * scheduler thread, so all the repository and cache writes below run off the caller's thread.
 */
public final class CatalogUpdateConsumer<T> implements Consumer<GetDirectoryInfoResponse> {
    /**
     * Keys every write below: the cached chapter list, its cache name and the stored read chapter
     * set.
     */
    public final String bookId;
    public final NormalComicProvider provider;

    public CatalogUpdateConsumer(String bookIdString, NormalComicProvider provider) {
        this.bookId = bookIdString;
        this.provider = provider;
    }

    @Override
    public void accept(GetDirectoryInfoResponse response) {
        // Stays null when the response has no data, and then nothing at all is saved.
        ApiBookInfo apiBookInfo = null;
        if (response != null) {
            if (response.data != null) {
                apiBookInfo = response.data.bookInfo;
            }

            if (apiBookInfo != null) {
                AppLog2.infoLogAlt("ComicInfoDataHelper", "[saveBookInfoCache]bookId = " + this.bookId);
                // Book info is saved before any catalog work, so the book record is updated even
                // when the response yields no catalog entries.
                BookDataRepository.saveBookInfo(BookDataRepository.getInstance(), apiBookInfo, null, 2);
                AppLog2.infoLogAlt("NormalComicProvider", "[updateCatalogSilently]saveBookInfoCache success");

                ComicCatalogHelper helper = ComicCatalogHelper.INSTANCE;
                // The map is keyed by chapter id, which the lookup in the loop below relies on.
                LinkedHashMap<String, ComicCatalog> catalogs = helper.buildCatalogMap(response.data);

                // An empty map skips the list cache and the read-set merge, but the detail save
                // after this block still runs.
                if (!catalogs.isEmpty()) {
                    String bookIdString = this.bookId;
                    Collection<ComicCatalog> newCatalogs = catalogs.values();
                    List<ComicCatalog> cacheCatalogList =
                            helper.loadChapterIdList(bookIdString);
                    AppLog2.infoLogAlt("NormalComicProvider", "[updateCatalogSilently]cacheCatalogList.size = " + cacheCatalogList.size());
                    ArrayList<Object> needUpdateCatalogs = new ArrayList<>();

                    for (ComicCatalog oldCatalog : cacheCatalogList) {
                        ComicCatalog newCatalog = catalogs.get(oldCatalog.getChapterId());
                        // A chapter is picked only if the response still has it and its version is
                        // non-empty and different from the cached one. For example, cached "v1"
                        // and new "v2" is picked, new "" is skipped, and a chapter missing from
                        // the response is skipped.
                        boolean hasVersion = newCatalog != null && newCatalog.getVersion() != null
                                && newCatalog.getVersion().length() > 0;

                        if (hasVersion && !Objects.equals(newCatalog.getVersion(), oldCatalog.getVersion())) {
                            needUpdateCatalogs.add(newCatalog);
                        }
                    }

                    AppLog2.infoLogAlt("NormalComicProvider", "[updateCatalogSilently]updateCatalogList.size = " + needUpdateCatalogs.size());

                    List<ComicCatalog> newCatalogList = AppUtils.toList(newCatalogs);

                    String bookId = bookIdString;

                    // If no settings are registered for this interface, the default config
                    // supplies the expiry.
                    ReadingConstConfig config = (ReadingConstConfig) SsConfigManager.getSettings(
                            IReadingConstConfig.class
                    );
                    if (config == null) config = ReadingConstConfig.DEFAULT_VALUE;

                    int expireTime = config.getChapterInfoExpireTime();
                    // The whole new list is written under "comic_chapter_id_list_" plus the book
                    // id, so chapters missing from the response are not carried over from the old
                    // list.
                    AppUtils.putCacheValue(
                            "0",
                            bookId,
                            "comic_chapter_id_list_" + bookId,
                            (Serializable) newCatalogList,
                            expireTime
                    );

                    // Merges the chapters the server reports as read into the local read set.
                    List<String> readItemIds = response.data.readItemIdList;
                    Set<String> newReadChapters;
                    if (!MonitorUtils.isEmptyCollection(readItemIds)) {
                        BookDataRepository dataRepository = BookDataRepository.getInstance();
                        newReadChapters = readItemIds != null ? new LinkedHashSet<>(readItemIds) : null;
                        Set<String> readChaptersCache = dataRepository.getReadChapterSet(bookId);
                        // Because the cache is a Set, duplicates collapse. For example, cached {a,
                        // b} merged with server [b, c] saves {a, b, c}.
                        if (newReadChapters != null) readChaptersCache.addAll(newReadChapters);
                        dataRepository.saveReadChapterSet(bookId, readChaptersCache);
                    }
                }

                // Runs whenever book info is present, even when the catalog map was empty.
                ComicDetailCatalogHelper detailHelper = ComicDetailCatalogHelper.INSTANCE;
                Collection<ComicCatalogItem> catalogDetailsData =
                        detailHelper.getCatalogDetailData(response.data).values();

                if (!catalogDetailsData.isEmpty()) {
                    detailHelper.saveCatalogs(catalogDetailsData);
                }
            }
        }
    }
}
