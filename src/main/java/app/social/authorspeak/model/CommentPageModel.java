package app.social.authorspeak.model;

import app.social.comment.model.CommentModel;

/**
 * Bound to the load-more row that AuthorSpeakLoadMoreFactory creates.
 */
public final class CommentPageModel extends CommentModel {
   public boolean hasMore;
   public long commentCount;
   public long offset;
   public boolean isPinned;

   public CommentPageModel(long commentId) {
      this.commentId = commentId;
   }

   // The chapter comment list's names: isPinned is the row's loading state, commentCount the
   // topic comments already shown.
   public boolean isLoading() {
      return isPinned;
   }

   public void setLoading(boolean z) {
      isPinned = z;
   }

   public long getTotalCount() {
      return commentCount;
   }

   public void setTotalCount(long j) {
      commentCount = j;
   }
}
