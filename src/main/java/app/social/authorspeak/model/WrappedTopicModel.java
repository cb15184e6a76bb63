/*
 * Carries a list of comment models with a separate review count; toString prints both fields.
 */
package app.social.authorspeak.model;

import app.social.comment.model.CommentModel;

import java.util.List;

public final class WrappedTopicModel {
   public List<? extends CommentModel> topicList;
   public long reviewCount;

   @Override
   public String toString() {
      return "WrappedTopicModel(topicList=" + this.topicList + ", reviewCount=" + this.reviewCount + ')';
   }
}
