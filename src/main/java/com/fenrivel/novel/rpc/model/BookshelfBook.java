package com.fenrivel.novel.rpc.model;

import app.rpc.core.param.ParamLocation;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class BookshelfBook implements Serializable {
    private static Class fieldTypeClassRef = ParamLocation.class;
    private static final long serialVersionUID = 0L;

    @b_2("book_info")
    public ApiBookInfo bookInfo;

    @b_2("extra")
    public BookshelfExtra bookshelfExtra;

    /**
     * This is a primitive that reads 0 when unset.
     */
    @b_2("last_operate_time")
    public long lastOperateTime;
}
