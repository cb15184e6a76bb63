/*
 * A second-level chapter reply. Its type is "Chapter" and its service id comes from the item
 * comment setting read in the constructor; CommentLevel2Model's toString prints both.
 */
package app.social.comment.model;

import com.fenrivel.novel.feature.social.config.ISocialSettingConfig;
import com.fenrivel.novel.rpc.model.NovelCommentServiceId;

public final class ChapterReplyModel extends CommentLevel2Model {

    public NovelCommentServiceId serviceId;
    public String type;

    public ChapterReplyModel() {
        serviceId = ISocialSettingConfig.IMPL.getNewItemCommentServiceId();
        type = "Chapter";
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public NovelCommentServiceId getServiceId() {
        return serviceId;
    }

}
