package com.fenrivel.novel.rpc.model;

import app.rpc.core.meta.RpcMeta;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class MessageCommentReply implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = RpcMeta.class;
    public NovelComment comment;
    @b_2("reply_list")
    public NovelReplyList replyList;
    @b_2("book_info")
    public ApiBookInfo bookInfo;
    @b_2("item_info")
    public ApiItemInfo itemInfo;
    /**
     * Kept apart from replyList; nothing here says whether it also appears in that list.
     */
    @b_2("top_reply")
    public NovelReply topReply;
}
