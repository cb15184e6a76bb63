package com.fenrivel.novel.rpc.model;

import b.a.n0.x.e_2;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class NovelReplyList implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class<?> fieldTypeClassRef = e_2.class;
    /**
     * A new instance has replyList null, count and nextOffset 0, and hasMore false.
     */
    @b_2("reply_list")
    public List<NovelReply> replyList;
    public long count;
    @b_2("next_offset")
    public long nextOffset;
    @b_2("has_more")
    public boolean hasMore;

    public NovelReplyList() {
    }
}
