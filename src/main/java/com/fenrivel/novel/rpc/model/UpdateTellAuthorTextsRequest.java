/*
 * Names the texts for one item and book, with item_id and book_id sent as strings rather than
 * numbers.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class UpdateTellAuthorTextsRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    @SerializedName("item_id")
    public String itemId;
    /**
     * Boxed Integer elements, so a JSON null inside the array parses as a null entry rather than
     * 0.
     */
    @SerializedName("text_ids")
    public List<Integer> textIds;
    @SerializedName("book_id")
    public String bookId;
    @SerializedName("NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;
}
