/*
 * Chapter-end variant of the recommendation page. On creation it reads the genre and the
 * from_group_id extra from the page record and logs an entry event. getRecommendCell looks that
 * group id up in the shared recommend cache of ComicChapterEndHelper. It turns the cached cells,
 * tagged with the cached log id, into cell holders and returns the first one.
 */
package com.fenrivel.novel.feature.comic.recommend.secondarypage;

import android.os.Bundle;
import android.view.View;

import app.comic.chapterend.ComicChapterEndHelper;
import app.book.model.BookCategory;
import app.talvetix.cell.BaseCellModel;
import app.talvetix.cell.CellHolderFactory;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.CollectionsKt;

public final class ComicChapterEndRecommendFragment extends AbsComicRecommendFragment {

    public boolean comicGenre;

    public String fromGroupId;

    public final Map<Integer, View> viewCache = new LinkedHashMap();

    @Override
    public BaseCellModel getRecommendCell() {
        String str = this.fromGroupId;
        BaseCellModel cell = null;
        // fromGroupId is set only in onCreate, so a call before that returns null.
        if (str == null) {
            return null;
        }
        ComicChapterEndHelper companion = ComicChapterEndHelper.Companion;
        ComicChapterEndHelper.CacheData cacheData = ComicChapterEndHelper.recommendCache.get(str);
        if (cacheData != null) {
            Collection collection = cacheData.cells;
            // A null or empty cell collection returns null without building holders; otherwise
            // getOrNull takes the first built holder, or null if the build produced none.
            if (collection != null && !collection.isEmpty()) {
                cell = (BaseCellModel) CollectionsKt.getOrNull(CellHolderFactory.buildCellHoldersWithDefaults(CellHolderFactory.INSTANCE, cacheData.cells, cacheData.logId, null, 4), 0);
            }
        }
        return cell;
    }

    @Override
    public String getModuleName() {
        return "chapter_end_more";
    }

    @Override
    public boolean isComicMode() {
        return this.comicGenre;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.comicGenre = getMPageRecord().getIntExtra("genre", -1) == BookCategory.COMIC.getValue();
        // A missing extra defaults to the empty string rather than null, so getRecommendCell still
        // performs a cache lookup instead of returning early.
        this.fromGroupId = getMPageRecord().getExtraAs("from_group_id", "");
        reportEvent("enter_chapter_end_landing_page");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
    }

    @Override
    public void clearViewCache() {
        this.viewCache.clear();
    }

    @Override
    public boolean showDiscoverButton() {
        return true;
    }
}
