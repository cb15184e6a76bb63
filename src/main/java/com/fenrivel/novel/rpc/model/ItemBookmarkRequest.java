/*
 * Request body asking for one item's bookmarks; Gson maps each public field to the snake_case key
 * named in its SerializedName.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class ItemBookmarkRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    @SerializedName("book_id")
    public String bookId;
    @SerializedName("item_id")
    public String itemId;
    @SerializedName("bookmark_line_type")
    public BookmarkLineType bookmarkLineType;
    @SerializedName("bookmark_form_type")
    public BookmarkFormType bookmarkFormType;
    /**
     * Unlike the other keys this one is PascalCase, so the wire name stays NovelCommonParam
     * whatever the field is called.
     */
    @SerializedName("NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;
}
