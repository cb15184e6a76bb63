/*
 * Request for a page of comments on one item within a book. It pages with offset and count and
 * adds a sort string, a source page type and the common parameters.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class GetItemCommentListRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    @SerializedName("book_id")
    public long bookId;
    public long count;
    @SerializedName("item_id")
    public long itemId;
    @SerializedName("NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;
    public long offset;
    /**
     * A free-form string; when null it is left out of the JSON.
     */
    public String sort;
    @SerializedName("source_page")
    public I18nSourcePageType sourcePage;
}
