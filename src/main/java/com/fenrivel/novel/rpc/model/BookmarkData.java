/*
 * Describes one bookmark or underline: its owner by user id and uid type, the book and item it
 * sits in, its form, line style and kind, position metadata, and its modify time and status.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class BookmarkData implements Serializable {
    private static Class fieldTypeClassRef = ParamType.class;
    private static final long serialVersionUID = 0L;

    @SerializedName("app_id")
    public long appID;

    /**
     * This and the other enum fields read null when the JSON holds a code Gson cannot match to a
     * constant's serialized name.
     */
    @SerializedName("bookmark_form_type")
    public com.fenrivel.novel.rpc.model.BookmarkFormType bookmarkFormType;

    @SerializedName("bookmark_line_type")
    public com.fenrivel.novel.rpc.model.BookmarkLineType bookmarkLineType;

    @SerializedName("bookmark_meta_data")
    public com.fenrivel.novel.rpc.model.BookmarkMetaData bookmarkMetaData;

    @SerializedName("bookmark_type")
    public com.fenrivel.novel.rpc.model.BookmarkType bookmarkType;

    @SerializedName("real_chapter_order")
    public int realChapterOrder;

    @SerializedName("uid_type")
    public int uidType;

    @SerializedName("book_id")
    public long bookID;

    @SerializedName("item_id")
    public long itemID;

    @SerializedName("bookmark_id")
    public long bookmarkID;

    @SerializedName("item_start_param_index")
    public long itemStartParamIndex;

    @SerializedName("modify_time")
    public long modifyTime;

    @SerializedName("user_id")
    public long userID;

    public long status;
}
