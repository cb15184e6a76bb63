/*
 * A first-level chapter comment whose getType returns "Chapter", which CommentLevel1Model puts at
 * the front of its toString output.
 */
package app.social.comment.model;

import com.fenrivel.novel.feature.social.config.ISocialSettingConfig;

/**
 * 章节评论
 */
public final class ChapterCommentModel extends CommentLevel1Model {

    public String type;

    public ChapterCommentModel() {
        super();
        ISocialSettingConfig.IMPL.getNewItemCommentServiceId();
        this.type = "Chapter";
    }

    @Override
    public String getType() {
        return this.type;
    }

}
