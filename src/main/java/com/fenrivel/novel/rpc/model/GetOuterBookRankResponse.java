package com.fenrivel.novel.rpc.model;

import app.rpc.param.ParamLocation;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetOuterBookRankResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamLocation.class;
    /**
     * The status uses status_code and status_message keys, not the code and message fields of
     * sibling responses.
     */
    @b_2("status_code")
    public ApiErrorCode statusCode;

    @b_2("status_message")
    public String statusMessage;

    @b_2("log_id")
    public String logID;
    public OuterBookRankData data;

}
