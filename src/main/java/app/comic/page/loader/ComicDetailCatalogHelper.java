package app.comic.page.loader;

import app.comic.reader.ComicCatalogItem;

import com.fenrivel.novel.rpc.model.GetDirectoryInfoData;

import java.util.Collection;
import java.util.LinkedHashMap;

/**
 * The catalog repository's directory mapping and catalog store under the name the comic provider
 * uses for the preloaded detail data.
 */
public final class ComicDetailCatalogHelper {
    public static final ComicDetailCatalogHelper INSTANCE = new ComicDetailCatalogHelper();

    private ComicDetailCatalogHelper() {
    }

    public LinkedHashMap<String, ComicCatalogItem> getCatalogDetailData(GetDirectoryInfoData data) {
        return CatalogRepository.instance.toCatalogMap(data);
    }

    public void saveCatalogs(Collection<ComicCatalogItem> catalogs) {
        CatalogRepository.instance.saveCatalogs(catalogs);
    }
}
