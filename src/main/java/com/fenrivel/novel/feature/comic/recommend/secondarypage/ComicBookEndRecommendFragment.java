/*
 * Book-end variant of the recommendation page. On creation it reads the genre from the page record
 * and logs an entry event. It then gives the base fragment a module name, a comic-mode flag and
 * the first cached recommendation cell. The cell comes from the CommonPlanRepository cache, keyed
 * by book id and the id derived from recommendType. The discover action opens the discover page
 * and logs a click.
 */
package com.fenrivel.novel.feature.comic.recommend.secondarypage;

import android.os.Bundle;
import android.view.View;

import app.player.callback.AppUtils;
import app.navigation.AppNavigator;
import app.book.model.BookCategory;
import app.talvetix.cell.BaseCellModel;
import app.bookend.plan.CommonPlanRepository;
import app.bookend.plan.PlanSource;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * 二级页面,漫画最后一页的二级页面
 */
public final class ComicBookEndRecommendFragment extends AbsComicRecommendFragment {

    public boolean comicGenre;

    public final Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public BaseCellModel getRecommendCell() {
        CommonPlanRepository companion = CommonPlanRepository.EMPTY;
        CommonPlanRepository instance = CommonPlanRepository.getInstance();
        // Only reads cells already cached for this book and plan source; nothing is fetched here,
        // so an unfilled cache yields null.
        List<BaseCellModel> cachedCells = instance.getCachedCells(this.bookId, AppUtils.getIdFromSource(this.recommendType));
        BaseCellModel baseCellModel = null;
        if (cachedCells != null) {
            // An empty list is treated like a missing one, so get(0) never runs on it: null or an
            // empty list gives null, while a list of two cells gives the first.
            if (cachedCells.isEmpty()) {
                cachedCells = null;
            }
            if (cachedCells != null) {
                baseCellModel = cachedCells.get(0);
            }
        }
        return baseCellModel;
    }

    @Override
    public String getModuleName() {
        // The continue-reading source gets its own module name; any other recommendType uses the
        // plain reader-end name.
        return Intrinsics.areEqual(this.recommendType, PlanSource.CONTINUE_READ.getValue()) ? "reader_end_continue_reading_more" : "reader_end_more";
    }

    @Override
    public boolean isComicMode() {
        return this.comicGenre;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Comic mode is on only when the genre extra equals the comic category value; a missing
        // extra defaults to -1.
        this.comicGenre = getMPageRecord().getIntExtra("genre", -1) == BookCategory.COMIC.getValue();
        reportEvent("enter_reader_end_landing_page");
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

    @Override
    public void showBookEndAd() {
        // Opens the discover page from the safe context first, then reports the click event.
        AppNavigator.openDiscoverPage(AppNavigator.INSTANCE, getSafeContext(), null, "1", null, 10);
        reportEvent("click_reader_end_landing_page_return_discover");
    }
}
