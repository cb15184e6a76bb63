/*
 * Catalog adapter base that also drives the foot view under the list and tracks which chapters
 * were read. bindCatalog loads the catalog, then shows and binds the foot or hides it depending on
 * book status. It also starts an async load of read chapter IDs, which later replaces
 * readChapterIds and redraws the list. Subclasses supply the catalog source and may supply an item
 * style.
 */
package app.catalog.foot;

import android.content.Context;
import android.view.View;

import app.reader.api.ReaderStyle;
import app.settings.ssconfig.AppUtilsKt;

import com.belnevio.reader.lib.datalevel.model.Catalog;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.common.adapter.CatalogFootCommonView;
import com.fenrivel.novel.rpc.model.ApiBookInfo;

import java.util.List;
import java.util.Set;

import io.reactivex.android.schedulers.AndroidSchedulers;

public abstract class VolumeCatalogFootAdapter extends AbsVolumeCatalogAdapter {
    public final String bookId;
    public final Context context;
    public final CatalogFootCommonView footView;
    /**
     * Null until the first async load succeeds; ReadChapterSetConsumer replaces it as a whole.
     */
    public Set<String> readChapterIds;

    public VolumeCatalogFootAdapter(CatalogFootCommonView catalogFootCommonView, String str) {
        this.footView = catalogFootCommonView;
        this.bookId = str;
        this.context = BaseApplication.getAppContext();
    }

    public final void bindCatalog(List<Catalog> list, ApiBookInfo apiBookInfo, HasVolumeCallback hasVolumeCallback) {
        updateCatalogs(list, false, hasVolumeCallback);
        // With null book info, the foot's visibility and binding are left as they were.
        if (apiBookInfo != null) {
            if (!AppUtilsKt.isStatusZero(apiBookInfo.creationStatus)) {
                CatalogFootCommonView catalogFootCommonView = this.footView;
                if (catalogFootCommonView != null) {
                    catalogFootCommonView.setVisibility(View.VISIBLE);
                }
                CatalogFootCommonView catalogFootCommonView2 = this.footView;
                if (catalogFootCommonView2 != null) {
                    catalogFootCommonView2.bind(apiBookInfo, createItemDecoration(), getCatalogSource());
                }
            } else {
                CatalogFootCommonView catalogFootCommonView3 = this.footView;
                if (catalogFootCommonView3 != null) {
                    // The hidden foot takes no space.
                    catalogFootCommonView3.setVisibility(View.GONE);
                }
            }
        }
        String str = this.bookId;
        // Without a book ID, no read-chapter load starts and readChapterIds keeps its current
        // value.
        if (str != null) {
            // Load the read chapters in the background, then refresh the list on the main thread
            new io.reactivex.internal.operators.single.SingleCreate<>(new ReadChapterSetSource<>(str)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ReadChapterSetConsumer<>(this), ReadChapterSetErrorConsumer.INSTANCE);
        }
    }

    @Override
    public void bindRooterItem(View view) {
    }

    /**
     * By default no style is passed to bind; subclasses may override this.
     */
    public ReaderStyle createItemDecoration() {
        return null;
    }

    /**
     * Passed to the foot's bind as its catalog source.
     */
    public abstract String getCatalogSource();
}
