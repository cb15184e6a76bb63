/*
 * Records a shelf entry's add type and, as a long, its embed book pool id; Gson leaves addType
 * null when the code matches no constant.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class BookshelfExtra implements Serializable {
    private static Class fieldTypeClassRef = ParamType.class;
    private static final long serialVersionUID = 0L;

    @SerializedName("add_type")
    public com.fenrivel.novel.rpc.model.BookshelfAddType addType;

    @SerializedName("embed_book_pool_id")
    public long embedBookPoolId;
}
