/*
 * Page of Post items with a total count, a has_more flag, a next offset and a schema URL string.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class GetUserPostListData implements Serializable {
    private static final long serialVersionUID = 0L;
    // Keeps the field type class referenced
    private static Class fieldTypeClassRef = ParamType.class;

    public int total;
    @SerializedName("has_more")
    public boolean hasMore;

    /** 用于发送下一次请求 */
    @SerializedName("next_offset")
    public int nextOffset;

    /**
     * Null rather than empty when the JSON lacks post_data, because Gson only builds the list when
     * the key exists.
     */
    @SerializedName("post_data")
    public List<Post> postData;

    @SerializedName("schema_url")
    public String schemaUrl;
}
