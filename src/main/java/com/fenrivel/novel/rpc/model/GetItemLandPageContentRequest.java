/*
 * Request for an item's landing page content by book ID and item ID, plus the shared common
 * parameters.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class GetItemLandPageContentRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    /**
     * book_id and item_id are strings here, unlike the long IDs in the comment requests, so they
     * are sent as JSON strings.
     */
    @SerializedName("book_id")
    public String bookId;
    @SerializedName("item_id")
    public String itemId;
    @SerializedName("NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;
}
