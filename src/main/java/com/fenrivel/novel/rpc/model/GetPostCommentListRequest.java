package com.fenrivel.novel.rpc.model;

import app.rpc.param.ParamLocation;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetPostCommentListRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamLocation.class;
    @b_2("post_id")
    public long postId;
    @b_2("top_comment_id")
    public long topCommentId;
    /**
     * offset and count are primitive longs that default to 0. Leaving count unset gives zero
     * rather than null.
     */
    public long offset;
    public long count;
    @b_2("top_reply_id")
    public long topReplyId;
    public String sort;
    @b_2("NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;
}
