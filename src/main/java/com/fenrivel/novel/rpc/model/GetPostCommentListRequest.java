/*
 * Request for a page of comments on one post, given offset and count, top comment and top reply
 * IDs, a sort string and the common parameter block.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetPostCommentListRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    @SerializedName("post_id")
    public long postId;
    @SerializedName("top_comment_id")
    public long topCommentId;
    /**
     * Every numeric field here is a primitive long, so any that are unset go out as 0; for
     * example, an untouched request sends offset 0 and count 0.
     */
    public long offset;
    public long count;
    @SerializedName("top_reply_id")
    public long topReplyId;
    public String sort;
    @SerializedName("NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;
}
