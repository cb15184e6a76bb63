/*
 * Request for a page of one book's bookmarks, filtered by line and form type, with offset and
 * limit setting the page window.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class ListBookmarkRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    @SerializedName("book_id")
    public String bookId;
    /**
     * offset and limit have no SerializedName and are primitives, so Gson writes them under their
     * own names and sends 0 when they are left unset.
     */
    public long offset;
    public int limit;
    @SerializedName("bookmark_line_type")
    public BookmarkLineType bookmarkLineType;
    @SerializedName("bookmark_form_type")
    public BookmarkFormType bookmarkFormType;
    @SerializedName("NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;
}
