package com.fenrivel.novel.rpc.model;

import app.rpc.field.RpcConstants;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class GetUserCommentReplyListData implements Serializable {
    private static final long serialVersionUID = 0L;
    // Keeps the field type class referenced
    private static Class fieldTypeClassRef = RpcConstants.class;

    /**
     * nextOffset is an int while the request offset is a long; widening int to long loses nothing.
     */
    @b_2("NextOffset")
    public int nextOffset;
    public int total;
    @b_2("comment_reply_data")
    public List<UserCommentReply> commentReplyData;
    @b_2("has_more")
    public boolean hasMore;
}
