package com.fenrivel.novel.rpc.model;

import b.app.rpc.field.FieldTypeHolder;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class AddCommentReplyRequest implements Serializable {
    private static Class fieldTypeClassRef = FieldTypeHolder.class;
    private static final long serialVersionUID = 0;
    @b_2("book_id")
    public long bookId;
    @b_2("item_id")
    public long itemId;
    @b_2("NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;
    @b_2("post_id")
    public long postId;
    @b_2("reply_to_comment_id")
    public long replyToCommentId;
    @b_2("reply_to_reply_id")
    public long replyToReplyId;
    @b_2("reply_to_user_id")
    public long replyToUserId;
    @b_2("service_id")
    public NovelCommentServiceId serviceId;
    /**
     * text is the one field here without an annotation.
     */
    public String text;
    @b_2("topic_id")
    public long topicId;

    public AddCommentReplyRequest() {
    }
}
