/*
 * Manages one book's page of the detail pager through its lifecycle. load inflates the page layout
 * into container once, wraps it in a CommonLayout that carries the loading, error and success
 * states, wires the click listeners, then sends the request through bookDataManager with a
 * BookDetailLoadCallback. bindBookInfo stores the result in bookInfo and, when views exist, fills
 * them, builds the catalog section and the comic chapter row, and switches the wrapper to success.
 * setTags must run before load for any request to go out, and container must be set for any view
 * to be built. The public fields are state shared with the listener classes, which call the static
 * helpers for the catalog dialog, the reader and load errors.
 */
package com.fenrivel.novel.pages.detail.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.OneShotPreDrawListener;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.book.detail.contract.BookDetailPresenter;
import app.book.detail.data.DataSource;
import app.book.model.BookCategory;
import app.book.model.CategoryInfo;
import app.bookdetail.data.BookDetailData;
import app.bookdetail.data.BookDetailWithEntries;
import app.detail.contract.BookDetailComponent;
import app.detail.contract.BookDetailPresenterApi;
import app.detail.contract.BookDetailView;
import app.detail.contract.BookEventReporter;
import app.detail.presenter.DetailGoReaderControl;
import app.navigation.AppNavigator;
import app.report2.PageRecorder;
import app.settings.ssconfig.AppUtilsKt;
import app.util2.AppUtils;
import book.detail.listener.AgeInfoClickListener;
import book.detail.listener.BannerItemClickHandler;
import book.detail.listener.BookCategoryClickListener;
import book.detail.listener.BookCommentClickListener;
import book.detail.listener.BookDescriptionClickListener;
import book.detail.listener.BookDescriptionDismissListener;
import book.detail.listener.BookDetailLoadCallback;
import book.detail.listener.BookDetailRetryListener;
import book.detail.listener.BookPageController;
import book.detail.listener.CatalogOpenAction;
import book.detail.listener.CatalogThumbCallback;
import book.detail.listener.ChapterBitmapListener;
import book.detail.listener.IntroToggleClickListener;
import book.detail.listener.LikesClickListener;
import book.detail.listener.ReadCellClickListener;
import book.detail.listener.TextSizeAdjuster;
import book.detail.listener.TitleTextSizeFitter;
import book.detail.listener.UpdateStatusClickListener;
import com.fenrivel.baselib.base.AbsActivity;
import com.fenrivel.baselib.widget.CommonLayout;
import com.fenrivel.novel.pages.detail.controller.ComicBookDetailChapterContentDecor;
import com.fenrivel.novel.pages.detail.controller.ComicCatalogThumbDecor;
import com.fenrivel.novel.pages.detail.widget.BookDetailBannerClickView;
import com.fenrivel.novel.platform.baseres.widget.DrawableTextView;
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

    /**
     * The host screen; it supplies strings and resources, and its finish backs the error state's
     * back arrow.
     */
    public final AbsActivity activity;
    /**
     * Parent the page's views go into; while it is null, load builds no views but still sends the
     * request.
     */
    public ViewGroup container;
    /**
     * Null until the first load with a container is set, and null again after destroy; most view
     * code checks it first.
     */
    public LayoutBookDescriptionPageBinding binding;
    public CommonLayout errorLayout;
    /**
     * The last bundle handed to saveState; it starts empty.
     */
    public Bundle arguments = new Bundle();

    /**
     * Empty until saveState receives a bookId; while it is empty, load sends no request and
     * isReady2 is false.
     */
    public String bookId = "";
    public List<String> bookIds = new ArrayList<>();
    public int position;
    /**
     * Genre code parsed from the loaded book, defaulting to novel; it decides whether the comic
     * row shows and which genre the reader is opened with.
     */
    public int bookType = BookCategory.NOVEL.getValue();
    public int serialCount = -1;
    /**
     * Lines the intro shows while folded; setExpanded and bindBookInfo both fall back to this
     * value.
     */
    public int maxLines = 4;
    public int tabPosition;
    public boolean isExpanded;
    public boolean isShowing;
    public boolean isPrimary;
    public boolean isFromDeeplink;
    public int fromType;

    /**
     * The last data given to bindBookInfo, kept even when no views were bound, so refreshContent
     * can bind it later.
     */
    public BookDetailData bookInfo;
    public DataSource dataFrom = DataSource.FROM_UNKNOWN;

    public BookEventReporter tracker;
    public PageRecorder trackParams;
    /**
     * The screen's view from setTags; bindBookInfo asks it for the shelf state when it is a
     * BookDetailFragment.
     */
    public BookDetailView presenter;
    /**
     * Data source from setTags; while it is null, load only shows the loading state.
     */
    public BookDetailPresenterApi bookDataManager;
    public DetailGoReaderControl readerControl;
    public BookDetailPresenter.OnLoadListener pageListener;
    public BookDetailPresenter.OnBookActionListener chapterListener;
    /**
     * Created on the first showMenuDialog and then reused; release dismisses it.
     */
    public CatalogDialog dialog;
    /**
     * Catalog section rebuilt on each bind that has a book; while it is null, showMenuDialog opens
     * the dialog without a section.
     */
    public CatalogDialog.DialogSection detailDialog;
    public ComicBookDetailChapterContentDecor chapterDecor;
    /** A comic's chapter thumbnails, whose loaded catalog shows in the catalog dialog (CatalogThumbCallback). */
    public ComicCatalogThumbDecor catalogDecor;

    /**
     * Only the activity is fixed for the page's life; everything else arrives later through
     * setTags, saveState and load.
     */
    public BookDescriptionPage(AbsActivity activity) {
        this.activity = activity;
    }

    public String getStringById(int id) {
        return activity.getString(id);
    }

    /** Whether the pager holds more than this one book. */
    public boolean hasOtherBooks() {
        // A pager holding bookIds ["a"] gives false, and so does the empty list that setTags puts
        // in place of a null one.
        return bookIds.size() > 1;
    }

    @Override
    public void setTags(BookDetailComponent component, List<String> list) {
        // BookDetailFragment's component returns null for the reporter, reader control and data
        // source while its presenter is absent, which leaves load without a data source.
        presenter = component.getView();
        tracker = component.getReporter();
        bookDataManager = component.getPresenter();
        readerControl = component.getTurnModeHelper();
        bookIds = list != null ? list : new ArrayList<>();
    }

    @Override
    public void load() {
        // Views are built once per binding. A later load with views present only resets the
        // loading state and sends the request again, and a load before container is set builds
        // nothing.
        if (container != null && binding == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.layout_book_description_page, container, false);
            // The wrapper, not the raw root, goes into the container so its status can switch
            // between loading, error and content; its retry calls back into this page.
            errorLayout = CommonLayout.wrap(binding.getRoot(), new BookDetailRetryListener(this));
            // The page lies over the cover banner: its layout paints no background of its own there.
            errorLayout.setBgColorId(R.color.transparent);
            container.addView(errorLayout);
            // The error state's back arrow leaves the detail page.
            errorLayout.setOnBackClickListener(activity::finish);
            binding.chapterLayout.setOnClickListener(new BookDescriptionClickListener(this));
            // The intro text and its More row fold and unfold through one shared listener.
            IntroToggleClickListener introToggle = new IntroToggleClickListener(this, binding);
            binding.bookDesLayout.setOnClickListener(introToggle);
            binding.showMoreLayout.setOnClickListener(introToggle);
            binding.updateRateLayout.setOnClickListener(new UpdateStatusClickListener(this, binding));
            binding.viewsLayout.setOnClickListener(new ReadCellClickListener(this, binding));
            binding.categoryList.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
            // The click areas read the banner from the binding, so they can be set up only here,
            // after inflation.
            bindBannerClickAreas(this);
        }
        if (errorLayout != null) {
            // The loading state is shown before every request, including a refresh or a retry.
            errorLayout.setStatus(CommonLayout.STATE_LOADING);
        }
        if (bookDataManager != null && !TextUtils.isEmpty(bookId)) {
            // Passes bookId, false and the deeplink flag, with a callback bound to this page.
            bookDataManager.addOrRemoveBookshelf(bookId, false, new BookDetailLoadCallback(this), isFromDeeplink);
        }
    }

    @Override
    public void refresh() {
        // A refresh is a full reload, with the same loading state and the same request.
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
        // Null before any data arrives, and also when the loaded data carries no book.
        return bookInfo != null ? bookInfo.bookInfo : null;
    }

    @Override
    public boolean isReady() {
        // This needs the data's isLoaded flag; hasData checks only that a book object is present.
        return bookInfo != null && bookInfo.isLoaded;
    }

    public boolean isReady2() {
        // Checks only that a book id is set, not that its data arrived.
        return !TextUtils.isEmpty(bookId);
    }

    @Override
    public boolean hasData() {
        return bookInfo != null && bookInfo.bookInfo != null;
    }

    @Override
    public boolean canExit() {
        // A missing activity counts as exitable, as does one that is already finishing.
        return activity == null || activity.isFinishing();
    }

    @Override
    public void setTabPosition(int tabPosition) {
        this.tabPosition = tabPosition;
    }

    @Override
    public boolean handleAction(int actionType, String extra) {
        // Handles no action type and reports every one as unhandled.
        return false;
    }

    public boolean isPrimary() {
        return isPrimary;
    }

    public void setPrimary(boolean primary) {
        isPrimary = primary;
    }

    public boolean queryByType(int type) {
        // While bookType still holds its default, a query for the novel code is true until a
        // loaded book's genre changes it.
        return bookType == type;
    }

    /** The adapter hands the page its book (bindHolder): a book not yet loaded here is loaded. */
    @Override
    public void saveState(Bundle outState) {
        if (outState != null) {
            // The whole bundle is kept as arguments; position and the deeplink flag keep their
            // current values when their keys are missing.
            arguments = outState;
            position = outState.getInt("position", position);
            isFromDeeplink = outState.getBoolean("from_deeplink", isFromDeeplink);
            String id = outState.getString("bookId");
            // A new id triggers a reload, and so does the same id while no book is held; the same
            // id with a bound book is skipped, and a bundle without bookId loads nothing. For
            // example, going from "a" to "b" reloads, while "a" again after a successful bind does
            // not.
            if (id != null && !(id.equals(bookId) && hasData())) {
                bookId = id;
                load();
            }
        }
    }

    @Override
    public void restoreState(Bundle inState) {
        if (inState != null) {
            // A bundle goes through saveState, so a reload happens only under its conditions;
            // without a bundle the current book is reloaded unconditionally.
            saveState(inState);
        } else {
            load();
        }
    }

    @Override
    public void resume() {
        // Marks the page visible; release clears the flag.
        isShowing = true;
    }

    @Override
    public void setLoadingVisible(boolean visible) {
        if (errorLayout != null) {
            // Hiding the loading state shows the content, even when no data has been bound.
            errorLayout.setStatus(visible ? CommonLayout.STATE_LOADING : CommonLayout.STATE_SUCCESS);
        }
    }

    @Override
    public void release() {
        isShowing = false;
        if (dialog != null) {
            // An open catalog dialog is dismissed when the page stops showing.
            dialog.dismiss();
        }
    }

    @Override
    public void destroy() {
        // Release runs first, so an open catalog dialog is dismissed before the views go.
        release();
        if (container != null) {
            // Removes the wrapper that load added; with binding and errorLayout cleared, the next
            // load inflates from scratch.
            container.removeAllViews();
        }
        binding = null;
        errorLayout = null;
    }

    @Override
    public boolean isAtTop() {
        // A page with no views counts as at top; otherwise the root must be unable to scroll up
        // (direction -1).
        return binding == null || !binding.getRoot().canScrollVertically(-1);
    }

    @Override
    public void setExpanded(boolean expand) {
        isExpanded = expand;
        if (binding != null) {
            // Integer.MAX_VALUE lifts the cap when expanded; folding returns to maxLines, which is
            // 4 by default.
            binding.bookDesText.setMaxLines(expand ? Integer.MAX_VALUE : maxLines);
        }
    }

    @Override
    public void refreshContent() {
        if (bookInfo != null) {
            // Binds the held data into the current views; before any data arrives nothing happens.
            bindBookInfo(this, bookInfo);
        }
    }

    @Override
    public boolean isCatalogLoaded() {
        // True once the dialog exists and a bind has built a catalog section.
        return dialog != null && detailDialog != null;
    }

    @Override
    public void showCoverImages(Drawable drawable, Drawable drawable2, Drawable drawable3, long j, int i) {
        // Only the first drawable goes to the introduction image; with no views or a null drawable
        // nothing changes.
        if (binding != null && drawable != null) {
            binding.introductionImage.setImageDrawable(drawable);
        }
    }

    /** Shows the chapter count of the chapter picked in the catalog (0-based position). */
    public void updateChapterCount(int selected) {
        if (binding != null) {
            // Picking the chapter at position 0 shows 1, and position 9 shows 10.
            binding.chapterNumText.setText(String.valueOf(selected + 1));
        }
    }

    public static void bindBookInfo(BookDescriptionPage page, BookDetailData data) {
        // The data and its source are stored before the view check, so data that arrives while no
        // views exist can be bound later by refreshContent.
        page.bookInfo = data;
        page.dataFrom = data.fromType;
        // With no views or no book, the wrapper keeps its current status.
        if (page.binding == null || data.bookInfo == null) {
            return;
        }
        ApiBookInfo info = data.bookInfo;
        // A genre that parseIntOr cannot read falls back to the novel code.
        page.bookType = AppUtils.parseIntOr(info.genre, BookCategory.NOVEL.getValue());
        // Each bind replaces any earlier catalog section with a fresh one for this book;
        // showMenuDialog attaches it when the dialog opens.
        page.detailDialog = new CatalogDialog.CatalogSection(page.activity, page.bookId, info, page.bookType, page.bookType, true, page.readerControl);
        LayoutBookDescriptionPageBinding binding = page.binding;
        binding.setBookDescription(data);
        // The banner needs this page's position to place its click areas.
        binding.bannerClickView.setPagePosition(page.position);
        binding.bookNameText.setText(info.name);
        // Once the title is laid out, a title of more than one line shrinks it, the status and the collect count.
        OneShotPreDrawListener.add(binding.bookNameText, new TextSizeAdjuster(page));
        // A second one-shot listener on the title runs in the same pre-draw pass and fits its text
        // size.
        OneShotPreDrawListener.add(binding.bookNameText, new TitleTextSizeFitter((DrawableTextView) binding.bookNameText, page));
        binding.authorText.setText(info.author);
        // An age gate under 13 shows no age mark.
        int ageGate = AppUtils.parseIntOr(info.pelneFen, -1);
        // An unreadable value gives -1, which is hidden as well; 13 and above are shown, so 16
        // appears as "16+".
        binding.bookAgeLimitText.setVisibility(ageGate < 13 ? View.GONE : View.VISIBLE);
        binding.bookAgeLimitText.setText(ageGate + "+");
        binding.bookAgeLimitText.setOnClickListener(new AgeInfoClickListener(page, info));
        // A missing count shows "0" rather than a blank.
        binding.likeNumText.setText(info.shelfCntHistory != null ? info.shelfCntHistory : "0");
        binding.likesLayout.setOnClickListener(new LikesClickListener(page, data));
        binding.readNumText.setText(info.readerUvHistory != null ? info.readerUvHistory : "0");
        // The status reads completed when isStatusZero holds for the creation status, and ongoing
        // otherwise.
        binding.updateRateText.setText(AppUtilsKt.isStatusZero(info.creationStatus)
                ? R.string.common_book_status_completed : R.string.common_book_status_ongoing);
        List<CategoryInfo> categories = CategoryInfo.listFromJson(info.categoryInfo, page.bookType);
        // An empty category list hides the row but still receives an adapter.
        binding.categoryList.setVisibility(categories.isEmpty() ? View.GONE : View.VISIBLE);
        binding.categoryList.setAdapter(new CategoryAdapter(page, categories));
        binding.bookDesText.setText(info.mAbstract);
        // The fold state chosen earlier survives a rebind; an expanded intro hides its More row.
        binding.bookDesText.setMaxLines(page.isExpanded ? Integer.MAX_VALUE : page.maxLines);
        binding.showMoreLayout.setVisibility(page.isExpanded ? View.GONE : View.VISIBLE);
        // Once laid out, an intro that fits in its folded lines hides its "More".
        binding.bookDesText.getViewTreeObserver().addOnPreDrawListener(new DescriptionLinesListener(binding, page));
        // Shows the book's serialCount; updateChapterCount later replaces this text with the
        // picked chapter.
        binding.chapterNumText.setText(page.activity.getString(R.string.common_book_chapter_num, info.serialCount));
        binding.postLayout.setOnClickListener(new BookCommentClickListener(page, data));
        // Runs for every book, so rebinding a non-comic hides the comic row and clears old chapter
        // views.
        bindComicChapters(page, data);
        // The page's footer shows whether the book is on the shelf.
        if (page.presenter instanceof BookDetailFragment) {
            ((BookDetailFragment) page.presenter).showShelfState(page.position);
        }
        if (page.errorLayout != null) {
            // Success is set last, after every view has been filled.
            page.errorLayout.setStatus(CommonLayout.STATE_SUCCESS);
        }
    }

    /**
     * A comic's chapter row opens its first chapter from the catalog (CatalogOpenAction); its
     * chapter thumbnails and its first chapter's pictures report to the page.
     */
    public static void bindComicChapters(BookDescriptionPage page, BookDetailData data) {
        // Every genre other than the comic code hides the comic row.
        boolean comic = page.bookType == BookCategory.COMIC.getValue();
        page.binding.comicChapterLayout.setVisibility(comic ? View.VISIBLE : View.GONE);
        // Cleared before the genre check, so no stale chapter view remains after a rebind, comic
        // or not.
        page.binding.chapterContentLayout.removeAllViews();
        if (!comic) {
            return;
        }
        ApiBookInfo info = data.bookInfo;
        ((TextView) page.binding.comicChapterLayout.findViewById(R.id.tv_chapter_name)).setText(info.firstChapterTitle);
        // A missing first-chapter id becomes an empty string.
        CatalogOpenAction openCatalog = new CatalogOpenAction(page, info.firstChapterItemId != null ? info.firstChapterItemId : "");
        page.binding.comicChapterLayout.setOnClickListener(v -> openCatalog.invoke());
        // Each comic bind creates both decorators anew, and the page keeps them for its listeners.
        page.catalogDecor = new ComicCatalogThumbDecor(page.activity);
        page.catalogDecor.listener = new CatalogThumbCallback(page, info);
        page.chapterDecor = new ComicBookDetailChapterContentDecor(page.activity);
        page.chapterDecor.setCallback(new ChapterBitmapListener(page));
        // Only data that carries chapter entries gets chapter content; plain data leaves the area
        // empty.
        if (data instanceof BookDetailWithEntries) {
            page.chapterDecor.item = (BookDetailWithEntries) data;
            View chapterContent = page.chapterDecor.createView();
            // A view that already has a parent is skipped, because adding it again would throw.
            if (chapterContent != null && chapterContent.getParent() == null) {
                page.binding.chapterContentLayout.addView(chapterContent);
            }
        }
    }

    /**
     * The banner's click areas over the book covers behind the page: the book before, this
     * page's book, then the books after it; a tap anywhere in an area is on its cover.
     */
    public static void bindBannerClickAreas(BookDescriptionPage page) {
        BookDetailBannerClickView banner = page.binding.bannerClickView;
        // The height from the banner's layout params is reused as the right margin and all three
        // insets.
        int height = banner.getLayoutParams().height;
        BookDetailBannerClickView.ClickAreaParams areas = new BookDetailBannerClickView.ClickAreaParams();
        // The click areas span the full screen width.
        areas.totalWidth = page.activity.getResources().getDisplayMetrics().widthPixels;
        areas.leftMargin = AppUtils.dpToPx(page.activity, 16);
        areas.firstWidth = AppUtils.dpToPx(page.activity, 88);
        areas.repeatWidth = AppUtils.dpToPx(page.activity, 72);
        areas.rightMargin = height;
        areas.insetC = height;
        areas.insetD = height;
        areas.insetE = height;
        // The page's position tells the banner which cover belongs to this page.
        banner.bindClickAreas(page.position, areas);
        banner.setOnItemClickListener(new BannerItemClickHandler(page));
    }

    /** The book's categories, one text each; a tap opens the category's landing page. */
    static final class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final BookDescriptionPage page;
        final List<CategoryInfo> categories;

        CategoryAdapter(BookDescriptionPage page, List<CategoryInfo> categories) {
            this.page = page;
            this.categories = categories;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Anonymous holder, since the row needs nothing beyond its itemView.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_detail_categoty, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView.findViewById(R.id.tv_word)).setText(categories.get(position).getName());
            // Each bind creates a new listener that ties the tap to the category now at this
            // position.
            holder.itemView.setOnClickListener(new BookCategoryClickListener(categories.get(position), page));
        }

        @Override
        public int getItemCount() {
            return categories.size();
        }
    }

    /** Returns true when the error was handled here: a page that has data keeps showing it. */
    public static boolean handleLoadError(BookDescriptionPage page, Throwable throwable) {
        if (page.chapterListener != null) {
            // The listener receives the message, or null when no throwable was given.
            page.chapterListener.onError(throwable != null ? throwable.getMessage() : null);
        }
        // Checked after notifying, so the listener hears of every error, whether or not data is
        // held.
        return page.hasData();
    }

    /** Whether the intro runs past its folded lines (DescriptionLinesListener): only then does a folded intro show its "More". */
    public static void setAbstractExpanded(BookDescriptionPage page, boolean expandable) {
        if (page.binding != null) {
            // Example: an expandable, folded intro shows More; an expanded one hides it whatever
            // its length.
            page.binding.showMoreLayout.setVisibility(expandable && !page.isExpanded ? View.VISIBLE : View.GONE);
        }
    }

    /** Shows the catalog dialog with the page's detail section; its dismissal syncs the pick back. */
    public static void showMenuDialog(BookDescriptionPage page) {
        // No dialog is shown on a missing or finishing activity.
        if (page.activity == null || page.activity.isFinishing()) {
            return;
        }
        if (page.dialog == null) {
            // Built once; its dismissal listener reports back to this page each time the dialog
            // closes.
            page.dialog = new CatalogDialog(page.activity, null);
            page.dialog.setOnDismissListener(new BookDescriptionDismissListener(page));
        }
        if (page.detailDialog == null) {
            // Before any book is bound there is no section, so the dialog opens without one.
            page.dialog.show();
            return;
        }
        // A section is attached once per dialog; the fresh section from a rebind is attached
        // again.
        if (page.detailDialog.owner != page.dialog) {
            page.detailDialog.attachToDialog(page.dialog);
        }
        page.dialog.showSection(page.detailDialog);
    }

    /** Opens the reader of this page's book at chapterId. */
    public static void onChapterSelected(BookDescriptionPage page, String chapterId) {
        // Passes this page's book, genre and report params along with chapterId.
        AppNavigator.openReaderByGenre$default(AppNavigator.INSTANCE, page.activity, page.bookId,
                getPageParams(page, null, 1), chapterId, 0, page.bookType, 0, false, false, null, null,
                16 | 64 | 128 | 256 | 512 | 1024);
    }

    /** The page's report params; bit 1 of mask takes them instead of the given base. */
    public static PageRecorder getPageParams(BookDescriptionPage page, PageRecorder base, int mask) {
        // A mask with bit 1 set, as onChapterSelected passes, or a null base returns trackParams;
        // mask 0 with a base returns that base.
        return (mask & 1) != 0 || base == null ? page.trackParams : base;
    }
}
