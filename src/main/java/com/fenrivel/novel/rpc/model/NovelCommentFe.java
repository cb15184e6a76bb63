/*
 * Front-end form of the comment record beside NovelComment. Its ids, group_id and create_timestamp
 * are Strings instead of longs, so Gson writes them as JSON strings. User info is
 * CommentUserInfoFe, and reply_list and is_author_digg are absent.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class NovelCommentFe implements Serializable {
    /**
     * text and status have no SerializedName, so Gson uses these Java names as the JSON keys, and
     * renaming them changes the wire form.
     */
    public String text;

    public CommentStatus status;

    /**
     * 评论ID
     */
    @SerializedName("comment_id")
    public String commentId;

    /**
     * 上级评论ID
     */
    @SerializedName("parent_comment_id")
    public String parentCommentId;

    /**
     * 小说书籍ID
     */
    @SerializedName("novel_book_id")
    public String novelBookId;

    /**
     * 标记ID
     */

    @SerializedName("mark_id")
    public String markId;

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
     * 评论用户信息
     */
    @SerializedName("user_info")
    public CommentUserInfoFe userInfo;


    /**
     * 创建时间戳
     */
    @SerializedName("create_timestamp")
    public String createTimestamp;

    /**
     * 组ID
     */
    @SerializedName("group_id")
    public String groupId;

    /**
     * 服务ID
     */
    @SerializedName("service_id")
    public NovelCommentServiceId serviceId;

    /**
     * Static field, so neither Gson nor Java serialization writes it.
     */
    private static final long serialVersionUID = 0L;

    private static Class fieldTypeClassRef = ParamType.class;

}
