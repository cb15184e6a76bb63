package com.fenrivel.novel.rpc.model;

import app.rpc.core.constants.RpcConstants;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetUserTellAuthorTextsResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = RpcConstants.class;
    public ApiErrorCode code;
    public GetUserTellAuthorTextsData data;
    @b_2("log_id")
    public String logID;
    public String message;
    /**
     * The field tTStable is paired with the annotation value tt_stable. Rename or retype them
     * together, never just one.
     */
    @b_2("tt_stable")
    public String tTStable;
}
