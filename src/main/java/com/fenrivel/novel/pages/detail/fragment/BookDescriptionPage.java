package com.fenrivel.novel.pages.detail.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.book.detail.contract.BookDetailPresenter;
import app.book.detail.data.DataSource;
import app.book.model.BookCategory;
import app.bookdetail.data.BookDetailData;
import app.detail.contract.BookDetailComponent;
import app.detail.contract.BookDetailPresenterApi;
import app.detail.contract.BookDetailView;
import app.detail.contract.BookEventReporter;
import app.detail.presenter.DetailGoReaderControl;
import app.navigation.AppNavigator;
import app.report2.PageRecorder;
import app.util2.AppUtils;
import book.detail.listener.BookDescriptionClickListener;
import book.detail.listener.BookDescriptionDismissListener;
import book.detail.listener.BookDetailLoadCallback;
import book.detail.listener.BookDetailRetryListener;
import book.detail.listener.BookPageController;
import com.fenrivel.baselib.base.AbsActivity;
import com.fenrivel.baselib.widget.CommonLayout;
import com.fenrivel.novel.pages.detail.controller.ComicBookDetailChapterContentDecor;
import com.fenrivel.novel.rpc.model.ApiBookInfo;
import detail.catalog.CatalogDialog;
import e.books.reading.apps.R;
import e.books.reading.apps.databinding.LayoutBookDescriptionPageBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * One book's page in the book detail pager (BookDesPagerAdapterV4): it loads the book's detail
 * through the detail component's data manager, binds it into layout_book_description_page inside
 * its container, and holds the state that the listeners in book.detail.listener read and change.
 */
public class BookDescriptionPage implements BookPageController {

    public final AbsActivity activity;
    public ViewGroup container;
    public LayoutBookDescriptionPageBinding binding;
    public CommonLayout errorLayout;
    public Bundle arguments = new Bundle();

    public String bookId = "";
    public List<String> bookIds = new ArrayList<>();
    public int position;
    public int bookType = BookCategory.NOVEL.getValue();
    public int serialCount = -1;
    public int maxLines = 4;
    public int tabPosition;
    public boolean isExpanded;
    public boolean isShowing;
    public boolean isPrimary;
    public boolean isFromDeeplink;
    public int fromType;

    public BookDetailData bookInfo;
    public DataSource dataFrom = DataSource.FROM_UNKNOWN;

    public BookEventReporter tracker;
    public PageRecorder trackParams;
    public BookDetailView presenter;
    public BookDetailPresenterApi bookDataManager;
    public DetailGoReaderControl readerControl;
    public BookDetailPresenter.OnLoadListener pageListener;
    public BookDetailPresenter.OnBookActionListener chapterListener;
    public CatalogDialog dialog;
    public CatalogDialog.DialogSection detailDialog;
    public ComicBookDetailChapterContentDecor chapterDecor;

    public BookDescriptionPage(AbsActivity activity) {
        this.activity = activity;
    }

    public String getStringById(int id) {
        return activity.getString(id);
    }

    /** Whether the pager holds more than this one book. */
    public boolean hasOtherBooks() {
        return bookIds.size() > 1;
    }

    @Override
    public void setTags(BookDetailComponent component, List<String> list) {
        presenter = component.getView();
        tracker = component.getReporter();
        bookDataManager = component.getPresenter();
        readerControl = component.getTurnModeHelper();
        bookIds = list != null ? list : new ArrayList<>();
    }

    @Override
    public void load() {
        if (container != null && binding == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.layout_book_description_page, container, false);
            errorLayout = CommonLayout.wrap(binding.getRoot(), new BookDetailRetryListener(this));
            container.addView(errorLayout);
            binding.chapterLayout.setOnClickListener(new BookDescriptionClickListener(this));
        }
        if (errorLayout != null) {
            errorLayout.setStatus(CommonLayout.STATE_LOADING);
        }
        if (bookDataManager != null && !TextUtils.isEmpty(bookId)) {
            bookDataManager.addOrRemoveBookshelf(bookId, false, new BookDetailLoadCallback(this), isFromDeeplink);
        }
    }

    @Override
    public void refresh() {
        load();
    }

    @Override
    public void setLoadListener(OnLoadListener loadListener) {
        pageListener = loadListener;
    }

    @Override
    public void setDetailListener(OnBookActionListener detailListener) {
        chapterListener = detailListener;
    }

    @Override
    public BookDetailData getViewState() {
        return bookInfo;
    }

    @Override
    public ApiBookInfo getBookInfo() {
        return bookInfo != null ? bookInfo.bookInfo : null;
    }

    @Override
    public boolean isReady() {
        return bookInfo != null && bookInfo.isLoaded;
    }

    public boolean isReady2() {
        return !TextUtils.isEmpty(bookId);
    }

    @Override
    public boolean hasData() {
        return bookInfo != null && bookInfo.bookInfo != null;
    }

    @Override
    public boolean canExit() {
        return activity == null || activity.isFinishing();
    }

    @Override
    public void setTabPosition(int tabPosition) {
        this.tabPosition = tabPosition;
    }

    @Override
    public boolean handleAction(int actionType, String extra) {
        return false;
    }

    public boolean isPrimary() {
        return isPrimary;
    }

    public void setPrimary(boolean primary) {
        isPrimary = primary;
    }

    public boolean queryByType(int type) {
        return bookType == type;
    }

    /** The adapter hands the page its book (bindHolder): a book not yet loaded here is loaded. */
    @Override
    public void saveState(Bundle outState) {
        if (outState != null) {
            arguments = outState;
            position = outState.getInt("position", position);
            isFromDeeplink = outState.getBoolean("from_deeplink", isFromDeeplink);
            String id = outState.getString("bookId");
            if (id != null && !(id.equals(bookId) && hasData())) {
                bookId = id;
                load();
            }
        }
    }

    @Override
    public void restoreState(Bundle inState) {
        if (inState != null) {
            saveState(inState);
        } else {
            load();
        }
    }

    @Override
    public void resume() {
        isShowing = true;
    }

    @Override
    public void setLoadingVisible(boolean visible) {
        if (errorLayout != null) {
            errorLayout.setStatus(visible ? CommonLayout.STATE_LOADING : CommonLayout.STATE_SUCCESS);
        }
    }

    @Override
    public void release() {
        isShowing = false;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void destroy() {
        release();
        if (container != null) {
            container.removeAllViews();
        }
        binding = null;
        errorLayout = null;
    }

    @Override
    public boolean isAtTop() {
        return binding == null || !binding.getRoot().canScrollVertically(-1);
    }

    @Override
    public void setExpanded(boolean expand) {
        setAbstractExpanded(this, expand);
    }

    @Override
    public void refreshContent() {
        if (bookInfo != null) {
            bindBookInfo(this, bookInfo);
        }
    }

    @Override
    public boolean isCatalogLoaded() {
        return dialog != null && detailDialog != null;
    }

    @Override
    public void showCoverImages(Drawable drawable, Drawable drawable2, Drawable drawable3, long j, int i) {
        if (binding != null && drawable != null) {
            binding.introductionImage.setImageDrawable(drawable);
        }
    }

    /** Shows the chapter count of the chapter picked in the catalog (0-based position). */
    public void updateChapterCount(int selected) {
        if (binding != null) {
            binding.chapterNumText.setText(String.valueOf(selected + 1));
        }
    }

    public static void bindBookInfo(BookDescriptionPage page, BookDetailData data) {
        page.bookInfo = data;
        page.dataFrom = data.fromType;
        if (page.binding == null || data.bookInfo == null) {
            return;
        }
        ApiBookInfo info = data.bookInfo;
        page.bookType = AppUtils.parseIntOr(info.genre, BookCategory.NOVEL.getValue());
        page.detailDialog = new CatalogDialog.CatalogSection(page.activity, page.bookId, info, page.bookType, page.bookType, true, page.readerControl);
        page.binding.bookNameText.setText(info.name);
        page.binding.authorText.setText(info.author);
        page.binding.bookDesText.setText(info.mAbstract);
        page.binding.bookDesText.setMaxLines(page.isExpanded ? Integer.MAX_VALUE : page.maxLines);
        page.binding.chapterNumText.setText(page.activity.getString(R.string.common_book_chapter_num, info.serialCount));
        if (page.errorLayout != null) {
            page.errorLayout.setStatus(CommonLayout.STATE_SUCCESS);
        }
    }

    /** Returns true when the error was handled here: a page that has data keeps showing it. */
    public static boolean handleLoadError(BookDescriptionPage page, Throwable throwable) {
        if (page.chapterListener != null) {
            page.chapterListener.onError(throwable != null ? throwable.getMessage() : null);
        }
        return page.hasData();
    }

    public static void setAbstractExpanded(BookDescriptionPage page, boolean expanded) {
        page.isExpanded = expanded;
        if (page.binding != null) {
            page.binding.bookDesText.setMaxLines(expanded ? Integer.MAX_VALUE : page.maxLines);
        }
    }

    /** Shows the catalog dialog with the page's detail section; its dismissal syncs the pick back. */
    public static void showMenuDialog(BookDescriptionPage page) {
        if (page.activity == null || page.activity.isFinishing()) {
            return;
        }
        if (page.dialog == null) {
            page.dialog = new CatalogDialog(page.activity, null);
            page.dialog.setOnDismissListener(new BookDescriptionDismissListener(page));
        }
        if (page.detailDialog == null) {
            page.dialog.show();
            return;
        }
        if (page.detailDialog.owner != page.dialog) {
            page.detailDialog.attachToDialog(page.dialog);
        }
        page.dialog.showSection(page.detailDialog);
    }

    /** Opens the reader of this page's book at chapterId. */
    public static void onChapterSelected(BookDescriptionPage page, String chapterId) {
        AppNavigator.openReaderByGenre$default(AppNavigator.INSTANCE, page.activity, page.bookId,
                getPageParams(page, null, 1), chapterId, 0, page.bookType, 0, false, false, null, null,
                16 | 64 | 128 | 256 | 512 | 1024);
    }

    /** The page's report params; bit 1 of mask takes them instead of the given base. */
    public static PageRecorder getPageParams(BookDescriptionPage page, PageRecorder base, int mask) {
        return (mask & 1) != 0 || base == null ? page.trackParams : base;
    }
}
