/*
 * Carries the parameters of a request that adds a reply to a comment, as a Gson-mapped object
 * whose public fields the caller fills. A reply can point at a comment, at another reply and at a
 * user at once, alongside book, item, post and topic ids.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class AddCommentReplyRequest implements Serializable {
    private static Class fieldTypeClassRef = ParamType.class;
    private static final long serialVersionUID = 0;
    @SerializedName("book_id")
    public long bookId;
    @SerializedName("item_id")
    public long itemId;
    @SerializedName("NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;
    @SerializedName("post_id")
    public long postId;
    /**
     * Id fields are primitive longs. An id left out of the JSON keeps the constructor default of 0
     * rather than null.
     */
    @SerializedName("reply_to_comment_id")
    public long replyToCommentId;
    @SerializedName("reply_to_reply_id")
    public long replyToReplyId;
    @SerializedName("reply_to_user_id")
    public long replyToUserId;
    @SerializedName("service_id")
    public NovelCommentServiceId serviceId;
    public String text;
    @SerializedName("topic_id")
    public long topicId;

    public AddCommentReplyRequest() {
    }
}
