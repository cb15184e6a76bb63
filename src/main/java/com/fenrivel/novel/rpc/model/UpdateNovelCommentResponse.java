package com.fenrivel.novel.rpc.model;

import b.a.n0.x.e_2;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class UpdateNovelCommentResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = e_2.class;
    /**
     * code is an enum reference and stays null if never set; data and message are null likewise.
     */
    public ApiErrorCode code;
    public String message;
    public PostComment data;
    @b_2("log_id")
    public String logID;
    @b_2("tt_stable")
    public String tTStable;
}
