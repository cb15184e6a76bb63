/*
 * Response envelope with a GetWeeklyCommentData payload and the code, message and log_id fields;
 * unlike the VIP and withdraw responses, it has no tt_stable field.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetWeeklyCommentResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    public ApiErrorCode code;
    public GetWeeklyCommentData data;
    @SerializedName("log_id")
    public String logID;
    public String message;
}
