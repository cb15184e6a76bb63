/*
 * Book comment data: the shared comment fields plus a service id read from the social settings
 * when the model is created.
 */
package app.social.comment.model;

import com.fenrivel.novel.feature.social.config.ISocialSettingConfig;
import com.fenrivel.novel.rpc.model.NovelCommentServiceId;

/**
 * 书籍评论
 */
public final class BookCommentModel extends CommentModel {

    public NovelCommentServiceId serviceId;

    public BookCommentModel() {
        // The id is read once per instance, so a later settings change does not reach models
        // already built; the field is public and can be overwritten.
        serviceId = ISocialSettingConfig.IMPL.getBookCommentServiceId();
    }

    @Override
    public String toString() {
        return "BookCommentModel(commentId=" + this.commentId + ", groupId=" + this.groupId + ", markId=" + this.markId + ", text=" + this.text + ", diggCount=" + this.diggCount + ", userDigg=" + this.userDigg + ", score=" + this.score + ", createTimestamp=" + this.createTimestamp + ", userInfo=" + this.userInfo + ")";
    }
}
