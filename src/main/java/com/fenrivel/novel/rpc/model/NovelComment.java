package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * Comment with long ids. NovelCommentFe carries the same ids as strings and lacks isAuthorDigg and
 * replyList.
 */
@RpcKeep
public class NovelComment implements Serializable {
    /**
     * text, status, score and level carry no SerializedName, so their Java names are the only names
     * given here. Renaming them may change the serialized form.
     */
    public String text;
    public CommentStatus status;

    /**
     * 评论ID
     */
    @SerializedName("comment_id")
    public long commentId;

    /**
     * 上级评论ID
     */
    @SerializedName("parent_comment_id")
    public long parentCommentId;

    /**
     * 小说书籍ID
     */
    @SerializedName("novel_book_id")
    public long novelBookId;

    /**
     * 标记ID
     */

    @SerializedName("mark_id")
    public long markId;

    /**
     * 点赞数
     */
    @SerializedName("digg_count")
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
    @SerializedName("user_digg")
    public boolean userDigg;

    /**
     * 作者点赞
     */
    @SerializedName("is_author_digg")
    public boolean isAuthorDigg;

    /**
     * 评论用户信息
     */
    @SerializedName("user_info")
    public CommentUserInfo userInfo;

    /**
     * 回复列表
     */
    @SerializedName("reply_list")
    public NovelReplyList replyList;

    /**
     * 创建时间戳
     */
    @SerializedName("create_timestamp")
    public long createTimestamp;

    /**
     * 组ID
     */
    @SerializedName("group_id")
    public long groupId;

    /**
     * 服务ID
     */
    @SerializedName("service_id")
    public NovelCommentServiceId serviceId;
    /**
     * Fixed at 0L. Changing it makes earlier Java-serialized instances unreadable.
     */
    private static final long serialVersionUID = 0L;

    private static Class fieldTypeClassRef = ParamType.class;

}
