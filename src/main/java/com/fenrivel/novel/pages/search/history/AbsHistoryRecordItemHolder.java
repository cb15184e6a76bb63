/*
 * Base view holder for one search-history entry; bindRecord sends show_search_history the first
 * time an item is bound, using the PageRecorder that subclasses build.
 */
package com.fenrivel.novel.pages.search.history;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.kit.util.ext.common.AppUtils;
import app.report2.PageRecorder;
import app.report2.ReportManager;
import app.search.model.SearchQueryItem;

import kotlin.jvm.internal.Intrinsics;

public class AbsHistoryRecordItemHolder<DATA extends SearchQueryItem> extends RecyclerView.ViewHolder {
    public AbsHistoryRecordItemHolder(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
    }

    /**
     * The base recorder is empty; both subclasses override it to add module, rank, query and
     * pattern.
     */
    public PageRecorder buildPageRecorder(DATA data, int position) {
        Intrinsics.checkNotNullParameter(data, "data");
        return new PageRecorder();
    }

    public void bindRecord(DATA data, int position) {
        DATA t;
        if (data == null) {
            t = null;
        } else {
            t = data;
        }
        if (t != null) {
            // The flag lives on the item, so rebinding the same item after scrolling sends no
            // second event; null data is skipped entirely.
            if (!t.selectedFlag) {
                ReportManager.reportEvent("show_search_history", AppUtils.buildReportExtras(buildPageRecorder(data, position)));
                t.selectedFlag = true;
            }
        }
    }
}
