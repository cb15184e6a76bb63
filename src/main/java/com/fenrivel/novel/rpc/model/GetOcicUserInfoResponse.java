package com.fenrivel.novel.rpc.model;

import app.rpc.param.ParamLocation;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.Map;

@RpcKeep
public class GetOcicUserInfoResponse implements Serializable {
    /**
     * Fixed at 0, so adding or removing fields does not stop Java serialization from reading older
     * instances.
     */
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamLocation.class;
    public String businessUserId;
    @b_2("log_id")
    public String logID;
    public ApiErrorCode code;
    public String message;
    public String contactType;
    public Map<String, String> extra;
    @b_2("tt_stable")
    public String tTStable;

}
