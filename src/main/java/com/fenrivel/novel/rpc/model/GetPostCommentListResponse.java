package com.fenrivel.novel.rpc.model;

import app.rpc.param.ParamLocation;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetPostCommentListResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamLocation.class;
    public ApiErrorCode code;
    @b_2("log_id")
    public String logID;
    /**
     * The payload is BookPostComment. Unlike most sibling responses, this one has no tt_stable
     * field.
     */
    public BookPostComment data;
    public String message;
}
