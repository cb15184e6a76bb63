package com.fenrivel.novel.rpc.model;

import app.rpc.param.ParamLocation;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetPostSharedContentResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamLocation.class;
    /**
     * data stays null unless it is filled, so check it before reading shared content from it.
     */
    public PostSharedContentData data;
    public ApiErrorCode code;
    @b_2("log_id")
    public String logID;
    public String message;
    @b_2("tt_stable")
    public String tTStable;
}
