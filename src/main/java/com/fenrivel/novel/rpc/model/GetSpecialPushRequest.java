package com.fenrivel.novel.rpc.model;

import app.rpc.field.RpcConstants;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetSpecialPushRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    // Keeps the field type class referenced
    private static Class fieldTypeClassRef = RpcConstants.class;

    /**
     * Unlike the numeric book ids in the topic requests, bookId here is a String.
     */
    @b_2("book_id")
    public String bookId;
    @b_2("NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;
}
