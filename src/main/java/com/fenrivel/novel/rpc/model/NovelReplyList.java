/*
 * Carries one page of NovelReply entries, together with the count, next_offset and has_more values
 * returned beside the list.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class NovelReplyList implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class<?> fieldTypeClassRef = ParamType.class;
    /**
     * This is null, not an empty list, when the response omits reply_list, because Gson then
     * leaves the field unset.
     */
    @SerializedName("reply_list")
    public List<NovelReply> replyList;
    public long count;
    @SerializedName("next_offset")
    public long nextOffset;
    @SerializedName("has_more")
    public boolean hasMore;

    public NovelReplyList() {
    }
}
