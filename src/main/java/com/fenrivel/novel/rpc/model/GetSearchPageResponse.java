package com.fenrivel.novel.rpc.model;

import app.rpc.param.ParamLocation;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetSearchPageResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamLocation.class;
    public ApiErrorCode code;
    /**
     * The payload type GetSearchPageResData is shared with GetSearchResultPageResponse, so both
     * responses have one shape.
     */
    public GetSearchPageResData data;
    @b_2("log_id")
    public String logID;
    public String message;
    @b_2("tt_stable")
    public String tTStable;
}
