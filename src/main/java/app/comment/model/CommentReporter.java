/*
 * Reporting contract for comment and reply clicks and exposures. Callers pass the entry source,
 * position, language, counts and the parent page recorder. The default report method forwards
 * unchanged to reportCommentClick, so implementers supply only the four abstract reports.
 */
package app.comment.model;

import android.content.Context;

import app.report2.PageRecorder;

public interface CommentReporter {
        void reportCommentClick(Context context, String enterFrom, int entryPosition, PageRecorder parentPageRecorder);

        void reportCommentExposure(Context context, String enterFrom, String currentPos, String lang,
                Integer impressionCnt, String parentEnterFrom, int replyOrComment, PageRecorder parentPageRecorder, Integer entryPosition);

        void reportReplyExposure(Context context, String enterFrom, Long originData, Long thirdParty, String thirdPartyCons,
                Long currentPos, String lang, PageRecorder parentPageRecorder, Long replyCount);

        void reportReplyClick(Context context, String originData, String thirdParty, String
                thirdPartyCons, String currentPos, String lang, String enterFrom, Long replyCount, PageRecorder parentPageRecorder);

        /** reportCommentClick under the name the store page's video list calls for a tapped video. */
        default void report(Context context, String enterFrom, int entryPosition, PageRecorder parentPageRecorder) {
            // The arguments go through unchanged and in the same order.
            reportCommentClick(context, enterFrom, entryPosition, parentPageRecorder);
        }
    }
