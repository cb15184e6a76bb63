/*
 * Turns comment-page interactions into analytics events. Each reporting method fills a fresh
 * Params map and hands it to ReportManager.onReport under a fixed event name. Ids, rank, level and
 * stay time are added only when greater than zero, and most optional strings only when
 * MonitorUtils.isEmptyString reports them non-empty, so unset values drop out of the event. The
 * $default methods read a Kotlin-style bitmask in which each recognized bit replaces one argument
 * with its default before delegating. The static wrappers at the end route through the single
 * INSTANCE.
 */
package app.social.comment.model2;

import app.monitor.util.MonitorUtils;
import analytics.event.Params;
import app.report2.PageRecorder;
import app.report2.ReportManager;

import java.io.Serializable;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class CommentEventReporter {
    /**
     * Every static wrapper below uses this instance; the class has no other field, so calls carry
     * no state between them.
     */
    public static final CommentEventReporter INSTANCE;

    static {
        INSTANCE = new CommentEventReporter();
    }

    // The passed tab name and parent id are not forwarded; the mask alone decides the tab name.
    public static void reportClickCommentWithDefaults$default(CommentEventReporter commentEventReporter, long bookId, long groupId, long commentId, int rank, String type, String position, String clickedContent, int level, String inboxTabName, Long parentId, int mask) {
        // Starts null, so without bit 256 the tab name reaching reportClickComment is null, not
        // the caller's value. Example: mask 7 (bits 1, 2 and 4) zeroes bookId, groupId and
        // commentId, and reportClickComment then leaves out all three keys because none is above
        // zero.
        String tabName = null;
        if ((mask & 1) != 0) {
            bookId = 0;
        }
        if ((mask & 2) != 0) {
            groupId = 0;
        }
        if ((mask & 4) != 0) {
            commentId = 0;
        }
        // Bit 128 zeroes level, so the level key is dropped. Bits 8 to 64 are not checked, so
        // rank, type, position and clickedContent always pass as given, and type and
        // clickedContent must be non-null or the callee's checks throw.
        if ((mask & 128) != 0) {
            level = 0;
        }
        if ((mask & 256) != 0) {
            tabName = "";
        }
        // The last argument is a literal null, so on this path parent_id is always put with a null
        // value.
        commentEventReporter.reportClickComment(bookId, groupId, commentId, rank, type, position, clickedContent, level, tabName, null);
    }

    // The passed pull type and parent id are not forwarded; bit 16 replaces the passed tab name with "".
    public static void reportClickPublishCommentWithDefaults$default(CommentEventReporter commentEventReporter, long bookId, long groupId, String position, int level, String inboxTabName, String pullType, Long parentId, int mask) {
        // Unlike the click and impression variants, this one starts from the caller's tab name.
        String tabName = inboxTabName;
        if ((mask & 8) != 0) {
            level = 0;
        }
        if ((mask & 16) != 0) {
            tabName = "";
        }
        // Pull type and parent id go through as null. Position and the tab name must be non-null
        // because reportClickPublishComment checks both; setting bit 16 guarantees a non-null tab
        // name.
        commentEventReporter.reportClickPublishComment(bookId, groupId, position, level, tabName, null, null);
    }

    /**
     * Mask bits here are 1 bookId, 2 groupId, 16 level, 32 enterFrom, 64 inboxTabName, 128
     * pullType and 256 parentId. Position and type have no bit and must be supplied non-null.
     * Example: mask 480 = 32 + 64 + 128 + 256 resets enterFrom and the tab name to "" and pull
     * type and parent id to null.
     */
    public static void reportEnterCommentPanelWithDefaults$default(CommentEventReporter commentEventReporter, long bookId, long groupId, String position, String type, int level, String enterFrom, String inboxTabName, String pullType, Long parentId, int mask) {
        if ((mask & 1) != 0) {
            bookId = 0;
        }
        if ((mask & 2) != 0) {
            groupId = 0;
        }
        if ((mask & 16) != 0) {
            level = 0;
        }
        if ((mask & 32) != 0) {
            enterFrom = "";
        }
        if ((mask & 64) != 0) {
            inboxTabName = "";
        }
        if ((mask & 128) != 0) {
            pullType = null;
        }
        if ((mask & 256) != 0) {
            parentId = null;
        }
        // The null checks run after the defaults, so a null enterFrom or tab name is accepted when
        // its bit is set and throws otherwise.
        Intrinsics.checkNotNullParameter(position, "position");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(enterFrom, "enterFrom");
        Intrinsics.checkNotNullParameter(inboxTabName, "inboxTabName");
        Params params = new Params();
        if (bookId > 0) {
            params.put("book_id", bookId);
        }
        if (groupId > 0) {
            params.put("group_id", groupId);
        }
        if (level > 0) {
            params.put("level", level);
        }
        params.put("position", position);
        params.put("type", type);
        // enter_from and inbox_tab_name are conditional, while position and type above are always
        // put.
        if (!MonitorUtils.isEmptyString(enterFrom)) {
            params.put("enter_from", enterFrom);
        }
        if (!MonitorUtils.isEmptyString(inboxTabName)) {
            params.put("inbox_tab_name", inboxTabName);
        }
        // pull_type and parent_id are put even when null, unlike the ids, which are skipped when
        // not positive.
        params.put("pull_type", pullType);
        params.put("parent_id", parentId);
        ReportManager.onReport("enter_comment_panel", params);
    }

    // The passed tab name and parent id are not forwarded; the mask alone decides the tab name.
    public static void reportImprCommentWithDefaults$default(CommentEventReporter commentEventReporter, long bookId, long groupId, long commentId, int rank, String type, String position, int level, String inboxTabName, Long parentId, int mask) {
        // Bits are 1 bookId, 2 groupId, 4 commentId, 8 rank, 32 position, 64 level and 128 tab
        // name. Bit 16 is not checked, so type is always taken as passed and must be non-null.
        String tabName = null;
        if ((mask & 1) != 0) {
            bookId = 0;
        }
        if ((mask & 2) != 0) {
            groupId = 0;
        }
        if ((mask & 4) != 0) {
            commentId = 0;
        }
        if ((mask & 8) != 0) {
            rank = 0;
        }
        if ((mask & 32) != 0) {
            position = "";
        }
        if ((mask & 64) != 0) {
            level = 0;
        }
        if ((mask & 128) != 0) {
            tabName = "";
        }
        // A position defaulted by bit 32 is an empty string, which reportImprComment filters
        // through isEmptyString instead of putting it directly.
        commentEventReporter.reportImprComment(bookId, groupId, commentId, rank, type, position, level, tabName, null);
    }

    // The detail holder's static name for reportClickComment.
    public static void reportCommentEvent(long bookId, long groupId, long commentId, int rank, String type, String position, String clickedContent, int level, String inboxTabName, Long parentId) {
        INSTANCE.reportClickComment(bookId, groupId, commentId, rank, type, position, clickedContent, level, inboxTabName, parentId);
    }

    /**
     * Builds click_comment. Only type and clickedContent are null-checked; position is put
     * unconditionally and parent_id even when null. Example: bookId 5, groupId 0, rank 2, level 0
     * yields book_id 5 and rank 2, with no group_id or level.
     */
    public final void reportClickComment(long bookId, long groupId, long commentId, int rank, String type, String position, String clickedContent, int level, String inboxTabName, Long parentId) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(clickedContent, "clickedContent");
        Params params = new Params();
        if (bookId > 0) {
            params.put("book_id", bookId);
        }
        if (groupId > 0) {
            params.put("group_id", groupId);
        }
        if (commentId > 0) {
            params.put("comment_id", commentId);
        }
        if (rank > 0) {
            params.put("rank", rank);
        }
        if (level > 0) {
            params.put("level", level);
        }
        params.put("type", type);
        params.put("position", position);
        params.put("clicked_content", clickedContent);
        if (!MonitorUtils.isEmptyString(inboxTabName)) {
            params.put("inbox_tab_name", inboxTabName);
        }
        params.put("parent_id", parentId);
        ReportManager.onReport("click_comment", params);
    }

    /**
     * Sends click_publish_comment with status fixed to go_comment and type fixed to
     * chapter_comment for every caller; only bookId, groupId and level are filtered by sign.
     */
    public final void reportClickPublishComment(long bookId, long groupId, String position, int level, String inboxTabName, String pullType, Long parentId) {
        Intrinsics.checkNotNullParameter(position, "position");
        Intrinsics.checkNotNullParameter(inboxTabName, "inboxTabName");
        Params params = new Params();
        if (bookId > 0) {
            params.put("book_id", bookId);
        }
        if (groupId > 0) {
            params.put("group_id", groupId);
        }
        params.put("position", position);
        params.put("status", "go_comment");
        if (level > 0) {
            params.put("level", level);
        }
        params.put("type", "chapter_comment");
        if (!MonitorUtils.isEmptyString(inboxTabName)) {
            params.put("inbox_tab_name", inboxTabName);
        }
        params.put("pull_type", pullType);
        params.put("parent_id", parentId);
        ReportManager.onReport("click_publish_comment", params);
    }

    /**
     * Same id filtering as reportClickComment, but position is added only when non-empty, and
     * there is no clicked content.
     */
    public final void reportImprComment(long bookId, long groupId, long commentId, int rank, String type, String position, int level, String inboxTabName, Long parentId) {
        Intrinsics.checkNotNullParameter(type, "type");
        Params params = new Params();
        if (bookId > 0) {
            params.put("book_id", bookId);
        }
        if (groupId > 0) {
            params.put("group_id", groupId);
        }
        if (commentId > 0) {
            params.put("comment_id", commentId);
        }
        if (rank > 0) {
            params.put("rank", rank);
        }
        if (level > 0) {
            params.put("level", level);
        }
        if (!MonitorUtils.isEmptyString(position)) {
            params.put("position", position);
        }
        if (!MonitorUtils.isEmptyString(inboxTabName)) {
            params.put("inbox_tab_name", inboxTabName);
        }
        params.put("type", type);
        params.put("parent_id", parentId);
        ReportManager.onReport("impr_comment", params);
    }

    /**
     * Emits stay_comment_list with type and position fixed; a stayTime of zero or less leaves
     * stay_time out instead of sending 0.
     */
    public final void reportStayCommentList(long bookId, String clickedContent, long stayTime) {
        Intrinsics.checkNotNullParameter(clickedContent, "clickedContent");
        Params params = new Params();
        if (bookId > 0) {
            params.put("book_id", bookId);
        }
        params.put("type", "book_comment");
        params.put("clicked_content", clickedContent);
        if (stayTime > 0) {
            params.put("stay_time", stayTime);
        }
        params.put("position", "reader_end");
        ReportManager.onReport("stay_comment_list", params);
    }

    public final void reportStayPage(long bookId, long groupId, long stayTime, String readStatus, PageRecorder pageRecorder) {
        Intrinsics.checkNotNullParameter(readStatus, "readStatus");
        Params params = new Params();
        // The recorder's extra info is copied in first, so the explicit keys below are put after
        // any entries of the same name. A null recorder or null extraInfo skips the merge.
        HashMap<String, Serializable> map = pageRecorder != null ? pageRecorder.extraInfo : null;
        if (map != null) {
            params.putAll(map);
        }
        if (bookId > 0) {
            params.put("book_id", bookId);
        }
        if (groupId > 0) {
            params.put("group_id", groupId);
        }
        if (stayTime > 0) {
            params.put("stay_time", stayTime);
        }
        params.put("detail_type", "item");
        params.put("read_status", readStatus);
        ReportManager.onReport("stay_page", params);
    }

    /**
     * The toast text is put as given, with no null or empty check.
     */
    public final void reportToast(String toast) {
        Params params = new Params();
        params.put("toast", toast);
        ReportManager.onReport("toast_show", params);
    }

    // The names the comment pages call: the same events as the methods above.
    public static void reportEnterCommentPanel$default(CommentEventReporter commentEventReporter, long bookId, long groupId, String position, String type, int level, String enterFrom, String inboxTabName, String pullType, Long parentId, int mask) {
        reportEnterCommentPanelWithDefaults$default(commentEventReporter, bookId, groupId, position, type, level, enterFrom, inboxTabName, pullType, parentId, mask);
    }

    /**
     * This overload has no $default suffix but takes the same bitmask and behaves exactly like the
     * one above.
     */
    public static void reportEnterCommentPanel(CommentEventReporter commentEventReporter, long bookId, long groupId, String position, String type, int level, String enterFrom, String inboxTabName, String pullType, Long parentId, int mask) {
        reportEnterCommentPanelWithDefaults$default(commentEventReporter, bookId, groupId, position, type, level, enterFrom, inboxTabName, pullType, parentId, mask);
    }

    public static void reportEnterCommentPanel(long bookId, long groupId, String position, String type, int level) {
        // Mask 480 sets bits 32, 64, 128 and 256, so the null enterFrom, tab name, pull type and
        // parent id passed here are replaced by their defaults before the null checks.
        reportEnterCommentPanelWithDefaults$default(INSTANCE, bookId, groupId, position, type, level, null, null, null, null, 480);
    }

    public static void reportEnterCommentPanel(long bookId, long groupId, String position, String type, int level, String inboxTabName, String pullType, Long parentId) {
        // Mask 32 defaults only enterFrom. inboxTabName is checked as passed, so callers must
        // supply a non-null tab name, while pullType and parentId may be null.
        reportEnterCommentPanelWithDefaults$default(INSTANCE, bookId, groupId, position, type, level, null, inboxTabName, pullType, parentId, 32);
    }

    public static void reportClickPublishComment(long bookId, long groupId, String position, int level) {
        // Forwards an empty tab name and a null pull type and parent id, so only the four given
        // values vary between calls.
        INSTANCE.reportClickPublishComment(bookId, groupId, position, level, "", null, null);
    }

    public static void reportCommentShow$default(CommentEventReporter commentEventReporter, long bookId, long groupId, long commentId, int rank, String type, String position, int level, String inboxTabName, Long parentId, int mask) {
        // The mask passes straight through, so it follows the bit layout of
        // reportImprCommentWithDefaults$default.
        reportImprCommentWithDefaults$default(commentEventReporter, bookId, groupId, commentId, rank, type, position, level, inboxTabName, parentId, mask);
    }

    public final void reportCommentShow(long bookId, long groupId, long commentId, int rank, String type, String position, int level, String inboxTabName, Long parentId) {
        reportImprComment(bookId, groupId, commentId, rank, type, position, level, inboxTabName, parentId);
    }

    /**
     * This and reportSortStay are static aliases that forward unchanged to INSTANCE's stay_page
     * and stay_comment_list reporters.
     */
    public static void reportPageStay(long bookId, long groupId, long stayTime, String readStatus, PageRecorder pageRecorder) {
        INSTANCE.reportStayPage(bookId, groupId, stayTime, readStatus, pageRecorder);
    }

    public static void reportSortStay(long bookId, String clickedContent, long stayTime) {
        INSTANCE.reportStayCommentList(bookId, clickedContent, stayTime);
    }
}
