/*
 * Groups one batch of replies under a comment id, with the paging state hasMore and nextOffset;
 * toString prints all four fields.
 */
package app.social.authorspeak.model;

import app.social.comment.model.CommentModel;

import java.util.List;

public final class WrappedTopicReplyModel {
   public long commentId;
   public boolean hasMore;
   public long nextOffset;
   public List<CommentModel> replyList;

   @Override
   public String toString() {
      return "WrappedTopicReplyModel(commentId=" + this.commentId + ", hasMore=" + this.hasMore + ", nextOffset=" + this.nextOffset + ", replyList=" + this.replyList + ')';
   }
}
