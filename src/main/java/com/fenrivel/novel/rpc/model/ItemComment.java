/*
 * Page of comments for an item: a total count, the comments themselves, and has_more with
 * next_offset.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class ItemComment implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    @SerializedName("comment_cnt")
    public long commentCnt;
    public List<NovelComment> comments;
    /**
     * Both are primitives, so a missing has_more reads as false and a missing next_offset as 0.
     */
    @SerializedName("has_more")
    public boolean hasMore;
    @SerializedName("next_offset")
    public long nextOffset;
}
