package com.fenrivel.novel.rpc.model;

import b.a.n0.x.e_2;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class NovelReply implements Serializable {
    /**
     * Changing this breaks Java deserialization of instances serialized with 0L.
     */
    private static final long serialVersionUID = 0L;
    private static Class<?> fieldTypeClassRef = e_2.class;
    @b_2("reply_id")
    public long replyId;
    @b_2("item_id")
    public long itemId;
    /**
     * Unlike the other fields, text and status carry no name annotation.
     */
    public String text;
    @b_2("create_timestamp")
    public long createTimestamp;
    public short status;
    @b_2("digg_count")
    public long diggCount;
    @b_2("reply_cnt")
    public long replyCnt;
    @b_2("user_info")
    public CommentUserInfo userInfo;
    @b_2("reply_to_user_info")
    public CommentUserInfo replyToUserInfo;
    @b_2("service_id")
    public short serviceId;
    @b_2("topic_id")
    public long topicId;
    /**
     * replyToReplyId and replyToCommentId are separate ids, and both are 0 in a new instance.
     */
    @b_2("reply_to_reply_id")
    public long replyToReplyId;
    @b_2("reply_to_comment_id")
    public long replyToCommentId;
    @b_2("user_digg")
    public boolean userDigg;
    @b_2("post_id")
    public long postId;
    @b_2("book_id")
    public long bookId;
    @b_2("is_author_digg")
    public boolean isAuthorDigg;

    public NovelReply() {
    }
}
