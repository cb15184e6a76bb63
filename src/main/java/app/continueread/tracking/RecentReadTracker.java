/*
 * Static analytics helpers for the recent-read popup. Both report methods add the current main
 * tab, which is empty unless the main activity is the last visible one, and send their data
 * through ReportManager. reportShowBook sends a book show or click event with rank and genre;
 * reportPopupClick sends a popup click carrying the page recorder's extras.
 */
package app.continueread.tracking;

import android.app.Activity;

import analytics.event.Params;
import app.report2.PageRecorder;
import app.report2.ReportManager;
import app.activity.ActivityRecordManager;
import app.widget.scheme.ServiceLocator;

import com.fenrivel.novel.feature.continueread.IContinueRead;
import com.fenrivel.novel.pages.main.MainFragmentActivity;

import kotlin.jvm.internal.Intrinsics;

public final class RecentReadTracker {

    // Tab currently selected in the main activity, or an empty string when it is not on top.
    public static String currentTabName(){
        Activity activity = ActivityRecordManager.getInstance().getLastVisibleActivity();
        MainFragmentActivity mainFragmentActivity = null;
        if(activity instanceof MainFragmentActivity){
            mainFragmentActivity = (MainFragmentActivity) activity;
        }
        return mainFragmentActivity != null ? mainFragmentActivity.currentTabName() : "";
    }

    // Reports "show_book" when show is true, "click_book" otherwise.
    public static void reportShowBook(
            String bookId,
            int rank,
            int genre,
            boolean show
    ){
        Intrinsics.checkNotNullParameter(bookId,"bookId");

        Params extra = new Params();
        extra.put("book_id",bookId);
        extra.put("tab_name", currentTabName());
        extra.put("category_name", ServiceLocator.getService(IContinueRead.class).getCategoryName());
        extra.put("module_name", "recent_read_popup_more");
        // Rank is sent as given; the click listener passes a one-based value.
        extra.put("rank",rank);
        extra.put("genre",genre);
        ReportManager.reportEvent(show ? "show_book" : "click_book",extra);
    }

    public static void reportPopupClick(String bookId,
                                        String bookLocation,
                                        String clickContent,
                                        PageRecorder pageRecorder){
        Intrinsics.checkNotNullParameter(bookId,"bookId");
        Intrinsics.checkNotNullParameter(clickContent,"clickContent");

        Params extra = new Params();
        extra.put("popup_type", "recent_read_popup");
        extra.put("tab_name", currentTabName());
        extra.put("book_id", bookId);
        // Callers pass the chapter id here; it goes in through putNonEmpty, unlike the other keys.
        extra.putNonEmpty("group_id", bookLocation);
        // pageRecorder is dereferenced without a check, so it must be non-null; its extras go in
        // after the fixed keys and before clicked_content.
        extra.putAll(pageRecorder.extraInfo);
        extra.put("clicked_content", clickContent);
        ReportManager.reportEvent("popup_click", extra);
    }

}
