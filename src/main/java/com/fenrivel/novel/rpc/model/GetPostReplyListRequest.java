package com.fenrivel.novel.rpc.model;

import app.rpc.param.ParamLocation;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetPostReplyListRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamLocation.class;
    /**
     * count, postId, commentId and offset are primitives that each read 0 when unset, so a zero id
     * looks unset.
     */
    public long count;
    @b_2("service_id")
    public NovelCommentServiceId serviceId;
    @b_2("post_id")
    public long postId;
    @b_2("comment_id")
    public long commentId;
    @b_2("NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;
    public long offset;
}
