/*
 * Turns a directory-info response for one book into an insertion-ordered map of chapter id to
 * ComicCatalog, caching side data along the way. It rejects a response with no item ids, stores
 * the response's book info through BookDataRepository, and builds the map with
 * ComicCatalogHelper.buildCatalogMap. It then merges the server's read chapter ids into the
 * locally stored read set before returning the map.
 */
package app.comic.page.loader;

import app.common.base.ext.util.AppUtils;
import app.exception.ErrorCodeException;
import app.image.LogUtils2;
import app.book.data.BookDataRepository;

import com.belnevio.comic.lib.model.ComicCatalog;
import com.fenrivel.novel.rpc.model.ApiBookInfo;
import com.fenrivel.novel.rpc.model.GetDirectoryInfoData;
import com.fenrivel.novel.rpc.model.GetDirectoryInfoResponse;

import java.util.LinkedHashMap;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class BookInfoCacheMapper<T, R> implements Function {
    public final String bookId;

    public BookInfoCacheMapper(String bookId) {
        this.bookId = bookId;
    }

    @Override
    public Object apply(Object o1) throws ErrorCodeException {
        GetDirectoryInfoResponse it = (GetDirectoryInfoResponse) o1;
        Intrinsics.checkNotNullParameter(it, "it");
        // A null or empty item list fails the stream with the response code before anything is
        // saved, so such a response leaves the cached book info untouched.
        if (AppUtils.isNullOrEmpty(it.data.itemList)) {
            throw new ErrorCodeException(it.code.getValue(), -1, "one or more list is empty");
        }
        String bookId2 = this.bookId;
        ApiBookInfo bookInfo = it.data.bookInfo;
        Intrinsics.checkNotNullExpressionValue(bookInfo, "it.data.bookInfo");
        Intrinsics.checkNotNullParameter(bookId2, "bookId");
        Intrinsics.checkNotNullParameter(bookInfo, "bookInfoCache");
        LogUtils2.infoLogAlt("ComicInfoDataHelper", "[saveBookInfoCache]bookId = " + bookId2);
        BookDataRepository.saveBookInfo(BookDataRepository.getInstance(), bookInfo, null, 2);
        ComicCatalogHelper repo = ComicCatalogHelper.INSTANCE;
        GetDirectoryInfoData data = it.data;
        Intrinsics.checkNotNullExpressionValue(data, "it.data");
        LinkedHashMap<String, ComicCatalog> buildCatalogMap = repo.buildCatalogMap(data);
        // Runs after the map is built; a null or empty read list returns early and leaves the
        // stored read set as it was.
        repo.saveReadItemIds(this.bookId, it.data.readItemIdList);
        return buildCatalogMap;
    }
}
