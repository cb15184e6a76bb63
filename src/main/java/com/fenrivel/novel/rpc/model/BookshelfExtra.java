package com.fenrivel.novel.rpc.model;

import app.rpc.core.param.ParamLocation;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class BookshelfExtra implements Serializable {
    private static Class fieldTypeClassRef = ParamLocation.class;
    private static final long serialVersionUID = 0L;

    /**
     * This is null when unset, and embedBookPoolId reads 0 when never assigned.
     */
    @b_2("add_type")
    public com.fenrivel.novel.rpc.model.BookshelfAddType addType;

    @b_2("embed_book_pool_id")
    public long embedBookPoolId;
}
