package com.fenrivel.novel.rpc.model;

import b.a.n0.x.e_2;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class UserCommentReply implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = e_2.class;
    /**
     * comment, itemInfo and bookInfo are all references and may each be null independently.
     */
    public NovelComment comment;
    @b_2("item_info")
    public ApiItemInfo itemInfo;
    @b_2("book_info")
    public ApiBookInfo bookInfo;
}
