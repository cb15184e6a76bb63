package com.fenrivel.novel.pages.library;

import android.os.SystemClock;

import androidx.lifecycle.ViewModel;

import app.anim.margin.BookHistoryItem;
import app.bookhistory.BookHistoryRepository;
import app.widget.scheme.ServiceLocator;
import app.shared.kit.ext.core.AppUtils;

import com.fenrivel.novel.feature.series.ISeries;

import java.util.List;

import x.a.x_2;

import z.x.c.k;

public class BaseLibraryViewModel extends ViewModel {
    public boolean isFirstEnter = true;

    public final x_2<List<BookHistoryItem>> loadReadHistory() {
        // The start time is taken before the repository query, so the load time the mapper reports
        // includes that query.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // Filter 1 is used when series are enabled; otherwise 2.
        int filterType = 1;
        if (!AppUtils.getSeriesInfo(ServiceLocator.getService(ISeries.class), false, false, 3, null).isSeriesEnabled()) {
            filterType = 2;
        }
        x_2 readHistory = BookHistoryRepository.getFilteredProgressWithDefaults(BookHistoryRepository.getInstance(), filterType, null, 2).i(new ReadHistoryMapper(elapsedRealtime, this));
        k.f(readHistory, "protected fun createRead…ust(list)\n        }\n    }");
        return readHistory;
    }
}
