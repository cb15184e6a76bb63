package app.player.base.util.callback;

import java.util.ArrayList;
import java.util.List;

/**
 * app.util2.AppUtils under the package some store holders import it from, with the list helper
 * they call.
 */
public class AppUtils extends app.util2.AppUtils {

    /**
     * The items of list from fromIndex up to (not including) toIndex, both clamped to the list;
     * an empty list for a null list or an empty range.
     */
    public static <T> List<T> subListSafe(List<T> list, int fromIndex, int toIndex) {
        if (list == null) {
            return new ArrayList<>();
        }
        int from = Math.max(0, fromIndex);
        int to = Math.min(list.size(), toIndex);
        if (from >= to) {
            return new ArrayList<>();
        }
        return new ArrayList<>(list.subList(from, to));
    }

    /**
     * Default-argument bridge of reportReplyExposure (opens the post detail page): bit 4 of mask
     * leaves commentId out, bit 8 replyId and bit 256 userId (null each).
     */
    public static void openPageWithDefaults(app.comment.model.CommentReporter reporter, android.content.Context context, String postId, Long commentId, Long replyId, String color, long rank, String position, app.report2.PageRecorder enterFrom, Long userId, int mask, Object marker) {
        reporter.reportReplyExposure(context, postId, (mask & 4) != 0 ? null : commentId, (mask & 8) != 0 ? null : replyId, color, rank, position, enterFrom, (mask & 256) != 0 ? null : userId);
    }
}
