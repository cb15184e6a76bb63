/*
 * Pairs one book's info with its shelf extra data and its last operate time; the extra object
 * arrives under the JSON key extra, not bookshelfExtra.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class BookshelfBook implements Serializable {
    private static Class fieldTypeClassRef = ParamType.class;
    private static final long serialVersionUID = 0L;

    @SerializedName("book_info")
    public ApiBookInfo bookInfo;

    @SerializedName("extra")
    public BookshelfExtra bookshelfExtra;

    @SerializedName("last_operate_time")
    public long lastOperateTime;
}
