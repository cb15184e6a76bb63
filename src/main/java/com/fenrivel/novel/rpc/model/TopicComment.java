/*
 * One page of comments: the list, a total count, whether more exist and the offset for fetching
 * the next page.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

@RpcKeep
public class TopicComment implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    @SerializedName("has_more")
    public boolean hasMore;
    @SerializedName("comment_cnt")
    public long commentCnt;
    /**
     * Defaults to 0 when the key is absent, as commentCnt does.
     */
    @SerializedName("next_offset")
    public long nextOffset;
    public List<NovelComment> comments;
}
