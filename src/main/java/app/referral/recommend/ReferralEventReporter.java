/*
 * Static helpers that build analytics Params and send them through ReportManager: reportBookShow
 * for book show and click events, and reportPopupClick for clicks on the referral popup.
 */
package app.referral.recommend;

import analytics.event.Params;
import app.activity.ActivityRecordManager;
import app.report2.ReportManager;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class ReferralEventReporter {

    public static final void reportBookShow(String popupType, String event, String tabName, String bookId,
                                            int rank, Map<String, String> recommendInfo, int genre, String taskName, String taskLabel, Integer showRank, String type
    ) {
        // These Kotlin checks throw NullPointerException for a null popup type, event, task name
        // or task label. tabName, bookId, recommendInfo, showRank and type are not checked.
        Intrinsics.checkNotNullParameter(popupType, "popupType");
        Intrinsics.checkNotNullParameter(event, "event");
        Intrinsics.checkNotNullParameter(taskName, "taskName");
        Intrinsics.checkNotNullParameter(taskLabel, "taskLabel");

        Params params = (new Params())
                .put("book_id", bookId)
                .put("tab_name", tabName)
                .put("rank", rank + 1)
                .put("module_name", popupType)
                .put("recommend_info", recommendInfo)
                .put("genre", genre)
                .put("task_name", taskName)
                .put("task_label", taskLabel)
                .putNonEmpty("type", type);
        // show_rank is left out entirely when showRank is null, rather than sent with a default
        // value.
        if (showRank != null) {
            params.put("show_rank", showRank.intValue());
        }
        ReportManager.reportEvent(event, params);

    }

    public static final void reportPopupClick(String type, String clickedcontent, String taskName, String taskLabel) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(clickedcontent, "clickedcontent");
        Intrinsics.checkNotNullParameter(taskName, "taskName");
        Intrinsics.checkNotNullParameter(taskLabel, "taskLabel");
        Params params = (new Params())
                .put("popup_type", type)
                .put("task_name", taskName)
                .put("task_label", taskLabel)
                .put("clicked_content", clickedcontent);

        // page_type is added only for the referral activation popup: "home_page" when
        // ActivityRecordManager has a top main activity, "h5" otherwise.
        if (Intrinsics.areEqual(type, "referral_activation_popup")) {
            String pageType = (ActivityRecordManager.getInstance().getTopMainActivity() != null ? 1 : 0) != 0 ? "home_page" : "h5";
            params.put("page_type", pageType);
        }

        ReportManager.reportEvent("popup_click", params);
    }
}
