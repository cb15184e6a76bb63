/*
 * Paged request addressed by a book id and a topic id, with a sort string and the shared common
 * parameter block.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetTopicCommentListRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    // Keeps the field type class referenced
    private static Class fieldTypeClassRef = ParamType.class;

    @SerializedName("book_id")
    public long bookId;
    @SerializedName("topic_id")
    public long topicId;
    /**
     * offset and count are longs that are 0 unless set, while sort has no default and is left out
     * of the JSON when null under Gson defaults.
     */
    public long offset;
    public long count;
    public String sort;
    @SerializedName("NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;
}
