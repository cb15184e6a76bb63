/*
 * Level-two comment model for posts that defaults its service id to PostCommentServiceId and its
 * type to "Post". Its getters return these public fields, so reassigning a field changes what
 * getType and getServiceId report.
 */
package post.model;

import app.social.comment.model.CommentLevel2Model;

import com.fenrivel.novel.rpc.model.NovelCommentServiceId;

public final class PostCommentServiceInfo extends CommentLevel2Model {

    public NovelCommentServiceId serviceId;
    public String commentType;

    public PostCommentServiceInfo() {
        serviceId = NovelCommentServiceId.PostCommentServiceId;
        commentType = "Post";
    }

    @Override
    public String getType() {
        return commentType;
    }

    @Override
    public NovelCommentServiceId getServiceId() {
        return serviceId;
    }

}
