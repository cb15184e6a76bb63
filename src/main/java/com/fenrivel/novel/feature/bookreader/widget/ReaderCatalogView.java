/*
 * Reader catalog page whose constructor inflates the catalog layout and connects the chapter list
 * to a themed adapter, item and scroll listeners, and throttled sort-toggle clicks. updateCatalog
 * stores the chapter list, book info and progress in fields, binds them to the adapter, shows the
 * chapter count and moves the list to the current chapter. refreshSortOrder sets the sort label
 * and icon from the list's scroll position. Reader theme numbers 1 to 5 select light, yellow,
 * green, blue and dark color resources, and any other value falls back to light. When present, the
 * scroll callback receives false at the end of construction and on every content click.
 */
package com.fenrivel.novel.feature.bookreader.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.player.callback.AppUtils;
import analytics.event.Params;
import app.report2.ReportManager;
import app.image.ClickObservables;
import app.book.db.BookProgress;
import app.catalog.foot.AbsVolumeCatalogAdapter.HasVolumeCallback;
import app.reader.layout.ReaderViewUtils;
import app.reader.catalog2.ThemeColorCatalogMenu;
import reader.catalog.CatalogAutoRefresh;
import reader.catalog.CatalogPanel;
import reader.catalog.CatalogFooterConsumer;
import reader.catalog.CatalogHeaderConsumer;
import reader.catalog.CatalogItemClickListener;
import reader.catalog.CatalogScrollListener2;
import reader.catalog.CatalogScrollToggleListener;
import app.reader.skin.SkinHelper;
import reader.ReaderClient;
import app.reader.api.ReaderStyle;

import com.belnevio.reader.lib.datalevel.model.Catalog;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.baselib.widget.list.PinnedHeaderListView;
import com.fenrivel.novel.common.adapter.CatalogFootCommonView;
import com.fenrivel.novel.rpc.model.ApiBookInfo;

import ebooks.reader.mytopia.bookreader.R;

import io.reactivex.Observable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ReaderCatalogView extends BaseCatalogPage {
    /**
     * Assigned at the end of the constructor to the view that was given the theme background.
     */
    public View rootView;
    public ApiBookInfo bookInfo;

    /**
     * Last data passed to updateCatalog. All three fields stay null until it is called.
     */
    public List<Catalog> catalogs;

    public BookProgress bookProgress;

    public final ReaderClient client;

    public final CatalogPanel.OnChapterClickListener themeConfig;

    public final Activity activity;

    /**
     * May be null; every call site checks it before invoking.
     */
    public final Function1<Boolean, Unit> scrollCallBack;

    public PinnedHeaderListView catalogList;

    public ThemeColorCatalogMenu catalogAdapter;

    public CatalogFootCommonView catalogFootView;

    public TextView sortTextView;

    public ImageView sortIconView;

    public TextView chapterCountView;

    @SuppressWarnings("unchecked")
    public ReaderCatalogView(ReaderClient client,
                             CatalogPanel.OnChapterClickListener themeConfig,
                             Activity activity,
                             Function1<? super Boolean, Unit> scrollCallBack) {
        super(activity);
        this.client = client;
        this.themeConfig = themeConfig;
        this.activity = activity;
        this.scrollCallBack = (Function1<Boolean, Unit>) scrollCallBack;

        // Attaches the catalog layout to this page, so the view lookups that follow find its
        // children.
        ReaderCatalogView.inflate(activity, R.layout.fragment_reader_catalog, this);

        // Before this page is attached to a window, getRootView returns the page itself, so the
        // lookups and the later background color apply to this page.
        View rootView = this.getRootView();
        this.catalogList = (PinnedHeaderListView)rootView.findViewById(R.id.catalog_list);
        this.catalogFootView = (CatalogFootCommonView) rootView.findViewById(R.id.catalog_foot_layout);
        this.sortTextView = (TextView)rootView.findViewById(R.id.tv_chapter_sort);
        this.sortIconView = (ImageView)rootView.findViewById(R.id.title_chapter_sort);
        this.chapterCountView = (TextView)rootView.findViewById(R.id.chapter_count_tv);
        ListView itemList = this.catalogList;
        if (itemList != null) {
            itemList.setOnItemClickListener(new CatalogItemClickListener(this));
        }

        CatalogFootCommonView footView = this.catalogFootView;
        String bookId = ReaderViewUtils.getBookProvider(client).bookId;
        ReaderStyle readerStyle = client.readerConfig;

        // The adapter is stored in its field at once, so updateCatalog can bind to it later.
        ThemeColorCatalogMenu adapter = this.catalogAdapter = new ThemeColorCatalogMenu(footView,
                bookId,
                readerStyle);
        PinnedHeaderListView pinnedHeaderListView = this.catalogList;
        if (pinnedHeaderListView != null) {
            pinnedHeaderListView.setAdapter(adapter);
        }

        // Sets the initial sort label and icon before any catalog data has been bound.
        this.refreshSortOrder();
        // One toggle listener is shared by the icon and text click subscriptions below.
        CatalogScrollToggleListener scrollToggleListener = new CatalogScrollToggleListener(this);
        PinnedHeaderListView listView = this.catalogList;
        if (listView != null) {
            listView.setFastScrollEnabled(true);
            listView.setOnScrollListener(new CatalogScrollListener2(listView, this));
            // post defers the auto-refresh to a later turn of the main thread instead of running
            // it during construction.
            listView.post(new CatalogAutoRefresh(this));
        }

        // sort toggles ignore repeated clicks within 300 ms
        Observable sortIconClicks = ClickObservables.clicksOf(this.sortIconView);
        TimeUnit unit = TimeUnit.MILLISECONDS;
        // throttleFirst lets the first click through and drops any others for 300 ms. For example,
        // clicks at 0, 200 and 350 ms deliver only the ones at 0 and 350. Icon clicks go to the
        // header consumer, and text clicks go to the footer consumer.
        sortIconClicks.throttleFirst(300L, unit).subscribe(new CatalogHeaderConsumer(scrollToggleListener, this));
        ClickObservables.clicksOf(this.sortTextView).throttleFirst(300L, unit).subscribe(new CatalogFooterConsumer(scrollToggleListener, this));
        // Rebinds stored data only when both the chapter list and the progress are present.
        List<Catalog> savedCatalogs = this.catalogs;
        if (savedCatalogs != null) {
            BookProgress savedProgress = this.bookProgress;
            if (savedProgress != null) {
                this.updateCatalog(savedCatalogs, this.bookInfo, savedProgress);
            }
        }

        // Picks the C4 background color for the theme, for example theme 3 gives green_C4 and an
        // unknown theme gives light_C4.
        int theme = client.readerConfig.getTheme();
        Context context = BaseApplication.getAppContext();
        int backgroundColor;
        switch(theme) {
            case 1:
                backgroundColor = ContextCompat.getColor(context, com.fenrivel.novel.platform.baseres.R.color.light_C4);
                break;
            case 2:
                backgroundColor = ContextCompat.getColor(context, com.fenrivel.novel.platform.baseres.R.color.yellow_C4);
                break;
            case 3:
                backgroundColor = ContextCompat.getColor(context, com.fenrivel.novel.platform.baseres.R.color.green_C4);
                break;
            case 4:
                backgroundColor = ContextCompat.getColor(context, com.fenrivel.novel.platform.baseres.R.color.blue_C4);
                break;
            case 5:
                backgroundColor = ContextCompat.getColor(context, com.fenrivel.novel.platform.baseres.R.color.dark_C4);
                break;
            default:
                backgroundColor = ContextCompat.getColor(context, com.fenrivel.novel.platform.baseres.R.color.light_C4);
        }


        rootView.setBackgroundColor(backgroundColor);
        this.rootView = rootView;
        // Sends false once the page has been built.
        if (this.scrollCallBack != null) {
            this.scrollCallBack.invoke(Boolean.FALSE);
        }
    }

    @Override
    public void onContentClick() {
        Function1<Boolean, Unit> scrollCallBack = this.scrollCallBack;
        if (scrollCallBack != null) {
            scrollCallBack.invoke(Boolean.FALSE);
        }

        String bookId = ReaderViewUtils.getBookProvider(client).bookId;
        Params params = new Params();
        params.put("book_id", bookId);
        params.put("clicked_content", "content");
        ReportManager.reportEvent("click_reader", params);
    }

    public final void updateCatalog(List<Catalog> catalist, ApiBookInfo bookInfo,
                                    BookProgress bookProgress) {
        this.catalogs = catalist;
        this.bookInfo = bookInfo;
        this.bookProgress = bookProgress;
        TextView countView = this.chapterCountView;
        if (countView != null) {
            // The chapter count fills the table_chapter format string, for example 120 chapters
            // passes 120.
            countView.setText(this.getResources().getString(ebooks.reader.mytopia.R.string.table_chapter, catalist.size()));
        }

        TextView countTextView = this.chapterCountView;
        if (countTextView != null) {
            // Same theme mapping as the background, but using the 64 color variants for the count
            // text.
            int theme = client.readerConfig.getTheme();
            Context context = BaseApplication.getAppContext();
            int chapterColor;
            switch(theme) {
                case 1:
                    chapterColor = ContextCompat.getColor(context, com.fenrivel.novel.platform.baseres.R.color.light_C1_64);
                    break;
                case 2:
                    chapterColor = ContextCompat.getColor(context, com.fenrivel.novel.platform.baseres.R.color.yellow_C1_64);
                    break;
                case 3:
                    chapterColor = ContextCompat.getColor(context, com.fenrivel.novel.platform.baseres.R.color.green_C1_64);
                    break;
                case 4:
                    chapterColor = ContextCompat.getColor(context, com.fenrivel.novel.platform.baseres.R.color.blue_C1_64);
                    break;
                case 5:
                    chapterColor = ContextCompat.getColor(context, com.fenrivel.novel.platform.baseres.R.color.dark_C1_64);
                    break;
                default:
                    chapterColor = ContextCompat.getColor(context, com.fenrivel.novel.platform.baseres.R.color.light_C1_64);
            }

            countTextView.setTextColor(chapterColor);
        }

        ThemeColorCatalogMenu adapter = this.catalogAdapter;
        if (adapter != null) {
            // The adapter reports whether the catalog has volumes, and headers are pinned only
            // when it does.
            HasVolumeCallback callback = new HasVolumeCallback() {
                @Override
                public void onHasVolumeResult(boolean hasVolume) {
                    PinnedHeaderListView listView = catalogList;
                    if (listView != null) {
                        listView.setPinHeaders(hasVolume);
                    }
                }
            };

            // The current progress is given to the adapter before bindCatalog runs.
            adapter.currentChapter = bookProgress;
            adapter.bindCatalog(catalist, this.bookInfo, callback);
            CatalogFootCommonView footView = adapter.footView3;
            if (footView != null) {
                footView.refreshTheme();
            }

            // Jumps only when the progress has a non-empty book id and a non-negative chapter
            // index. For example, index 0 selects the first row, and -1 leaves the list where it
            // is.
            if (!TextUtils.isEmpty((CharSequence)bookProgress.bookId)) {
                int chapterIndex = bookProgress.chapterIndex;
                if (chapterIndex >= 0) {
                    ListView listView = this.catalogList;
                    if (listView != null) {
                        listView.setSelection(chapterIndex);
                    }
                }
            }
        }

    }

    /**
     * true shows the up icon and the ascending label, and false shows the down icon and the
     * descending label. Both the icon and the text color follow the current reader theme.
     */
    public final void updateSortState(boolean isAscending) {
        ImageView iconView = this.sortIconView;
        if (iconView != null) {
            iconView.setImageDrawable(SkinHelper.instance.getTintedDrawable(isAscending
                    ? ebooks.reader.mytopia.R.drawable.icon24_sortby_up_light
                    : ebooks.reader.mytopia.R.drawable.icon24_sortby_down_light, this.client.readerConfig.getTheme()));
        }

        TextView sortName = this.sortTextView;
        if (sortName != null) {
            int theme = this.client.readerConfig.getTheme();
            Context context = BaseApplication.getAppContext();
            int sortColor;
            switch(theme) {
                case 1:
                    sortColor = ContextCompat.getColor(context, com.fenrivel.novel.platform.baseres.R.color.light_C1);
                    break;
                case 2:
                    sortColor = ContextCompat.getColor(context, com.fenrivel.novel.platform.baseres.R.color.yellow_C1);
                    break;
                case 3:
                    sortColor = ContextCompat.getColor(context, com.fenrivel.novel.platform.baseres.R.color.green_C1);
                    break;
                case 4:
                    sortColor = ContextCompat.getColor(context, com.fenrivel.novel.platform.baseres.R.color.blue_C1);
                    break;
                case 5:
                    sortColor = ContextCompat.getColor(context, com.fenrivel.novel.platform.baseres.R.color.dark_C1);
                    break;
                default:
                    sortColor = ContextCompat.getColor(context, com.fenrivel.novel.platform.baseres.R.color.light_C1);
            }

            sortName.setTextColor(sortColor);
            sortName.setText(isAscending ? ebooks.reader.mytopia.R.string.catalogue_order_ascend
                    : ebooks.reader.mytopia.R.string.catalogue_order_descend);
        }

    }

    /**
     * When every row already fits on screen, the descending state is shown. Otherwise the
     * ascending state is shown only while the list is scrolled to its bottom.
     */
    public final void refreshSortOrder() {
        PinnedHeaderListView listView = this.catalogList;

        if (listView != null) {
            if (AppUtils.isAllItemsVisible(listView)) {
                this.updateSortState(false);
            } else {
                this.updateSortState(AppUtils.isListAtBottom(listView));
            }
        }

    }

    public final Activity getActivity() {
        return activity;
    }

    public final ReaderClient getClient() {
        return client;
    }

    public final Function1<Boolean, Unit> getScrollCallBack() {
        return scrollCallBack;
    }
}
