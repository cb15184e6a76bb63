/*
 * View holder for the page after a comic's last chapter, built on a book-end layout that shows the
 * book, comments and recommendations. The constructor finds the Book, taking a stored one from the
 * session extras if present. If the book id is empty it only logs, and nothing is bound or laid
 * out. Otherwise it binds the layout, sizes it for the current page-turn direction, loads
 * recommendations and reports the mark module's exposure. While attached, a settings listener
 * re-applies the sizing whenever the reader's page-turn mode changes. The static paddings are
 * computed once from the application context when the class loads.
 */
package com.fenrivel.novel.feature.comic.provider.pagehandler;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.book.db.Book;
import app.book.history.draft.BookKey;
import app.book.model.BookKind;
import app.comic.ComicReader;
import app.comic.event.ComicSession;
import app.comic.event.PageTurnMode;
import app.comic.listener.ReaderSettings;
import app.image.LogUtils2;
import app.image.ScreenUtils;
import app.monitor.util.MonitorUtils;
import app.player.callback.AppUtils;
import app.report2.ReportManager;
import app.widget.scheme.ServiceLocator;
import analytics.event.Params;
import app.comment.model.CommentItemView;

import com.belnevio.comic.lib.recycler.ComicViewHolder;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.feature.comic.recommend.bookend.AbsComicBookEndLayout;
import com.fenrivel.novel.feature.comic.recommend.bookend.ComicBookEndDoubleRecommendLayout;
import com.fenrivel.novel.feature.comic.recommend.bookend.ComicBookEndSingleRecommendLayoutV2;
import com.fenrivel.novel.feature.social.ISocial;

import kotlin.jvm.internal.Intrinsics;

public final class BookEndViewHolder extends ComicViewHolder {
    public final AbsComicBookEndLayout bookEndLayout;
    public final ComicReader client;
    public final String comicType;

    /**
     * Created per holder and registered only between onAttached and onDetached, so detached
     * holders get no mode changes.
     */
    @NonNull
    public final PageTurnModeListener pageTurnListener;
    /**
     * Top padding used by both wrap-content modes, computed once when the class loads.
     */
    public static final int topPadding = AppUtils.dpToPx(BaseApplication.getAppContext(), 120.0f);
    public static final int bottomPadding;
    /**
     * Bottom padding used only in paged mode, where the layout fills exactly one screen.
     */
    public static final int pageBottomPadding;

    static {
        AppUtils.dpToPx(BaseApplication.getAppContext(), 60.0f);
        bottomPadding = AppUtils.dpToPx(BaseApplication.getAppContext(), 8.0f);
        AppUtils.dpToPx(BaseApplication.getAppContext(), 52.0f);
        pageBottomPadding = AppUtils.dpToPx(BaseApplication.getAppContext(), 23.0f);
    }

    public BookEndViewHolder(ComicReader client, AbsComicBookEndLayout layout, String comicType, boolean upDownTurn) {
        super(layout, null, false, 6);
        Intrinsics.checkNotNullParameter(client, "client");
        Intrinsics.checkNotNullParameter(layout, "view");
        Intrinsics.checkNotNullParameter(comicType, "comicType");
        this.pageTurnListener = new PageTurnModeListener();
        this.client = client;
        this.bookEndLayout = layout;
        this.comicType = comicType;
        // Defaults to a Book made from the session's comic id only.
        ComicSession comicSession = client.comicProvider.comic;
        Book book = new Book(comicSession.comicId);
        // Extras are read only after isExtraInitialized, and the stored value replaces the default
        // only if it really is a Book.
        if (comicSession.isExtraInitialized()) {
            Object storedBook = comicSession.getExtras().get("comic_book_key");
            if (storedBook instanceof Book) {
                book = (Book) storedBook;
            }
        }
        // With an empty id the holder is left unbound: no comment dispatcher, no book, no layout
        // params and no recommendations.
        if (MonitorUtils.isEmptyString(book.bookId)) {
            LogUtils2.errorLogAlt("BookEndViewHolder", "bookId in bookInfo is empty");
        } else {
            ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
            // The comment dialog is keyed by the provider's bookId, not by the resolved book's id.
            layout.setCommentDispatcher(ServiceLocator.getService(ISocial.class).getCommentDialog(client.comicProvider.bookId));
            layout.bindBook(new BookKey(book.bookId, BookKind.READ), book, comicType);
            // Sizes the view for the direction passed in by the creator before recommendations are
            // shown; later mode changes are handled by pageTurnListener.
            applyLayout(layout, upDownTurn);
            layout.showRecommendItems(book.bookId);
            // Report the mark module exposure only once per layout
            CommentItemView markModule = layout.markModule;
            // Exposure counts only if the mark view is shown at construction time; the flag on the
            // layout stops a second report for the same layout.
            if (markModule != null && !layout.markModuleReported && markModule.getView().isShown()) {
                String bookId = layout.bookId;
                Params params = new Params();
                params.put("book_id", bookId);
                params.put("module_name", "mark");
                ReportManager.onEvent("show_reader_end_module", params);
                layout.markModuleReported = true;
            }
        }
    }

    /**
     * upDownTurn is true for up-down page turning. Comic type "1" ignores the mode: it always wraps its
     * content and gets top and bottom padding. Otherwise, vertical mode wraps content with the top
     * item placement, and paged mode takes exactly one real screen height with only bottom
     * padding.
     */
    public final void applyLayout(View view, boolean upDownTurn) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // A view without params gets match_parent width and wrap_content height, plus a minimum
        // height of one real screen, so a wrap-content layout still fills at least the screen.
        if (layoutParams == null) {
            layoutParams = new ViewGroup.MarginLayoutParams(-1, -2);
            view.setMinimumHeight(ScreenUtils.getRealScreenHeight(view.getContext()));
        }
        // The comic type check comes first, so type "1" wraps content whatever upDownTurn is.
        if (Intrinsics.areEqual(this.comicType, "1")) {
            layoutParams.height = -2;
            // Padding is applied only to the double-recommend layout; any other view of this type
            // still gets wrap_content height.
            ComicBookEndDoubleRecommendLayout doubleLayout = view instanceof ComicBookEndDoubleRecommendLayout ? (ComicBookEndDoubleRecommendLayout) view : null;
            if (doubleLayout != null) {
                doubleLayout.setGravity(0);
                doubleLayout.setPadding(0, topPadding, 0, bottomPadding);
            }
        } else if (upDownTurn) {
            layoutParams.height = -2;
            ComicBookEndSingleRecommendLayoutV2 singleLayout = view instanceof ComicBookEndSingleRecommendLayoutV2 ? (ComicBookEndSingleRecommendLayoutV2) view : null;
            if (singleLayout != null) {
                singleLayout.setGravity(0);
                singleLayout.setPadding(0, topPadding, 0, bottomPadding);
                singleLayout.applyContainerPadding(true);
                singleLayout.applyBackToDiscoverRule(AbsComicBookEndLayout.Placement.TOP);
            }
        } else {
            layoutParams.height = ScreenUtils.getRealScreenHeight(view.getContext());
            ComicBookEndSingleRecommendLayoutV2 singleLayout = view instanceof ComicBookEndSingleRecommendLayoutV2 ? (ComicBookEndSingleRecommendLayoutV2) view : null;
            if (singleLayout != null) {
                singleLayout.setPadding(0, 0, 0, pageBottomPadding);
                singleLayout.applyContainerPadding(false);
                singleLayout.applyBackToDiscoverRule(AbsComicBookEndLayout.Placement.BOTTOM);
            }
        }
        // Writing the params back makes the view take the new height, including when the existing
        // params object was changed in place.
        view.setLayoutParams(layoutParams);
    }

    @Override // com.belnevio.comic.lib.recycler.ComicViewHolder
    public void onAttached() {
        // Pairs with onDetached so the listener is registered only while the holder is attached.
        this.client.comicConfig.addListener(this.pageTurnListener);
    }

    @Override // com.belnevio.comic.lib.recycler.ComicViewHolder
    public void onDetached() {
        this.client.comicConfig.removeListener(this.pageTurnListener);
    }

    public final class PageTurnModeListener implements ReaderSettings.Listener {
        public PageTurnModeListener() {
        }

        @Override // app.comic.listener.ReaderSettings.Listener
        public void onChanged(@NonNull PageTurnMode pageTurnMode) {
            Intrinsics.checkNotNullParameter(pageTurnMode, "pageTurnMode");
            BookEndViewHolder bookEndViewHolder = BookEndViewHolder.this;
            // Only TURN_UP_DOWN selects the wrap-content layout; every other mode gets the
            // full-screen paged sizing.
            bookEndViewHolder.applyLayout(bookEndViewHolder.bookEndLayout, pageTurnMode == PageTurnMode.TURN_UP_DOWN);
        }
    }
}
