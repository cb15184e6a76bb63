/*
 * Drawer header and catalog panel for a comic. The constructor inflates the layout, pads the top
 * block by the status bar height, and wires the sort icon and a hotspot area to click listeners
 * built with this view. loadCatalog copies the comic's chapters into Catalog objects and hands
 * them, with the book info, to a catalog holder; that holder's callback decides whether the list
 * pins volume headers. updateSortIcon chooses the sort arrow from the list's scroll state, and
 * createSortDrawable tints the chosen icon with the theme text colour.
 */
package com.fenrivel.novel.feature.comic.ui.widget;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.comic.ComicReader;
import app.comic.loader.ComicDataHolder;
import app.player.callback.AppUtils;
import app.catalog.foot.AbsVolumeCatalogAdapter;
import app.comic.reader.catalog.foot.ComicCatalogItemHolder;
import app.comic.reader.bottom.ChapterCatalogClickListener;
import app.comic.reader.bottom.ChapterSortClickListener;
import app.image.ScreenUtils;

import com.belnevio.comic.lib.model.ComicCatalog;
import com.belnevio.reader.lib.datalevel.model.Catalog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.baselib.widget.list.PinnedHeaderListView;
import com.fenrivel.novel.common.adapter.CatalogFootCommonView;
import com.fenrivel.novel.rpc.model.ApiBookInfo;

import ebooks.reader.mytopia.R;

import java.util.ArrayList;
import java.util.List;

public final class ComicChapterInfoView extends LinearLayout {
    public ComicReader comicClient;
    public ImageView sortIcon;
    public TextView bookNameView;
    public TextView totalChaptersView;
    public TextView authorView;
    public SimpleDraweeView coverView;
    public View bottomLine;
    public View hotspotArea;
    public PinnedHeaderListView catalogListView;
    public CatalogFootCommonView catalogFootView;
    public ComicCatalogItemHolder catalogManager;
    public OnChapterClickListener chapterClickListener;
    public ViewGroup topContainer;

    public ComicChapterInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Initialize the view
        inflate(context, ebooks.reader.mytopia.comic.R.layout.comic_chapter_info, this);
        // Initialize views
        topContainer = findViewById(ebooks.reader.mytopia.comic.R.id.drawer_content_top);
        // The top padding equals the status bar height, so the header content starts below the
        // bar; the other three sides get no padding.
        topContainer.setPadding(
                0,
                ScreenUtils.getStatusBarHeight(context),
                0,
                0
        );
        sortIcon = findViewById(ebooks.reader.mytopia.comic.R.id.title_chapter_sort);
        bookNameView = findViewById(ebooks.reader.mytopia.comic.R.id.title_book_name);
        totalChaptersView = findViewById(ebooks.reader.mytopia.comic.R.id.title_total_chapters);
        coverView = findViewById(ebooks.reader.mytopia.comic.R.id.title_origin_book_cover);
        authorView = findViewById(ebooks.reader.mytopia.comic.R.id.title_book_author);
        ImageView rightArrow = findViewById(ebooks.reader.mytopia.comic.R.id.title_right_arrow);
        bottomLine = findViewById(ebooks.reader.mytopia.comic.R.id.title_bottom_line);
        hotspotArea = findViewById(ebooks.reader.mytopia.comic.R.id.title_hotspot_area);
        catalogListView = findViewById(ebooks.reader.mytopia.comic.R.id.catalog_list_view);
        catalogFootView = findViewById(ebooks.reader.mytopia.comic.R.id.catalog_foot_layout);
        // Set up sort icon click listener
        if (sortIcon != null) {
            sortIcon.setOnClickListener(new ChapterSortClickListener(this));
        }
        // Set up hotspot area click listener
        if (hotspotArea != null) {
            hotspotArea.setOnClickListener(new ChapterCatalogClickListener(this));
        }
    }

    public ComicChapterInfoView(Context context) {
        this(context, null);
    }

    public ComicChapterInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public interface OnChapterClickListener {
        void onChapterClick(String chapterId);
    }

    // 设置章节点击监听器
    public final void setOnChapterClickListener(OnChapterClickListener listener) {
        this.chapterClickListener = listener;
    }

    /**
     * isReverse true picks the ascending icon and false the descending one. Each call loads the
     * drawable through the application context. SRC_ATOP then paints the text colour only where
     * the icon is opaque, so the shape stays and only its colour changes. If the resource cannot
     * be loaded, null is returned and the caller sets no image.
     */
    public final Drawable createSortDrawable(boolean isReverse) {
        final int color = ContextCompat.getColor(BaseApplication.getAppContext(), R.color.reader_white_theme_text_color);
        final Drawable drawable = ContextCompat.getDrawable(
                BaseApplication.getAppContext(),
                isReverse ? R.drawable.icon_sort_ascend : R.drawable.icon_sort_descend
        );
        if (drawable != null) {
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }
        return drawable;
    }

    /**
     * When AppUtils.isAllItemsVisible returns true, the descending icon is shown. Otherwise the
     * result of AppUtils.isListAtBottom is passed straight through, so true selects the ascending
     * icon and false the descending one. A missing sortIcon makes the call do nothing.
     */
    public static void updateSortIcon(ComicChapterInfoView comicChapterInfoView) {
        PinnedHeaderListView pinnedHeaderListView = comicChapterInfoView.catalogListView;
        if (AppUtils.isAllItemsVisible(comicChapterInfoView.catalogListView)) {
            ImageView sortIcon = comicChapterInfoView.sortIcon;
            if (sortIcon != null) {
                sortIcon.setImageDrawable(comicChapterInfoView.createSortDrawable(false));
            }
        } else {
            ImageView sortIcon = comicChapterInfoView.sortIcon;
            if (sortIcon != null) {
                sortIcon.setImageDrawable(comicChapterInfoView.createSortDrawable(AppUtils.isListAtBottom(pinnedHeaderListView)));
            }
        }
    }

    public final void setComicClient(ComicReader comicClient) {
        this.comicClient = comicClient;
    }

    /**
     * Nothing happens when catalogManager is null. When it is set, comicInfo is dereferenced at
     * once and must not be null.
     */
    public final void loadCatalog(ComicCatalogItemHolder catalogManager, ComicDataHolder comicInfo, ApiBookInfo data) {
        if (catalogManager != null) {
            List<Catalog> catalogs = new ArrayList<>();
            int count = comicInfo.getChapterCount();
            // Indices run from 0 up to and including count; for a count of 2 that means 0, 1 and
            // 2. Entries for which getCatalogAt returns null are left out. A negative count skips
            // the loop, and an empty list is still handed to bindCatalog.
            if (count >= 0) {
                int index = 0;
                do {
                    ComicCatalog comicCatalog = comicInfo.getCatalogAt(index);
                    if (comicCatalog != null) {
                        // Each Catalog carries the chapter id, name, version and content MD5
                        // copied from the comic entry.
                        Catalog catalog = new Catalog(comicCatalog.getChapterId(), comicCatalog.getCatalogName());
                        catalog.setVersion(comicCatalog.getVersion());
                        catalog.setContentMd5(comicCatalog.getContentMd5());
                        catalogs.add(catalog);
                    }
                    if (index == count) {
                        break;
                    }
                    index++;
                } while (true);
            }
            catalogManager.bindCatalog(catalogs, data, new AbsVolumeCatalogAdapter.HasVolumeCallback() {
                @Override
                public void onHasVolumeResult(boolean hasVolume) {
                    // catalogListView is read when the callback runs, not when loadCatalog is
                    // called, so it refers to whatever list view the field holds at that moment.
                    catalogListView.setPinHeaders(hasVolume);
                }
            });
        }
    }

}
