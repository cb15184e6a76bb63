/*
 * Page of comment replies with a total, a has_more flag and a next offset.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class GetUserCommentReplyListData implements Serializable {
    private static final long serialVersionUID = 0L;
    // Keeps the field type class referenced
    private static Class fieldTypeClassRef = ParamType.class;

    /**
     * The key here is NextOffset in capitals, unlike next_offset in GetUserPostListData, and the
     * int widens into a request's long offset, so 20 becomes 20L.
     */
    @SerializedName("NextOffset")
    public int nextOffset;
    public int total;
    @SerializedName("comment_reply_data")
    public List<UserCommentReply> commentReplyData;
    @SerializedName("has_more")
    public boolean hasMore;
}
