/*
 * Bundles a comment with its reply list, a separate top reply, and the book and item it belongs
 * to; the comment field keeps its own name as the JSON key.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class MessageCommentReply implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    public NovelComment comment;
    @SerializedName("reply_list")
    public NovelReplyList replyList;
    @SerializedName("book_info")
    public ApiBookInfo bookInfo;
    @SerializedName("item_info")
    public ApiItemInfo itemInfo;
    @SerializedName("top_reply")
    public NovelReply topReply;
}
