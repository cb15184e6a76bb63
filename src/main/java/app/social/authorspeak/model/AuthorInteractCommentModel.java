package app.social.authorspeak.model;

import app.book.model.ItemDataModel;
import app.social.comment.model.CommentModel;

import com.fenrivel.novel.rpc.model.TopicCommentSceneType;

/**
 * Row model for author interaction items, rendered by AuthorSpeakFactory and
 * AuthorSpeakParentCommentFactory.
 */
public final class AuthorInteractCommentModel extends CommentModel {
   public long timestamp;
   public ItemDataModel author;

   public AuthorInteractCommentModel() {
      TopicCommentSceneType sceneType = TopicCommentSceneType.AuthorInteract;
   }

   // The chapter comment list's name: the timestamp is the topic id of the author's thread.
   public long getTopicId() {
      return timestamp;
   }
}
