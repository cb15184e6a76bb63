/*
 * A second-level reply in a topic thread. Its type and service id come from public fields that the
 * constructor presets to "Topic" and TopicCommentServiceId, and callers may overwrite either.
 */
package app.social.authorspeak.model;

import app.social.comment.model.CommentLevel2Model;

import com.fenrivel.novel.rpc.model.NovelCommentServiceId;

public final class TopicReplyModel extends CommentLevel2Model {
   public NovelCommentServiceId serviceId;
   public String tag;

   @Override
   public String getType() {
      return this.tag;
   }

   @Override
   public NovelCommentServiceId getServiceId() {
      return this.serviceId;
   }

   public TopicReplyModel() {
      this.serviceId = NovelCommentServiceId.TopicCommentServiceId;
      this.tag = "Topic";
   }
}
