/*
 * Sends the update-remind click and change analytics events. Both carry position and
 * creation_update_status, and add book_id and genre only when they are non-empty. It also derives
 * a status string from a book's creation status and update schedule. One shared instance is
 * exposed under two names.
 */
package app.reader.report2;

import analytics.event.Params;
import app.report2.ReportManager;
import app.settings.ssconfig.AppUtilsKt;
import app.util2.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateRemindReporter {
    public static final UpdateRemindReporter instance = new UpdateRemindReporter();
    /** instance under the name the book-end alert button reads it by. */
    public static final UpdateRemindReporter INSTANCE = instance;

    /** reportUpdateRemindClickDefault under the name the book-end alert button calls it by. */
    public static void reportUpdateRemindClick$default(UpdateRemindReporter reporter, boolean hasPushPermission, String position, String frequency, String bookId, String genre, int mask) {
        reportUpdateRemindClickDefault(reporter, hasPushPermission, position, frequency, bookId, genre, mask);
    }

    // 书籍ID和类型总是以 null 传入
    public static void reportUpdateRemindChangedDefault(UpdateRemindReporter reporter, String clickContent, String position, String frequency, String bookId, String genre, int mask) {
        // The mask and the passed bookId and genre are unused, so events sent through this helper
        // never carry book_id or genre.
        reporter.reportUpdateRemindChanged(clickContent, position, frequency, null, null);
    }

    // 书籍ID和类型总是以 null 传入
    public static void reportUpdateRemindClickDefault(UpdateRemindReporter reporter, boolean hasPushPermission, String position, String frequency, String bookId, String genre, int mask) {
        reporter.reportUpdateRemindClick(hasPushPermission, position, frequency, null, null);
    }

    /**
     * Decides in order. It returns completed when the creation status tests as zero, and ongoing
     * when either schedule value is missing or not positive. Otherwise it returns a delay status
     * when the expected next update has already passed, and a frequency label when it has not.
     */
    public final String getBookStatus(String creationStatus, Long lastUpdateTime, Integer updateFrequency) {
        if (creationStatus != null && AppUtilsKt.isStatusZero(creationStatus)) {
            return "common_book_status_completed";
        }
        if (lastUpdateTime == null || updateFrequency == null || lastUpdateTime.longValue() <= 0 || updateFrequency.intValue() <= 0) {
            return "common_book_status_ongoing";
        }
        long currentTimeMillis = System.currentTimeMillis();
        // lastUpdateTime is in seconds and is scaled to milliseconds, and updateFrequency is in
        // days. Example: a last update at 1,000 s with frequency 2 expects the next update at
        // 1,000,000 + 172,800,000 ms. If now is later than that, the result is
        // update_nextupdate_delay; otherwise it is the label built from update_frequncy_%s with 2.
        return (lastUpdateTime.longValue() * ((long) 1000)) + (((long) updateFrequency.intValue()) * 86400000) < currentTimeMillis ? "update_nextupdate_delay" : AppUtils.formatArgs(new Object[]{updateFrequency}, 1, "update_frequncy_%s", "format(format, *args)");
    }

    public final void reportUpdateRemindChanged(String clickContent, String position, String frequency, String bookId, String genre) {
        Intrinsics.checkNotNullParameter(clickContent, "clickContent");
        Intrinsics.checkNotNullParameter(position, "position");
        Intrinsics.checkNotNullParameter(frequency, "frequency");
        Params params = new Params();
        params.put("clicked_content", clickContent);
        params.put("position", position);
        params.put("creation_update_status", frequency);
        // A null or empty bookId or genre is left out of the event entirely rather than sent
        // empty.
        if (!(bookId == null || bookId.length() == 0)) {
            params.put("book_id", bookId);
        }
        if (!(genre == null || genre.length() == 0)) {
            params.put("genre", genre);
        }
        ReportManager.reportEvent("update_remind_changed", params);
    }

    public final void reportUpdateRemindClick(boolean hasPushPermission, String position, String frequency, String bookId, String genre) {
        Intrinsics.checkNotNullParameter(position, "position");
        Intrinsics.checkNotNullParameter(frequency, "frequency");
        Params params = new Params();
        // The permission flag is sent as the string true or false, not as a boolean.
        if (hasPushPermission) {
            params.put("has_open_push_permission", "true");
        } else {
            params.put("has_open_push_permission", "false");
        }
        params.put("position", position);
        params.put("creation_update_status", frequency);

        if (!(bookId == null || bookId.length() == 0)) {
            params.put("book_id", bookId);
        }
        if (!(genre == null || genre.length() == 0)) {
            params.put("genre", genre);
        }
        ReportManager.reportEvent("update_remind_click", params);
    }
}
