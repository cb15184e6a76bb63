/*
 * Holds one reply as a Gson-mapped RPC data object. Each public field binds to the JSON key in its
 * SerializedName, or to its own name where none is given, as with text and status.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class NovelReply implements Serializable {
    private static final long serialVersionUID = 0L;
    /**
     * Because this field is static, neither Gson nor Java serialization writes it; it only keeps a
     * class reference to ParamType.
     */
    private static Class<?> fieldTypeClassRef = ParamType.class;
    @SerializedName("reply_id")
    public long replyId;
    @SerializedName("item_id")
    public long itemId;
    public String text;
    @SerializedName("create_timestamp")
    public long createTimestamp;
    public short status;
    @SerializedName("digg_count")
    public long diggCount;
    @SerializedName("reply_cnt")
    public long replyCnt;
    @SerializedName("user_info")
    public CommentUserInfo userInfo;
    @SerializedName("reply_to_user_info")
    public CommentUserInfo replyToUserInfo;
    @SerializedName("service_id")
    public short serviceId;
    @SerializedName("topic_id")
    public long topicId;
    @SerializedName("reply_to_reply_id")
    public long replyToReplyId;
    @SerializedName("reply_to_comment_id")
    public long replyToCommentId;
    @SerializedName("user_digg")
    public boolean userDigg;
    @SerializedName("post_id")
    public long postId;
    @SerializedName("book_id")
    public long bookId;
    @SerializedName("is_author_digg")
    public boolean isAuthorDigg;

    /**
     * Gson can build the object through this no-argument constructor, so any key missing from the
     * JSON leaves its field at the Java default of 0, false or null.
     */
    public NovelReply() {
    }
}
