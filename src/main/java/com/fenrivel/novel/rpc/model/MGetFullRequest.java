/*
 * Request for the full content of items in one book, carrying the common novel parameters, a key,
 * a book id, and item ids given both as one string and as a list.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.annotation.Param;
import app.rpc.annotation.UgStateProvider;
import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@UgStateProvider
@RpcKeep
public class MGetFullRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    @SerializedName("NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;
    public String key;
    @SerializedName("book_id")
    public String bookId;
    @SerializedName("item_id_list")
    public String itemIdList;
    @SerializedName("not_need_rich_content")
    public boolean notNeedRichContent;
    /**
     * The Param annotation with ParamType.HEADER marks this flag, named X-Xs-From-Web, as a header
     * parameter, unlike every other field here.
     */
    @Param(ParamType.HEADER)
    @SerializedName("X-Xs-From-Web")
    public boolean isFromWeb;
    @SerializedName("item_ids")
    public List<String> itemIds;
}
