package com.fenrivel.novel.rpc.model;

import base.net.rpc.types.RpcConstants;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class DelBookmarkResponse implements Serializable {

    private static Class fieldTypeClassRef = RpcConstants.class;

    private static final long serialVersionUID = 0L;
    @b_2("log_id")
    public String logID;
    @b_2("tt_stable")
    public String tTStable;
    /**
     * Reads 0 when unassigned, the same as a real count of zero.
     */
    @b_2("del_count")
    public int delCount;
    public ApiErrorCode code;
    public String message;
}
