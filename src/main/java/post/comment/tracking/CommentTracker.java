/*
 * Sends analytics events for the post comment panel and for the inbox post list through
 * ReportManager. It also holds an entry time that callers store and read back. The last two report
 * methods forward their arguments unchanged to the two event builders, so each pair of names sends
 * the same event.
 */
package post.comment.tracking;

import analytics.event.Params;

import app.report2.ReportManager;

public final class CommentTracker {
    /**
     * Written only by setEnterTime and read only by getEnterTime; it stays 0 until a caller sets
     * it.
     */
    public long timestamp;

    public final void enterCommentPanel(String bookId, long parentId, int level, String pullType, String position, String tabName) {
        Params params = new Params();
        params.put("parent_id", Long.valueOf(parentId));
        params.put("type", "post_comment");
        params.put("level", Integer.valueOf(level));
        params.put("pull_type", pullType);
        params.put("position", position);
        // The inbox tab name is attached only when position equals "inbox"; a null position fails
        // the equals call and leaves the tab name out.
        if ("inbox".equals(position)) {
            params.put("inbox_tab_name", tabName);
        }
        ReportManager.onReport("enter_comment_panel", params);
    }

    public final void enterInboxPostList(String position, String status, String tabName) {
        // No event is sent unless position is "inbox"; any other position, null included, returns
        // without building params.
        if ("inbox".equals(position)) {
            Params params = new Params();
            params.put("status", status);
            params.put("inbox_tab_name", tabName);
            ReportManager.onReport("enter_inbox_post_list", params);
        }
    }

    // The post detail page's names: the time the page was entered (kept in timestamp), the
    // comment panel it opens and the post it shows.
    public final long getEnterTime() {
        return timestamp;
    }

    public final void setEnterTime(long enterTime) {
        this.timestamp = enterTime;
    }

    public final void reportClickComment(String bookId, long parentId, int level, String pullType, String position, String tabName) {
        enterCommentPanel(bookId, parentId, level, pullType, position, tabName);
    }

    public final void reportPostShow(String position, String status, String tabName) {
        enterInboxPostList(position, status, tabName);
    }
}
