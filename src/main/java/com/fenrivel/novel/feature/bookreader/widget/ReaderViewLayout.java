package com.fenrivel.novel.feature.bookreader.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;

import app.book.db.BookProgress;
import app.book.model.BookKind;
import app.reader.core.ReaderContext;
import app.reader.scroll.PageTouchState;
import com.belnevio.reader.lib.datalevel.model.Catalog;
import com.belnevio.reader.lib.drawlevel.view.AbsReaderLayout;
import com.belnevio.reader.lib.pager.FramePager;
import com.fenrivel.novel.feature.bookreader.guide.ReaderGuideViewNormal;
import com.fenrivel.novel.feature.bookreader.menu.ReaderMenuDialog;
import com.fenrivel.novel.rpc.model.ApiBookInfo;
import ebooks.reader.mytopia.R;
import reader.ReaderClient;
import reader.catalog.CatalogPanel;
import reader.catalog.ReaderCatalogDialog;
import reader.catalog.UnderlineMenuDialog;
import reader.page.data.PageData;
import reader.transition.NoneChangeType;

import java.util.List;

/**
 * The book reader's page area (reader_view in activity_reader): a drawer layout around the page
 * pager (frame_pager). It opens the reader menu and the reading guide, and after the menu closes
 * into the catalog (UnderlineMenuDialog) it holds the catalog dialog, whose chapter clicks move
 * the pager to that chapter.
 */
public class ReaderViewLayout extends AbsReaderLayout {

    /** The default id callers pass for the layout's own calls. */
    public static final int DEFAULT_ID = 0;

    public ReaderContext readerContext;
    public ReaderMenuDialog menuDialog;
    public View guideView;
    public ReaderCatalogDialog catalogDialog;
    public ReaderCatalogItemV2 catalogItem;
    public CatalogPanel catalogPanel;
    public ApiBookInfo bookInfo;

    /** A chapter picked in the catalog: the pager goes to its first page and the catalog closes. */
    public final CatalogPanel.OnChapterClickListener chapterClickListener = (chapterIndex, chapterId) -> {
        if (readerClient != null && chapterId != null) {
            readerClient.frameController.requestChapter(chapterId, 0, new NoneChangeType());
        }
        if (catalogDialog != null) {
            catalogDialog.dismiss();
        }
    };

    public ReaderViewLayout(@NonNull Context context) {
        super(context);
    }

    public ReaderViewLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ReaderViewLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    /** Builds the drawer and the pager inside it in code. */
    @Override
    public void inflateLayout(@NonNull Context context) {
        DrawerLayout drawer = new DrawerLayout(context);
        drawer.setId(R.id.drawer_layout);
        ReaderFramePager framePager = new ReaderFramePager(context);
        framePager.setId(R.id.frame_pager);
        drawer.addView(framePager, new DrawerLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(drawer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @NonNull
    @Override
    public FramePager createPager() {
        return findViewById(R.id.frame_pager);
    }

    public FramePager getPager() {
        return pager;
    }

    public ReaderContext getReaderSnapshot() {
        return readerContext;
    }

    public void setReaderSnapshot(ReaderContext context) {
        readerContext = context;
    }

    public void setReaderClient(ReaderClient client) {
        attachReaderClient(client);
    }

    /** Opens the reader menu over the pager. */
    public void showMenu() {
        if (readerContext == null) {
            return;
        }
        if (menuDialog == null) {
            menuDialog = new UnderlineMenuDialog(this, readerContext, false, pager);
        }
        menuDialog.show();
    }

    /** A tap in the middle of the page (the middle zone of the reader's click handler) opens the menu. */
    @Override
    public boolean onTouchDown(@NonNull PageTouchState state) {
        showMenu();
        return menuDialog != null;
    }

    /** Shows the reading guide over the pages; it is hidden again by the reader (request 110). */
    public void showGuide() {
        if (guideView == null) {
            guideView = new ReaderGuideViewNormal(getContext());
            addView(guideView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        guideView.setVisibility(View.VISIBLE);
    }

    /** The book's info; the catalog in the dialog gets the book's chapters, the one on screen current. */
    public void updateBookInfo(ApiBookInfo info) {
        bookInfo = info;
        if (readerClient == null || readerContext == null || (catalogPanel == null && catalogItem == null)) {
            return;
        }
        List<Catalog> catalogs = readerClient.catalogProvider.getCatalogList();
        PageData page = readerClient.frameController.getCurrentPageData();
        String chapterId = page != null ? page.chapterId : null;
        BookProgress progress = new BookProgress(readerContext.bookId, BookKind.READ, chapterId,
                readerClient.catalogProvider.indexOfChapter(chapterId), page != null ? page.getName() : null,
                page != null ? page.index : 0, 0, System.currentTimeMillis(), 0f, 0);
        if (catalogPanel != null) {
            catalogPanel.setCatalog(catalogs, info, progress);
        }
        if (catalogItem != null) {
            catalogItem.setCatalogData(catalogs, info, progress);
        }
    }

    /** Requests the chapter and page of the book's progress again (the error page's retry). */
    public void reload() {
        if (readerClient != null) {
            readerClient.frameController.reloadCurrentChapter();
        }
    }

    /** The catalog dialog closed: a panel built for one showing is dropped. */
    public void onCatalogDismiss() {
        catalogPanel = null;
        menuDialog = null;
    }

    @Override
    public void onReaderClientAttached(ReaderClient client) {
    }

    @Override
    public void onConcaveHeightChanged(int height) {
        setPadding(getPaddingLeft(), height, getPaddingRight(), getPaddingBottom());
    }

    @Override
    public void onAutoReadStateChanged(boolean autoRead) {
    }

    @Override
    public void onReaderReady() {
    }

    @Override
    public void onReaderDestroy() {
        if (menuDialog != null) {
            menuDialog.dismiss();
            menuDialog = null;
        }
        if (catalogDialog != null) {
            catalogDialog.dismiss();
            catalogDialog = null;
        }
    }

    @Override
    public void onLayoutError(Throwable error) {
    }
}
