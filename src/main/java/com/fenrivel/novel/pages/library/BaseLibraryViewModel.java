/*
 * Builds the last-read list for the library from the local history store. loadReadHistory fetches
 * the history and hands it to ReadHistoryMapper, which joins it with reading progress and shelf
 * entries, reports load timing and clears isFirstEnter after it runs.
 */
package com.fenrivel.novel.pages.library;

import android.os.SystemClock;

import androidx.lifecycle.ViewModel;

import app.anim.margin.BookHistoryItem;
import app.bookhistory.BookHistoryRepository;
import app.widget.scheme.ServiceLocator;
import app.shared.kit.ext.core.AppUtils;

import com.fenrivel.novel.feature.series.ISeries;

import java.util.List;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

public class BaseLibraryViewModel extends ViewModel {
    public boolean isFirstEnter = true;

    public final Single<List<BookHistoryItem>> loadReadHistory() {
        // Taken when this method is called, so the reported load time also counts any delay before
        // the Single actually runs.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int filterType = 1;
        if (!AppUtils.getSeriesInfo(ServiceLocator.getService(ISeries.class), false, false, 3, null).isSeriesEnabled()) {
            filterType = 2;
        }
        Single readHistory = BookHistoryRepository.getHistoryByTypeDefault(BookHistoryRepository.getInstance(), filterType, null, 2).flatMap(new ReadHistoryMapper(elapsedRealtime, this));
        Intrinsics.checkNotNullExpressionValue(readHistory, "protected fun createRead…ust(list)\n        }\n    }");
        return readHistory;
    }
}
