/*
 * Maps a directory-info response for one book to the result of CatalogRepository.parseCatalog. It
 * rejects a response whose item list is null or empty, stores the book info through
 * BookDataRepository, then parses the response data. Unlike BookInfoCacheMapper, it neither builds
 * the id-keyed catalog map nor merges read chapter ids.
 */
package app.comic.page.loader;

import app.common.base.ext.util.AppUtils;
import app.exception.ErrorCodeException;
import app.image.LogUtils2;
import app.book.data.BookDataRepository;

import com.fenrivel.novel.rpc.model.ApiBookInfo;
import com.fenrivel.novel.rpc.model.GetDirectoryInfoData;
import com.fenrivel.novel.rpc.model.GetDirectoryInfoResponse;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class DirectoryInfoMapper<T, R> implements Function {
    public final String bookId;

    public DirectoryInfoMapper(String bookId) {
        this.bookId = bookId;
    }

    @Override
    public Object apply(Object o1) throws ErrorCodeException {
        GetDirectoryInfoResponse it = (GetDirectoryInfoResponse) o1;
        Intrinsics.checkNotNullParameter(it, "it");
        // Fails with the response code and -1 before anything is saved, so an empty catalog leaves
        // the stored book info as it was.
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
        CatalogRepository repository = CatalogRepository.instance;
        GetDirectoryInfoData data = it.data;
        Intrinsics.checkNotNullExpressionValue(data, "it.data");
        return repository.parseCatalog(data);
    }
}
