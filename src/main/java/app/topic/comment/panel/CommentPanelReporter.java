/*
 * Builds and sends one enter_comment_panel analytics event for a book chapter. The event is always
 * typed author_note, and the caller supplies the level.
 */
package app.topic.comment.panel;

import analytics.event.Params;

import app.report2.ReportManager;

import kotlin.jvm.internal.Intrinsics;

public final class CommentPanelReporter {
    public final void reportEnterCommentPanel(String bookId, String chapterId, int level) {
        // Both ids are checked for null first, so a null id throws before any event is built or
        // sent.
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        Intrinsics.checkNotNullParameter(chapterId, "chapterId");
        Params params = new Params();
        params.put("group_id", chapterId);
        params.put("book_id", bookId);
        params.put("type", "author_note");
        params.put("level", level);
        ReportManager.reportEvent("enter_comment_panel", params);
    }
}
