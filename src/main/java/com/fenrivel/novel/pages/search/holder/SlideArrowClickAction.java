/*
 * Reports a click on the slide arrow of a horizontal search card. bindClickAction creates it with
 * the bound cell, the holder and the recorder it filled, and stores it in the holder's
 * slideArrowAction. For horizontal list and horizontal category cells it sends click_search_result
 * with click type slide_arrow. It uses the same keys as the see-more click in bindClickAction; for
 * other cell types it only returns Unit.
 */
package com.fenrivel.novel.pages.search.holder;

import app.util2.AppUtils;
import analytics.event.Params;
import app.report2.PageRecorder;
import app.report2.ReportManager;
import app.talvetix.cell.BaseCellModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SlideArrowClickAction extends Lambda implements Function0 {
    @Override
    public Object invoke() {
        if (cell instanceof SearchHorizonListItemHolder.SearchCellData || cell instanceof SearchCategoryHorizonListItemHolder.CategoryData2) {
            cell.getCellEngName();
            String query = cell.getSearchInputQuery();
            String classification = cell.getCellEngName();
            // The type name is computed when the action runs, from the holder's current item. If
            // the holder was rebound since bindClickAction, that item may differ from the captured
            // cell.
            String typeName = holder.getResultTypeName();
            Intrinsics.checkNotNullParameter("classification_more", "clickContent");
            Intrinsics.checkNotNullParameter(classification, "classification");
            Intrinsics.checkNotNullParameter(typeName, "type");
            String clickType = "slide_arrow";
            Intrinsics.checkNotNullParameter(clickType, "clickType");
            String[] keys = {"tab_name", "position", "subtab_name", "filter_name", "update_status", "pattern", "click_area", "history_rank",};
            // The parameters start from the recorder's values for the listed keys, then the search
            // fields are added.
            Params params = AppUtils.getFilteredExtras(recorder, keys);
            params.putNonEmpty("module_name", "search_result");
            params.put("input_query", query);
            params.put("clicked_content", "classification_more");
            params.put("classification", classification);
            params.putNonEmpty("click_type", clickType);
            params.putNonEmpty("type", typeName);
            ReportManager.reportEvent("click_search_result", params);
        }
        return Unit.INSTANCE;
    }

    public final BaseCellModel cell;
    public final BaseSearchHolder holder;
    public final PageRecorder recorder;

    public SlideArrowClickAction(BaseCellModel cell, BaseSearchHolder holder, PageRecorder recorder) {
        super(0);
        this.cell = cell;
        this.holder = holder;
        this.recorder = recorder;
    }
}
