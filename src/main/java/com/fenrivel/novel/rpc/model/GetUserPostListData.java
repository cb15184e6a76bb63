package com.fenrivel.novel.rpc.model;

import app.rpc.field.RpcConstants;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class GetUserPostListData implements Serializable {
    private static final long serialVersionUID = 0L;
    // Keeps the field type class referenced
    private static Class fieldTypeClassRef = RpcConstants.class;

    /**
     * total and nextOffset are ints; nextOffset widens without loss into the long offset of
     * GetUserPostListRequest.
     */
    public int total;
    @b_2("has_more")
    public boolean hasMore;

    /** 用于发送下一次请求 */
    @b_2("next_offset")
    public int nextOffset;

    @b_2("post_data")
    public List<Post> postData;

    @b_2("schema_url")
    public String schemaUrl;
}
