/*
 * Request for a page of replies to one comment. The comment is identified by book, item and
 * comment IDs and a NovelCommentServiceId, with offset and count for paging.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class GetItemReplyListRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    @SerializedName("book_id")
    public long bookId;
    @SerializedName("comment_id")
    public long commentId;
    /**
     * count and offset keep their field names as JSON keys and default to 0 when unset.
     */
    public long count;
    @SerializedName("item_id")
    public long itemId;
    @SerializedName("NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;
    public long offset;
    @SerializedName("service_id")
    public NovelCommentServiceId serviceId;
}
