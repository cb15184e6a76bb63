/*
 * Reports show and click analytics for a sequel recommendation, shown either in a recall popup or
 * elsewhere. reportShow and reportClick decode a Kotlin-style default-argument bit mask and pass
 * the results to report. When the origin is the popup, report first sends popup_show or
 * popup_click. In every case it then sends show_book or click_book with the book id, module name,
 * an optional source id and a tab name.
 */
package b.t.b.sequel;

import android.app.Activity;

import app.helper.text.builder.AppUtils;
import analytics.event.Params;
import app.report2.PageRecorder;
import app.report2.ReportManager;
import app.activity.ActivityRecordManager;

import com.fenrivel.novel.pages.main.MainFragmentActivity;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class BookRecallReporter {
    /**
     * Shared instance passed as the receiver to the static entry points.
     */
    public static final BookRecallReporter INSTANCE = new BookRecallReporter();

    /** reportShow under the name its callers use. */
    public static void reportShow$default(BookRecallReporter bookRecallReporter, String bookId, String fromId, PageRecorder pageRecorder, boolean fromPopup, String tabName, int i) {
        reportShow(bookRecallReporter, bookId, fromId, pageRecorder, fromPopup, tabName, i);
    }

    public static void reportShow(BookRecallReporter bookRecallReporter, String bookId, String fromId, PageRecorder pageRecorder, boolean fromPopup, String tabName, int i) {
        // Mask bits mark arguments to replace with defaults: 2 clears fromId, 4 clears the page
        // recorder, 8 forces popup origin, and 16 clears the tab name. For example, i = 24 keeps
        // fromId and the recorder, sets popup to true and sets the tab to null.
        if ((i & 2) != 0) {
            fromId = null;
        }
        PageRecorder recorder = (i & 4) != 0 ? null : pageRecorder;
        boolean popup = (i & 8) != 0 ? true : fromPopup;
        String tab = (i & 16) != 0 ? null : tabName;
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        bookRecallReporter.report(bookId, false, fromId, recorder, popup, tab);
    }

    /** reportClick under the name its callers use. */
    public static void reportClick$default(BookRecallReporter bookRecallReporter, String bookId, String fromId, PageRecorder pageRecorder, boolean fromPopup, String tabName, int i) {
        reportClick(bookRecallReporter, bookId, fromId, pageRecorder, fromPopup, tabName, i);
    }

    public static void reportClick(BookRecallReporter bookRecallReporter, String bookId, String fromId, PageRecorder pageRecorder, boolean fromPopup, String tabName, int i) {
        // Same mask decoding as reportShow; only the click flag passed to report differs.
        if ((i & 2) != 0) {
            fromId = null;
        }
        PageRecorder recorder = (i & 4) != 0 ? null : pageRecorder;
        boolean popup = (i & 8) != 0 ? true : fromPopup;
        String tab = (i & 16) != 0 ? null : tabName;
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        bookRecallReporter.report(bookId, true, fromId, recorder, popup, tab);
    }

    public final void report(String bookId, boolean isClick, String fromId, PageRecorder pageRecorder, boolean fromPopup, String tabName) {
        String event;
        // The popup event is sent before the book event and in addition to it, not instead of it.
        if (fromPopup) {
            if (isClick) {
                event = "popup_click";
            } else {
                event = "popup_show";
            }
            Params newTwoPairEntry = AppUtils.newTwoPairEntry("book_id", bookId, "popup_type", "complete_recall");
            // The popup event uses tabName exactly as given, even when it is null; it is not
            // resolved the way the book event's tab is.
            newTwoPairEntry.put("tab_name", tabName);
            if (isClick) {
                // A popup click is recorded as the read content being clicked.
                newTwoPairEntry.put("clicked_content", "read");
            }
            ReportManager.reportEvent(event, newTwoPairEntry);
        }
        if (isClick) {
            event = "click_book";
        } else {
            event = "show_book";
        }
        String moduleName = "complete_next_season";
        // The module name separates popup traffic from the other sequel entry point.
        if (fromPopup) {
            moduleName = "complete_recall";
        }
        Params params = new Params();
        Serializable serializable = null;
        // The tab name comes from the page recorder's extra info first. Failing that, it is the
        // current tab of the last visible activity when that activity is a MainFragmentActivity,
        // and otherwise the empty string.
        if (pageRecorder != null) {
            serializable = pageRecorder.extraInfo.get("tab_name");
        }
        if (serializable == null) {
            MainFragmentActivity mainFragmentActivity = null;
            Activity lastVisibleActivity = ActivityRecordManager.getInstance().getLastVisibleActivity();
            if (lastVisibleActivity instanceof MainFragmentActivity) {
                mainFragmentActivity = (MainFragmentActivity) lastVisibleActivity;
            }
            if (mainFragmentActivity != null) {
                serializable = mainFragmentActivity.currentTabName();
            } else {
                serializable = "";
            }
        } else {
            Intrinsics.checkNotNullExpressionValue(serializable, "pageRecord?.getParam(Rep\u2026TAB_NAME) ?: getTabName()");
        }
        params.put("tab_name", serializable);
        params.putNonEmpty("from_id", fromId);
        params.put("book_id", bookId);
        params.put("module_name", moduleName);
        ReportManager.reportEvent(event, params);
    }
}
