/*
 * Paged request addressed by a service id, a book id, a topic id and a comment id, with offset,
 * count and the common parameter block.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetTopicReplyListRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    // Keeps the field type class referenced
    private static Class fieldTypeClassRef = ParamType.class;

    /**
     * Serialized under service_id, and if it is null Gson omits the key by default.
     */
    @SerializedName("service_id")
    public NovelCommentServiceId serviceId;
    @SerializedName("book_id")
    public long bookId;
    @SerializedName("topic_id")
    public long topicId;
    @SerializedName("comment_id")
    public long commentId;
    public long offset;
    public long count;
    @SerializedName("NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;
}
