/*
 * Shows a book's chapter catalogue as a bottom dialog that can be swiped away. CatalogDialog owns
 * the window, the swipe-back layout and the top and body containers, while DialogSection
 * subclasses supply the views. attachToDialog inflates the body and starts loading, and
 * showSection then binds or installs the top view, swaps the body into the container and shows the
 * dialog. CatalogSection zips the remote catalogue with the saved reading progress and keeps the
 * sort icon and label in step with the scroll position. On a chapter tap it reports a click event
 * and hands opening the reader to an optional interceptor, while a draw listener fades the window
 * dim as the content is dragged down.
 */
package detail.catalog;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.reader.api.ReaderStyle;
import app.image.ClickObservables;
import app.image.LogUtils2;
import app.common.ui.LayoutLoader;
import app.common.ui.dialog.AnimationBottomDialog;
import app.detail.presenter.DetailGoReaderControl;
import app.bookdetail.catalog.FootCatalogAdapter;
import app.reader.catalog.ChapterListAdapter;
import app.book.data.BookDataRepository;
import app.progress2.ReadProgressRepository;
import app.book.model.BookCategory;
import app.book.model.BookKind;
import app.book.db.BookProgress;
import app.swipeback.SwipeCloseListener;
import app.swipeback.SwipeListenerGroup;
import app.report2.ReportManager;
import analytics.event.Params;
import app.player.callback.AppUtils;
import app.util2.CommonUtils;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.belnevio.reader.lib.datalevel.model.Catalog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.baselib.widget.list.PinnedHeaderListView;
import com.fenrivel.baselib.widget.swipeback.SwipeBackLayout;
import com.fenrivel.novel.common.adapter.CatalogFootCommonView;
import com.fenrivel.novel.rpc.model.ApiBookInfo;


import ebooks.reader.mytopia.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Dialog shell shared by catalogue sections; window, swipe and dim handling live here, and the
 * content comes from the current DialogSection.
 */
public class CatalogDialog extends AnimationBottomDialog {

    /**
     * Supplies the header and body views; subclasses fill bodyView in attachToDialog, and
     * showSection later places that view into the container.
     */
    public abstract static class DialogSection {
        public final Context context;
        public final String bookId;
        public final int type;
        /**
         * When set, showSection installs this view into the top frame instead of calling
         * bindTopView.
         */
        public View topView;
        public View bodyView;
        /**
         * Set by attachToDialog, even when that call gets a null dialog.
         */
        public CatalogDialog owner;

        public DialogSection(Context context, String bookId, int type) {
            this.context = context;
            this.bookId = bookId;
            this.type = type;
        }

        /**
         * 绑定 顶部View
         */
        public abstract void bindTopView(View view);

        /**
         * 绑定内容
         */
        public abstract void attachToDialog(CatalogDialog dialog);

    }

    /**
     * Measured height of the content layout, taken on the first global layout that reports a
     * positive height; while it is zero the draw listener leaves the dim alone.
     */
    public float contentHeight;
    public int chapterCount;
    /**
     * Last seen top of the content layout; the draw listener compares against it so the dim is
     * only recomputed after the content has moved.
     */
    public int contentTop;
    public ViewTreeObserver.OnDrawListener drawListener;
    /**
     * True after a chapter tap that the reader interceptor accepted; dismissImmediately clears it
     * again.
     */
    public boolean readerOpened;
    public DialogSection currentSection;

    public int selectedPosition = -1;

    /**
     * Delegates with a null style, so the header background is not tinted on this path.
     */
    public CatalogDialog(@Nullable Activity activity, @Nullable ReaderStyle readerStyle, int i)
    {
        this(activity, null);
    }


    public CatalogDialog(@NonNull Activity activity, @Nullable ReaderStyle readerStyle) {
        super(activity);

        // Has to come before setContentView, because window features can only be requested before
        // the content is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题
        setContentView(R.layout.layout_detail_dialog_new);
        setOwnerActivity(activity);
        if (getWindow() != null) {
            //把Window设置成透明
            getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        if (getWindow() != null) {
            // Makes the window an application panel layered on the owner activity's window.
            getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);
        }
        ((SwipeBackLayout) findViewById(R.id.swipeBackLayout)).setMaskAlpha(0);
        // A swipe that closes the layout runs this listener, which dismisses the dialog instead of
        // finishing the activity.
        SwipeListenerGroup listenerGroup = ((SwipeBackLayout) findViewById(R.id.swipeBackLayout)).listenerGroup;
        listenerGroup.listeners.add(
                new SwipeCloseListener() {
                    @Override
                    public void finishActivity(@Nullable Context context) {
                        dismiss();
                    }
                });

        // 设置top背景和着色
        if (readerStyle != null) {
            FrameLayout topContent = findViewById(R.id.fl_top_content);
            Drawable background = topContent.getBackground();
            int i;
            // Theme codes map to header tints: 1 light, 2 yellow, 3 green, 4 blue, 5 dark, and any
            // other value falls back to light.
            int theme = readerStyle.getTheme();
            Context appContext = BaseApplication.getAppContext();
            if (theme == 1) {
                i = ContextCompat.getColor(appContext, R.color.reader_catalog_header_theme_color_light);
            } else if (theme == 2) {
                i = ContextCompat.getColor(appContext, R.color.reader_catalog_header_theme_color_yellow);
            } else if (theme == 3) {
                i = ContextCompat.getColor(appContext, R.color.reader_catalog_header_theme_color_green);
            } else if (theme == 4) {
                i = ContextCompat.getColor(appContext, R.color.reader_catalog_header_theme_color_blue);
            } else if (theme != 5) {
                i = ContextCompat.getColor(appContext, R.color.reader_catalog_header_theme_color_light);
            } else {
                i = ContextCompat.getColor(appContext, R.color.reader_catalog_header_theme_color_dark);
            }

            if (background != null) {
                // SRC_ATOP keeps the drawable's shape and alpha but paints it in the theme colour.
                background.setColorFilter(i, PorterDuff.Mode.SRC_ATOP);
            }
            topContent.setBackground(background);
        }

        ((LinearLayout) findViewById(R.id.layout_content)).setPadding(0, 0, 0, 0);
        ((LinearLayout) findViewById(R.id.layout_content))
                .getViewTreeObserver()
                .addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                // Height and top are read on each layout pass until the height is
                                // positive; the listener then removes itself, so later layout
                                // changes no longer update contentHeight.
                                contentHeight =
                                        ((LinearLayout) findViewById(R.id.layout_content))
                                                .getHeight();
                                contentTop =
                                        ((LinearLayout) findViewById(R.id.layout_content)).getTop();
                                if (CatalogDialog.this.contentHeight > 0.0f) {
                                    ((LinearLayout) findViewById(R.id.layout_content))
                                            .getViewTreeObserver()
                                            .removeOnGlobalLayoutListener(this);
                                }
                            }
                        });
        // The close icon may be missing from the layout, hence the null check before wiring the
        // click.
        ImageView imageView = (ImageView) findViewById(R.id.ivClose);
        if (imageView != null) {
            imageView.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            ClickAgent.onClick(view);
                            dismiss();
                        }
                    });
        }
    }

    @Override
    public void dismissImmediately() {
        super.dismissImmediately();
        // Resets the flag, so readerOpened only reflects a tap made while this showing lasted.
        readerOpened = false;
    }

    @Override
    public void onEnterAnimationEnd() {
        if (currentSection != null) {
        }
    }

    public final ViewGroup getLayoutContainer() {
        return (FrameLayout) findViewById(R.id.layout_container);
    }

    /**
     * Expects attachToDialog to have run first, because that is where the section's bodyView is
     * filled.
     */
    public final void showSection(DialogSection dialogSection) {
        this.currentSection = dialogSection;
        // A section without a prepared top view binds itself to the layout's existing header;
        // otherwise its own view replaces whatever the top frame held.
        if (dialogSection.topView == null) {
            dialogSection.bindTopView(findViewById(R.id.drawer_content_top));
        }else{
            FrameLayout topView = findViewById(R.id.fl_top_content);
            topView.removeAllViews();
            topView.addView(dialogSection.topView);
        }

        ((SwipeBackLayout) findViewById(R.id.swipeBackLayout)).setSwipeBackEnabled(true);
        // The container is cleared first so that only one section body is shown; -1 is
        // MATCH_PARENT for both width and height.
        FrameLayout layoutContainer = findViewById(R.id.layout_container);
        layoutContainer.removeAllViews();
        layoutContainer.addView(dialogSection.bodyView, new FrameLayout.LayoutParams(-1, -1));
        show();
    }

    @Override
    public void onBackPressed() {
        // The dialog is set non-cancelable in onCreate, so the base handler does not cancel it and
        // the explicit dismiss is what closes it.
        super.onBackPressed();
        dismiss();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Window window = this.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // The window takes the full display width and height and sits at the bottom centre.
            layoutParams.width = window.getContext().getResources().getDisplayMetrics().widthPixels;
            layoutParams.height = window.getContext().getResources().getDisplayMetrics().heightPixels;
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
            window.setAttributes(layoutParams);
        }
        // Outside taps and cancel are both disabled, leaving the close icon, back press, swipe and
        // chapter taps as the ways to close.
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (this.getWindow() != null) {
            // Starts at a dim of 0.5, the same value the draw listener computes when the content
            // top is at zero.
            this.getWindow().setDimAmount(0.5f);
        }
        // On each draw where the content top has moved, dim = (height - top) / height * 0.5; with
        // height 1000, a top of 200 gives 0.4 and a top of 1000 gives 0, so dragging the content
        // down fades the background.
        this.drawListener = new ViewTreeObserver.OnDrawListener() {
            @Override
            public final void onDraw() {
                if (CatalogDialog.this.getWindow() != null && CatalogDialog.this.contentHeight > 0.0f && CatalogDialog.this.contentTop != ((LinearLayout) CatalogDialog.this.findViewById(R.id.layout_content)).getTop()) {
                    CatalogDialog.this.contentTop = ((LinearLayout) CatalogDialog.this.findViewById(R.id.layout_content)).getTop();
                    float dimValue = (CatalogDialog.this.contentHeight - (float) CatalogDialog.this.contentTop) / CatalogDialog.this.contentHeight * 0.5f;
                    Window window = CatalogDialog.this.getWindow();
                    if (window != null) {
                        window.setDimAmount(dimValue);
                    }
                }
            }
        };
        ((LinearLayout) this.findViewById(R.id.layout_content)).getViewTreeObserver().addOnDrawListener(this.drawListener);
    }

    @Override
    public void onStop() {
        // After the base stop, the draw listener added in onStart is removed, so each start pairs
        // with one stop.
        super.onStop();
        ((LinearLayout) this.findViewById(R.id.layout_content)).getViewTreeObserver().removeOnDrawListener(this.drawListener);
    }

    /**
     * Catalogue section: it inflates the chapter list, loads the catalogue and reading progress,
     * and handles the sort state, chapter taps and click reporting.
     */
    public static final class CatalogSection extends DialogSection {
        public ApiBookInfo bookInfo;
        public final int genre;
        public final boolean fromDetail;
        public LayoutLoader headerViews;
        public ImageView sortIcon;
        public TextView sortText;
        /**
         * Handle returned by the loader; once it is non-null, attachToDialog does not start
         * loading again.
         */
        public LayoutLoader.LoadHolder catalogSubscription;
        public List<Catalog> catalogs;
        /**
         * Subtracted from a chapter's list index to give skip_order in the click report.
         */
        public int chapterOffset;
        public FootCatalogAdapter catalogAdapter;
        public PinnedHeaderListView listView;


        /**
         * Header view received by bindTopView; bindBookInfo looks up the title, author and cover
         * views inside it.
         */
        public View headerView;
        /**
         * Optional; when it is null, a chapter tap only dismisses the dialog and reports the
         * click.
         */
        public final DetailGoReaderControl readerInterceptor;

        public CatalogSection(
                @NonNull Context context,
                @NonNull String bookId,
                @Nullable ApiBookInfo bookInfo,
                int bookType,
                int genre,
                boolean fromDetail,
                @Nullable DetailGoReaderControl readerInterceptor) {
            super(context, bookId, bookType);
            this.bookInfo = bookInfo;
            this.genre = genre;
            this.fromDetail = fromDetail;
            this.readerInterceptor = readerInterceptor;
        }

        /**
         * Compares genre with the comic category value; comics get their own list layout, and
         * their sort control is hidden.
         */
        public final boolean isComic() {
            return BookCategory.COMIC.getValue() == genre;
        }

        @Override
        public void bindTopView(View topView) {
            // Stored first so that bindBookInfo below can find the header's child views.
            this.headerView = topView;

            if (bookInfo != null) {
                bindBookInfo(bookInfo);
            }

            // The sort controls come from the header; refreshSortOrder then sets their first icon
            // and label.
            sortIcon = topView != null ? (ImageView) topView.findViewById(R.id.title_chapter_sort) : null;
            sortText = topView != null ? (TextView) topView.findViewById(R.id.tv_chapter_sort) : null;

            refreshSortOrder();

            SortClickListener sortClickListener = new SortClickListener(this);
            // listView is only assigned by attachToDialog, so scroll tracking and the first sort
            // refresh are wired only if that ran earlier.
            PinnedHeaderListView listView = this.listView;
            if (listView != null) {
                listView.setOnScrollListener(new SectionScrollListener(listView, this));
                // Posted so that the pre-draw hook is added after the list is attached; it
                // refreshes the sort state once the adapter has rows.
                listView.post(new PreDrawScheduler(listView, this));
            }

            // throttleFirst passes the first tap and drops any further taps within 300 ms, so a
            // quick double tap scrolls only once.
            ClickObservables.clicksOf(sortIcon)
                    .throttleFirst(300, TimeUnit.MILLISECONDS)
                    .subscribe(new SortIconClickAction(sortClickListener, this));

            ClickObservables.clicksOf(sortText)
                    .throttleFirst(300, TimeUnit.MILLISECONDS)
                    .subscribe(new SortTextClickAction(sortClickListener, this));
        }



        @Override
        public void attachToDialog(CatalogDialog dialog) {
            this.owner = dialog;
            // owner is recorded even when the dialog is null, but nothing is inflated in that
            // case.
            if (dialog == null) return;

            int layoutId = isComic() ? R.layout.layout_detail_catalog_comic : R.layout.layout_detail_catalog;
            // Inflated with the container's layout params but left unattached; showSection
            // attaches it later.
            View contentView = LayoutInflater.from(context).inflate(layoutId, dialog.getLayoutContainer(), false);
            listView = contentView.findViewById(R.id.catalog_list);
            CatalogFootCommonView footLayout = contentView.findViewById(R.id.catalog_foot_layout);
            headerViews = new LayoutLoader(contentView);
            // The loader's root layout becomes the body that showSection displays.
            this.bodyView = headerViews != null ? headerViews.layout : null;

            if (listView != null) {
                listView.setOnItemClickListener((parent, view, position, id) -> {
                    // ListView positions include header rows, so those rows are subtracted; with 1
                    // header, position 0 gives -1 and the tap is ignored.
                    int headerCount = listView != null ? listView.getHeaderViewsCount() : 0;
                    int itemPosition = position - headerCount;
                    if (itemPosition < 0) return;
                    // Rows the adapter does not mark as chapters are ignored.
                    boolean isChapter = catalogAdapter != null ? catalogAdapter.isChapterPosition(itemPosition) : false;
                    if (!isChapter) return;

                    ChapterListAdapter adapter = catalogAdapter;
                    Catalog catalog = adapter != null ? adapter.getCatalog(itemPosition) : null;

                    LogUtils2.infoLog(
                            "DetailCommonDialog",
                            "open reader from detailFragment, position is: %s, id is %s, bookId is %s, itemId is %s",
                            position, id, bookId, catalog != null ? catalog.getChapterId() : null);

                    // The interceptor receives the open task and a delayed re-show; if it
                    // declines, or there is no interceptor, the dialog is dismissed right away.
                    boolean readerHandled = false;
                    if (readerInterceptor != null) {
                        readerHandled = readerInterceptor.tryOpenReader(
                                new OpenReaderTask(dialog, CatalogSection.this, catalog),
                                new ShowDialogDelayed(dialog));
                    }
                    if (!readerHandled && dialog != null) {
                        dialog.dismissImmediately();
                    }

                    if (context instanceof Activity) {
                        Activity activity = (Activity) context;
                        activity.getIntent();
                    }

                    // indexOf gives -1 when the catalog is not in the list, and order then comes
                    // out as 0.
                    int index = 0;
                    if (catalogs != null) {
                        index = kotlin.collections.CollectionsKt.indexOf(catalogs, catalog);
                    }

                    String entranceEnterFrom = "detail_page";
                    String clickType = "go_detail";
                    String bookId = CatalogSection.this.bookId;
                    int genre = CatalogSection.this.genre;
                    // For a catalog at index 4 with chapterOffset 2, the report carries order 5
                    // and skip_order 2.
                    int order = index + 1;
                    int skipOrder = index - chapterOffset;

                    Params params = CommonUtils.newTwoPairEntry("book_id", bookId, "clicked_content", clickType);
                    params.put("enter_type", entranceEnterFrom);
                    // A negative genre is left out of the report.
                    if (genre >= 0) {
                        params.put("genre", genre);
                    }
                    if (order >= 0) {
                        params.put("order", order);
                    }
                    if (skipOrder != Integer.MIN_VALUE) {
                        params.put("skip_order", skipOrder);
                    }


                    ReportManager.reportEvent("click_catalogue", params);

                    // Set after dismissImmediately, which would otherwise have reset the flag to
                    // false.
                    CatalogDialog currentDialog = dialog;
                    if (currentDialog != null) {
                        currentDialog.readerOpened = readerHandled;
                    }
                });
            }

            // The adapter is created after the click listener, but the listener reads
            // catalogAdapter on each tap, so it sees this instance.
            FootCatalogAdapter footCatalogAdapter = new FootCatalogAdapter(footLayout, bookId);
            this.catalogAdapter = footCatalogAdapter;
            if (listView != null) {
                listView.setAdapter(footCatalogAdapter);
            }

            String bid = bookId;
            // Loading starts at most once per section, and only when book info is known; with a
            // null bookInfo nothing is requested.
            if (catalogSubscription == null) {
                ApiBookInfo info = bookInfo;
                if (info != null) {
                    bindBookInfo(info);
                    // The remote catalogue, with a fallback on error, is zipped with the saved
                    // read progress; zip waits for both sources, and CatalogCombiner builds one
                    // result from the pair.
                    Observable<CatalogData2> dataSource = io.reactivex.Observable.zip(
                            BookDataRepository
                                    .getInstance()
                                    .fetchRemoteCatalogData(bid)
                                    .onErrorReturn(new CatalogFallbackFunction<Catalog>(bid, this))
                                    .toObservable(),
                            ReadProgressRepository.getInstance()
                                    .querySingleProgress(bid, BookKind.READ),
                            new CatalogCombiner(bid, this));

                    // Fetching runs on the IO scheduler, and emissions are moved to the main
                    // thread before the result and error consumers run.
                    catalogSubscription = headerViews != null
                            ? headerViews
                            .setSourceAndLoad(dataSource.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                    .doAfterNext(new CatalogResultConsumer<CatalogData2>(this))
                                    .doOnError(CatalogErrorConsumer.INSTANCE))
                            : null;
                }
            }
        }

        /**
         * Called from both bindTopView and attachToDialog; the lookups below find nothing until
         * headerView has been set.
         */
        public final void bindBookInfo(ApiBookInfo bookInfo) {
            if (bookInfo == null) return;

            TextView bookName = headerView != null ? headerView.findViewById(R.id.title_book_name) : null;
            TextView bookAuthor = headerView != null ? headerView.findViewById(R.id.title_book_author) : null;
            SimpleDraweeView bookCover = headerView != null ? headerView.findViewById(R.id.title_origin_book_cover) : null;

            if (bookName != null) {
                ViewGroup.LayoutParams lp = bookName.getLayoutParams();
                ConstraintLayout.LayoutParams cp = lp instanceof ConstraintLayout.LayoutParams ? (ConstraintLayout.LayoutParams) lp : null;
                if (cp != null) {
                    // Sets a 20 dp end margin on the title, and only when its params are
                    // ConstraintLayout params.
                    cp.setMarginEnd(AppUtils.dpToPx(context, 20f));
                }
            }

            View rightArrow = headerView != null ? headerView.findViewById(R.id.title_right_arrow) : null;
            if (rightArrow != null) {
                // The right arrow is always hidden, and for comics the sort control is hidden as
                // well.
                rightArrow.setVisibility(View.GONE);
            }

            if (isComic()) {
                View sortView = headerView != null ? headerView.findViewById(R.id.title_chapter_sort) : null;
                if (sortView != null) {
                    sortView.setVisibility(View.GONE);
                }
            }

            if (bookName != null) {
                bookName.setText(bookInfo.name);
            }
            if (bookAuthor != null) {
                bookAuthor.setText(bookInfo.author);
            }
            if (bookCover != null) {
                bookCover.setImageURI(bookInfo.thumbUrl);
            }
        }

        /**
         * When every row is visible the label shows descending; otherwise it shows ascending
         * exactly when the list is at its bottom; without a list nothing changes.
         */
        public final void refreshSortOrder() {
            if (listView != null) {
                if (AppUtils.isAllItemsVisible(listView)) {
                    setAscending(false);
                } else {
                    setAscending(AppUtils.isListAtBottom(listView));
                }
            }
        }

        /**
         * Only the icon and label change; the list is neither reordered nor scrolled.
         */
        public final void setAscending(boolean ascending) {
            if (sortIcon != null) {
                sortIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                                BaseApplication.getAppContext(),
                                ascending ? R.drawable.icon24_sortby_up_light : R.drawable.icon24_sortby_down_light));
            }
            if (sortText != null) {
                sortText.setText(
                        ascending ? R.string.catalogue_order_ascend : R.string.catalogue_order_descend);
            }
        }

        /**
         * Holds the loaded catalogue list, book info and reading progress together as one emission
         * of the zipped load.
         */
        public final class CatalogData2 {
            public final List<Catalog> catalogList;
            public final ApiBookInfo bookInfo;
            public final BookProgress readingProgress;

            public CatalogData2(
                    List<Catalog> catalist,
                    ApiBookInfo bookInfo,
                    BookProgress bookProgress) {
                this.catalogList = catalist;
                this.bookInfo = bookInfo;
                this.readingProgress = bookProgress;
            }
        }
    }
}
