/*
 * Serves catalog and full-content requests by handing each one to the BookDataRepository singleton
 * once its arguments pass the not-null checks. It keeps no state of its own, so every call reaches
 * the repository. loadCatalog and saveCatalog go to loadCatalogCache and saveCatalogCache, while
 * loadCatalogRx and fetchFull return the repository's reactive results unchanged.
 */
package app.reader.download;

import app.book.data.BookDataRepository;
import app.download.api.ComicCatalogRepository;
import com.belnevio.reader.lib.datalevel.model.Catalog;
import com.fenrivel.novel.rpc.model.MGetFullRequest;
import com.fenrivel.novel.rpc.model.MGetFullResponse;
import io.reactivex.Observable;
import java.util.List;
import io.reactivex.Single;
import kotlin.jvm.internal.Intrinsics;

/**
 * 目录数据源实现，负责目录获取、缓存管理和正文请求
 */
public final class CatalogDataSource implements ComicCatalogRepository {
	@Override
	public List<Catalog> loadCatalog(String bookId) {
		// A null bookId throws here, before the repository is touched.
		Intrinsics.checkNotNullParameter(bookId, "bookId");
		return BookDataRepository.getInstance().loadCatalogCache(bookId);
	}

	@Override
	public Observable<MGetFullResponse> fetchFull(MGetFullRequest request) {
		Intrinsics.checkNotNullParameter(request, "request");
		return BookDataRepository.getInstance().requestFullContent(request);
	}

	@Override
	public Single<List<Catalog>> loadCatalogRx(String bookId) {
		Intrinsics.checkNotNullParameter(bookId, "bookId");
		return BookDataRepository.getInstance().fetchCatalogList(bookId);
	}

	@Override
	public void saveCatalog(String bookId, List<Catalog> catalogs) {
		Intrinsics.checkNotNullParameter(bookId, "bookId");
		Intrinsics.checkNotNullParameter(catalogs, "catalogs");
		BookDataRepository.getInstance().saveCatalogCache(bookId, catalogs);
	}
}
