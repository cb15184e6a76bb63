/*
 * Sends discover-tab analytics. Dislike clicks are queued as an idle task that builds the report
 * later, while post events are reported at once as click_post or impr_post. The two static
 * $default methods fill in omitted trailing arguments from a bit mask, then call the instance
 * method on the reporter passed in.
 */
package app.talvetix.discover;

import analytics.event.Params;
import app.report2.ReportManager;
import app.task.TaskExecutor;
import app.util2.AppUtils;
import com.fenrivel.novel.rpc.model.BookDislikeReason;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class TalveTixEventReporter {
    public static final TalveTixEventReporter INSTANCE = new TalveTixEventReporter();

    // Default-argument bridge: bits in mask select the defaults
    public static void reportDislike$default(TalveTixEventReporter reporter, String cardId, String moduleName, boolean landing, String bookId, int rank, BookDislikeReason reason, String type, boolean homeTab, int mask) {
        // Bit 64 resets type to null and bit 128 resets homeTab to false; mask 192 does both.
        // Other bits leave the arguments unchanged.
        if ((mask & 64) != 0) {
            type = null;
        }
        if ((mask & 128) != 0) {
            homeTab = false;
        }
        reporter.sendDislikeEvent(cardId, moduleName, landing, bookId, rank, reason, type, homeTab);
    }

    // Default-argument bridge: bits in mask select the defaults
    public static void reportImpression$default(TalveTixEventReporter reporter, int rank, String postId, String bookId, String moduleName, int bookNum, Map map, String clickedContent, int mask) {
        if ((mask & 32) != 0) {
            map = null;
        }
        // Bit 32 drops the map and bit 64 replaces clickedContent with detail. Clicked is passed
        // as true, so this path always sends click_post.
        String content = (mask & 64) != 0 ? "detail" : clickedContent;
        Intrinsics.checkNotNullParameter(postId, "postId");
        Intrinsics.checkNotNullParameter(content, "clickedContent");
        reporter.reportPostEvent(rank, postId, bookId, moduleName, map, true, bookNum, content);
    }

    public final void sendDislikeEvent(String cardId, String moduleName, boolean landing, String bookId, int rank, BookDislikeReason reason, String type, boolean homeTab) {
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        TaskExecutor taskCenter = TaskExecutor.Holder.INSTANCE;
        // Only the DislikeReportAction is created here. Progress, read time and the report itself
        // wait for the idle task named reportClickDislike.
        app.player.callback.AppUtils.postIdleTask(taskCenter, "reportClickDislike", new DislikeReportAction(bookId, reason, cardId, moduleName, type, landing, homeTab, rank));
    }

    public final void reportPostEvent(int rank, String postId, String bookId, String moduleName, Map<String, String> map, boolean clicked, int bookNum, String clickedContent) {
        Params params = AppUtils.newTwoPairEntry("post_id", postId, "book_id", bookId);
        params.put("book_num_real", bookNum);
        params.put("tab_name", "discover");
        params.put("module_name", moduleName);
        // Rank is reported 1-based: position 0 is sent as 1.
        String valueOf = String.valueOf(rank + 1);
        params.put("rank", valueOf);
        params.put("page_type", "home_page");
        if (map != null) {
            params.put("recommend_info", map);
        }
        // clicked_content is attached only to click_post events.
        if (clicked) {
            params.put("clicked_content", clickedContent);
        }
        ReportManager.onReport(clicked ? "click_post" : "impr_post", params);
    }
}
