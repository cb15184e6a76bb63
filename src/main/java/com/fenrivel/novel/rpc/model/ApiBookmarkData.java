/*
 * Records one bookmark. It pairs the bookmark's id and kind (form, line and type enums) with the
 * book and item it sits in, the bookmarked text, the item version and two position records.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class ApiBookmarkData implements Serializable {
    private static Class fieldTypeClassRef = ParamType.class;
    private static final long serialVersionUID = 0;
    @SerializedName("api_item_info")
    public ApiItemInfo apiItemInfo;
    /**
     * Book and item ids are Strings here while bookmarkID is a long, so comparing them needs a
     * conversion.
     */
    @SerializedName("book_id")
    public String bookID;
    @SerializedName("bookmark_form_type")
    public BookmarkFormType bookmarkFormType;
    @SerializedName("bookmark_id")
    public long bookmarkID;
    @SerializedName("bookmark_line_type")
    public BookmarkLineType bookmarkLineType;
    @SerializedName("bookmark_type")
    public BookmarkType bookmarkType;
    public String content;
    @SerializedName("item_id")
    public String itemID;
    @SerializedName("item_version")
    public String itemVersion;
    /**
     * Version 1 and version 2 positions use different types, PositionInfoV1 and PositionV2, and
     * either may be null.
     */
    @SerializedName("position_info_v1")
    public PositionInfoV1 positionInfoV1;
    @SerializedName("position_info_v2")
    public PositionV2 positionInfoV2;

    public ApiBookmarkData() {
    }
}
