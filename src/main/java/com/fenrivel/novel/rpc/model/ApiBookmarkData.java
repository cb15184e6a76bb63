package com.fenrivel.novel.rpc.model;

import b.app.rpc.field.FieldTypeHolder;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class ApiBookmarkData implements Serializable {
    private static Class fieldTypeClassRef = FieldTypeHolder.class;
    private static final long serialVersionUID = 0;
    @b_2("api_item_info")
    public ApiItemInfo apiItemInfo;
    @b_2("book_id")
    public String bookID;
    @b_2("bookmark_form_type")
    public BookmarkFormType bookmarkFormType;
    @b_2("bookmark_id")
    public long bookmarkID;
    @b_2("bookmark_line_type")
    public BookmarkLineType bookmarkLineType;
    @b_2("bookmark_type")
    public BookmarkType bookmarkType;
    public String content;
    @b_2("item_id")
    public String itemID;
    @b_2("item_version")
    public String itemVersion;
    @b_2("position_info_v1")
    public PositionInfoV1 positionInfoV1;
    @b_2("position_info_v2")
    public PositionInfoV2 positionInfoV2;

    public ApiBookmarkData() {
    }
}
