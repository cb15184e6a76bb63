/*
 * Fetches a book's chapter directory from the server, turns it into ComicCatalogItem objects keyed
 * by chapter id, and stores them as ComicCatalogDetail rows. fetchDirectoryInfo$default builds the
 * request and maps the reply with DirectoryInfoMapper, and both catalog tasks block on that
 * result. saveCatalogs deletes and re-inserts a book's rows. Item fields cross between the two
 * models under other names: note holds the book id, extra holds the thumbnail url, timestamp
 * becomes downloadSize, and position becomes order.
 */
package app.comic.page.loader;

import app.book.db.ComicCatalogDetail;
import app.book.shelf.dao.CatalogDetailDao;
import app.comic.catalog.response.ResponseChecker;
import app.comic.reader.CatalogDataSource;
import app.comic.reader.ComicCatalogItem;
import app.player.callback.AppUtils;
import app.settings.ssconfig.AppUtilsKt;
import com.fenrivel.novel.db.DBManager;
import com.fenrivel.novel.rpc.model.GetDirectoryInfoData;
import com.fenrivel.novel.rpc.model.GetDirectoryInfoRequest;
import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleFromCallable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public final class CatalogRepository implements CatalogDataSource {
    /**
     * Shared instance; both catalog tasks read the server through it and save through it.
     */
    public static final CatalogRepository instance = new CatalogRepository();

    // bit 2 of the mask set means the limit argument was omitted
    public static Single fetchDirectoryInfo$default(CatalogRepository catalogRepository, String bookId, int limit, int mask) {
        // With the bit set, any limit passed is ignored. Both catalog tasks pass 0 with mask 2, so
        // their requests carry no limit.
        if ((mask & 2) != 0) {
            limit = 0;
        }
        GetDirectoryInfoRequest getDirectoryInfoRequest = new GetDirectoryInfoRequest();
        getDirectoryInfoRequest.bookId = bookId;
        // These flags ask for the per-item extras that toCatalogMap later reads as lists parallel
        // to itemList.
        getDirectoryInfoRequest.needItemInfo = true;
        getDirectoryInfoRequest.needUserReadItemIdList = true;
        getDirectoryInfoRequest.needComicItemSize = true;
        getDirectoryInfoRequest.needComicThumbUrl = true;
        // A limit of 0 or below leaves the request field unset.
        if (limit > 0) {
            getDirectoryInfoRequest.limit = limit;
        }
        // ResponseChecker sees each reply before mapping. Single.fromObservable signals an error
        // if the observable completes empty or emits more than one item.
        Single single = Single.fromObservable(AppUtils.getFeedbackService().getDirectoryInfo(getDirectoryInfoRequest).doOnNext(ResponseChecker.instance));
        // The mapper turns the reply into the LinkedHashMap of items whose values() the tasks
        // read.
        Single map = single.map(new DirectoryInfoMapper<>(bookId));
        return map;
    }

    @Override // app.comic.reader.CatalogDataSource
    public Single<List<ComicCatalogItem>> fetchCatalogs(String bookId) {
        // Nothing runs until subscription, and each subscriber triggers a new call of the task,
        // with its server-first order.
        CatalogFetchTask fetchTask = new CatalogFetchTask<>(bookId);
        SingleFromCallable single = new SingleFromCallable<>(fetchTask);
        return single;
    }

    public final void saveCatalogs(Collection<ComicCatalogItem> collection) {
        // Rows are built in collection order, one per item.
        ArrayList list = new ArrayList(AppUtilsKt.collectionSizeOrDefault(collection, 10));
        for (ComicCatalogItem comicCatalogItem : collection) {
            ComicCatalogDetail comicCatalogDetail = new ComicCatalogDetail();
            String chapterId = comicCatalogItem.getChapterId();
            comicCatalogDetail.chapterId = chapterId;
            String note = comicCatalogItem.note;
            // The book id comes from the item's note, which toCatalogMap fills from bookInfo.id.
            comicCatalogDetail.bookId = note;
            String catalogName = comicCatalogItem.getCatalogName();
            comicCatalogDetail.catalogName = catalogName;
            String contentMd5 = comicCatalogItem.getContentMd5();
            comicCatalogDetail.contentMd5 = contentMd5;
            String version = comicCatalogItem.getVersion();
            comicCatalogDetail.version = version;
            String extra = comicCatalogItem.extra;
            // The thumbnail url travels in extra and the item size in timestamp. Both are copied
            // back into the row's own fields here.
            comicCatalogDetail.thumbUrl = extra;
            comicCatalogDetail.downloadSize = comicCatalogItem.timestamp;
            comicCatalogDetail.order = comicCatalogItem.position;
            list.add(comicCatalogDetail);
        }
        // replace the stored catalog of the book with the new one
        if (!list.isEmpty()) {
            DBManager.Companion companion = DBManager.Companion;
            // The book id is taken from the first row only, so the collection is expected to hold
            // one book's chapters. Rows for any other book id would be inserted without their old
            // rows being deleted.
            DBManager.Companion.getCatalogDetailDao$default(companion, null, 1).deleteByBookIds(((ComicCatalogDetail) kotlin.collections.CollectionsKt.first(list)).bookId);
            CatalogDetailDao catalogDetailDao = DBManager.Companion.getCatalogDetailDao$default(companion, null, 1);
            // insertAll receives the rows as an array in collection order.
            ComicCatalogDetail[] details = (ComicCatalogDetail[]) list.toArray(new ComicCatalogDetail[0]);
            catalogDetailDao.insertAll(Arrays.copyOf(details, details.length));
        }
    }

    /** toCatalogMap under the name the directory mapper calls it by. */
    public final LinkedHashMap<String, ComicCatalogItem> parseCatalog(GetDirectoryInfoData getDirectoryInfoData) {
        return toCatalogMap(getDirectoryInfoData);
    }

    public final LinkedHashMap<String, ComicCatalogItem> toCatalogMap(GetDirectoryInfoData getDirectoryInfoData) {
        // A null or empty itemList gives an empty map. CatalogFetchTask then falls back to the
        // database, and CatalogQueryTask saves nothing.
        if (AppUtils.isNullOrEmpty(getDirectoryInfoData.itemList)) {
            return new LinkedHashMap<>();
        }
        // Keys follow itemList order. A repeated id keeps its first place in iteration but holds
        // the later item.
        LinkedHashMap<String, ComicCatalogItem> linkedHashMap = new LinkedHashMap<>(getDirectoryInfoData.itemList.size());
        Iterator<String> it = getDirectoryInfoData.itemList.iterator();
        int i = 0;
        while (it.hasNext()) {
            // i is both the item's position and its index into every parallel list.
            int nextIndex = i + 1;
            String id = it.next();
            List<String> titleList = getDirectoryInfoData.titleList;
            String title = "";
            if (titleList != null) {
                // titleList is read without a size check, so when present it must be at least as
                // long as itemList. The lists below are bounds-checked and are simply skipped past
                // their end.
                title = titleList.get(i);
            }
            ComicCatalogItem comicCatalogItem = new ComicCatalogItem(id, title);
            comicCatalogItem.position = i;
            List<String> versionList = getDirectoryInfoData.versionList;
            // Example: with three ids and a two-entry versionList, the third item keeps its
            // default version.
            if (versionList != null && i < versionList.size()) {
                List<String> versions = getDirectoryInfoData.versionList;
                if (versions != null) {
                    comicCatalogItem.setVersion(versions.get(i));
                }
            }
            List<Long> comicItemSizeList = getDirectoryInfoData.comicItemSizeList;
            if (comicItemSizeList != null && i < comicItemSizeList.size()) {
                List<Long> itemSizes = getDirectoryInfoData.comicItemSizeList;
                if (itemSizes != null) {
                    // The Long is unboxed, so the entries within range must be non-null.
                    Long itemSize = itemSizes.get(i);
                    comicCatalogItem.timestamp = itemSize.longValue();
                }
            }
            List<String> comicThumbUrl = getDirectoryInfoData.comicThumbUrl;
            if (comicThumbUrl != null && i < comicThumbUrl.size()) {
                List<String> thumbUrls = getDirectoryInfoData.comicThumbUrl;
                if (thumbUrls != null) {
                    String thumbUrl = thumbUrls.get(i);
                    comicCatalogItem.extra = thumbUrl;
                }
            }
            // bookInfo must be non-null. Every item gets the same book id, which saveCatalogs
            // later uses for the delete.
            String bookId = getDirectoryInfoData.bookInfo.id;
            comicCatalogItem.setNote(bookId);
            linkedHashMap.put(id, comicCatalogItem);
            i = nextIndex;
        }
        return linkedHashMap;
    }
}
