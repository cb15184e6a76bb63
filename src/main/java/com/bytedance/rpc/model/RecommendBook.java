package com.bytedance.rpc.model;

import app.core.rpc.types.TypeHolder;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class RecommendBook implements Serializable {

    public String name;

    @b_2("pic_url")
    public String picUrl;

    /**
     * A long, unlike the int IDs elsewhere, so values above 2,147,483,647 fit here.
     */
    @b_2("book_id")
    public long bookID;

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = TypeHolder.class;
}
