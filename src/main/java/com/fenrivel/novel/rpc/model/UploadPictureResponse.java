package com.fenrivel.novel.rpc.model;

import b.a.n0.x.e_2;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class UploadPictureResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = e_2.class;
    public ApiErrorCode code;
    public String message;
    /**
     * uri and data are separate strings; either or both may be null when not set.
     */
    public String uri;
    public String data;
    @b_2("log_id")
    public String logID;
    @b_2("tt_stable")
    public String tTStable;
}
