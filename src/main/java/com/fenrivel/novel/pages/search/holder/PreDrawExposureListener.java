/*
 * Runs on each pre-draw pass of the item view from the moment reportItemExposure registers it
 * until it removes itself. It removes itself either because the view now shows another item or
 * because the exposure was sent. BaseSearchHolder writes the item position into one view tag and
 * stores the listener in another. This listener compares that tag with its own position and, after
 * reporting, sets the data's flag, which makes later reportItemExposure calls for the same data
 * return early.
 */
package com.fenrivel.novel.pages.search.holder;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import app.util2.AppUtils;
import analytics.event.Params;
import app.report2.ReportManager;
import app.talvetix.cell.BaseCellModel;
import app.book.model.ItemDataModel;
import app.book.model.SerializableBase;
import app.talvetix.model.CategoryDataModel;
import app.search.callbacks.SearchReporter;
import app.search.suggest.SuggestItem;

import com.fenrivel.novel.rpc.model.SearchInfo;
import com.fenrivel.novel.rpc.model.WordType;

import ebooks.reader.mytopia.R;

/**
 * Reports the exposure of a search item once its view is visible on screen,
 * then removes itself. Items already reported are skipped.
 */
public final class PreDrawExposureListener implements ViewTreeObserver.OnPreDrawListener {
    public final View view;
    public final int position;
    public final SerializableBase data;
    public final BaseSearchHolder holder;
    public final BaseCellModel cell;
    public final String query;
    public final CategoryDataModel categoryModel;


    public PreDrawExposureListener(View view, int position, SerializableBase data, BaseSearchHolder adapter, BaseCellModel cell, String query, CategoryDataModel categoryModel) {
        this.view = view;
        this.position = position;
        this.data = data;
        this.holder = adapter;
        this.cell = cell;
        this.query = query;
        this.categoryModel = categoryModel;
    }

    @Override
    public boolean onPreDraw() {
        Object pos = view.getTag(R.id.item_view_report_position);
        Integer positionValue = (pos instanceof Integer) ? (Integer) pos : null;

        // A missing or different position tag means the view was rebound to another item, and a
        // set flag means the exposure was already sent. Either way this listener detaches without
        // reporting.
        if (positionValue == null || positionValue != position || data.flag) {
            view.getViewTreeObserver().removeOnPreDrawListener(this);
            return true;
        }

        Rect rect = new Rect();
        boolean isVisible = view.getGlobalVisibleRect(rect);
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // A screen location of (0, 0) is taken as not yet laid out, so an item placed exactly at
        // the screen origin keeps waiting until it moves.
        boolean isNotInitialized = (location[0] == 0 && location[1] == 0);

        if (isVisible && !isNotInitialized) {
            if (data instanceof ItemDataModel) {
                SearchReporter.INSTANCE.reportShowBook((ItemDataModel) data, query, position, cell, holder.getPageRecorder(), categoryModel);
            } else if (data instanceof HotTrendingHolder.HotWordData) {
                // Hot words from HotTrendingHolder are reported with item type 1, while hot-rank
                // items pass their own itemType.
                SearchReporter.INSTANCE.reportShowHotWord(((HotTrendingHolder.HotWordData) data).getSearchData(), position, 1, holder.getPageRecorder());
            } else if (data instanceof SearchHotRankHolder.HotSearchItem) {
                SearchReporter reporter = SearchReporter.INSTANCE;
                SearchHotRankHolder.HotSearchItem hotRankItem = (SearchHotRankHolder.HotSearchItem) data;
                reporter.reportShowHotWord(hotRankItem.searchData, position, hotRankItem.itemType, holder.getPageRecorder());
            } else if (data instanceof SuggestItem) {
                SuggestItem suggestItem = (SuggestItem) data;
                String sugQuery = suggestItem.query;
                SearchInfo searchInfo = suggestItem.searchInfo;
                Params params = AppUtils.getFilteredExtras(holder.getPageRecorder(), "tab_name", "position", "subtab_name", "filter_name",
                        "update_status", "pattern", "click_area", "history_rank");
                params.put("input_query", query);
                params.put("sug_query", sugQuery);
                // rank is 1-based, so position 0 goes out as rank 1.
                params.put("rank", position + 1);
                if (searchInfo != null) {
                    params.put("search_source_id", searchInfo.searchSourceId);
                    WordType wordType = searchInfo.wordType;
                    params.put("sug_type", wordType != null ? Integer.valueOf(wordType.getValue()) : null);
                }
                ReportManager.reportEvent("show_search_sug", params);
            }

            // Data of any other type is not reported but is still flagged and detached, so it is
            // never retried.
            data.flag = true;
            view.getViewTreeObserver().removeOnPreDrawListener(this);
        }

        // Returns true on every path so the drawing pass goes on and the frame is drawn.
        return true;
    }
}
