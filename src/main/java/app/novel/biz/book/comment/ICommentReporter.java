package app.novel.biz.book.comment;

/** Reports a comment (abuse, spam, ...) with its reason. */
public interface ICommentReporter {
    void report(int type, int reason, String groupId, String commentId, String extra1, String extra2, String extra3,
            String extra4, Integer position);
}
