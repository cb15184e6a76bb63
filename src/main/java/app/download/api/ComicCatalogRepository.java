/*
 * Declares catalog access for a work: fetchFull wraps the full-fetch response in an Observable,
 * and a saved catalog can be loaded back either directly or as a Single.
 */
package app.download.api;

import com.belnevio.reader.lib.datalevel.model.Catalog;
import com.fenrivel.novel.rpc.model.MGetFullRequest;
import com.fenrivel.novel.rpc.model.MGetFullResponse;

import io.reactivex.Observable;

import java.util.List;

import io.reactivex.Single;

public interface ComicCatalogRepository {
    Observable<MGetFullResponse> fetchFull(MGetFullRequest req);
    void saveCatalog(String workId, List<Catalog> list);
    List<Catalog> loadCatalog(String workId);
    Single<List<Catalog>> loadCatalogRx(String workId);
}
