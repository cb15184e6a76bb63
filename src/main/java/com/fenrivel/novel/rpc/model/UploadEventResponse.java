/*
 * Reply to an event upload, carrying an ApiErrorCode, a message and log_id. Unlike several other
 * responses in this package, it has no tt_stable field.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class UploadEventResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    public ApiErrorCode code;
    public String message;
    @SerializedName("log_id")
    public String logID;
}
