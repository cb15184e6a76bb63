/*
 * Request for a page of replies to one comment on a post, given post and comment IDs, a service
 * ID, offset and count, and the common parameter block.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetPostReplyListRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    /**
     * count and offset are primitive longs, so each is sent as 0 when unset.
     */
    public long count;
    /**
     * Typed as the NovelCommentServiceId enum, so its JSON form follows that enum's Gson mapping.
     */
    @SerializedName("service_id")
    public NovelCommentServiceId serviceId;
    @SerializedName("post_id")
    public long postId;
    @SerializedName("comment_id")
    public long commentId;
    @SerializedName("NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;
    public long offset;
}
