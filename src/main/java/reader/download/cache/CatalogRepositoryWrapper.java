/*
 * Forwards every ComicCatalogRepository call unchanged to the repository given at construction,
 * adding only null checks on the parameters. Catalog saves, loads and full-content fetches
 * therefore all reach the same base instance.
 */
package reader.download.cache;

import app.download.api.ComicCatalogRepository;

import com.belnevio.reader.lib.datalevel.model.Catalog;
import com.fenrivel.novel.rpc.model.MGetFullRequest;
import com.fenrivel.novel.rpc.model.MGetFullResponse;

import io.reactivex.Observable;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;

public final class CatalogRepositoryWrapper implements ComicCatalogRepository {
    /**
     * Set once in the constructor and never replaced; every method calls straight through to it.
     */
    public final ComicCatalogRepository $mBase;

    @Override
    public void saveCatalog(String str, List<Catalog> list) {
        Intrinsics.checkNotNullParameter(str, "bookId");
        Intrinsics.checkNotNullParameter(list, "catalogs");
        this.$mBase.saveCatalog(str, list);
    }

    @Override
    public Single<List<Catalog>> loadCatalogRx(String str) {
        Intrinsics.checkNotNullParameter(str, "bookId");
        return this.$mBase.loadCatalogRx(str);
    }

    @Override
    public List<Catalog> loadCatalog(String str) {
        Intrinsics.checkNotNullParameter(str, "bookId");
        return this.$mBase.loadCatalog(str);
    }

    public CatalogRepositoryWrapper(ComicCatalogRepository comicCatalogRepository) {
        Intrinsics.checkNotNullParameter(comicCatalogRepository, "mBase");
        this.$mBase = comicCatalogRepository;
    }

    /**
     * Hands back the base Observable unchanged, so subscribers see its emissions and errors
     * directly.
     */
    @Override
    public Observable<MGetFullResponse> fetchFull(MGetFullRequest mGetFullRequest) {
        Intrinsics.checkNotNullParameter(mGetFullRequest, "request");
        return this.$mBase.fetchFull(mGetFullRequest);
    }
}
