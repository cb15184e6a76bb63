/*
 * A zero-argument Kotlin function that opens the catalog for the page's book. It attaches a
 * DefaultPageRecorder labelled "detail", "catalog", "reader" that also carries the page activity's
 * extras.
 */
package book.detail.listener;

import app.book.model.BookCategory;
import app.navigation.AppNavigator;
import app.player.callback.AppUtils;
import app.report2.DefaultPageRecorder;
import app.report2.PageRecorder;
import com.fenrivel.novel.pages.detail.fragment.BookDescriptionPage;

import java.io.Serializable;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 跳转到漫画目录页。
 *
 * <p>跳转时携带当前页面的 extras 数据。
 */
public final class CatalogOpenAction extends Lambda implements Function0 {
    public final BookDescriptionPage page;
    public final String source;

    public CatalogOpenAction(BookDescriptionPage page, String source) {
        // Arity 0 matches Function0.
        super(0);
        this.page = page;
        this.source = source;
    }

    @Override
    public Object invoke() {
        PageRecorder recorder = new DefaultPageRecorder("detail", "catalog", "reader");
        // 携带页面 extras
        Map<String, Serializable> extras = AppUtils.getPageExtras(page.activity);
        // putAll overwrites any recorder entries that share a key with the page extras.
        recorder.extraInfo.putAll(extras);
        // The COMIC category value and the given source are passed along; the other numbers go
        // through unchanged.
        AppNavigator.openCatalog$default(AppNavigator.INSTANCE, page.activity, page.bookId,
                recorder, source,
                0, BookCategory.COMIC.getValue(), 258, false,
                BookDescriptionPage.getPageParams(page, null, 1),
                10002, null, 1152);
        return Unit.INSTANCE;
    }
}
