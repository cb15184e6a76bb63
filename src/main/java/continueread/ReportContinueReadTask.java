/*
 * Reports a continue-read popup book event when its observable completes empty: click_book when
 * isClick is set, otherwise show_book. First it gets the book's recommend info from
 * ContinueReadImpl.pendingEntries. On a miss it fetches the info through getCommonPlan, blocks for
 * the result and stores it there. Both events carry the book id, the current main tab name, the
 * module name, any page-recorder extras and the recommend info.
 */
package continueread;

import android.app.Activity;

import analytics.event.Params;
import app.activity.ActivityRecordManager;
import app.player.callback.AppUtils;
import app.report2.PageRecorder;
import app.report2.ReportManager;
import app.rx.main.FallbackObserver;

import com.fenrivel.novel.feature.continueread.ContinueReadImpl;
import com.fenrivel.novel.pages.main.MainFragmentActivity;
import com.fenrivel.novel.rpc.model.GetCommonPlanRequest;

import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class ReportContinueReadTask extends FallbackObserver<String> {
    public final String bookId;
    public final PageRecorder eventParams;
    public final boolean isClick;
    public final ContinueReadImpl continueRead;

    public ReportContinueReadTask(ContinueReadImpl continueReadImpl, String bookId, boolean isClick, PageRecorder pageRecorder) {
        super("reportContinueRead");
        this.continueRead = continueReadImpl;
        this.bookId = bookId;
        this.isClick = isClick;
        this.eventParams = pageRecorder;
    }

    @Override
    public void onEmpty() {
        ContinueReadImpl continueReadImpl = this.continueRead;
        String id = this.bookId;
        // Recommend info is fetched once per book and cached.
        Map map = continueReadImpl.pendingEntries.get(id);
        // On a miss the calling thread blocks until the plan request finishes or fails. A failure
        // becomes an empty map, and that empty map is cached too, so the book is not fetched
        // again.
        if (map == null) {
            GetCommonPlanRequest getCommonPlanRequest = new GetCommonPlanRequest();
            getCommonPlanRequest.planSource = "continue_read_popup_report";
            getCommonPlanRequest.bookId = id;
            map = (Map) AppUtils.getCommonPlan(getCommonPlanRequest)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .map(new RecommendInfoMapper<>(continueReadImpl))
                    .onErrorReturn(EmptyRecommendOnError.INSTANCE).blockingFirst();
            // The stored map is reused by later show and click reports for the same id.
            continueReadImpl.pendingEntries.put(id, map);
        }
        if (this.isClick) {
            String clickedBookId = this.bookId;
            PageRecorder pageRecorder = this.eventParams;
            Intrinsics.checkNotNullParameter(clickedBookId, "bookId");
            Params params = new Params();
            params.put("book_id", clickedBookId);
            Activity activity = ActivityRecordManager.getInstance().getLastVisibleActivity();
            // The tab name is read only when the last visible activity is a MainFragmentActivity;
            // otherwise an empty string is sent.
            MainFragmentActivity mainFragmentActivity = activity instanceof MainFragmentActivity ? (MainFragmentActivity) activity : null;
            params.put("tab_name", mainFragmentActivity == null ? "" : mainFragmentActivity.currentTabName());
            params.put("module_name", "recent_read_popup");
            // Recorder extras are optional; a null recorder just leaves them out.
            if (pageRecorder != null) {
                params.putAll(pageRecorder.extraInfo);
            }
            // An empty recommend map is still attached.
            if (map != null) {
                params.put("recommend_info", map);
            }
            ReportManager.reportEvent("click_book", params);
            // Returning here keeps the click path from also sending show_book.
            return;
        }
        String shownBookId = this.bookId;
        PageRecorder pageRecorder2 = this.eventParams;
        Intrinsics.checkNotNullParameter(shownBookId, "bookId");
        Params params2 = new Params();
        params2.put("book_id", shownBookId);
        Activity activity2 = ActivityRecordManager.getInstance().getLastVisibleActivity();
        // The show path builds the same parameter set as the click path, differing only in the
        // event name.
        MainFragmentActivity mainFragmentActivity2 = activity2 instanceof MainFragmentActivity ? (MainFragmentActivity) activity2 : null;
        params2.put("tab_name", mainFragmentActivity2 == null ? "" : mainFragmentActivity2.currentTabName());
        params2.put("module_name", "recent_read_popup");
        if (pageRecorder2 != null) {
            params2.putAll(pageRecorder2.extraInfo);
        }
        if (map != null) {
            params2.put("recommend_info", map);
        }
        // show_book carries the same keys as click_book, so both events can be joined on book_id
        // and recommend_info.
        ReportManager.reportEvent("show_book", params2);
    }
}
