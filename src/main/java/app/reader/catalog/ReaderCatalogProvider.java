package app.reader.catalog;

import com.belnevio.reader.lib.datalevel.model.Catalog;

import java.util.List;

/** The chapters of the book open in the reader. */
public interface ReaderCatalogProvider {
    List<Catalog> getCatalogList();
}
