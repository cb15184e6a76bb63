/*
 * Chapter-end landing page built on AbsRecommendFragment: it fixes the module name, hides the
 * discover button, stays out of comics mode and takes its lead recommendation from the book's
 * cached chapter-end data.
 */
package com.fenrivel.novel.feature.bookreader.chapterend;

import android.os.Bundle;
import android.view.View;

import app.reader.chapterend2.ChapterEndHelper;
import app.talvetix.cell.BaseCellModel;
import app.talvetix.cell.CellHolderFactory;

import com.fenrivel.novel.feature.bookreader.recommend.AbsRecommendFragment;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.CollectionsKt;

public final class ChapterEndRecommendFragment extends AbsRecommendFragment {

    @Override
    public BaseCellModel getRecommendCell() {
        // Looks up the cached recommendation data for this book, builds cell models from its cells
        // and log id, and returns the first one; null when nothing is cached, the cell list is
        // empty or the build yields nothing.
        ChapterEndHelper.Companion helper = ChapterEndHelper.Companion;
        String bookId = this.bookId;
        ChapterEndHelper.RecommendData data = ChapterEndHelper.recommendCache.get(bookId);
        BaseCellModel recommendCell = null;
        if (data != null) {
            Collection cells = data.getCells();
            if (cells != null && !cells.isEmpty()) {
                recommendCell = (BaseCellModel) CollectionsKt.getOrNull(CellHolderFactory.buildCellHoldersWithDefaults(CellHolderFactory.INSTANCE, data.getCells(), data.getLogId(), null, 4), 0);
            }
        }
        return recommendCell;
    }

    @Override
    public boolean showDiscoverButton() {
        return false;
    }

    @Override
    public String getModuleName() {
        return "chapter_end_more";
    }

    @Override
    public boolean isComicsMode() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The landing-page entry event is reported on each fragment creation, after the base
        // class's onCreate.
        this.reportEvent("enter_chapter_end_landing_page");
    }

    /**
     * Created in the constructor and cleared in onDestroyView so no cached views outlive the
     * destroyed hierarchy.
     */
    public Map<Integer, View> viewCache3;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    @Override
    public void clearViewCache() {
        this.viewCache3.clear();
    }

    public ChapterEndRecommendFragment() {
        this.viewCache3 = new LinkedHashMap<>();
    }
}
