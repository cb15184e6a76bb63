/*
 * Bundles a NovelComment with an ApiItemInfo under item_info and an ApiBookInfo under book_info.
 * Any of the three is null when its key is missing from the JSON.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class UserCommentReply implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    public NovelComment comment;
    @SerializedName("item_info")
    public ApiItemInfo itemInfo;
    @SerializedName("book_info")
    public ApiBookInfo bookInfo;
}
