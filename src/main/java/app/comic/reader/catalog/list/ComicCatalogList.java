/*
 * A comic catalogue panel that shows a chapter list and fetches it when needed, using
 * CatalogQueryTask wrapped in an RxJava Single. A non-empty list is shown at once; if its first
 * item is pinned, a background refetch replaces it through CatalogRefreshConsumer. A null or empty
 * list hands a fetch stream to the panel's LayoutLoader, and the fetched list updates the catalog
 * info and schedules a pre-draw scroll. On both fetch paths the catalogCallback, when set,
 * receives each loaded list. onReturnClick opens the comic reader for the panel's book and
 * dismisses the owning dialog.
 */
package app.comic.reader.catalog.list;

import android.annotation.SuppressLint;
import android.content.Context;

import app.bookdetail.banner.ComicCatalogPanel;
import app.book.model.BookCategory;
import app.comic.reader.ComicCatalogItem;
import app.comic.page.loader.CatalogQueryTask;
import app.common.ui.LayoutLoader;
import app.common.ui.dialog.AnimationBottomDialog;
import app.navigation.AppNavigator;
import app.player.callback.AppUtils;

import com.fenrivel.novel.rpc.model.ApiBookInfo;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.internal.operators.single.SingleFromCallable;

public final class ComicCatalogList extends ComicCatalogPanel {
    /**
     * Optional; the constructor accepts null, and every use checks for it.
     */
    public final ComicCatalogList.CatalogCallback catalogCallback;

    public interface CatalogCallback {
        void onCatalogLoaded(List<ComicCatalogItem> list);
    }

    public ComicCatalogList(Context context, String bookId, ApiBookInfo bookInfo, int type, ChapterClickListener listener, ComicCatalogList.CatalogCallback catalogCallback) {
        super(context, bookId, bookInfo, type, listener);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        this.catalogCallback = catalogCallback;
    }

    @Override
    @SuppressLint("CheckResult")
    public void setCatalogData(List<ComicCatalogItem> list) {
        // Works as a flag: 1 for a non-empty list, 0 for a null or empty one.
        int i = 1;
        if (list == null || list.isEmpty()) {
            i = 0;
        }
        if (i != 0) {
            // The given list is shown immediately, before any refetch result arrives.
            super.setCatalogData(list);
            // When this holds, the shown list is also refetched on Schedulers.io(). The result is
            // delivered on the main thread to CatalogRefreshConsumer, and errors go to
            // ThumbErrorLogger.
            if (kotlin.collections.CollectionsKt.first(list).pinned) {
                CatalogQueryTask request = new CatalogQueryTask<>(true, this.bookId);
                Single single = new SingleFromCallable<>(request);
                Intrinsics.checkNotNullExpressionValue(single, "bookId: String): Single<\u2026           list\n        }");
                // The Disposable from subscribe is dropped; this method suppresses the CheckResult
                // lint check.
                single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CatalogRefreshConsumer<>(this), ThumbErrorLogger.INSTANCE);
                return;
            }
            // A non-pinned first item means the given list is final and nothing is fetched.
            return;
        }
        // No scheduler is set on this path; the Single runs only when the LayoutLoader subscribes
        // to the stream.
        CatalogQueryTask request2 = new CatalogQueryTask<>(true, this.bookId);
        Single single2 = new SingleFromCallable<>(request2);
        Intrinsics.checkNotNullExpressionValue(single2, "bookId: String): Single<\u2026           list\n        }");
        // doAfterNext runs the callback and the update only after the loader has received the
        // list. doOnError logs the failure and still passes the error on to the loader.
        Observable doOnError = single2.toObservable().doAfterNext(new Consumer() {
            @Override
            public void accept(Object o) {
                List loaded = (List) o;
                CatalogCallback callback = ComicCatalogList.this.catalogCallback;
                if (callback != null) {
                    Intrinsics.checkNotNullExpressionValue(loaded, "it");
                    callback.onCatalogLoaded(loaded);
                }
                if (!(loaded == null || loaded.isEmpty())) {
                    // Uses updateCatalogInfo with the current book and chapter info instead of
                    // setCatalogData, so a fetched list never triggers another fetch.
                    ComicCatalogList.this.updateCatalogInfo(loaded, ComicCatalogList.this.bookInfo, ComicCatalogList.this.chapterInfo);
                    ComicCatalogList.this.schedulePreDrawScroll();
                }
            }
        }).doOnError(CatalogLoadErrorLogger.INSTANCE);
        LayoutLoader layoutLoader = this.binding;
        // Without a binding the stream is never subscribed, so nothing is fetched or shown.
        if (layoutLoader != null) {
            layoutLoader.setSourceAndLoad(doOnError);
        }
    }

    /**
     * A static bridge that lets CatalogRefreshConsumer reach the base class setCatalogData,
     * bypassing this class's fetch logic.
     */
    public static final void callSuperSetCatalogData(ComicCatalogList catalogList, List<ComicCatalogItem> list) {
        catalogList.superSetCatalogData(list);
    }

    private void superSetCatalogData(List<ComicCatalogItem> list) {
        super.setCatalogData(list);
    }

    public void onReturnClick() {
        ApiBookInfo apiBookInfo = this.bookInfo;
        // Without book info the click does nothing, and the dialog stays open.
        if (apiBookInfo != null) {
            AppNavigator appNavigator = AppNavigator.INSTANCE;
            Context context = this.context;
            String id = apiBookInfo.id;
            Intrinsics.checkNotNullExpressionValue(id, "bookInfo.id");
            AppNavigator.openComicReader$default(appNavigator, context, id, AppUtils.getPageRecordFromObject(this.context), null, 0, 0, false, BookCategory.COMIC.getValue(), null, null, false, null, null, null, null, null, null, null, 262008);
            AnimationBottomDialog animationBottomDialog = this.owner;
            if (animationBottomDialog != null) {
                // Dismissed only after the reader has been opened.
                animationBottomDialog.dismiss();
            }
        }
    }

    @Override
    public String getDetailType() {
        return "item";
    }
}
