/*
 * A topic-side first-level comment, the counterpart of PostCommentModel. It copies the same
 * fifteen fields from a post comment and reports its type through tag, which is set to "Topic"
 * after copying.
 */
package app.social.authorspeak.model;

import app.social.comment.model.CommentLevel1Model;

import com.fenrivel.novel.rpc.model.NovelCommentServiceId;

public final class TopicCommentModel extends CommentLevel1Model {
   public String tag;

   @Override
   public String getType() {
      return this.tag;
   }

   public TopicCommentModel(PostCommentModel model) {
      super();
      // With a null source only tag is set. A post comment's isEditing, isDeleted and serviceTag
      // have no field here, so a conversion drops them.
      if (model != null) {
         this.commentId = model.commentId;
         this.groupId = model.groupId;
         this.markId = model.markId;
         this.diggCount = model.diggCount;
         this.userDigg = model.userDigg;
         this.score = model.score;
         this.createTimestamp = model.createTimestamp;
         this.status = model.status;
         this.text = model.text;
         this.isMark = model.isMark;
         this.userInfo = model.userInfo;
         this.authorDigg = model.authorDigg;
         this.expanded = model.expanded;
         this.offset = model.offset;
         this.replyIds.addAll(model.replyIds);
      }
      NovelCommentServiceId serviceId = NovelCommentServiceId.TopicCommentServiceId;
      this.tag = "Topic";
   }

   // Default-argument overload: always starts from an empty model
   public TopicCommentModel(PostCommentModel model, int defaultsMask) {
      this((PostCommentModel) null);
      int maskedFlag = defaultsMask & 1;
   }

   /**
    * Chains through the two-argument overload to the single-argument constructor with null, so the
    * result is an empty model tagged "Topic".
    */
   public TopicCommentModel() {
      this(null, 1);
   }
}
