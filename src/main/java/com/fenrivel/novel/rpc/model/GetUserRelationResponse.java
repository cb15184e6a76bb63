package com.fenrivel.novel.rpc.model;

import app.rpc.core.constants.RpcConstants;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetUserRelationResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = RpcConstants.class;
    public ApiErrorCode code;
    @b_2("log_id")
    public String logID;
    public String message;
    /**
     * The field name relativeData and the annotation value relation_data differ, so renaming one
     * leaves the other unchanged.
     */
    @b_2("relation_data")
    public RelationData relativeData;
}
