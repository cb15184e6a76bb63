/*
 * Request that names a comment by several long ids, plus a service id enum and the common
 * parameter block.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public class DelNovelCommentRequest implements java.io.Serializable {

    private static Class fieldTypeClassRef = ParamType.class;

    private static final long serialVersionUID = 0L;
    @SerializedName("item_id")
    public long itemId;
    @SerializedName("service_id")
    public NovelCommentServiceId serviceId;
    @SerializedName("topic_id")
    public long topicId;
    @SerializedName("comment_id")
    public long commentId;
    /**
     * Primitive longs cannot be null, so an unset id goes out as 0 and cannot be told apart from a
     * real id of 0 on the wire.
     */
    @SerializedName("parent_comment_id")
    public long parentCommentId;
    @SerializedName("post_id")
    public long postId;
    @SerializedName("book_id")
    public long bookId;
    @SerializedName("NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;
}
