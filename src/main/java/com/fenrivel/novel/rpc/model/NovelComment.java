package com.fenrivel.novel.rpc.model;

import app.json.mapping.annotation.FieldAlias;
import app.rpc.serialize.field.FieldTypeRef;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * Comment with long ids. NovelCommentFe carries the same ids as strings and lacks isAuthorDigg and
 * replyList.
 */
@RpcKeep
public class NovelComment implements Serializable {
    /**
     * text, status, score and level carry no FieldAlias, so their Java names are the only names
     * given here. Renaming them may change the serialized form.
     */
    public String text;
    public CommentStatus status;

    /**
     * 评论ID
     */
    @FieldAlias("comment_id")
    public long commentId;

    /**
     * 上级评论ID
     */
    @FieldAlias("parent_comment_id")
    public long parentCommentId;

    /**
     * 小说书籍ID
     */
    @FieldAlias("novel_book_id")
    public long novelBookId;

    /**
     * 标记ID
     */

    @FieldAlias("mark_id")
    public long markId;

    /**
     * 点赞数
     */
    @FieldAlias("digg_count")
    public int diggCount;

    /**
     * 评分
     */
    public int score;



    /**
     * 评论等级
     */
    public int level;

    /**
     * 用户点赞
     */
    @FieldAlias("user_digg")
    public boolean userDigg;

    /**
     * 作者点赞
     */
    @FieldAlias("is_author_digg")
    public boolean isAuthorDigg;

    /**
     * 评论用户信息
     */
    @FieldAlias("user_info")
    public CommentUserInfo userInfo;

    /**
     * 回复列表
     */
    @FieldAlias("reply_list")
    public NovelReplyList replyList;

    /**
     * 创建时间戳
     */
    @FieldAlias("create_timestamp")
    public long createTimestamp;

    /**
     * 组ID
     */
    @FieldAlias("group_id")
    public long groupId;

    /**
     * 服务ID
     */
    @FieldAlias("service_id")
    public NovelCommentServiceId serviceId;
    /**
     * Fixed at 0L. Changing it makes earlier Java-serialized instances unreadable.
     */
    private static final long serialVersionUID = 0L;

    private static Class fieldTypeClassRef = FieldTypeRef.class;

}
