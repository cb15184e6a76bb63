/*
 * A first-level comment that can be built from a TopicCommentModel by copying its shared comment
 * fields. It reports its type through serviceTag, which every constructor sets to "Post" after any
 * copying.
 */
package app.social.authorspeak.model;

import app.social.comment.model.CommentLevel1Model;

import com.fenrivel.novel.rpc.model.NovelCommentServiceId;

public final class PostCommentModel extends CommentLevel1Model {
	public boolean isEditing;
	public boolean isDeleted;
	public String serviceTag;

	@Override
	public String getType() {
		return this.serviceTag;
	}

	public PostCommentModel() {
		this((TopicCommentModel) null);
	}

	public PostCommentModel(TopicCommentModel model) {
		super();
		// A null source, as from the no-argument constructor, leaves the inherited fields at their
		// defaults. replyIds gains the source's ids through addAll rather than being reassigned.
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
		NovelCommentServiceId serviceId = NovelCommentServiceId.PostCommentServiceId;
		this.serviceTag = "Post";
	}
}
