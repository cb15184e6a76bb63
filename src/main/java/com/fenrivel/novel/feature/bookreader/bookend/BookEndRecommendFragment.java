/*
 * Book-end landing page built on AbsRecommendFragment. It uses the inherited bookId and
 * recommendType to pick a cached recommendation cell from CommonPlanRepository and to choose the
 * module name used for reporting. onCreate reads the genre extra to set comic mode and reports
 * entry to the page. The discover button is always shown, and reportShow opens the discover page.
 */
package com.fenrivel.novel.feature.bookreader.bookend;

import android.os.Bundle;
import android.view.View;

import app.player.callback.AppUtils;
import app.bookend.plan.CommonPlanRepository;
import app.bookend.plan.PlanSource;
import app.book.model.BookCategory;
import app.talvetix.cell.BaseCellModel;
import app.navigation.AppNavigator;

import com.fenrivel.novel.feature.bookreader.recommend.AbsRecommendFragment;
import com.fenrivel.novel.rpc.model.NovelShowType;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class BookEndRecommendFragment extends AbsRecommendFragment {
    /**
     * Set once in onCreate and read by isComicsMode; false until then.
     */
    public boolean isComicGenre;
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();

    @Override // com.fenrivel.novel.feature.bookreader.recommend.AbsRecommendFragment
    public boolean showDiscoverButton() {
        return true;
    }

    @Override // com.fenrivel.novel.feature.bookreader.recommend.AbsRecommendFragment
    public void clearViewCache() {
        this._$_findViewCache.clear();
    }

    @Override // com.fenrivel.novel.feature.bookreader.recommend.AbsRecommendFragment
    public BaseCellModel getRecommendCell() {
        // Cells are looked up by book id and the parsed recommend type; with nothing cached the
        // method returns null.
        List<BaseCellModel> cachedCells = CommonPlanRepository.getInstance().getCachedCells(bookId, AppUtils.parseBookEndType(recommendType));
        if (cachedCells == null) {
            return null;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        // Indexes cells by cell type; if two cells share a type, the later one overwrites the
        // earlier.
        for (Object obj : cachedCells) {
            linkedHashMap.put(((BaseCellModel) obj).getCellType(), obj);
        }
        String recommendType = this.recommendType;
        // BOOK_END_ONE_N selects WD_ONE_N, BOOK_END_THREE_TWO and any unmatched type select
        // WD_THREE_TWO, and CONTINUE_READ selects WD_HORIZONTAL. If no cached cell has that type
        // the result is null.
        return (BaseCellModel) linkedHashMap.get(Intrinsics.areEqual(recommendType, PlanSource.BOOK_END_ONE_N.getValue()) ? NovelShowType.WD_ONE_N.getValue() : Intrinsics.areEqual(recommendType, PlanSource.BOOK_END_THREE_TWO.getValue()) ? NovelShowType.WD_THREE_TWO.getValue() : Intrinsics.areEqual(recommendType, PlanSource.CONTINUE_READ.getValue()) ? NovelShowType.WD_HORIZONTAL.getValue() : NovelShowType.WD_THREE_TWO.getValue());
    }

    @Override // com.fenrivel.novel.feature.bookreader.recommend.AbsRecommendFragment
    public String getModuleName() {
        // Continue-reading pages report under their own module name; every other recommend type
        // shares "reader_end_more".
        if (Intrinsics.areEqual(recommendType, PlanSource.CONTINUE_READ.getValue())) {
            return "reader_end_continue_reading_more";
        }
        return "reader_end_more";
    }

    @Override // com.fenrivel.novel.feature.bookreader.recommend.AbsRecommendFragment
    public boolean isComicsMode() {
        return this.isComicGenre;
    }

    @Override // com.fenrivel.novel.feature.bookreader.recommend.AbsRecommendFragment
    public void reportShow() {
        // Opens the discover page from the fragment's context, then reports the return-to-discover
        // click event.
        AppNavigator.openDiscoverPage(AppNavigator.INSTANCE, getSafeContext(), null, "0", null, 10);
        reportEvent("click_reader_end_landing_page_return_discover");
    }

    @Override // androidx.fragment.app.Fragment, com.fenrivel.novel.feature.bookreader.recommend.AbsRecommendFragment
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The genre extra defaults to -1 when absent and is compared with the comic category
        // value.
        this.isComicGenre = getPageRecord().getIntExtra("genre", -1) == BookCategory.COMIC.getValue();
        reportEvent("enter_reader_end_landing_page");
    }

    @Override // androidx.fragment.app.Fragment, com.fenrivel.novel.feature.bookreader.recommend.AbsRecommendFragment
    public void onDestroyView() {
        super.onDestroyView();
        // Same clearing as clearViewCache, so cached views are dropped along with the view.
        this._$_findViewCache.clear();
    }
}
