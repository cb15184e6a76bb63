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
   }
}
