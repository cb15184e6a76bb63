package com.fenrivel.novel.rpc.model;

import app.rpc.field.RpcConstants;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetUserCommentReplyListResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    // Keeps the field type class referenced
    private static Class fieldTypeClassRef = RpcConstants.class;

    /**
     * This response has no tTStable field, unlike most responses here.
     */
    @b_2("log_id")
    public String logID;
    public ApiErrorCode code;
    public GetUserCommentReplyListData data;
    public String message;
}
