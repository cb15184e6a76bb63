package com.fenrivel.novel.rpc.model;

import app.rpc.core.param.ParamLocation;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * bookmarkFormType, bookmarkLineType, bookmarkType and bookmarkMetaData are references that start
 * as null.
 */
@RpcKeep
public class BookmarkData implements Serializable {
    private static Class fieldTypeClassRef = ParamLocation.class;
    private static final long serialVersionUID = 0L;

    /**
     * Every id field is a primitive long, so an unset id reads as 0 rather than null.
     */
    @b_2("app_id")
    public long appID;

    @b_2("bookmark_form_type")
    public com.fenrivel.novel.rpc.model.BookmarkFormType bookmarkFormType;

    @b_2("bookmark_line_type")
    public com.fenrivel.novel.rpc.model.BookmarkLineType bookmarkLineType;

    @b_2("bookmark_meta_data")
    public com.fenrivel.novel.rpc.model.BookmarkMetaData bookmarkMetaData;

    @b_2("bookmark_type")
    public com.fenrivel.novel.rpc.model.BookmarkType bookmarkType;

    /**
     * realChapterOrder and uidType are ints, while the other numbers are longs.
     */
    @b_2("real_chapter_order")
    public int realChapterOrder;

    @b_2("uid_type")
    public int uidType;

    @b_2("book_id")
    public long bookID;

    @b_2("item_id")
    public long itemID;

    @b_2("bookmark_id")
    public long bookmarkID;

    @b_2("item_start_param_index")
    public long itemStartParamIndex;

    @b_2("modify_time")
    public long modifyTime;

    @b_2("user_id")
    public long userID;

    public long status;
}
