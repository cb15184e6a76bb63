package book.detail.listener;

import android.graphics.drawable.Drawable;

import app.book.detail.contract.BookDetailPresenter;
import app.detail.contract.BookDetailComponent;

import java.util.List;

/**
 * BookDesPagerAdapterV4 中单个页面的控制器。
 */
public interface BookPageController extends BookDetailPresenter {
    boolean isReady();

    /**
     * ScrollTopCheckListener calls this for the current page to decide whether a swipe-to-top
     * scroll is intercepted.
     */
    boolean isAtTop();

    void setExpanded(boolean expand);

    void refreshContent();

    boolean isCatalogLoaded();

    void setTags(BookDetailComponent bookDetailComponent, List<String> list);

    void showCoverImages(Drawable drawable, Drawable drawable2, Drawable drawable3, long j, int i);

    /** Whether the page's book id is set (the adapter hands on its saved state then). */
    boolean isReady2();

    /** isReady2 under the name the other-pages binder skips bound pages by. */
    default boolean hasContent() {
        return isReady2();
    }

    /** Whether the page shows a book of this type. */
    boolean queryByType(int type);

    boolean isPrimary();

    void setPrimary(boolean primary);
}
